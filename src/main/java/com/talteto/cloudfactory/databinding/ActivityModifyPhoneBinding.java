/*
 * Wraps the phone-number change layout: code and phone inputs, back and clear icons, two line
 * views, a get-code label, an area-code label, a save label and one more plain view. inflate
 * builds the tree and passes it to bind. bind looks up the ten children by id in a fixed order,
 * constructs the binding when all are found, and otherwise throws naming the first missing one.
 * The fields are final and each points into the tree returned by getRoot.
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

import com.talteto.cloudfactory.R;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so another root type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null after construction, since bind calls the private constructor
   * only after all ten lookups succeed.
   */
  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgClose;

  /**
   * lineCodeLogin, linePhoneLogin and view1 are typed as plain View, so bind only checks that they
   * exist.
   */
  @NonNull
  public final View lineCodeLogin;

  @NonNull
  public final View linePhoneLogin;

  /**
   * Declared as TextView, so the view with id sp_getCode must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView spGetCode;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view1;

  private ActivityModifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull ImageView iconBack,
      @NonNull ImageView imgClose, @NonNull View lineCodeLogin, @NonNull View linePhoneLogin,
      @NonNull TextView spGetCode, @NonNull TextView tvAreaCode, @NonNull TextView tvSave,
      @NonNull View view1) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.iconBack = iconBack;
    this.imgClose = imgClose;
    this.lineCodeLogin = lineCodeLogin;
    this.linePhoneLogin = linePhoneLogin;
    this.spGetCode = spGetCode;
    this.tvAreaCode = tvAreaCode;
    this.tvSave = tvSave;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attaching done below. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so a break leaves it holding the failed id. If
    // edit_code and view1 are both missing, only edit_code is reported, as it is checked first.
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

      id = R.id.sp_getCode;
      TextView spGetCode = rootView.findViewById(id);
      if (spGetCode == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = rootView.findViewById(id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when none of the ten lookups returned null.
      return new ActivityModifyPhoneBinding((ConstraintLayout) rootView, editCode, editPhone,
          iconBack, imgClose, lineCodeLogin, linePhoneLogin, spGetCode, tvAreaCode, tvSave, view1);
    }
    // getResourceName gives the readable name of the missing id, so the exception names the view
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
