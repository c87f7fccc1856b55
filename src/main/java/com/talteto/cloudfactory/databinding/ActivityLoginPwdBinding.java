/*
 * Wraps the password-login layout and holds typed references to its thirteen required child views,
 * among them two text inputs and two views typed only as View. inflate builds the tree and hands
 * it to bind, which looks up each child by id in a fixed order. bind either constructs the binding
 * or throws for the first view it cannot find. The fields are final, so each one keeps pointing
 * into the tree returned by getRoot for the life of the binding.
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

public final class ActivityLoginPwdBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to ConstraintLayout, so binding a tree
   * with another root type throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once the constructor runs, since bind calls it only after all
   * thirteen lookups found a view.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconLoginPwd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPwdState;

  /**
   * linePhone and linePwd are typed as plain View, so bind checks only that they exist, not what
   * subclass they are.
   */
  @NonNull
  public final View linePhone;

  @NonNull
  public final View linePwd;

  @NonNull
  public final SuperButton spLogin;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRegister;

  /**
   * The constructor is private, so instances come only from bind, which guarantees the arguments
   * are non-null.
   */
  private ActivityLoginPwdBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText editPhone, @NonNull EditText editPwd, @NonNull ImageView iconBack,
      @NonNull ImageView iconLoginPwd, @NonNull ImageView imgClose, @NonNull ImageView imgPwdState,
      @NonNull View linePhone, @NonNull View linePwd, @NonNull SuperButton spLogin,
      @NonNull TextView tvLoginOther, @NonNull TextView tvProtocol, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.iconBack = iconBack;
    this.iconLoginPwd = iconLoginPwd;
    this.imgClose = imgClose;
    this.imgPwdState = imgPwdState;
    this.linePhone = linePhone;
    this.linePwd = linePwd;
    this.spLogin = spLogin;
    this.tvLoginOther = tvLoginOther;
    this.tvProtocol = tvProtocol;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while telling the inflater not to attach lets the root take the parent's
    // layout params. Attaching is left to the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order and id is reassigned before each one. If both edit_phone and
    // tv_register are absent, the exception names edit_phone, since it is checked first.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_login_pwd;
      ImageView iconLoginPwd = rootView.findViewById(id);
      if (iconLoginPwd == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_pwd_state;
      ImageView imgPwdState = rootView.findViewById(id);
      if (imgPwdState == null) {
        break missingId;
      }

      id = R.id.line_phone;
      View linePhone = rootView.findViewById(id);
      if (linePhone == null) {
        break missingId;
      }

      id = R.id.line_pwd;
      View linePwd = rootView.findViewById(id);
      if (linePwd == null) {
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

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when none of the thirteen lookups returned null.
      return new ActivityLoginPwdBinding((ConstraintLayout) rootView, checkbox, editPhone, editPwd,
          iconBack, iconLoginPwd, imgClose, imgPwdState, linePhone, linePwd, spLogin, tvLoginOther,
          tvProtocol, tvRegister);
    }
    // getResourceName gives the readable name of the id left by the failed lookup, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
