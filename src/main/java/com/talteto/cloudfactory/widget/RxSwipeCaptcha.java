package com.talteto.cloudfactory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Slide-to-fit check. It draws a plain image area with a gap at a random position and the piece
 * that fits it; the piece moves sideways with setCurrentSwipeValue (0 .. getMaxSwipeValue(), in
 * pixels). matchCaptcha() tells the callback whether the piece stands on the gap within a
 * tolerance. The gap is picked once the view has its size.
 */
public class RxSwipeCaptcha extends View {
    private static final float MATCH_TOLERANCE_DP = 5;

    public interface OnCaptchaMatchCallback {
        void matchSuccess(RxSwipeCaptcha swipeCaptcha);

        void matchFailed(RxSwipeCaptcha swipeCaptcha);
    }

    private final Random random = new Random();
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int tolerance;
    private OnCaptchaMatchCallback onCaptchaMatchCallback;
    private boolean hasGap;
    private int gapX, gapY;
    private int swipeValue;

    public RxSwipeCaptcha(Context context) {
        this(context, null);
    }

    public RxSwipeCaptcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tolerance = Math.round(MATCH_TOLERANCE_DP * density);
        gapPaint.setColor(Color.argb(150, 0, 0, 0));
        piecePaint.setStyle(Paint.Style.STROKE);
        piecePaint.setStrokeWidth(2 * density);
        piecePaint.setColor(Color.WHITE);
    }

    public void setOnCaptchaMatchCallback(OnCaptchaMatchCallback onCaptchaMatchCallback) {
        this.onCaptchaMatchCallback = onCaptchaMatchCallback;
    }

    /** Side of the square gap and piece. */
    private int pieceSize() {
        return Math.min(getWidth(), getHeight()) / 3;
    }

    /** The piece's left edge goes from 0 to this. */
    public int getMaxSwipeValue() {
        return getWidth() - pieceSize();
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = value;
        invalidate();
    }

    /** Puts a new gap away from the old one and the piece back at the start. */
    public void resetCaptcha() {
        swipeValue = 0;
        if (getWidth() > 0 && getHeight() > 0) {
            createGap();
        }
        invalidate();
    }

    public void matchCaptcha() {
        if (onCaptchaMatchCallback == null) {
            return;
        }
        if (hasGap && Math.abs(swipeValue - gapX) <= tolerance) {
            onCaptchaMatchCallback.matchSuccess(this);
        } else {
            onCaptchaMatchCallback.matchFailed(this);
        }
    }

    /** The gap stays out of the first third, where the piece starts. */
    private void createGap() {
        int size = pieceSize();
        int minX = getWidth() / 3;
        int range = Math.max(1, getWidth() - size - minX + 1);
        int oldX = gapX;
        do {
            gapX = minX + random.nextInt(range);
        } while (hasGap && range > 4 * tolerance && Math.abs(gapX - oldX) <= 2 * tolerance);
        gapY = random.nextInt(Math.max(1, getHeight() - size + 1));
        hasGap = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        areaPaint.setShader(new LinearGradient(0, 0, w, h, Color.parseColor("#8EC5FC"),
                Color.parseColor("#E0C3FC"), Shader.TileMode.CLAMP));
        if (w > 0 && h > 0) {
            createGap();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasGap) {
            return;
        }
        int size = pieceSize();
        canvas.drawRect(0, 0, getWidth(), getHeight(), areaPaint);
        canvas.drawRect(gapX, gapY, gapX + size, gapY + size, gapPaint);
        // The piece shows the area that the gap cut out, moved to the swipe position.
        canvas.save();
        canvas.clipRect(swipeValue, gapY, swipeValue + size, gapY + size);
        canvas.translate(swipeValue - gapX, 0);
        canvas.drawRect(0, 0, getWidth(), getHeight(), areaPaint);
        canvas.restore();
        canvas.drawRect(swipeValue, gapY, swipeValue + size, gapY + size, piecePaint);
    }
}
