/*
 * Holds the views of the activity_zc_details layout as final fields, so the screen showing an
 * appeal and its outcome can fill them without its own lookups. inflate creates the tree from the
 * layout and passes it to bind. bind checks twenty-two children by id in a fixed order and stops
 * at the first one that is absent, reporting its resource name in a NullPointerException.
 * Otherwise it hands them all, with the root, to the private constructor. No field is reassigned
 * after construction, so one binding stays tied to one view tree.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

/**
 * Views of activity_zc_details: the appeal, its attachments split into images and videos, and the
 * result rows (labels tt*, values price*, time, role, cTime, and the judgement text in tt4).
 */
public final class ActivityZcDetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast rather than looked up, and it is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cTime;

  @NonNull
  public final ImageView img3;

  /**
   * Declared as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View lineSuccess;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  /**
   * recycleImage and recycleVideo are separate RecyclerViews, so each needs its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recycleImage;

  @NonNull
  public final RecyclerView recycleVideo;

  @NonNull
  public final TextView role;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView tt1;

  @NonNull
  public final TextView tt2;

  /**
   * A WebView rather than a TextView, so its content is loaded as markup or a URL, not set with
   * setText.
   */
  @NonNull
  public final WebView tt4;

  @NonNull
  public final TextView tt5;

  @NonNull
  public final TextView tt7;

  @NonNull
  public final TextView tt8;

  @NonNull
  public final TextView ttctime;

  @NonNull
  public final TextView ttrole;

  @NonNull
  public final TextView zcContent;

  @NonNull
  public final TextView zcTitle;

  @NonNull
  public final TextView zcType;

  /**
   * Only stores references; bind, the only caller, has already checked every argument for null.
   */
  private ActivityZcDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView cTime,
      @NonNull ImageView img3, @NonNull View lineSuccess, @NonNull TextView price,
      @NonNull TextView price1, @NonNull TextView price2, @NonNull RecyclerView recycleImage,
      @NonNull RecyclerView recycleVideo, @NonNull TextView role, @NonNull TextView time,
      @NonNull TextView tt, @NonNull TextView tt1, @NonNull TextView tt2, @NonNull WebView tt4,
      @NonNull TextView tt5, @NonNull TextView tt7, @NonNull TextView tt8,
      @NonNull TextView ttctime, @NonNull TextView ttrole, @NonNull TextView zcContent,
      @NonNull TextView zcTitle, @NonNull TextView zcType) {
    this.rootView = rootView;
    this.cTime = cTime;
    this.img3 = img3;
    this.lineSuccess = lineSuccess;
    this.price = price;
    this.price1 = price1;
    this.price2 = price2;
    this.recycleImage = recycleImage;
    this.recycleVideo = recycleVideo;
    this.role = role;
    this.time = time;
    this.tt = tt;
    this.tt1 = tt1;
    this.tt2 = tt2;
    this.tt4 = tt4;
    this.tt5 = tt5;
    this.tt7 = tt7;
    this.tt8 = tt8;
    this.ttctime = ttctime;
    this.ttrole = ttrole;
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
  public static ActivityZcDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false, so the root is created
    // detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZcDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zc_details, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so it already has its parent when the binding is
      // built.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZcDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The labelled block gives every failed lookup one shared exit: a break skips the constructor
    // call and lands on the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.c_time;
      TextView cTime = rootView.findViewById(id);
      if (cTime == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.line_success;
      // Any view type is accepted here, since the field is declared as View.
      View lineSuccess = rootView.findViewById(id);
      if (lineSuccess == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = rootView.findViewById(id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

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

      id = R.id.role;
      TextView role = rootView.findViewById(id);
      if (role == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = rootView.findViewById(id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tt1;
      TextView tt1 = rootView.findViewById(id);
      if (tt1 == null) {
        break missingId;
      }

      id = R.id.tt2;
      TextView tt2 = rootView.findViewById(id);
      if (tt2 == null) {
        break missingId;
      }

      id = R.id.tt4;
      // findViewById is generic, so a view with this id that is not a WebView fails with
      // ClassCastException at this assignment, not with the missing-view error.
      WebView tt4 = rootView.findViewById(id);
      if (tt4 == null) {
        break missingId;
      }

      id = R.id.tt5;
      TextView tt5 = rootView.findViewById(id);
      if (tt5 == null) {
        break missingId;
      }

      id = R.id.tt7;
      TextView tt7 = rootView.findViewById(id);
      if (tt7 == null) {
        break missingId;
      }

      id = R.id.tt8;
      TextView tt8 = rootView.findViewById(id);
      if (tt8 == null) {
        break missingId;
      }

      id = R.id.ttctime;
      TextView ttctime = rootView.findViewById(id);
      if (ttctime == null) {
        break missingId;
      }

      id = R.id.ttrole;
      TextView ttrole = rootView.findViewById(id);
      if (ttrole == null) {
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
        // For example, if only tt4 and zc_type were absent, the block breaks at tt4 and the
        // message names tt4, because it is looked up first.
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityZcDetailsBinding((LinearLayout) rootView, cTime, img3, lineSuccess, price,
          price1, price2, recycleImage, recycleVideo, role, time, tt, tt1, tt2, tt4, tt5, tt7, tt8,
          ttctime, ttrole, zcContent, zcTitle, zcType);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
