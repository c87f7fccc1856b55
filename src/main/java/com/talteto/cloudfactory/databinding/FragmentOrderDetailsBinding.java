/*
 * Binds fragment_order_details, whose root is the SmartRefreshLayout itself, with a single
 * RecyclerView found inside it. inflate creates the tree and passes it to bind. bind looks up
 * recycle_content, reuses the root as refresh, and throws a NullPointerException naming
 * recycle_content if that view is missing.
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
 * The root of R.layout.fragment_order_details is itself the refresh layout, so getRoot and refresh
 * return the same object; recycleContent is the RecyclerView inside it.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycleContent;

  /**
   * Always the same object as rootView, because bind passes the one cast root into both
   * constructor slots.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentOrderDetailsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycleContent, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recycleContent = recycleContent;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycle_content;
      RecyclerView recycleContent = rootView.findViewById(id);
      if (recycleContent == null) {
        break missingId;
      }

      // The root itself is refresh, so it needs no lookup; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // Casts the same root a second time for rootView, so both fields end up referencing one
      // object.
      return new FragmentOrderDetailsBinding((SmartRefreshLayout) rootView, recycleContent,
          refresh);
    }
    // Only recycle_content can lead here, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
