/*
 * Binds the item_zcing layout, whose root is a ConstraintLayout, to five children: the ImageViews
 * close and img, a SuperButton spPay, and the TextViews t1 and t2. Both inflate overloads end in
 * bind, which looks the children up in a fixed order and throws naming the first id not found.
 * Otherwise it casts the root and builds the holder.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ItemZcingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SuperButton spPay;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private ItemZcingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView img, @NonNull SuperButton spPay, @NonNull TextView t1,
      @NonNull TextView t2) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
    this.spPay = spPay;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZcingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZcingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by addView below,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_zcing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZcingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order close, img, sp_pay, t1, t2, and that order decides which id the
      // message names when several are absent.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.sp_pay;
      SuperButton spPay = rootView.findViewById(id);
      if (spPay == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      // All five children are non-null here. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast rather than the missing-view exception.
      return new ItemZcingBinding((ConstraintLayout) rootView, close, img, spPay, t1, t2);
    }
    // For example, if close and t2 are both absent, the break happens at close, so only close is
    // named and t2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
