/*
 * Wraps the item_user_newest_details layout, whose root is a single ImageView that also serves as
 * iconHead. bind performs no id lookups, only a null check and a cast of the root.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ItemUserNewestDetailsBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconHead;

  private ItemUserNewestDetailsBinding(@NonNull ImageView rootView, @NonNull ImageView iconHead) {
    this.rootView = rootView;
    this.iconHead = iconHead;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserNewestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root receives no layout params from a
    // parent, and the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserNewestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_newest_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserNewestDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // iconHead is the root cast to ImageView, so both fields point to one view.
    ImageView iconHead = (ImageView) rootView;

    return new ItemUserNewestDetailsBinding((ImageView) rootView, iconHead);
  }
}
