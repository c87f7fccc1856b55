/*
 * Wraps the direct-login layout and holds a typed reference to each of its nine required child
 * views, so callers use fields instead of looking views up by id. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves each child by id and constructs the instance, and
 * it can also be called on a tree that already exists. After construction every field points into
 * the tree returned by getRoot and is never reassigned.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ActivityLoginDirectBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and each public field below are non-null after construction, because bind
   * constructs the instance only after every lookup succeeded.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final SuperButton spLogin;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWx;

  private ActivityLoginDirectBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView iconLogo, @NonNull ImageView imgWx, @NonNull SuperButton spLogin,
      @NonNull TextView tvLoginOther, @NonNull TextView tvNumber, @NonNull TextView tvProtocol,
      @NonNull TextView tvType, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.iconLogo = iconLogo;
    this.imgWx = imgWx;
    this.spLogin = spLogin;
    this.tvLoginOther = tvLoginOther;
    this.tvNumber = tvNumber;
    this.tvProtocol = tvProtocol;
    this.tvType = tvType;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginDirectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent only supplies layout params for the root.
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginDirectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id that returned null.
    // If checkbox and icon_logo are both absent, only checkbox is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.icon_logo;
      ImageView iconLogo = rootView.findViewById(id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = rootView.findViewById(id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.sp_login;
      SuperButton spLogin = rootView.findViewById(id);
      if (spLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = rootView.findViewById(id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      return new ActivityLoginDirectBinding((ConstraintLayout) rootView, checkbox, iconLogo, imgWx,
          spLogin, tvLoginOther, tvNumber, tvProtocol, tvType, tvWx);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
