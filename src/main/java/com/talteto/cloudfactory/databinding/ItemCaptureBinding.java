/*
 * Binds the slide-captcha dialog tree and exposes its five children as final fields. Both inflate
 * overloads end in bind, the only place views are found. The one-argument form builds a detached
 * tree, while the three-argument form can add the tree to a parent before binding. The binding
 * holds only view references, so it is valid as long as that tree is.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.RxSwipeCaptcha;

/**
 * Binds R.layout.item_capture, the slide captcha dialog: a LinearLayout root holding the
 * RxSwipeCaptcha swipe_captcha_view, the SeekBar drag_bar that moves its piece, and the img_tips,
 * img_refresh and img_close icons.
 */
public final class ItemCaptureBinding implements ViewBinding {
  /**
   * The same object getRoot returns; every public field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar dragBar;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final ImageView imgTips;

  @NonNull
  public final RxSwipeCaptcha swipeCaptchaView;

  private ItemCaptureBinding(@NonNull LinearLayout rootView, @NonNull SeekBar dragBar,
      @NonNull ImageView imgClose, @NonNull ImageView imgRefresh, @NonNull ImageView imgTips,
      @NonNull RxSwipeCaptcha swipeCaptchaView) {
    this.rootView = rootView;
    this.dragBar = dragBar;
    this.imgClose = imgClose;
    this.imgRefresh = imgRefresh;
    this.imgTips = imgTips;
    this.swipeCaptchaView = swipeCaptchaView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, parent must be non-null
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.item_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups in the order drag_bar, img_close, img_refresh, img_tips, swipe_captcha_view,
   * stopping at the first miss. For example, with drag_bar and img_close present but img_refresh
   * absent, the exception names img_refresh and the last two ids are never searched.
   */
  @NonNull
  public static ItemCaptureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.drag_bar;
      SeekBar dragBar = rootView.findViewById(id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_refresh;
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = rootView.findViewById(id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.swipe_captcha_view;
      // findViewById is generic, so it yields the RxSwipeCaptcha type directly; a view of another
      // type under this id would throw ClassCastException here.
      RxSwipeCaptcha swipeCaptchaView = rootView.findViewById(id);
      if (swipeCaptchaView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs a LinearLayout root.
      return new ItemCaptureBinding((LinearLayout) rootView, dragBar, imgClose, imgRefresh, imgTips,
          swipeCaptchaView);
    }
    // id holds the lookup that failed and becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
