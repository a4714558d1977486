/*
 * Keeps alarms in one SQLite table: list reads every row into Alarm objects, save inserts or
 * replaces a row by id and writes the id back, and delete removes one row by id.
 */
package com.mivolia.sbg.morningnews.dao;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import com.mivolia.sbg.morningnews.model.Alarm;

import org.androidannotations.annotations.EBean;

import java.util.*;

@EBean
public class AlarmDao extends SQLiteOpenHelper {

    public AlarmDao(Context context) {
        super(context, "alarms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY, hour INT, minute INT, enabled INT, vibrate INT, repeat INT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Alarm> list() {
        List<Alarm> alarms = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM alarms", null)) {
            while (c.moveToNext()) {
                // Columns are read by position, so this relies on SELECT * giving the order of the
                // CREATE TABLE statement: _id, hour, minute, enabled, vibrate, repeat.
                Alarm alarm = new Alarm(c.getInt(1), c.getInt(2));
                alarm.id = c.getLong(0);
                alarm.enabled = c.getInt(3) != 0;
                alarm.vibrate = c.getInt(4) != 0;
                alarm.repeat = c.getInt(5) != 0;
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    public Alarm save(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put("_id", alarm.id);
        values.put("hour", alarm.hour);
        values.put("minute", alarm.minute);
        values.put("enabled", alarm.enabled);
        values.put("vibrate", alarm.vibrate);
        values.put("repeat", alarm.repeat);
        // A null id lets SQLite pick a new rowid, so a new alarm is inserted, while a known id
        // replaces that row. The returned rowid, or -1 on error, becomes the alarm's id.
        alarm.id = getWritableDatabase().replace("alarms", null, values);
        return alarm;
    }

    public void delete(Alarm alarm) {
        getWritableDatabase().delete("alarms", "_id = ?", new String[] {"" + alarm.id});
    }
}
