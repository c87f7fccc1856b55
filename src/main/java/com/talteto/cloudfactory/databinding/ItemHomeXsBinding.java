/*
 * Binds the item_home_xs layout, whose LinearLayout root doubles as the rootPage field and holds
 * one TextView, tvItemHomeMessage. inflate builds the tree and bind wraps it; getRoot() and
 * rootPage return the same object.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ItemHomeXsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private rootView; bind takes it from the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout rootPage;

  @NonNull
  public final TextView tvItemHomeMessage;

  private ItemHomeXsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootPage,
      @NonNull TextView tvItemHomeMessage) {
    this.rootView = rootView;
    this.rootPage = rootPage;
    this.tvItemHomeMessage = tvItemHomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeXsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeXsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_xs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeXsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The root layout itself is the rootPage view.
      LinearLayout rootPage = ((LinearLayout) rootView);

      // Only this lookup can break out: rootPage is the root passed in and needs no null check.
      id = R.id.tv_item_home_message;
      TextView tvItemHomeMessage = rootView.findViewById(id);
      if (tvItemHomeMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout before any lookup, so a root of another type throws
      // ClassCastException before a missing text view could be reported.
      return new ItemHomeXsBinding((LinearLayout) rootView, rootPage, tvItemHomeMessage);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
