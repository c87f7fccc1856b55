/*
 * Binds the withdrawal screen from activity_with_draw in one pass: inflate builds the view tree,
 * bind looks up nine ids in alphabetical order, and the private constructor keeps them as final
 * fields. Every lookup must succeed before an instance exists, so a missing id stops at bind with
 * a NullPointerException naming it. getRoot returns the top LinearLayout the other views live
 * under.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

/**
 * Views of activity_with_draw: the title bar, the payout method and the amount. The back icon is
 * found by BaseActivity, not here.
 */
public final class ActivityWithDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final TextView spAuthFailed;

  /**
   * Typed as SuperTextView from an outside library, so the view under sp_sp must be that class,
   * not a plain TextView.
   */
  @NonNull
  public final SuperTextView spSp;

  @NonNull
  public final TextView spWx;

  @NonNull
  public final TextView spZfb;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAmont;

  /**
   * Seven of the parameters are TextViews, so arguments swapped among them compile but bind the
   * wrong views; the call in bind must match this order.
   */
  private ActivityWithDrawBinding(@NonNull LinearLayout rootView, @NonNull EditText editPrice,
      @NonNull TextView iconRight, @NonNull TextView iconTitle, @NonNull TextView spAuthFailed,
      @NonNull SuperTextView spSp, @NonNull TextView spWx, @NonNull TextView spZfb,
      @NonNull TextView tvAll, @NonNull TextView tvAmont) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.iconRight = iconRight;
    this.iconTitle = iconTitle;
    this.spAuthFailed = spAuthFailed;
    this.spSp = spSp;
    this.spWx = spWx;
    this.spZfb = spZfb;
    this.tvAll = tvAll;
    this.tvAmont = tvAmont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    // Adding the view by hand after inflating keeps root as the layout's top view, since inflate
    // with attach true would return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_price;
      // EditText is required here; a plain TextView under edit_price would throw
      // ClassCastException on this assignment.
      EditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.icon_right;
      TextView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.sp_auth_failed;
      TextView spAuthFailed = rootView.findViewById(id);
      if (spAuthFailed == null) {
        break missingId;
      }

      id = R.id.sp_sp;
      // findViewById is generic, so a view of another class under sp_sp throws ClassCastException
      // at this assignment instead of breaking out.
      SuperTextView spSp = rootView.findViewById(id);
      if (spSp == null) {
        break missingId;
      }

      id = R.id.sp_wx;
      TextView spWx = rootView.findViewById(id);
      if (spWx == null) {
        break missingId;
      }

      id = R.id.sp_zfb;
      TextView spZfb = rootView.findViewById(id);
      if (spZfb == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_amont;
      TextView tvAmont = rootView.findViewById(id);
      if (tvAmont == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWithDrawBinding((LinearLayout) rootView, editPrice, iconRight, iconTitle,
          spAuthFailed, spSp, spWx, spZfb, tvAll, tvAmont);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found; getResourceName throws Resources.NotFoundException instead if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
