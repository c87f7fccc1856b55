/*
 * Binds the activity_bind_zfb layout: three EditText inputs, three plain View separators, a
 * SuperButton, a TextView and an included title wrapped as ItemTitleBinding. inflate produces the
 * tree without attaching it unless asked, and bind resolves all nine ids in declaration order. A
 * binding is either complete or not created: the first absent id ends the lookup with a
 * NullPointerException naming it. Callers read the public final fields directly; no other state is
 * kept.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ActivityBindZfbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit1;

  @NonNull
  public final EditText edit2;

  @NonNull
  public final EditText edit4;

  /**
   * Typed as View, so any widget class under line_1 satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final SuperButton spEnsure;

  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private, so bind is the only way in, and it passes every reference already checked for null.
   */
  private ActivityBindZfbBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit1,
      @NonNull EditText edit2, @NonNull EditText edit4, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull SuperButton spEnsure, @NonNull ItemTitleBinding title,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit4 = edit4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.spEnsure = spEnsure;
    this.title = title;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindZfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, not the parent.
    View root = inflater.inflate(R.layout.activity_bind_zfb, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindZfbBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_1;
      // An id present on a different widget type throws ClassCastException on assignment, not the
      // missing-view error.
      EditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit_2;
      EditText edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.edit_4;
      EditText edit4 = rootView.findViewById(id);
      if (edit4 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      SuperButton spEnsure = rootView.findViewById(id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View only long enough to hand to ItemTitleBinding.bind below.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // Resolved after ItemTitleBinding.bind runs, so an exception from that call preempts this
      // lookup.
      id = R.id.tv_getCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityBindZfbBinding((ConstraintLayout) rootView, edit1, edit2, edit4, line1,
          line2, line3, spEnsure, binding_title, tvGetCode);
    }
    // Reports the first id found missing in the lookup order above, e.g. edit_2 when edit_1 exists
    // and edit_2 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
