/*
 * Builds one alarm row view. The constructor obtains the time-picker bean and the alarm DAO and
 * registers this row for view-change callbacks. The first onFinishInflate then inflates the row
 * layout into this view and triggers onViewChanged, which looks up the child views into inherited
 * fields and routes their click and checked-change events to the inherited handler methods. Code
 * that creates a row programmatically rather than from XML should use build, which runs
 * onFinishInflate itself so the children exist before the row is returned.
 */
package com.mivolia.sbg.morningnews.view;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.mivolia.sbg.morningnews.R;
import com.mivolia.sbg.morningnews.bean.AlarmTimePickerBean_;
import com.mivolia.sbg.morningnews.dao.AlarmDao_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlarmListViewItem_
    extends AlarmListViewItem
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice, since onFinishInflate can be called both by build
     * and by the framework after XML inflation.
     */
    private boolean alreadyInflated_ = false;
    /**
     * Per-instance notifier; onViewChanged is reached only through its notifyViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlarmListViewItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * A row made with new has no children until onFinishInflate runs, so this calls it directly;
     * callers receive it typed as the base class.
     */
    public static AlarmListViewItem build(Context context) {
        AlarmListViewItem_ instance = new AlarmListViewItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Only the first call inflates and binds; later calls go straight to the superclass, so
        // listeners and field lookups are not set up again.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_alarm_listview_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this row's notifier current while registering, so registerOnViewChangedListener
        // attaches this row to its own notifier; the previous notifier is restored afterwards so
        // the surrounding registration scope is left as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mAlarmTimePickerBean = AlarmTimePickerBean_.getInstance_(getContext());
        mAlarmDao = AlarmDao_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Lets the notifier resolve children through the plain findViewById of this view.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Resolves every child field once after inflation; a field stays null when the layout
        // lacks that id.
        mRingtoneButton = hasViews.internalFindViewById(R.id.alarm_ringtone_button);
        mMeridianTextView = hasViews.internalFindViewById(R.id.alarm_meridian_textview);
        mTimeTextView = hasViews.internalFindViewById(R.id.alarm_time_textview);
        mVibrateCheckbox = hasViews.internalFindViewById(R.id.alarm_vibrate_checkbox);
        mRepeatSummaryTextView = hasViews.internalFindViewById(R.id.alarm_repeat_summary_textview);
        mDetailToggle = hasViews.internalFindViewById(R.id.alarm_detail_toggle);
        mAlarmToggle = hasViews.internalFindViewById(R.id.alarm_toggle);
        mExpandContractView = hasViews.internalFindViewById(R.id.alarm_expand_contract_button);
        mLabelTextView = hasViews.internalFindViewById(R.id.alarm_label_textview);
        mRepeatContainer = hasViews.internalFindViewById(R.id.alarm_repeat_container);
        mDetailContainer = hasViews.internalFindViewById(R.id.alarm_detail_container);
        mRepeatCheckBox = hasViews.internalFindViewById(R.id.alarm_repeat_checkbox);
        {
            // Each listener is attached only when its view exists, so a layout missing an id loses
            // that handler without failing; the delete button further down is wired the same way
            // even though no field keeps it.
            View view = hasViews.internalFindViewById(R.id.alarm_time_textview);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onTimeClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.alarm_ringtone_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onRingtoneClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.alarm_label_textview);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onLabelClicked();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.alarm_delete_button);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        AlarmListViewItem_.this.onDeleteClicked();
                    }

                }
                );
            }
        }
        {
            // Checked-change listeners forward both the button and the new state, and Android
            // fires them on every change of checked state, including calls to setChecked from
            // code.
            CompoundButton view = hasViews.internalFindViewById(R.id.alarm_toggle);
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        AlarmListViewItem_.this.onEnabledChanged(button, checked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = hasViews.internalFindViewById(R.id.alarm_vibrate_checkbox);
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        AlarmListViewItem_.this.onVibrateChanged(button, checked);
                    }

                }
                );
            }
        }
        {
            CompoundButton view = hasViews.internalFindViewById(R.id.alarm_repeat_checkbox);
            if (view!= null) {
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {


                    @Override
                    public void onCheckedChanged(CompoundButton button, boolean checked) {
                        AlarmListViewItem_.this.onRepeatChanged(button, checked);
                    }

                }
                );
            }
        }
    }

}
