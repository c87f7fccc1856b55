/*
 * Builds a vertical tab cell in code: the constructor reads the four attributes, then stacks a
 * frame holding the icon and the unread badge above a label. Only the badge is kept in a field,
 * because setUnreadNum is the one method that changes the cell after construction. The icon and
 * label change only through the selected state that the parent passes down.
 */
package com.talteto.cloudfactory.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One item of a BottomBarLayout: an icon over a label, and an unread badge on the icon's corner.
 * From the layout it reads android:text (the label), android:drawableTop (the icon),
 * android:textColor and android:textSize. Selecting the item selects its icon and label, so a
 * selector drawable or colour list (state_selected) shows the state.
 */
public class BottomBarItem extends LinearLayout {
    /** Sorted by id, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor,
            android.R.attr.text, android.R.attr.drawableTop};

    private final TextView unreadView;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // The getters below read by position in ATTRS: 0 textSize, 1 textColor, 2 text, 3
        // drawableTop. Reordering ATTRS means changing every index here too.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // getDimension answers pixels, and the fallback is 12sp in pixels, e.g. 36 px at
        // scaledDensity 3. That is why the label's size is later set with COMPLEX_UNIT_PX.
        float textSize = a.getDimension(0, 12 * getResources().getDisplayMetrics().scaledDensity);
        ColorStateList textColor = a.getColorStateList(1);
        CharSequence text = a.getText(2);
        Drawable icon = a.getDrawable(3);
        a.recycle();
        if (textColor == null) {
            // Without a colour from the layout, selected and unselected get fixed colours. The
            // empty state set matches every state, so it must stay last or it would shadow the
            // selected entry.
            textColor = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.parseColor("#1E6FFF"), Color.parseColor("#999999")});
        }

        FrameLayout iconFrame = new FrameLayout(context);
        int iconSize = Math.round(24 * density);
        int badgeOffset = Math.round(8 * density);
        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(icon);
        iconView.setVisibility(icon == null ? GONE : VISIBLE);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        // The 8dp side margins and the 4dp top margin make the frame 40dp wide around a 24dp icon,
        // so the badge pinned to the frame's top end sits over the icon's corner. At density 2 the
        // icon is 48 px with margins 16, 8, 16, 0.
        iconParams.setMargins(badgeOffset, badgeOffset / 2, badgeOffset, 0);
        iconFrame.addView(iconView, iconParams);

        unreadView = new TextView(context);
        unreadView.setTextColor(Color.WHITE);
        unreadView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        unreadView.setGravity(Gravity.CENTER);
        unreadView.setMinWidth(Math.round(16 * density));
        unreadView.setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.parseColor("#F5222D"));
        // The radius is half the 16dp badge height, so a short count shows as a circle and a
        // longer one as a pill.
        badge.setCornerRadius(8 * density);
        unreadView.setBackground(badge);
        unreadView.setVisibility(GONE);
        iconFrame.addView(unreadView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                Math.round(16 * density), Gravity.TOP | Gravity.END));
        addView(iconFrame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the count on the badge (99+ above 99); zero or less hides it. */
    public void setUnreadNum(int count) {
        // E.g. 5 shows "5" and 120 shows "99+". A zero or negative count still sets its text, but
        // the badge is hidden.
        unreadView.setText(count > 99 ? "99+" : String.valueOf(count));
        unreadView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
