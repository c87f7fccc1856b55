/*
 * Wraps the fragment_order layout so the order screen reaches its two tab indicators, search
 * entry, icon and pager as fields. inflate builds the tree and passes it to bind. bind finds the
 * five children in the order edit_search, group_order, img_hsz, indicator, viewpager_home. It
 * throws a NullPointerException naming the first one missing, or otherwise stores them all with
 * the root in final fields.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talteto.cloudfactory.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds R.layout.fragment_order: a LinearLayout root holding the order type tabs indicator, the
 * ImageView img_hsz, the TextView edit_search, the status tabs group_order (both MagicIndicator)
 * and the ViewPager viewpager_home.
 */
public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than an EditText, so only TextView methods are available unless it is cast.
   */
  @NonNull
  public final TextView editSearch;

  /**
   * groupOrder and indicator share the type MagicIndicator; only their ids tell them apart, so
   * swapping them in the layout would not fail binding.
   */
  @NonNull
  public final MagicIndicator groupOrder;

  @NonNull
  public final ImageView imgHsz;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Typed as the support ViewPager, so it takes a PagerAdapter, not a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewpagerHome;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView editSearch,
      @NonNull MagicIndicator groupOrder, @NonNull ImageView imgHsz,
      @NonNull MagicIndicator indicator, @NonNull ViewPager viewpagerHome) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.groupOrder = groupOrder;
    this.imgHsz = imgHsz;
    this.indicator = indicator;
    this.viewpagerHome = viewpagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.edit_search;
      TextView editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.group_order;
      MagicIndicator groupOrder = rootView.findViewById(id);
      if (groupOrder == null) {
        // For example, if group_order and indicator are both absent, the break here names only
        // group_order.
        break missingId;
      }

      id = R.id.img_hsz;
      ImageView imgHsz = rootView.findViewById(id);
      if (imgHsz == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager_home;
      ViewPager viewpagerHome = rootView.findViewById(id);
      if (viewpagerHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentOrderBinding((LinearLayout) rootView, editSearch, groupOrder, imgHsz,
          indicator, viewpagerHome);
    }
    // Only reached by a break, so id holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
