/*
 * Wraps the activity_home layout under a ConstraintLayout root: a BottomBarLayout, five
 * BottomBarItem tabs and a NoScrollViewPager. Both inflate overloads create the tree and pass its
 * root to bind. bind resolves all seven children in a fixed order and constructs the instance only
 * when every one is present. Otherwise it throws a NullPointerException carrying the first missing
 * ID's resource name.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.NoScrollViewPager;
import com.talteto.cloudfactory.widget.tab.BottomBarItem;
import com.talteto.cloudfactory.widget.tab.BottomBarLayout;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The tab items are found by ID anywhere below the root, not through navigationBar, so bind does
   * not check that they belong to that layout.
   */
  @NonNull
  public final BottomBarItem cricle;

  @NonNull
  public final BottomBarItem find;

  @NonNull
  public final BottomBarItem home;

  @NonNull
  public final BottomBarItem message;

  @NonNull
  public final BottomBarItem mine;

  @NonNull
  public final BottomBarLayout navigationBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Called only from bind, after each argument was checked for null.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BottomBarItem cricle,
      @NonNull BottomBarItem find, @NonNull BottomBarItem home, @NonNull BottomBarItem message,
      @NonNull BottomBarItem mine, @NonNull BottomBarLayout navigationBar,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.cricle = cricle;
    this.find = find;
    this.home = home;
    this.message = message;
    this.mine = mine;
    this.navigationBar = navigationBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the layout_ attributes on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root instead of the parent; the parent
    // only supplies layout params, and must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cricle;
      BottomBarItem cricle = rootView.findViewById(id);
      if (cricle == null) {
        break missingId;
      }

      id = R.id.find;
      BottomBarItem find = rootView.findViewById(id);
      if (find == null) {
        break missingId;
      }

      id = R.id.home;
      BottomBarItem home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.message;
      BottomBarItem message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mine;
      BottomBarItem mine = rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      // Example: if navigation_bar and view_pager are both absent, this break fires first and only
      // navigation_bar is named in the exception.
      id = R.id.navigation_bar;
      BottomBarLayout navigationBar = rootView.findViewById(id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast waits until all seven lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityHomeBinding((ConstraintLayout) rootView, cricle, find, home, message, mine,
          navigationBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
