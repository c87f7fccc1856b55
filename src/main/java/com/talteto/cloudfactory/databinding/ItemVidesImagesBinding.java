/*
 * Binds the item_vides_images layout, whose root is a ConstraintLayout, to its two ImageView
 * children imgType and video. Callers use an inflate overload or pass an inflated root to bind,
 * which checks img_type first, then video, and throws naming whichever is missing first.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ItemVidesImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ImageView video;

  private ItemVidesImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgType,
      @NonNull ImageView video) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVidesImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVidesImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_vides_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVidesImagesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_type;
      ImageView imgType = rootView.findViewById(id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.video;
      ImageView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The root is cast rather than looked up, so a
      // root of another type throws ClassCastException.
      return new ItemVidesImagesBinding((ConstraintLayout) rootView, imgType, video);
    }
    // If both ids are missing, only img_type is reported, because the first failed lookup breaks
    // out before video is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
