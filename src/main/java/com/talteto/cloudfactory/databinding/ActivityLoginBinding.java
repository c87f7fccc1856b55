/*
 * Wraps the activity_login layout under a ConstraintLayout root, exposing its input, image, text
 * and plain View children plus a SuperButton as public final fields. inflate always hands the
 * layout's own root to bind, and bind can also be used on a tree inflated elsewhere. bind resolves
 * all fourteen children in a fixed order; only then does it cast the root and call the private
 * constructor. The first absent ID ends binding with a NullPointerException carrying its resource
 * name.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIconLogin;

  /**
   * lineCodeLogin, linePhoneLogin and viewLoginBg are typed as plain View, so any view class under
   * those IDs is accepted.
   */
  @NonNull
  public final View lineCodeLogin;

  @NonNull
  public final View linePhoneLogin;

  @NonNull
  public final TextView spGetCode;

  @NonNull
  public final SuperButton spLogin;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvLoginHint;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View viewLoginBg;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull ImageView imgClose,
      @NonNull ImageView imgIconLogin, @NonNull View lineCodeLogin, @NonNull View linePhoneLogin,
      @NonNull TextView spGetCode, @NonNull SuperButton spLogin, @NonNull TextView tvAreaCode,
      @NonNull TextView tvLoginHint, @NonNull TextView tvLoginOther, @NonNull TextView tvProtocol,
      @NonNull View viewLoginBg) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.imgClose = imgClose;
    this.imgIconLogin = imgIconLogin;
    this.lineCodeLogin = lineCodeLogin;
    this.linePhoneLogin = linePhoneLogin;
    this.spGetCode = spGetCode;
    this.spLogin = spLogin;
    this.tvAreaCode = tvAreaCode;
    this.tvLoginHint = tvLoginHint;
    this.tvLoginOther = tvLoginOther;
    this.tvProtocol = tvProtocol;
    this.viewLoginBg = viewLoginBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater ignores the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view; when attachToParent is true it is added
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // A break from any check below skips the return and goes to the error lines, carrying the ID
    // of the lookup that just failed.
    missingId: {
      id = R.id.checkbox;
      // findViewById's result is cast to the local's type, so a view under checkbox that is not a
      // CheckBox throws ClassCastException here instead of breaking out.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_icon_login;
      ImageView imgIconLogin = rootView.findViewById(id);
      if (imgIconLogin == null) {
        break missingId;
      }

      id = R.id.line_code_login;
      View lineCodeLogin = rootView.findViewById(id);
      if (lineCodeLogin == null) {
        break missingId;
      }

      id = R.id.line_phone_login;
      View linePhoneLogin = rootView.findViewById(id);
      if (linePhoneLogin == null) {
        break missingId;
      }

      // Example: if every view through line_phone_login is found but sp_getCode is absent, id is
      // R.id.sp_getCode at the break, and later IDs such as sp_login are never looked up.
      id = R.id.sp_getCode;
      TextView spGetCode = rootView.findViewById(id);
      if (spGetCode == null) {
        break missingId;
      }

      id = R.id.sp_login;
      SuperButton spLogin = rootView.findViewById(id);
      if (spLogin == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_login_hint;
      TextView tvLoginHint = rootView.findViewById(id);
      if (tvLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_login_other;
      TextView tvLoginOther = rootView.findViewById(id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.view_login_bg;
      View viewLoginBg = rootView.findViewById(id);
      if (viewLoginBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root cast comes last, so a root that
      // is not a ConstraintLayout gives ClassCastException after the children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkbox, editCode, editPhone,
          imgClose, imgIconLogin, lineCodeLogin, linePhoneLogin, spGetCode, spLogin, tvAreaCode,
          tvLoginHint, tvLoginOther, tvProtocol, viewLoginBg);
    }
    // getResourceName yields the package:type/entry form and throws Resources.NotFoundException if
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
