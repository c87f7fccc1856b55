/*
 * Gives typed access to the activity_bind_wx layout: an image, a text view, a SuperButton and an
 * included title section wrapped as ItemTitleBinding. inflate creates the tree detached and adds
 * it to a parent only on request, then bind resolves the four ids in a fixed order. The first
 * absent id stops the lookup with a NullPointerException naming it.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ActivityBindWxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final SuperButton spEnsure;

  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvWx;

  private ActivityBindWxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
      @NonNull SuperButton spEnsure, @NonNull ItemTitleBinding title, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.spEnsure = spEnsure;
    this.title = title;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      SuperButton spEnsure = rootView.findViewById(id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because the field wraps it in ItemTitleBinding rather than
      // keeping the View.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // Checked only after ItemTitleBinding.bind has run on the title view, so any exception from
      // that call comes before this check.
      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivityBindWxBinding((ConstraintLayout) rootView, imgHead, spEnsure,
          binding_title, tvWx);
    }
    // getResourceName yields the package:id/name form, so the message carries the full resource
    // name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
