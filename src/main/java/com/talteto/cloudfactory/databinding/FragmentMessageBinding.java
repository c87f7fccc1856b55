/*
 * Gives typed access to the views of the fragment_message layout: a list inside a refresh layout,
 * three text labels, an image and three plain views. inflate builds the tree and passes its root
 * to bind, which checks nine ids in order and throws at the first one that is missing. A binding
 * that is returned holds every view, and the root is a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to ConstraintLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWd;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recycleMessage;

  /**
   * Unlike the money layout, here the refresh layout is a child found by id under the root, not
   * the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvClearMessage;

  @NonNull
  public final TextView tvMessageWd;

  @NonNull
  public final TextView tvMessageYd;

  @NonNull
  public final View viewClear;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgWd,
      @NonNull View line1, @NonNull View line2, @NonNull RecyclerView recycleMessage,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvClearMessage,
      @NonNull TextView tvMessageWd, @NonNull TextView tvMessageYd, @NonNull View viewClear) {
    this.rootView = rootView;
    this.imgWd = imgWd;
    this.line1 = line1;
    this.line2 = line2;
    this.recycleMessage = recycleMessage;
    this.refresh = refresh;
    this.tvClearMessage = tvClearMessage;
    this.tvMessageWd = tvMessageWd;
    this.tvMessageYd = tvMessageYd;
    this.viewClear = viewClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment, when requested, is done by the next
    // lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view.
    missingId: {
      id = R.id.img_wd;
      ImageView imgWd = rootView.findViewById(id);
      if (imgWd == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recycle_message;
      RecyclerView recycleMessage = rootView.findViewById(id);
      if (recycleMessage == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_clear_message;
      TextView tvClearMessage = rootView.findViewById(id);
      if (tvClearMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_wd;
      TextView tvMessageWd = rootView.findViewById(id);
      if (tvMessageWd == null) {
        break missingId;
      }

      id = R.id.tv_message_yd;
      TextView tvMessageYd = rootView.findViewById(id);
      if (tvMessageYd == null) {
        break missingId;
      }

      id = R.id.view_clear;
      View viewClear = rootView.findViewById(id);
      if (viewClear == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new FragmentMessageBinding((ConstraintLayout) rootView, imgWd, line1, line2,
          recycleMessage, refresh, tvClearMessage, tvMessageWd, tvMessageYd, viewClear);
    }
    // The numeric id becomes a readable resource name. For example, a missing tv_message_yd yields
    // a message ending in "id/tv_message_yd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
