/*
 * Turns the dialog_clear layout into a binding whose three final fields give the dialog code
 * direct access to the spinner, the success image and the text. inflate builds the tree from the
 * layout and passes it to bind. bind looks up each id in turn and either builds the binding or
 * throws, naming the first id it could not find.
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
import com.tamsiree.rxui.view.loadingview.SpinKitView;

/**
 * Binds R.layout.dialog_clear: a LinearLayout root holding img_clear, a SpinKitView shown while the
 * cache is cleared, the ImageView img_success and the TextView tv_clear.
 */
public final class DialogClearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SpinKitView, so ImageView methods cannot be called on it without a cast.
   */
  @NonNull
  public final SpinKitView imgClear;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView tvClear;

  private DialogClearBinding(@NonNull LinearLayout rootView, @NonNull SpinKitView imgClear,
      @NonNull ImageView imgSuccess, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.imgSuccess = imgSuccess;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is created detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clear, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_clear;
      SpinKitView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = rootView.findViewById(id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even though every
      // lookup above has already succeeded.
      return new DialogClearBinding((LinearLayout) rootView, imgClear, imgSuccess, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
