package com.mivolia.sbg.morningnews.producer;

import android.content.Context;

public final class WeatherProducer_
    extends WeatherProducer
{

    private static WeatherProducer_ instance_;

    public static WeatherProducer_ getInstance_(Context context) {
        if (instance_ == null) {
            instance_ = new WeatherProducer_();
        }
        return instance_;
    }

}
