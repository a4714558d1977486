/*
 * Opens a time picker at the given hour and minute on the injected context, following the system
 * 24-hour setting; the listener runs on confirm.
 */
package com.mivolia.sbg.morningnews.bean;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;

import org.androidannotations.annotations.*;

@EBean
public class AlarmTimePickerBean {

    @RootContext
    protected Context mContext;

    public void show(int hour, int minute, TimePickerDialog.OnTimeSetListener listener) {
        new TimePickerDialog(mContext, listener, hour, minute, DateFormat.is24HourFormat(mContext)).show();
    }
}
