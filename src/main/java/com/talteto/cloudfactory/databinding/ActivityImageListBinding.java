/*
 * Wraps the activity_image_list layout under a ConstraintLayout root: a back ImageView, a title
 * TextView, a RecyclerView and the tv_ensure TextView. Either inflate overload, or a direct call
 * on an existing tree, ends in bind. bind finds the four children in order and builds the instance
 * only if all are present. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvEnsure;

  /**
   * Private; bind is the only caller, so every field is non-null once an instance exists.
   */
  private ActivityImageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull TextView iconTitle, @NonNull RecyclerView recycle, @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconTitle = iconTitle;
    this.recycle = recycle;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the inflated root; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // Last check: a tree with icon_back, icon_title and recycle but no tv_ensure still fails,
      // with id left at R.id.tv_ensure.
      id = R.id.tv_ensure;
      TextView tvEnsure = rootView.findViewById(id);
      if (tvEnsure == null) {
        break missingId;
      }

      return new ActivityImageListBinding((ConstraintLayout) rootView, iconBack, iconTitle, recycle,
          tvEnsure);
    }
    // getResourceName gives the failed ID's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
