/*
 * Binds the item_order_content_empty layout's image and text view to typed fields over a
 * ConstraintLayout root. inflate builds the root and calls bind, which checks img_empty_content,
 * then tv, and throws naming whichever is missing first.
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

import com.talteto.cloudfactory.R;

public final class ItemOrderContentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEmptyContent;

  @NonNull
  public final TextView tv;

  private ItemOrderContentEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEmptyContent, @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgEmptyContent = imgEmptyContent;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderContentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderContentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root, which bind needs. Attaching is done
    // by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_order_content_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderContentEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_empty_content;
      ImageView imgEmptyContent = rootView.findViewById(id);
      if (imgEmptyContent == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a non-ConstraintLayout root with
      // both children present fails here with ClassCastException.
      return new ItemOrderContentEmptyBinding((ConstraintLayout) rootView, imgEmptyContent, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
