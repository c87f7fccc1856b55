/*
 * Binds the activity_collect layout: a RecyclerView, a SmartRefreshLayout and an included title
 * wrapped as ItemTitleBinding. inflate creates the tree and bind resolves the three ids in that
 * order, building the title binding last. The first absent id ends bind with a
 * NullPointerException that names it.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleCollect;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * A binding over the view found under R.id.title, not a View.
   */
  @NonNull
  public final ItemTitleBinding title;

  private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleCollect, @NonNull SmartRefreshLayout refresh,
      @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.recycleCollect = recycleCollect;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; the parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycle_collect;
      RecyclerView recycleCollect = rootView.findViewById(id);
      if (recycleCollect == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up last, so a missing list or refresh view is reported before the title is checked.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // Requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityCollectBinding((ConstraintLayout) rootView, recycleCollect, refresh,
          binding_title);
    }
    // Names the first id absent in lookup order, e.g. refresh when recycle_collect exists and
    // refresh does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
