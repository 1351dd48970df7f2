/*
 * A time picker dialog whose minute spinner offers only quarter hours. The minute is kept as an
 * index from 0 to 3: the constructor divides the starting minute by 15, and onAttachedToWindow
 * reshapes the platform picker's minute spinner using its internal resource ids. The positive
 * button multiplies the index back by 15 before calling the listener. The superclass is given a
 * null listener, so only this class reports the time.
 */
package com.cyvofen.liveclass.common.customviews;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuarterHourTimePickerDialog extends TimePickerDialog {

    private final OnTimeSetListener listener;
    private TimePicker picker;
    private boolean quarterMinutes;

    public QuarterHourTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minuteOfHour, boolean is24HourView) {
        // Integer division turns the minute into an index: 40 becomes 2, which is shown as "30"
        // and reported back as 30.
        super(context, AlertDialog.THEME_HOLO_LIGHT, null, hourOfDay, minuteOfHour / 15, is24HourView);
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reads the platform's internal view ids by reflection. If any step throws, quarterMinutes
        // stays false and onClick passes the minute through unscaled.
        try {
            Class<?> classForId = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForId.getField("timePicker");
            this.picker = (TimePicker) findViewById(timePickerField.getInt((Object) null));
            Field minuteField = classForId.getField("minute");
            NumberPicker minuteSpinner = (NumberPicker) this.picker.findViewById(minuteField.getInt((Object) null));
            // The spinner values 0 to 3 are indices, and the loop below labels them "00", "15",
            // "30" and "45", formatted to two digits in a fixed locale.
            minuteSpinner.setMinValue(0);
            minuteSpinner.setMaxValue(3);
            List<String> displayedValues = new ArrayList<>();

            for (int i = 0; i < 60; i += 15) {
                displayedValues.add(String.format(Locale.CHINA, "%02d", i));
            }

            minuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
            quarterMinutes = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Without the id lookup the picker is found in the dialog's views, so the time is
                // still reported.
                TimePicker timePicker = picker != null ? picker : findTimePicker(getWindow().getDecorView());
                if (listener != null && timePicker != null) {
                    int minute = timePicker.getCurrentMinute();
                    listener.onTimeSet(timePicker, timePicker.getCurrentHour(), quarterMinutes ? minute * 15 : minute);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // The negative button cancels the dialog, so the listener is not called.
                cancel();
                break;
        }
    }

    /**
     * Searches the view tree depth first and returns the first TimePicker it finds, or null if
     * there is none.
     */
    private static TimePicker findTimePicker(View view) {
        if (view instanceof TimePicker) {
            return (TimePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TimePicker found = findTimePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void updateTime(int hourOfDay, int minuteOfHour) {
        picker.setCurrentHour(hourOfDay);
        picker.setCurrentMinute(minuteOfHour / 15);
    }
}
