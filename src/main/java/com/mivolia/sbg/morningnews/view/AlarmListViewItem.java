/*
 * One alarm row: bind shows an alarm's time and flags. Each toggle, checkbox or time edit copies
 * the row's state into the alarm and saves it through save, which rebinds the result. Delete drops
 * both the database row and this view. MainActivity builds rows as AlarmListViewItem_; nothing
 * here assigns the view, DAO or picker fields.
 */
package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.*;
import android.widget.*;

import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean;
import com.mivolia.sbg.morningnews.dao.AlarmDao;
import com.mivolia.sbg.morningnews.model.Alarm;

import java.text.DateFormatSymbols;

public class AlarmListViewItem extends LinearLayout {

    protected Button mRingtoneButton;
    protected TextView mMeridianTextView, mTimeTextView, mRepeatSummaryTextView, mLabelTextView;
    protected CheckBox mVibrateCheckbox, mRepeatCheckBox;
    protected CompoundButton mAlarmToggle;
    protected View mDetailToggle, mDetailContainer;
    protected ImageView mExpandContractView;
    protected ViewGroup mRepeatContainer;
    protected AlarmTimePickerBean mAlarmTimePickerBean;
    protected AlarmDao mAlarmDao;
    private Alarm mAlarm;

    public AlarmListViewItem(Context context) {
        super(context);
    }

    // Binding a new row saves nothing: mAlarm is set after setChecked fires the checked-change handlers.
    public void bind(Alarm alarm) {
        boolean is24Hour = DateFormat.is24HourFormat(getContext());
        // In 12-hour mode, (hour + 11) % 12 + 1 maps 0 to 12, 13 to 1 and 18 to 6, and hour / 12
        // picks AM for 0–11 and PM for 12–23.
        mTimeTextView.setText(String.format("%d:%02d", is24Hour ? alarm.hour : (alarm.hour + 11) % 12 + 1, alarm.minute));
        mMeridianTextView.setText(is24Hour ? "" : new DateFormatSymbols().getAmPmStrings()[alarm.hour / 12]);
        mAlarmToggle.setChecked(alarm.enabled);
        mVibrateCheckbox.setChecked(alarm.vibrate);
        mRepeatCheckBox.setChecked(alarm.repeat);
        mAlarm = alarm;
    }

    private void save() {
        if (mAlarm != null) {
            mAlarm.enabled = mAlarmToggle.isChecked();
            mAlarm.vibrate = mVibrateCheckbox.isChecked();
            mAlarm.repeat = mRepeatCheckBox.isChecked();
            // Rebinding sets each box to the value just read from it. setChecked does nothing when
            // the state is unchanged, so no handler fires again.
            bind(mAlarmDao.save(mAlarm));
        }
    }

    void onEnabledChanged(CompoundButton button, boolean checked) {
        save();
    }

    void onVibrateChanged(CompoundButton button, boolean checked) {
        save();
    }

    void onRepeatChanged(CompoundButton button, boolean checked) {
        save();
    }

    void onTimeClicked() {
        // Needs bind to have run first, since mAlarm is read here.
        mAlarmTimePickerBean.show(mAlarm.hour, mAlarm.minute, (picker, hour, minute) -> {
            mAlarm.hour = hour;
            mAlarm.minute = minute;
            save();
        });
    }

    void onLabelClicked() {
    }

    void onRingtoneClicked() {
    }

    void onDeleteClicked() {
        mAlarmDao.delete(mAlarm);
        ((ViewGroup) getParent()).removeView(this);
    }
}
