package com.talteto.cloudfactory.widget.tab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talteto.cloudfactory.widget.NoScrollViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BottomBarLayoutTest {
    private BottomBarLayout bar;
    private NoScrollViewPager pager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        bar = new BottomBarLayout(context);
        for (int i = 0; i < 5; i++) {
            bar.addView(new BottomBarItem(context));
        }
        pager = new NoScrollViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 5;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        bar.setViewPager(pager);
    }

    @Test
    public void tappingAnItemSelectsItAndSwitchesThePager() {
        int[] selected = new int[2];
        bar.setOnItemSelectedListener((item, previous, current) -> {
            selected[0] = previous;
            selected[1] = current;
        });

        bar.getChildAt(3).performClick();

        assertEquals(3, pager.getCurrentItem());
        assertArrayEquals(new int[]{0, 3}, selected);
        assertTrue(bar.getChildAt(3).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        // a page shown from code selects its item
        pager.setCurrentItem(1);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(3).isSelected());
    }

    @Test
    public void theBadgeShowsTheCountAndHidesAtZero() {
        BottomBarItem message = (BottomBarItem) bar.getChildAt(3);
        ArrayList<View> found = new ArrayList<>();

        bar.setUnread(3, 5);
        message.findViewsWithText(found, "5", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        bar.setUnread(3, 0);
        found.clear();
        message.findViewsWithText(found, "5", View.FIND_VIEWS_WITH_TEXT);
        message.findViewsWithText(found, "0", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }
}
