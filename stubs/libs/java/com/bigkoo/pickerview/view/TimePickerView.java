/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), a library the
 * registry doesn't serve: one wheel for each field that the type enables (year, month, day, hour,
 * minute, second), each offering only the values that keep the date within the range.
 * returnData() gives the chosen date to the OnTimeSelectListener; the fields without a wheel keep
 * the starting date's values. A range whose end lies before its start offers the start alone.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final OnTimeSelectListener listener;
    private final Calendar current;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    /** Built by TimePickerBuilder; a null type shows year, month and day. */
    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar date, Calendar startDate,
                          Calendar endDate, boolean[] type, String[] labels, boolean centerLabel, int layoutRes,
                          CustomListener customListener, int textSizeSp, int textColorCenter) {
        super(context, layoutRes, customListener, false, true, textSizeSp, textColorCenter);
        this.listener = listener;
        current = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        start = startDate == null ? new GregorianCalendar(1900, Calendar.JANUARY, 1) : (Calendar) startDate.clone();
        Calendar last = endDate == null ? new GregorianCalendar(2100, Calendar.DECEMBER, 31, 23, 59, 59) : endDate;
        end = (Calendar) (last.before(start) ? start : last).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null ? i < 3 : type[i]) {
                int index = i;
                wheels[i] = addWheel(labels == null ? null : labels[i], centerLabel);
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                    set(index, newValue);
                    refresh();
                });
            }
        }
        refresh();
    }

    public void returnData() {
        listener.onTimeSelect(current.getTime(), contentView);
    }

    /** Sets one field from its wheel, keeping the day within the new month. */
    private void set(int index, int wheelValue) {
        int field = FIELDS[index];
        int value = field == Calendar.MONTH ? wheelValue - 1 : wheelValue;
        if (field == Calendar.DAY_OF_MONTH) {
            current.set(field, value);
            return;
        }
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(field, value);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Brings the date into the range, then bounds each wheel: a field is bounded by the range's
     * start while every larger field equals the start's, and likewise by its end.
     */
    private void refresh() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int shown = field == Calendar.MONTH ? 1 : 0;
            int value = current.get(field);
            if (wheels[i] != null) {
                wheels[i].setMinValue((atStart ? start.get(field) : current.getActualMinimum(field)) + shown);
                wheels[i].setMaxValue((atEnd ? end.get(field) : current.getActualMaximum(field)) + shown);
                wheels[i].setValue(value + shown);
            }
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }
}
