/*
 * Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar), a library the registry
 * doesn't serve: a row of five stars. A tap or a drag fills the stars up to the one under the
 * finger, in whole stars, and getRating() tells how many are filled. The layout's android:rating
 * gives the starting rating.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScaleRatingBar extends View {
    /**
     * Fixed at five here; the library takes the star count from its srb_numStars attribute.
     */
    private static final int NUM_STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float starSize;
    private final float gap;
    private float rating;

    public ScaleRatingBar(Context context) {
        this(context, null);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 24 * density;
        gap = 6 * density;
        if (attrs != null) {
            // Reads android:rating here, while the library reads the starting rating from
            // srb_rating.
            rating = Math.max(0, Math.min(NUM_STARS, attrs.getAttributeFloatValue("http://schemas.android.com/apk/res/android", "rating", 0)));
        }
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = Math.round(NUM_STARS * starSize + (NUM_STARS - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = Math.round(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2;
        for (int i = 0; i < NUM_STARS; i++) {
            paint.setColor(i < rating ? Color.parseColor("#FFB300") : Color.parseColor("#E0E0E0"));
            drawStar(canvas, getPaddingLeft() + i * (starSize + gap), top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float x = event.getX() - getPaddingLeft();
                // Whole stars only in this stub; the library steps by its srb_stepSize, which can
                // give fractions.
                int stars = (int) Math.ceil(x / (starSize + gap));
                rating = Math.max(0, Math.min(NUM_STARS, stars));
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    /** A five-pointed star in the square of side starSize whose top left corner is (left, top). */
    private void drawStar(Canvas canvas, float left, float top) {
        float centerX = left + starSize / 2;
        float centerY = top + starSize / 2;
        float outer = starSize / 2;
        float inner = outer * 0.4f;
        star.reset();
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = (float) (centerX + radius * Math.cos(angle));
            float y = (float) (centerY + radius * Math.sin(angle));
            if (point == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        canvas.drawPath(star, paint);
    }
}
