/*
 * Wraps the map screen layout: a search field, a map view, a pay button, an order label and an
 * included title section. inflate builds the tree and passes it to bind, which looks up each child
 * by id. The title view is wrapped in a nested ItemTitleBinding, and the binding is built only
 * when every lookup succeeds; otherwise bind throws naming the first missing view.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.amap.api.maps.MapView;
import com.talteto.cloudfactory.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final SuperButton spPay;

  /**
   * Nested binding for the included title subtree rather than a plain view, so its children are
   * reached through title.
   */
  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvOrder;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull MapView mapView, @NonNull SuperButton spPay, @NonNull ItemTitleBinding title,
      @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.mapView = mapView;
    this.spPay = spPay;
    this.title = title;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in order edit_search, map_view, sp_pay, title, tv_order, and id always holds the
    // one being checked, so the exception names the first absent view.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.sp_pay;
      SuperButton spPay = rootView.findViewById(id);
      if (spPay == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is only passed on to ItemTitleBinding.bind. An
      // exception thrown by that call propagates as is, without going through the missing-id path
      // below.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before tv_order is checked. If tv_order is missing, this
      // binding is discarded and the exception still names tv_order.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      return new ActivityMapBinding((ConstraintLayout) rootView, editSearch, mapView, spPay,
          binding_title, tvOrder);
    }
    // Maps the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
