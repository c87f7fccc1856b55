/*
 * Binds a layout whose ConstraintLayout root holds one StandardGSYVideoPlayer, exposed as the
 * field view. inflate creates the layout and delegates to bind, which either returns the binding
 * or throws NullPointerException when the player is absent.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StandardGSYVideoPlayer view;

  private ActivityVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull StandardGSYVideoPlayer view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching; attachToParent true adds it to parent, which must then
   * be non-null.
   */
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.view;
      StandardGSYVideoPlayer view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reaching here means the player was found; the root must also be a ConstraintLayout for the
      // cast.
      return new ActivityVideoPlayBinding((ConstraintLayout) rootView, view);
    }
    // id can only be R.id.view at this point, since it is the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
