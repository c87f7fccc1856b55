/*
 * Binds the item_map_area_pop layout, a ConstraintLayout root with one RecyclerView, recycleMap.
 * The inflate overloads create the tree and bind finds the list, throwing with its resource name
 * if it is absent.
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

public final class ItemMapAreaPopBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this view and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recycleMap;

  private ItemMapAreaPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleMap) {
    this.rootView = rootView;
    this.recycleMap = recycleMap;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapAreaPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapAreaPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_map_area_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapAreaPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.recycle_map;
      RecyclerView recycleMap = rootView.findViewById(id);
      if (recycleMap == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMapAreaPopBinding((ConstraintLayout) rootView, recycleMap);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
