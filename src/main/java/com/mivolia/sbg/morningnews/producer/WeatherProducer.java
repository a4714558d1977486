/*
 * App-wide relay: produce runs on the UI thread and passes each answer to the last listener set,
 * which must exist before produce is called.
 */
package com.mivolia.sbg.morningnews.producer;

import org.androidannotations.annotations.*;
import org.json.JSONObject;

import java.util.function.Consumer;

@EBean(scope = EBean.Scope.Singleton)
public class WeatherProducer {

    private Consumer<JSONObject> mListener;

    public void setListener(Consumer<JSONObject> listener) {
        mListener = listener;
    }

    @UiThread
    public void produce(JSONObject answer) {
        mListener.accept(answer);
    }
}
