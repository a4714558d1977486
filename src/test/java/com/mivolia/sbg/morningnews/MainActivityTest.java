package com.mivolia.sbg.morningnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivolia.sbg.morningnews.dao.AlarmDao_;
import com.mivolia.sbg.morningnews.model.Alarm;
import com.mivolia.sbg.morningnews.preferences.Prefs_;
import com.mivolia.sbg.morningnews.producer.WeatherProducer_;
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
        stubs.WeatherServer.start(8089);
        BackgroundExecutor.setExecutor(Runnable::run);
    }

    private void start(Alarm... alarms) {
        Arrays.stream(alarms).forEach(AlarmDao_.getInstance_(mContext)::insert);
        mActivity = Robolectric.setupActivity(MainActivity.class);
    }

    private String text(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    private String firstAlarm() {
        return text(R.id.alarm_time_textview) + text(R.id.alarm_meridian_textview);
    }

    @Test
    public void listsAlarmsInTwelveOrTwentyFourHours() {
        start(new Alarm(18, 5), new Alarm(7, 0));
        assertEquals("6:05PM", firstAlarm());
        assertEquals(2, ((ViewGroup) mActivity.findViewById(R.id.alarm_list)).getChildCount());
        ShadowSettings.set24HourTimeFormat(true);
        start();
        assertEquals("18:05", firstAlarm());
    }

    @Test
    public void addsPickedAlarm() {
        start();
        mActivity.findViewById(R.id.add_button).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(6, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("6:30AM", firstAlarm());
        assertEquals(30, AlarmDao_.getInstance_(mContext).list().get(0).minute);
    }

    @Test
    public void showsWeatherForPlace() {
        start();
        ((TextView) mActivity.findViewById(R.id.place_edittext)).setText("Oslo");
        mActivity.findViewById(R.id.weather_button).performClick();
        assertTrue(text(R.id.weather_textview).matches("(?s)\\{\"location\":\"Oslo\",\"temp\".*\"days\".*"));
    }

    @Test
    public void getsWeatherByPlaceOrCoordinatesInChosenUnits() throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        WeatherProducer_.getInstance_(mContext).setListener(answers::add);
        WeatherClient_ client = WeatherClient_.getInstance_(mContext);
        client.getCurrentConditions("Oslo");
        client.getCurrentConditions(60f, 10.5f);
        client.getWeather(60f, 10.5f);
        new Prefs_(mContext).units().put("imperial");
        client.rebind(Robolectric.setupActivity(Activity.class));
        client.getCurrentConditions("Oslo");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60.0,10.5", answers.get(1).getString("location"));
        assertEquals(3, answers.get(2).getJSONArray("days").length());
        assertEquals(Math.round(answers.get(0).getInt("temp") * 1.8f) + 32, answers.get(3).getInt("temp"));
    }

    @Test
    public void blankPlaceReachesUncaughtExceptionHandler() {
        List<Throwable> failures = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
        WeatherClient_.getInstance_(mContext).getWeather(" ");
        Thread.setDefaultUncaughtExceptionHandler(previous);
        assertTrue(failures.get(0) instanceof java.io.IOException);
    }
}
