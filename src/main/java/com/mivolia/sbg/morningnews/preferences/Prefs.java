/*
 * Shared preference for weather units, "metric" unless set; WeatherClient sends it.
 */
package com.mivolia.sbg.morningnews.preferences;

import org.androidannotations.annotations.sharedpreferences.*;

@SharedPref(SharedPref.Scope.UNIQUE)
public interface Prefs {

    @DefaultString("metric")
    String units();
}
