/*
 * Binds the password-reset screen layout to typed references for its two password fields, their
 * state icons, a back icon, a field icon, two divider views, a SuperButton and a title text. Each
 * inflate overload inflates the layout and passes the root to bind. bind looks up every child by
 * ID and gives them to the private constructor, so an instance exists only when all ten views were
 * found. Callers then reach the views through the public final fields and the root through
 * getRoot.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editPwdReplay;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconLoginPwd;

  @NonNull
  public final ImageView imgPwdReplayState;

  @NonNull
  public final ImageView imgPwdState;

  @NonNull
  public final View linePhone;

  @NonNull
  public final View linePwd;

  @NonNull
  public final SuperButton spLogin;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, and only after it has checked each argument against null.
   */
  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editPwd,
      @NonNull EditText editPwdReplay, @NonNull ImageView iconBack,
      @NonNull ImageView iconLoginPwd, @NonNull ImageView imgPwdReplayState,
      @NonNull ImageView imgPwdState, @NonNull View linePhone, @NonNull View linePwd,
      @NonNull SuperButton spLogin, @NonNull TextView title) {
    this.rootView = rootView;
    this.editPwd = editPwd;
    this.editPwdReplay = editPwdReplay;
    this.iconBack = iconBack;
    this.iconLoginPwd = iconLoginPwd;
    this.imgPwdReplayState = imgPwdReplayState;
    this.imgPwdState = imgPwdState;
    this.linePhone = linePhone;
    this.linePwd = linePwd;
    this.spLogin = spLogin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root is neither attached nor given layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when a parent is given, so the parent only
   * supplies layout parameters. When attachToParent is true the root is then added with addView,
   * so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and each one sets id before its search. If edit_pwd and
    // edit_pwd_replay are found but icon_back is not, id still holds R.id.icon_back when the block
    // is left.
    missingId: {
      id = R.id.edit_pwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd_replay;
      EditText editPwdReplay = rootView.findViewById(id);
      if (editPwdReplay == null) {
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

      id = R.id.img_pwd_replay_state;
      ImageView imgPwdReplayState = rootView.findViewById(id);
      if (imgPwdReplayState == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all child views were found.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, editPwd, editPwdReplay,
          iconBack, iconLoginPwd, imgPwdReplayState, imgPwdState, linePhone, linePwd, spLogin,
          title);
    }
    // id is only read here after a break, so it names the view that failed; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
