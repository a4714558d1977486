package com.mivolia.sbg.morningnews.dao;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.*;

import com.mivolia.sbg.morningnews.model.Alarm;

import java.util.*;

public class AlarmDao extends SQLiteOpenHelper {

    public AlarmDao(Context context) {
        super(context, "alarms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY, hour INT, minute INT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<Alarm> list() {
        List<Alarm> alarms = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT * FROM alarms", null)) {
            while (c.moveToNext()) {
                Alarm alarm = new Alarm(c.getInt(1), c.getInt(2));
                alarm.id = c.getLong(0);
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    public Alarm insert(Alarm alarm) {
        ContentValues values = new ContentValues();
        values.put("hour", alarm.hour);
        values.put("minute", alarm.minute);
        alarm.id = getWritableDatabase().insert("alarms", null, values);
        return alarm;
    }
}
