/*
 * Gives typed access to the CircleLoadingView child of the item_upload_video layout, whose root is
 * a FrameLayout. Both inflate overloads route through bind, which looks up this single required
 * child and throws when it is absent.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.dialog.CircleLoadingView;

public final class ItemUploadVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleLoadingView progress;

  private ItemUploadVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CircleLoadingView progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the root's layout params without
    // adding it. The explicit addView then attaches it only on request, and needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.item_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progress;
      CircleLoadingView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Only progress is looked up. The root is cast, so a root that is not a FrameLayout throws
      // ClassCastException instead of the missing-view exception.
      return new ItemUploadVideoBinding((FrameLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
