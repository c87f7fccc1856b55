/*
 * Serves already-built fragments from one list to a ViewPager; getItem and getCount read the same
 * list, so its size and order fix the pages.
 */
package com.talteto.cloudfactory.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages a ViewPager through the given fragments, in their order. The pages are added to and
 * removed from the FragmentManager as they come and go, never looked up again by position, so a
 * new AdapterFragment set on the same ViewPager shows its own fragments and not the previous
 * adapter's.
 */
public class AdapterFragment extends FragmentStatePagerAdapter {

    /**
     * The caller's list is kept, not copied: later changes to it show here, and the pager must be
     * told through notifyDataSetChanged.
     */
    private final List<Fragment> fragments;

    public AdapterFragment(FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this flag, pages off screen still reach RESUMED and only get setUserVisibleHint
        // calls.
        super(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..size-1 throw IndexOutOfBoundsException; the pager asks only below
        // getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
