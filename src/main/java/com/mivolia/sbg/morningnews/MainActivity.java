/*
 * Lists saved alarms as rows, adds a row for each time picked with the add button, and shows
 * weather answers for a typed place. Rows from the database and new saves both go through addRow.
 * Weather requests go out through WeatherClient_, and each answer comes back to the
 * WeatherProducer_ listener set here, where it is appended as one JSON line.
 */
package com.mivolia.sbg.morningnews;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean_;
import com.mivolia.sbg.morningnews.dao.*;
import com.mivolia.sbg.morningnews.model.Alarm;
import com.mivolia.sbg.morningnews.producer.WeatherProducer_;
import com.mivolia.sbg.morningnews.rest.WeatherClient_;
import com.mivolia.sbg.morningnews.view.*;

public class MainActivity extends Activity {

    private ViewGroup mAlarmList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AlarmDao alarmDao = AlarmDao_.getInstance_(this);
        mAlarmList = findViewById(R.id.alarm_list);
        alarmDao.list().forEach(this::addRow);
        // The picker starts at 7:00. The new Alarm has a null id, so save inserts a row and
        // returns the alarm with its new id before the row is shown.
        findViewById(R.id.add_button).setOnClickListener(view -> AlarmTimePickerBean_.getInstance_(this)
                .show(7, 0, (picker, hour, minute) -> addRow(alarmDao.save(new Alarm(hour, minute)))));
        TextView place = findViewById(R.id.place_edittext), weather = findViewById(R.id.weather_textview);
        WeatherProducer_.getInstance_(this).setListener(answer -> weather.append(answer + "\n"));
        WeatherClient_ weatherClient = WeatherClient_.getInstance_(this);
        findViewById(R.id.weather_button).setOnClickListener(view -> {
            weatherClient.getCurrentConditions(place.getText().toString());
            weatherClient.getWeather(place.getText().toString());
        });
    }

    private void addRow(Alarm alarm) {
        AlarmListViewItem row = AlarmListViewItem_.build(this);
        row.bind(alarm);
        mAlarmList.addView(row);
    }
}
