/*
 * Binds the settings screen layout: two SuperTextView rows, a logout TextView and an included
 * title section wrapped in its own ItemTitleBinding. inflate inflates the layout and delegates to
 * bind. bind finds each view by ID, fails on the first missing one, and otherwise builds the
 * binding from the views it found.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView sp1;

  @NonNull
  public final SuperTextView sp2;

  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvLogout;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView sp1,
      @NonNull SuperTextView sp2, @NonNull ItemTitleBinding title, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.title = title;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is added to parent afterwards only when attachToParent is true, so parent
   * must be non-null then; otherwise the root stays detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sp_1;
      SuperTextView sp1 = rootView.findViewById(id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp_2;
      SuperTextView sp2 = rootView.findViewById(id);
      if (sp2 == null) {
        break missingId;
      }

      // The title is looked up as a plain View and checked for null before it is passed to
      // ItemTitleBinding.bind. A missing title is therefore reported under R.id.title before the
      // nested binding is attempted.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // tv_logout is checked after the nested title binding is built, so that binding is created
      // even when this last view turns out to be missing.
      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySettingBinding((ConstraintLayout) rootView, sp1, sp2, binding_title,
          tvLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
