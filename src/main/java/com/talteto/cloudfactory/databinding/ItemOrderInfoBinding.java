/*
 * Binds the item_order_info layout, whose ConstraintLayout root holds three image views under
 * icon_data, img_video and remove. The inflate overloads produce the view tree and pass it to
 * bind. bind checks the ids in that order and either returns a binding holding all three or throws
 * naming the first id it cannot find.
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

public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconData;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView remove;

  private ItemOrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconData,
      @NonNull ImageView imgVideo, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.iconData = iconData;
    this.imgVideo = imgVideo;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until some parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    // Adding happens here, after inflating with attach set to false, so the root becomes the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon_data;
      ImageView iconData = rootView.findViewById(id);
      if (iconData == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = rootView.findViewById(id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      return new ItemOrderInfoBinding((ConstraintLayout) rootView, iconData, imgVideo, remove);
    }
    // This is reached only through a break, with id still set to the failed lookup. The id is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
