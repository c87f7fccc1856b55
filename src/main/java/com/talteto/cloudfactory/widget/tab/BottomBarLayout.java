/*
 * Keeps the selection in currentItem and the BottomBarItem children in items, whose index is the
 * position every method uses. Taps, setCurrentItem calls and pager page changes all funnel into
 * setCurrentItem, which updates the two items, moves the pager and calls the listener. The pager's
 * own onPageSelected re-enters it and returns at once, because currentItem already holds that
 * position.
 */
package com.talteto.cloudfactory.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal bar of BottomBarItem children. Item i stands for page i of the bound ViewPager:
 * tapping it (or setCurrentItem) selects it, shows that page and tells the listener; a page that
 * the pager shows by other means selects its item.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem item, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindItems();
    }

    /** Collects the BottomBarItem children; items added from code are taken up here. */
    private void bindItems() {
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                int position = items.size();
                items.add((BottomBarItem) child);
                // position is captured per item, so each click listener keeps its own index.
                // Children that are not BottomBarItem are skipped and take no position.
                child.setOnClickListener(v -> setCurrentItem(position));
            }
        }
        for (int i = 0; i < items.size(); i++) {
            // Applies the stored selection (item 0 until setCurrentItem changes it) to the freshly
            // collected items; with no items nothing is selected.
            items.get(i).setSelected(i == currentItem);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        bindItems();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        });
        // Brings the pager to the bar's current item without animation. If the page changes, the
        // callback above finds that position already current.
        viewPager.setCurrentItem(currentItem, false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setCurrentItem(int position) {
        // This early return also ends the re-entry from the pager's callback, and a tap on the
        // current tab calls no listener.
        if (position == currentItem) {
            return;
        }
        int previous = currentItem;
        // currentItem changes before the pager moves, so the nested callback sees the new value.
        // position must be a valid index into items, or the list throws.
        currentItem = position;
        items.get(previous).setSelected(false);
        items.get(position).setSelected(true);
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), previous, position);
        }
    }

    /** Shows count on item position's badge; zero hides it. */
    public void setUnread(int position, int count) {
        items.get(position).setUnreadNum(count);
    }
}
