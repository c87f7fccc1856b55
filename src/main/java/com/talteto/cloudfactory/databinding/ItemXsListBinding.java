/*
 * Binds the item_xs_list layout, whose root is a ConstraintLayout, to its img ImageView and its
 * time and title TextViews. The root is exposed twice, privately as rootLayout for getRoot() and
 * publicly as rootView. bind looks up img, casts the root, then looks up time and title, throwing
 * on the first missing child.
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

public final class ItemXsListBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as the public rootView field, since bind passes
   * the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemXsListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView img,
      @NonNull ConstraintLayout rootView, @NonNull TextView time, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.img = img;
    this.rootView = rootView;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemXsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens via addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_xs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXsListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast sits after the img lookup, so a missing img is reported before a wrong root type
      // can raise ClassCastException. A wrong root with img present fails here, before time and
      // title are checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemXsListBinding((ConstraintLayout) rootView, img, rootView_, time, title);
    }
    // For example, with img and time found but title missing, id holds R.id.title at the break,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
