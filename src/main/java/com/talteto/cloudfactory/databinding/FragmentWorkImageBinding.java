/*
 * Binds the work-image screen: the root is the pull-to-refresh container and recycle is the list
 * it wraps. inflate always inflates detached, may add the root to a parent, then calls bind, which
 * finds recycle and reuses the root for refresh. Nothing else is stored, so the binding lives as
 * long as that view tree.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talteto.cloudfactory.R;

/**
 * The root of R.layout.fragment_work_image is itself the refresh layout, so getRoot and refresh
 * return the same object; recycle is the RecyclerView inside it.
 */
public final class FragmentWorkImageBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentWorkImageBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params; with attachToParent true it must be
    // non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_work_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also checks the root itself, so recycle may be found at any depth; R.id.recycle
   * is the only id the exception can name.
   */
  @NonNull
  public static FragmentWorkImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // The root itself is refresh, so it needs no lookup; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // Both root arguments are the same cast object, so getRoot() == refresh.
      return new FragmentWorkImageBinding((SmartRefreshLayout) rootView, recycle, refresh);
    }
    // Only the break reaches this point, so id still holds R.id.recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
