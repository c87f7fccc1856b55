/*
 * Wraps the activity_finish_order_info layout: a MagicIndicator, a ViewPager and an included title
 * section exposed as its own ItemTitleBinding. Inflation and direct binding both end in bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first ID it
 * cannot find.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talteto.cloudfactory.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityFinishOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Holds the nested binding made from the view with ID title, so that view's children are reached
   * through this field's members.
   */
  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final ViewPager viewpagerHome;

  private ActivityFinishOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ItemTitleBinding title,
      @NonNull ViewPager viewpagerHome) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
    this.viewpagerHome = viewpagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the layout_ attributes of the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_finish_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishOrderInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Anything ItemTitleBinding.bind throws propagates before viewpager_home is even checked.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.viewpager_home;
      ViewPager viewpagerHome = rootView.findViewById(id);
      if (viewpagerHome == null) {
        break missingId;
      }

      return new ActivityFinishOrderInfoBinding((LinearLayout) rootView, indicator, binding_title,
          viewpagerHome);
    }
    // id still names the lookup that failed when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
