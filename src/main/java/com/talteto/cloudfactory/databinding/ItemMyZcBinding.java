/*
 * Binds the item_my_zc layout, a ConstraintLayout with two RecyclerViews and three text views, to
 * typed fields. bind resolves the children by id in a fixed order and throws, naming the first
 * missing one. Both inflate overloads end in bind, so any binding returned has every field
 * non-null.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ItemMyZcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleImage;

  @NonNull
  public final RecyclerView recycleVideo;

  /**
   * Same object as getRoot's value. bind takes it from the root cast rather than from a lookup,
   * which is why no id check guards it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView zcContent;

  @NonNull
  public final TextView zcTitle;

  @NonNull
  public final TextView zcType;

  private ItemMyZcBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleImage, @NonNull RecyclerView recycleVideo,
      @NonNull ConstraintLayout root, @NonNull TextView zcContent, @NonNull TextView zcTitle,
      @NonNull TextView zcType) {
    this.rootView = rootView;
    this.recycleImage = recycleImage;
    this.recycleVideo = recycleVideo;
    this.root = root;
    this.zcContent = zcContent;
    this.zcTitle = zcTitle;
    this.zcType = zcType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyZcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must not be null. With false and a null parent, the
   * root gets no layout params from a parent.
   */
  @NonNull
  public static ItemMyZcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_zc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyZcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image list is looked up before the video list, so a layout missing both reports
      // recycle_image.
      id = R.id.recycle_image;
      RecyclerView recycleImage = rootView.findViewById(id);
      if (recycleImage == null) {
        break missingId;
      }

      id = R.id.recycle_video;
      RecyclerView recycleVideo = rootView.findViewById(id);
      if (recycleVideo == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.zc_content;
      TextView zcContent = rootView.findViewById(id);
      if (zcContent == null) {
        break missingId;
      }

      id = R.id.zc_title;
      TextView zcTitle = rootView.findViewById(id);
      if (zcTitle == null) {
        break missingId;
      }

      id = R.id.zc_type;
      TextView zcType = rootView.findViewById(id);
      if (zcType == null) {
        break missingId;
      }

      return new ItemMyZcBinding((ConstraintLayout) rootView, recycleImage, recycleVideo, root,
          zcContent, zcTitle, zcType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
