/*
 * Binds a list screen from activity_newest_order: inflate builds the view tree, bind finds the
 * title include, the list and the refresh container by id, and the private constructor keeps them
 * in final fields. The include is bound right after its own lookup, before the list and refresh
 * container are checked, and any absent id ends bind with a NullPointerException naming it.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talteto.cloudfactory.R;

/**
 * Binding for activity_newest_order. The included title is bound through ItemTitleBinding under the
 * id item_title.
 */
public final class ActivityNewestOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the wrapper returned by ItemTitleBinding.bind, not the raw included view; the include's
   * own views are reached through it.
   */
  @NonNull
  public final ItemTitleBinding itemTitle;

  @NonNull
  public final RecyclerView recycleNewestOrder;

  @NonNull
  public final SmartRefreshLayout refresh;

  private ActivityNewestOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTitleBinding itemTitle, @NonNull RecyclerView recycleNewestOrder,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.recycleNewestOrder = recycleNewestOrder;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewestOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewestOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newest_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup, so both inflate overloads and a caller that already has the view
    // tree share one check.
    return bind(root);
  }

  @NonNull
  public static ActivityNewestOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.item_title;
      View itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }
      // Because this runs before the next lookups, the include is already bound by the time a
      // missing list or refresh view is detected.
      ItemTitleBinding binding_itemTitle = ItemTitleBinding.bind(itemTitle);

      id = R.id.recycle_newest_order;
      RecyclerView recycleNewestOrder = rootView.findViewById(id);
      if (recycleNewestOrder == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNewestOrderBinding((LinearLayout) rootView, binding_itemTitle,
          recycleNewestOrder, refresh);
    }
    // Reached only by a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
