/*
 * Binds the item_video_list layout, whose root is a ConstraintLayout, to its imgCaseList ImageView
 * and tvCaseList TextView. Both inflate overloads end in bind, which looks up the two children in
 * order and throws on the first one missing. Otherwise it casts the root and builds the holder.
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

public final class ItemVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCaseList;

  @NonNull
  public final TextView tvCaseList;

  private ItemVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCaseList,
      @NonNull TextView tvCaseList) {
    this.rootView = rootView;
    this.imgCaseList = imgCaseList;
    this.tvCaseList = tvCaseList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to the addView
    // below, which throws a NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_case_list;
      ImageView imgCaseList = rootView.findViewById(id);
      if (imgCaseList == null) {
        break missingId;
      }

      id = R.id.tv_case_list;
      TextView tvCaseList = rootView.findViewById(id);
      if (tvCaseList == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException, never as a missing-view message.
      return new ItemVideoListBinding((ConstraintLayout) rootView, imgCaseList, tvCaseList);
    }
    // For example, with img_case_list present and tv_case_list absent, id holds R.id.tv_case_list
    // at the break, and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
