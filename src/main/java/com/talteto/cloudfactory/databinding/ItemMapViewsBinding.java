/*
 * Binds the item_map_views layout, a ConstraintLayout root with a RadioButton and two TextViews.
 * The root is held twice, in the private field root that getRoot() returns and in the public field
 * rootView, and both hold the same object. inflate builds the tree and bind fills every field or
 * throws.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ItemMapViewsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RadioButton radio;

  /**
   * Not a child lookup: bind sets it from the cast root, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvName;

  private ItemMapViewsBinding(@NonNull ConstraintLayout root, @NonNull RadioButton radio,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvArea, @NonNull TextView tvName) {
    this.root = root;
    this.radio = radio;
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvName = tvName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMapViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_views, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapViewsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // radio is checked before the root is cast: a missing radio gives the missing-view error,
      // while a present radio on a non-ConstraintLayout root gives ClassCastException at the cast
      // below.
      id = R.id.radio;
      RadioButton radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      // The root layout itself is the rootView view.
      ConstraintLayout rootView_ = ((ConstraintLayout) rootView);

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView_ carries an underscore because the parameter already uses the name rootView; it
      // and the first argument are the same view.
      return new ItemMapViewsBinding((ConstraintLayout) rootView, radio, rootView_, tvArea, tvName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
