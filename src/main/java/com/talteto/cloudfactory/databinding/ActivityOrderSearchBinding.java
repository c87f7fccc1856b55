/*
 * Links the activity_order_search layout to four typed child views under a ConstraintLayout root.
 * inflate builds the tree and defers to bind, which finds each child by id in order. bind either
 * returns a binding holding all four or throws naming the first id it could not find.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.SearchEditText;

public final class ActivityOrderSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contextFrameActivity;

  @NonNull
  public final SearchEditText editSearchActivity;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView textCancelActivity;

  private ActivityOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contextFrameActivity, @NonNull SearchEditText editSearchActivity,
      @NonNull ImageView iconBack, @NonNull TextView textCancelActivity) {
    this.rootView = rootView;
    this.contextFrameActivity = contextFrameActivity;
    this.editSearchActivity = editSearchActivity;
    this.iconBack = iconBack;
    this.textCancelActivity = textCancelActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so the method can still return the layout's root instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // On a break, id still holds the id looked up last. With context_frame_activity and
    // edit_search_activity present but icon_back absent, the exception names icon_back and
    // text_cancel_activity is never checked.
    missingId: {
      id = R.id.context_frame_activity;
      FrameLayout contextFrameActivity = rootView.findViewById(id);
      if (contextFrameActivity == null) {
        break missingId;
      }

      id = R.id.edit_search_activity;
      // Typed by the assignment: a view with this id that is not a SearchEditText fails with a
      // ClassCastException, not through the missing-view path.
      SearchEditText editSearchActivity = rootView.findViewById(id);
      if (editSearchActivity == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.text_cancel_activity;
      TextView textCancelActivity = rootView.findViewById(id);
      if (textCancelActivity == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout, or a ClassCastException
      // is thrown here.
      return new ActivityOrderSearchBinding((ConstraintLayout) rootView, contextFrameActivity,
          editSearchActivity, iconBack, textCancelActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
