package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.*;
import android.widget.*;

import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean;
import com.mivolia.sbg.morningnews.dao.AlarmDao;
import com.mivolia.sbg.morningnews.model.Alarm;

import java.text.DateFormatSymbols;

// Row editing did not fit the size ceiling, so its views and handlers are not wired.
public class AlarmListViewItem extends LinearLayout {

    protected TextView mRingtoneButton, mMeridianTextView, mTimeTextView, mRepeatSummaryTextView, mLabelTextView;
    protected CompoundButton mVibrateCheckbox, mAlarmToggle, mRepeatCheckBox;
    protected View mDetailToggle, mDetailContainer;
    protected ImageView mExpandContractView;
    protected ViewGroup mRepeatContainer;
    protected AlarmTimePickerBean mAlarmTimePickerBean;
    protected AlarmDao mAlarmDao;

    public AlarmListViewItem(Context context) {
        super(context);
    }

    public void bind(Alarm alarm) {
        boolean is24Hour = DateFormat.is24HourFormat(getContext());
        mTimeTextView.setText(String.format("%d:%02d", is24Hour ? alarm.hour : (alarm.hour + 11) % 12 + 1, alarm.minute));
        mMeridianTextView.setText(is24Hour ? "" : new DateFormatSymbols().getAmPmStrings()[alarm.hour / 12]);
    }

    void onEnabledChanged(CompoundButton button, boolean checked) {
    }

    void onVibrateChanged(CompoundButton button, boolean checked) {
    }

    void onRepeatChanged(CompoundButton button, boolean checked) {
    }

    void onTimeClicked() {
    }

    void onLabelClicked() {
    }

    void onRingtoneClicked() {
    }

    void onDeleteClicked() {
    }
}
