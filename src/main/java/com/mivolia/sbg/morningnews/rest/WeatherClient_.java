/*
 * Runs the weather lookups of WeatherClient off the calling thread: each public lookup overload
 * hands the inherited implementation to BackgroundExecutor and returns at once, so callers get no
 * result back from these methods. The preferences, the service base URL read from resources and
 * the weather producer are all set from the Context in init_. Both the constructor and rebind call
 * init_, so those three fields are refreshed together whenever the Context changes.
 */
package com.mivolia.sbg.morningnews.rest;

import android.content.Context;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.producer.WeatherProducer_;

import org.androidannotations.api.BackgroundExecutor;

public final class WeatherClient_
    extends WeatherClient
{

    private Context context_;

    private WeatherClient_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Builds a fresh instance on every call instead of caching one, so two callers never share the
     * Context or fields of one object.
     */
    public static WeatherClient_ getInstance_(Context context) {
        return new WeatherClient_(context);
    }

    /**
     * Fills the three fields inherited from WeatherClient, all taken from context_, so calling it
     * again after context_ changes replaces them together.
     */
    private void init_() {
        mPrefs = new Prefs_(context_);
        mServiceUrl = context_.getResources().getString(R.string.service_weather_base);
        mProducer = WeatherProducer_.getInstance_(context_);
    }

    /**
     * Swaps in a new Context and rebuilds every dependent field on this same object, so tasks
     * already queued by it run against whichever fields are set when they execute.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Queues the superclass lookup with no delay; any Throwable it throws is handed to the default
     * uncaught-exception handler of the worker thread instead of escaping the task.
     */
    public void getCurrentConditions(final String location) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getCurrentConditions(location);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void getCurrentConditions(final float lat, final float lon) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getCurrentConditions(lat, lon);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void getWeather(final float lat, final float lon) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getWeather(lat, lon);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    public void getWeather(final String location) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    WeatherClient_.super.getWeather(location);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

}
