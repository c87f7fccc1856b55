/*
 * Binds the tips dialog tree, exposing the text view content and the close icon. inflate builds
 * the tree detached, may add it to a parent, and calls bind, which finds both children by id and
 * throws on the first one missing. The binding holds only view references.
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

import com.talteto.cloudfactory.R;

/**
 * Binds R.layout.item_tips_dialog: a LinearLayout root holding the TextView content and the
 * ImageView icon_close.
 */
public final class ItemTipsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iconClose;

  private ItemTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ImageView iconClose) {
    this.rootView = rootView;
    this.content = content;
    this.iconClose = iconClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call; the explicit addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * content is looked up before icon_close; if both are missing, only content is named.
   */
  @NonNull
  public static ItemTipsDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new ItemTipsDialogBinding((LinearLayout) rootView, content, iconClose);
    }
    // id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
