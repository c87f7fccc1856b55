/*
 * Binds the loading_my layout, whose root is a ConstraintLayout, to its imgClear SpinKitView and
 * tvClear TextView. Callers use an inflate overload or pass an inflated root to bind, which checks
 * img_clear and then tv_clear and throws naming the first one missing. Otherwise it casts the root
 * and builds the holder.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.tamsiree.rxui.view.loadingview.SpinKitView;

public final class LoadingMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SpinKitView imgClear;

  @NonNull
  public final TextView tvClear;

  private LoadingMyBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView imgClear,
      @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Attaching is left to addView,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.loading_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingMyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_clear;
      SpinKitView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type surfaces as
      // ClassCastException only once both children were found.
      return new LoadingMyBinding((ConstraintLayout) rootView, imgClear, tvClear);
    }
    // For example, when img_clear is found but tv_clear is not, id holds R.id.tv_clear, and its
    // resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
