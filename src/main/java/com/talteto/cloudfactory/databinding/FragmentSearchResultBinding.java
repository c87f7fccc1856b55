/*
 * Binds the search-result screen, whose root view is also the pull-to-refresh container, and
 * exposes the list inside it. inflate builds the tree and hands it to bind, which does the single
 * findViewById and casts the root. The binding keeps only these references, so it is tied to the
 * lifetime of that one view tree.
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
 * The root of R.layout.fragment_search_result is itself the refresh layout, so getRoot and refresh
 * return the same object; recycleItemSearchResult is the RecyclerView inside it.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycleItemSearchResult;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentSearchResultBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycleItemSearchResult, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recycleItemSearchResult = recycleItemSearchResult;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, the add happens below and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only recycle_item_search_result can be reported missing, because refresh is the root itself
   * rather than a child.
   */
  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycle_item_search_result;
      RecyclerView recycleItemSearchResult = rootView.findViewById(id);
      if (recycleItemSearchResult == null) {
        break missingId;
      }

      // The root itself is refresh, so it needs no lookup; a root of another type throws
      // ClassCastException here.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      // rootView and refresh get the same reference, so any state changed through one is seen
      // through the other.
      return new FragmentSearchResultBinding((SmartRefreshLayout) rootView, recycleItemSearchResult,
          refresh);
    }
    // id still holds R.id.recycle_item_search_result, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
