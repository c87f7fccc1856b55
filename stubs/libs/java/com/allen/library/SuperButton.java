/*
 * Stand-in for SuperButton (com.allen.library, the SuperTextView library), which the registry
 * doesn't serve: a Button that, once setUseShape() is called, draws a rounded shape filled with
 * the colour given to setShapeSolidColor in place of its background.
 */
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    private int shapeSolidColor;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        shapeSolidColor = color;
        return this;
    }

    /**
     * In this stub the corner radius is always 4 dp, and no XML attributes are read, while
     * SuperButton takes its shape settings, such as the corner radius, from its own layout
     * attributes.
     */
    public void setUseShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(shapeSolidColor);
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(shape);
    }
}
