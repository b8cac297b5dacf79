// Stand-in for the Android-PickerView library (4.x shape): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * show() opens the platform DatePickerDialog (today preselected), then, once a date is set, a
 * 24-hour TimePickerDialog (now preselected). Setting the time calls onTimeSelect with that
 * moment (seconds 0) and a null View. Cancelling either dialog calls nothing.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        final Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, (datePicker, year, month, dayOfMonth) -> {
            new TimePickerDialog(context, (timePicker, hourOfDay, minute) -> {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(year, month, dayOfMonth, hourOfDay, minute, 0);
                if (listener != null) {
                    listener.onTimeSelect(chosen.getTime(), null);
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
