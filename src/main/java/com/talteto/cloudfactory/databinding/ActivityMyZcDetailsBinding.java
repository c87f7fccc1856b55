/*
 * Binds the eleven views of a details screen in one pass: inflate builds the tree from
 * activity_my_zc_details, bind looks up each id in turn and the private constructor stores the
 * results as final fields. The lookups run in alphabetical order of id, so when several views are
 * missing the error names the first by that order. No instance exists unless all eleven are found,
 * which is why every field can be marked NonNull.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

/**
 * Views of activity_my_zc_details: the feedback itself, its images, and the reply section
 * (fkTitle, fkContent, recycleVideo1) that is hidden while the feedback is in progress.
 */
public final class ActivityMyZcDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final TextView fkContent;

  @NonNull
  public final TextView fkTitle;

  @NonNull
  public final ImageView img3;

  /**
   * Typed as plain View, so any view class fits this id and callers get only View methods such as
   * setVisibility.
   */
  @NonNull
  public final View lineSuccess;

  @NonNull
  public final RecyclerView recycleVideo;

  @NonNull
  public final RecyclerView recycleVideo1;

  /**
   * Also a plain View, so its lookup can never fail on type, only on absence.
   */
  @NonNull
  public final View viewLine3;

  @NonNull
  public final TextView zcContent;

  @NonNull
  public final TextView zcTitle;

  @NonNull
  public final TextView zcType;

  /**
   * Six parameters are TextViews, two RecyclerViews and two plain Views, so swapped arguments of
   * one type still compile yet bind the wrong view; the call in bind must keep this order.
   */
  private ActivityMyZcDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView feedBack,
      @NonNull TextView fkContent, @NonNull TextView fkTitle, @NonNull ImageView img3,
      @NonNull View lineSuccess, @NonNull RecyclerView recycleVideo,
      @NonNull RecyclerView recycleVideo1, @NonNull View viewLine3, @NonNull TextView zcContent,
      @NonNull TextView zcTitle, @NonNull TextView zcType) {
    this.rootView = rootView;
    this.feedBack = feedBack;
    this.fkContent = fkContent;
    this.fkTitle = fkTitle;
    this.img3 = img3;
    this.lineSuccess = lineSuccess;
    this.recycleVideo = recycleVideo;
    this.recycleVideo1 = recycleVideo1;
    this.viewLine3 = viewLine3;
    this.zcContent = zcContent;
    this.zcTitle = zcTitle;
    this.zcType = zcType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyZcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyZcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_zc_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout change that drops an id fails the same way
    // whichever path is used.
    return bind(root);
  }

  @NonNull
  public static ActivityMyZcDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.feed_back;
      TextView feedBack = rootView.findViewById(id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.fk_content;
      TextView fkContent = rootView.findViewById(id);
      if (fkContent == null) {
        break missingId;
      }

      id = R.id.fk_title;
      TextView fkTitle = rootView.findViewById(id);
      if (fkTitle == null) {
        break missingId;
      }

      id = R.id.img3;
      // If the view under img3 is not an ImageView, the generic findViewById assignment throws
      // ClassCastException instead of breaking out.
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.line_success;
      View lineSuccess = rootView.findViewById(id);
      if (lineSuccess == null) {
        break missingId;
      }

      id = R.id.recycle_video;
      RecyclerView recycleVideo = rootView.findViewById(id);
      if (recycleVideo == null) {
        break missingId;
      }

      id = R.id.recycle_video1;
      // The two lists have separate ids and fields, so neither lookup can return the other.
      RecyclerView recycleVideo1 = rootView.findViewById(id);
      if (recycleVideo1 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyZcDetailsBinding((LinearLayout) rootView, feedBack, fkContent, fkTitle,
          img3, lineSuccess, recycleVideo, recycleVideo1, viewLine3, zcContent, zcTitle, zcType);
    }
    // getResourceName gives the full package:type/name form, so the message shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
