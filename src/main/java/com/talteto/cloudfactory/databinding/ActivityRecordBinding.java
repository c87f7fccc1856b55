/*
 * Links the activity_record layout to a RecyclerView, a SmartRefreshLayout and a nested title
 * binding under a ConstraintLayout root. bind finds recycle_record, refresh and title in that
 * order and throws with the resource name of the first that is absent. Otherwise it builds the
 * title's binding before calling the private constructor.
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

public final class ActivityRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleRecord;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ItemTitleBinding title;

  private ActivityRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleRecord, @NonNull SmartRefreshLayout refresh,
      @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.recycleRecord = recycleRecord;
    this.refresh = refresh;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place that resolves views, so inflate and a direct bind call run the same
    // checks.
    return bind(root);
  }

  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycle_record;
      RecyclerView recycleRecord = rootView.findViewById(id);
      if (recycleRecord == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Typed by the assignment: a refresh view of another class causes a ClassCastException
      // instead of the missing-view message.
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Reached only with a non-null title view; an exception from ItemTitleBinding.bind leaves
      // this method with no binding built.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      return new ActivityRecordBinding((ConstraintLayout) rootView, recycleRecord, refresh,
          binding_title);
    }
    // With recycle_record present and refresh absent, id is R.id.refresh and the message ends in
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
