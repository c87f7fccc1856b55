/*
 * Stand-in for SuperTextView (com.allen.library), which the registry doesn't serve: a row with a
 * text on the left, one in the centre, one on the right and an icon after it. The left text starts
 * as the layout's android:text; android:textSize sizes the texts and android:textColor colours
 * the left and centre ones. A click on the row goes to the OnSuperTextViewClickListener.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final TextView leftView;
    private final TextView centerView;
    private final TextView rightView;
    private final ImageView rightIconView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs == null || attrs.getAttributeValue(ANDROID, "gravity") == null) {
            setGravity(Gravity.CENTER_VERTICAL);
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
        leftView = addText(Color.parseColor("#333333"), Gravity.START, 0);
        centerView = addText(Color.parseColor("#333333"), Gravity.START, 1);
        rightView = addText(Color.parseColor("#898B8D"), Gravity.END, 0);
        rightIconView = new ImageView(context);
        rightIconView.setAdjustViewBounds(true);
        rightIconView.setMaxWidth(dp(40));
        rightIconView.setMaxHeight(dp(40));
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = dp(8);
        addView(rightIconView, iconParams);
        // Sorted by id, as obtainStyledAttributes needs: textSize, textColor, text.
        TypedArray array = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text});
        for (TextView text : new TextView[]{leftView, centerView, rightView}) {
            if (array.hasValue(0)) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(0, 0));
            }
            if (array.hasValue(1) && text != rightView) {
                text.setTextColor(array.getColorStateList(1));
            }
        }
        leftView.setText(array.getText(2));
        array.recycle();
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public String getLeftString() {
        return leftView.getText().toString();
    }

    public SuperTextView setCenterString(CharSequence text) {
        centerView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public ImageView getRightIconIV() {
        return rightIconView;
    }

    public SuperTextView setOnSuperTextViewClickListener(OnSuperTextViewClickListener listener) {
        setOnClickListener(v -> listener.onClick(this));
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClick(SuperTextView superTextView);
    }

    /** Adds a text; the one with weight 1 takes the width that the others leave. */
    private TextView addText(int color, int gravity, int weight) {
        TextView text = new TextView(getContext());
        text.setTextSize(15);
        text.setTextColor(color);
        text.setGravity(gravity | Gravity.CENTER_VERTICAL);
        text.setSingleLine();
        LayoutParams params = new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight);
        if (getChildCount() > 0) {
            params.leftMargin = dp(8);
        }
        addView(text, params);
        return text;
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
