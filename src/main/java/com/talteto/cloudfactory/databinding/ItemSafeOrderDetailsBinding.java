/*
 * Binds the safety-notes dialog tree, whose only exposed child is the close icon. Both inflate
 * overloads end in bind, which finds icon_close and casts the root. Only view references are kept,
 * so the binding lasts as long as that tree.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

/**
 * Binds R.layout.item_safe_order_details, the safety notes dialog: a LinearLayout root whose only
 * bound view is the ImageView icon_close.
 */
public final class ItemSafeOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconClose;

  private ItemSafeOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconClose) {
    this.rootView = rootView;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the explicit addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_safe_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * icon_close is the one lookup, so it is the only id the exception can name.
   */
  @NonNull
  public static ItemSafeOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise.
      return new ItemSafeOrderDetailsBinding((LinearLayout) rootView, iconClose);
    }
    // Only the break reaches here, with id still R.id.icon_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
