/*
 * Holds one alarm's time and flags; id stays null until AlarmDao.save assigns it.
 */
package com.mivolia.sbg.morningnews.model;

public class Alarm {

    public Long id;
    public int hour, minute;
    public boolean enabled = true, vibrate, repeat;

    public Alarm(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
