/*
 * Links the activity_register layout to eleven child views under a ConstraintLayout root: two
 * EditTexts, three ImageViews, three plain Views, two TextViews and a SuperButton. inflate defers
 * to bind, which checks each id in a fixed order and throws naming the first absent one. The
 * private constructor runs only after all eleven checks pass.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconLoginPwd;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final View lineCodeLogin;

  @NonNull
  public final View linePhoneLogin;

  @NonNull
  public final TextView spGetCode;

  @NonNull
  public final SuperButton spNext;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final View viewRegister;

  /**
   * Private and called only from bind after every lookup is non-null, so each field matches its
   * NonNull marker.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull ImageView iconBack,
      @NonNull ImageView iconLoginPwd, @NonNull ImageView imgClose,
      @NonNull View lineCodeLogin, @NonNull View linePhoneLogin, @NonNull TextView spGetCode,
      @NonNull SuperButton spNext, @NonNull TextView tvAreaCode, @NonNull View viewRegister) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.iconBack = iconBack;
    this.iconLoginPwd = iconLoginPwd;
    this.imgClose = imgClose;
    this.lineCodeLogin = lineCodeLogin;
    this.linePhoneLogin = linePhoneLogin;
    this.spGetCode = spGetCode;
    this.spNext = spNext;
    this.tvAreaCode = tvAreaCode;
    this.viewRegister = viewRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so the inflater returns the layout's root. The caller's
    // attachToParent is honoured by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, with edit_code and edit_phone found but icon_back absent, the break leaves id
    // as R.id.icon_back and the other eight lookups are skipped.
    missingId: {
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

      // The id mixes cases, sp_getCode, so the R.id field must match the layout's id spelling
      // exactly.
      id = R.id.sp_getCode;
      TextView spGetCode = rootView.findViewById(id);
      if (spGetCode == null) {
        break missingId;
      }

      id = R.id.sp_next;
      // The view found under sp_next must be a SuperButton from the com.allen.library package, or
      // the assignment throws a ClassCastException.
      SuperButton spNext = rootView.findViewById(id);
      if (spNext == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.view_register;
      View viewRegister = rootView.findViewById(id);
      if (viewRegister == null) {
        break missingId;
      }

      // The eleven views go in the constructor's parameter order; swapping two of the same type
      // would compile but bind the wrong fields.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, editCode, editPhone,
          iconBack, iconLoginPwd, imgClose, lineCodeLogin, linePhoneLogin, spGetCode, spNext,
          tvAreaCode, viewRegister);
    }
    // Converts the int id to its package:type/entry name for the message, such as the icon_back
    // name in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
