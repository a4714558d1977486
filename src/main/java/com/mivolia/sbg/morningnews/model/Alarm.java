package com.mivolia.sbg.morningnews.model;

public class Alarm {

    public long id;
    public int hour, minute;

    public Alarm(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }
}
