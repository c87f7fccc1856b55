/*
 * Part of the stand-in for Android-PickerView (com.bigkoo.pickerview), a library the registry
 * doesn't serve: what the time and the options pickers share. A picker is a Dialog holding the
 * caller's custom layout, handed to its CustomListener, above a row of wheels, which are the
 * platform's NumberPickers. As a dialog it shows in the middle of the screen, otherwise along
 * the bottom. The text size and centre colour style the wheels from Android 10 (API 29) on.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;

abstract class BasePickerView {
    final LinearLayout contentView;
    final LinearLayout wheelRow;
    private final Dialog dialog;
    private final int textSizeSp;
    private final int textColorCenter;

    BasePickerView(Context context, int layoutRes, CustomListener customListener, boolean isDialog,
                   boolean outSideCancelable, int textSizeSp, int textColorCenter) {
        this.textSizeSp = textSizeSp;
        this.textColorCenter = textColorCenter;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, contentView, false);
            contentView.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        }
        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        contentView.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This is always a Dialog, even when isDialog is false; Android-PickerView lays its
        // non-dialog picker over the activity's decor view instead.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (isDialog) {
            window.setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Adds a wheel to the row. Its label follows every value, or, as a centre label, stands once
     * beside the wheel.
     */
    NumberPicker addWheel(String label, boolean centerLabel) {
        Context context = wheelRow.getContext();
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textSizeSp > 0) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
            }
            if (textColorCenter != 0) {
                wheel.setTextColor(textColorCenter);
            }
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && !label.isEmpty()) {
            if (centerLabel) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                wheelRow.addView(labelView);
            } else {
                wheel.setFormatter(value -> value + label);
            }
        }
        return wheel;
    }
}
