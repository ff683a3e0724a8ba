// Stand-in for com.android.datetimepicker.time.RadialPickerLayout, the time picker view of TimePickerDialog
// (handed to OnTimeSetListener.onTimeSet): a frame around the framework TimePicker.
package com.android.datetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TimePicker;

public class RadialPickerLayout extends FrameLayout {
    private final TimePicker picker;

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new TimePicker(context);
        addView(picker);
    }

    void setTime(int hourOfDay, int minute, boolean is24HourMode) {
        picker.setIs24HourView(is24HourMode);
        picker.setCurrentHour(hourOfDay);
        picker.setCurrentMinute(minute);
    }

    public int getHours() {
        return picker.getCurrentHour();
    }

    public int getMinutes() {
        return picker.getCurrentMinute();
    }
}
