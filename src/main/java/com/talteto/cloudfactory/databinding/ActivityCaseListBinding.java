/*
 * Binds the activity_case_list layout: an included title wrapped as ItemTitleBinding, a
 * RecyclerView and a SmartRefreshLayout. inflate makes the tree and passes it to bind, which
 * resolves layout_title first, builds the nested title binding, then checks the list and the
 * refresh layout. The first id not found ends bind with a NullPointerException naming it.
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

public final class ActivityCaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding over the included view with id layout_title, not the View itself.
   */
  @NonNull
  public final ItemTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recycleCaseList;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityCaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTitleBinding layoutTitle, @NonNull RecyclerView recycleCaseList,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.recycleCaseList = recycleCaseList;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_case_list, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before recycle_case_list is looked up, so any exception from this call comes ahead of
      // later missing-id checks.
      ItemTitleBinding binding_layoutTitle = ItemTitleBinding.bind(layoutTitle);

      id = R.id.recycle_case_list;
      RecyclerView recycleCaseList = rootView.findViewById(id);
      if (recycleCaseList == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityCaseListBinding((ConstraintLayout) rootView, binding_layoutTitle,
          recycleCaseList, refresh);
    }
    // Reports the first id absent in order: layout_title, then recycle_case_list, then refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
