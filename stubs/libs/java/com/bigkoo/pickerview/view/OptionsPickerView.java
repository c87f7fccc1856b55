/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view), a library the
 * registry doesn't serve: up to three linked wheels. The second offers the items under the first
 * one's choice and the third those under the first two; a new choice puts the wheels after it
 * back at their first item. returnData() gives the chosen positions to the
 * OnOptionsSelectListener, 0 for a wheel that isn't shown.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    /** Built by OptionsPickerBuilder. */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             boolean isDialog, boolean outSideCancelable, int textSizeSp, int textColorCenter) {
        super(context, layoutRes, customListener, isDialog, outSideCancelable, textSizeSp, textColorCenter);
        this.listener = listener;
    }

    /** One wheel for each list given; the second and third may be null. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options2Items == null ? null : options3Items;
        wheelRow.removeAllViews();
        Object[] levels = {options1, options2, options3};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = levels[i] == null ? null : addWheel(null, false);
            if (wheels[i] != null) {
                int next = i + 1;
                wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> fill(next));
            }
        }
        fill(0);
    }

    public void returnData() {
        listener.onOptionsSelect(position(0), position(1), position(2), contentView);
    }

    /** Gives each wheel from this level on the items under the choices above it, at the first item. */
    private void fill(int level) {
        for (int i = level; i < wheels.length && wheels[i] != null; i++) {
            List<?> items = items(i);
            String[] names = new String[Math.max(1, items.size())];
            for (int n = 0; n < names.length; n++) {
                names[n] = n < items.size() ? String.valueOf(items.get(n)) : "";
            }
            NumberPicker wheel = wheels[i];
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(names.length - 1);
            wheel.setDisplayedValues(names);
            wheel.setValue(0);
        }
    }

    private List<?> items(int level) {
        switch (level) {
            case 0:
                return orEmpty(options1);
            case 1:
                return orEmpty(at(options2, position(0)));
            default:
                return orEmpty(at(orEmpty(at(options3, position(0))), position(1)));
        }
    }

    private int position(int level) {
        return wheels[level] == null ? 0 : wheels[level].getValue();
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static <E> List<E> orEmpty(List<E> list) {
        return list == null ? Collections.emptyList() : list;
    }
}
