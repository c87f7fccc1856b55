/*
 * Binds the item_my_fk layout, a ConstraintLayout holding a RecyclerView and three text views, to
 * typed fields. bind finds each child by id in declaration order, stops at the first one missing
 * and throws with its resource name. Otherwise both inflate overloads and direct callers get a
 * binding whose getRoot is the layout itself.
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

public final class ItemMyFkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleVideo;

  /**
   * Holds the same object as rootView. bind fills it by casting the root view, not by looking up
   * an id, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView zcContent;

  @NonNull
  public final TextView zcTitle;

  @NonNull
  public final TextView zcType;

  private ItemMyFkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleVideo, @NonNull ConstraintLayout root,
      @NonNull TextView zcContent, @NonNull TextView zcTitle, @NonNull TextView zcType) {
    this.rootView = rootView;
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
  public static ItemMyFkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_fk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycle_video is checked first, so if it and a text view are both absent, the error names
      // recycle_video.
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

      // Casts the same root view a second time, so this private rootView and the public root field
      // end up as one object.
      return new ItemMyFkBinding((ConstraintLayout) rootView, recycleVideo, root, zcContent,
          zcTitle, zcType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
