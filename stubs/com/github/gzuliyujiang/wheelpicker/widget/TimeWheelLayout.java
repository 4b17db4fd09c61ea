/*
 * Stand-in for AndroidPicker's WheelPicker TimeWheelLayout (com.github.gzuliyujiang:WheelPicker,
 * not served by Maven Central): a row of NumberPickers for hour, minute and second, each followed
 * by its label, with only the members the time picker dialog calls. The wheel's look (curtain,
 * indicator, atmospheric fading, bold selection) is taken and kept, not drawn.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import unnamed.LabelProvider;
import unnamed.TimeOfDay;

public class TimeWheelLayout extends LinearLayout {
    /** Time modes as the library numbers them: 0 and 1 are 24-hour, 2 and 3 12-hour; 1 and 3 show seconds. */
    private int timeMode = 0;
    private final NumberPicker hourWheelView;
    private final NumberPicker minuteWheelView;
    private final NumberPicker secondWheelView;
    private final TextView hourLabelView;
    private final TextView minuteLabelView;
    private final TextView secondLabelView;
    private boolean resetWhenLinkage = true;
    private boolean selectedTextBold;
    private boolean indicatorEnabled;
    private boolean atmosphericEnabled;
    private float curtainRadius;
    private int textColor;

    public TimeWheelLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourWheelView = addWheel(context, 23);
        hourLabelView = addLabel(context);
        minuteWheelView = addWheel(context, 59);
        minuteLabelView = addLabel(context);
        secondWheelView = addWheel(context, 59);
        secondLabelView = addLabel(context);
        setTimeMode(timeMode);
    }

    private NumberPicker addWheel(Context context, int max) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        return wheel;
    }

    private TextView addLabel(Context context) {
        TextView label = new TextView(context);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return label;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
        int secondVisibility = timeMode == 1 || timeMode == 3 ? View.VISIBLE : View.GONE;
        secondWheelView.setVisibility(secondVisibility);
        secondLabelView.setVisibility(secondVisibility);
    }

    public boolean isHour12Mode() {
        return timeMode == 2 || timeMode == 3;
    }

    /** Hours are formatted by getDescription, minutes by getLabel, seconds by getHint. */
    public void setTimeFormatter(LabelProvider formatter) {
        hourWheelView.setFormatter(formatter::getDescription);
        minuteWheelView.setFormatter(formatter::getLabel);
        secondWheelView.setFormatter(formatter::getHint);
    }

    public void setDefaultValue(TimeOfDay time) {
        hourWheelView.setValue(time.hour);
        minuteWheelView.setValue(time.minute);
        secondWheelView.setValue(time.second);
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    public void setSelectedTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            hourWheelView.setTextColor(color);
            minuteWheelView.setTextColor(color);
            secondWheelView.setTextColor(color);
        }
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
    }

    /** The colour of the unselected items, which these wheels do not draw apart. */
    public void setTextColor(int color) {
        textColor = color;
    }

    public void setCurtainRadius(float radius) {
        curtainRadius = radius;
    }

    public void setAtmosphericEnabled(boolean enabled) {
        atmosphericEnabled = enabled;
    }

    public int getSelectedHour() {
        return hourWheelView.getValue();
    }

    public int getSelectedMinute() {
        return minuteWheelView.getValue();
    }

    public int getSelectedSecond() {
        return secondWheelView.getValue();
    }

    public TextView getHourLabelView() {
        return hourLabelView;
    }

    public TextView getMinuteLabelView() {
        return minuteLabelView;
    }

    public TextView getSecondLabelView() {
        return secondLabelView;
    }
}
