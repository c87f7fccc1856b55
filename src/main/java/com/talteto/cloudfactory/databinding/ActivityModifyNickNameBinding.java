/*
 * Wraps the nickname editing layout and holds typed references to its nickname input, back icon
 * and save label. inflate builds the tree and passes it to bind. bind checks the three ids in
 * order and either constructs the binding or throws naming the first id it could not find.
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

public final class ActivityModifyNickNameBinding implements ViewBinding {
  /**
   * bind casts the supplied root to ConstraintLayout, so a different root type fails with a
   * ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three public fields are non-null, since the private constructor is reached only after
   * every lookup succeeded.
   */
  @NonNull
  public final EditText editNickName;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView tvSave;

  private ActivityModifyNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editNickName, @NonNull ImageView iconBack, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editNickName = editNickName;
    this.iconBack = iconBack;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent. When attachToParent is true, a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in order edit_nickName, icon_back, tv_save. If both icon_back and tv_save are
    // absent, the exception names icon_back.
    missingId: {
      id = R.id.edit_nickName;
      EditText editNickName = rootView.findViewById(id);
      if (editNickName == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new ActivityModifyNickNameBinding((ConstraintLayout) rootView, editNickName, iconBack,
          tvSave);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
