/*
 * Drives MainActivity under Robolectric against the local weather server, which is started once
 * for the class. The tests cover adding, showing, editing, reloading and deleting alarms, and the
 * order and units of weather answers. Helpers idle the main looper so that UI-thread posts land
 * before views are read.
 */
package com.mivolia.sbg.morningnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.*;

import com.mivolia.sbg.morningnews.dao.AlarmDao_;
import com.mivolia.sbg.morningnews.model.Alarm;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.rest.WeatherClient_;

import org.androidannotations.api.BackgroundExecutor;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application mContext = RuntimeEnvironment.getApplication();
    private Activity mActivity;

    @BeforeClass
    public static void startWeatherServer() throws Exception {
        stubs.WeatherServer.main(new String[0]);
        // Runs tasks handed to BackgroundExecutor on the calling thread, so they finish before the
        // call that queued them returns.
        BackgroundExecutor.setExecutor(Runnable::run);
    }

    private void start(Alarm... alarms) {
        shadowOf(Looper.getMainLooper()).idle();
        Arrays.stream(alarms).forEach(AlarmDao_.getInstance_(mContext)::save);
        mActivity = Robolectric.setupActivity(MainActivity.class);
    }

    private String text(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private String firstAlarm() {
        return text(R.id.alarm_time_textview) + text(R.id.alarm_meridian_textview);
    }

    private boolean click(int id) {
        return mActivity.findViewById(id).performClick();
    }

    private void pickTime(int id, int hour, int minute) {
        click(id);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    private int rows() {
        return ((ViewGroup) mActivity.findViewById(R.id.alarm_list)).getChildCount();
    }

    private boolean checked(int id) {
        return ((CompoundButton) mActivity.findViewById(id)).isChecked();
    }

    @Test
    public void addsPickedAlarmAndListsSavedOnesInTwelveOrTwentyFourHours() {
        start();
        pickTime(R.id.add_button, 18, 5);
        // In 12-hour mode 18:05 shows as 6:05 with PM, since 18 / 12 = 1.
        assertEquals("6:05PM", firstAlarm());
        ShadowSettings.set24HourTimeFormat(true);
        start(new Alarm(7, 0));
        // The new activity is expected to list the earlier 18:05 row first, now with an empty
        // meridian, and the 7:00 row second.
        assertEquals("18:05", firstAlarm());
        assertEquals(2, rows());
    }

    @Test
    public void savesEditedRowShowsItAgainAndDeletesIt() {
        start(new Alarm(7, 0), new Alarm(9, 0));
        // Each click on the first row flips one flag and saves it: enabled goes from true to
        // false, and vibrate and repeat go from false to true.
        click(R.id.alarm_toggle);
        click(R.id.alarm_vibrate_checkbox);
        click(R.id.alarm_repeat_checkbox);
        pickTime(R.id.alarm_time_textview, 8, 15);
        start();
        assertEquals("8:15AM", firstAlarm());
        assertTrue(!checked(R.id.alarm_toggle) && checked(R.id.alarm_vibrate_checkbox) && checked(R.id.alarm_repeat_checkbox));
        click(R.id.alarm_delete_button);
        assertEquals(1, rows());
        Alarm other = AlarmDao_.getInstance_(mContext).list().get(0);
        assertTrue(other.hour == 9 && other.enabled && !other.vibrate && !other.repeat);
    }

    @Test
    public void showsWeatherByPlaceOrCoordinatesInChosenUnits() throws Exception {
        start();
        ((TextView) mActivity.findViewById(R.id.place_edittext)).setText("Oslo");
        click(R.id.weather_button);
        WeatherClient_ client = WeatherClient_.getInstance_(mActivity);
        client.getCurrentConditions(60f, 10.5f);
        client.getWeather(60f, 10.5f);
        new Prefs_(mContext).units().put("imperial");
        // The assertion on answers[4] expects rebind to make later requests use imperial units.
        client.rebind(mContext);
        client.getCurrentConditions("Oslo");
        String weather = text(R.id.weather_textview), days = ".*\\[.*,.*,.*]}\n";
        // Since . does not match a newline, this forces exactly five lines in order: conditions
        // and forecast for Oslo, then the same for 60.0,10.5 from the float coordinates, then Oslo
        // again.
        assertTrue(weather.matches(".*Oslo.*\\d}\n.*Oslo" + days + ".*60.0,10.5.*\\d}\n.*60.0,10.5" + days + ".*Oslo.*\n"));
        String[] answers = weather.split("\n");
        // The server converts with the same rounding, so a metric 10 must come back as round(18.0)
        // + 32 = 50.
        assertEquals(Math.round(new JSONObject(answers[0]).getInt("temp") * 1.8f) + 32, new JSONObject(answers[4]).getInt("temp"));
    }

    @Test
    public void blankPlaceReachesUncaughtExceptionHandler() {
        List<Throwable> failures = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
        WeatherClient_.getInstance_(mContext).getWeather(" ");
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // The test declares no exception, so WeatherClient_'s getWeather throws none. The server
        // trims the blank place to empty and answers 400, and the resulting IOException is
        // expected at the default handler.
        assertTrue(failures.get(0) instanceof java.io.IOException);
    }
}
