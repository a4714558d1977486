package com.mivolia.sbg.morningnews.producer;

import android.os.*;

import org.json.JSONObject;

import java.util.function.Consumer;

public class WeatherProducer {

    private Consumer<JSONObject> mListener;

    public void setListener(Consumer<JSONObject> listener) {
        mListener = listener;
    }

    public void produce(JSONObject answer) {
        new Handler(Looper.getMainLooper()).post(() -> mListener.accept(answer));
    }
}
