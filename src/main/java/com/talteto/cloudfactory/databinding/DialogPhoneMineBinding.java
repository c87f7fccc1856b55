/*
 * Wraps the dialog_phone_mine layout so the dialog code can set the phone text and hook up the
 * call and cancel controls through fields. inflate creates the tree and passes it to bind. bind
 * finds the three children in a fixed order and throws a NullPointerException naming the first
 * absent id, or otherwise stores them with the root.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

/**
 * Binds R.layout.dialog_phone_mine: a LinearLayout root holding the TextView tv_phone, the
 * SuperButton sp_call and the TextView tv_cancel.
 */
public final class DialogPhoneMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as SuperButton, the library's own type, so its methods are reachable without a cast.
   */
  @NonNull
  public final SuperButton spCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhone;

  private DialogPhoneMineBinding(@NonNull LinearLayout rootView, @NonNull SuperButton spCall,
      @NonNull TextView tvCancel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.spCall = spCall;
    this.tvCancel = tvCancel;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneMineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sp_call;
      SuperButton spCall = rootView.findViewById(id);
      if (spCall == null) {
        // Lookups go sp_call, tv_cancel, tv_phone, so if several are missing only the first in
        // this order is reported.
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogPhoneMineBinding((LinearLayout) rootView, spCall, tvCancel, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
