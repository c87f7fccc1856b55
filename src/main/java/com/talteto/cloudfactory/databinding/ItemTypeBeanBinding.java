/*
 * Wraps the item_type_bean layout, whose root is itself a RadioButton. bind has no child ids to
 * look up; it only checks and casts the root and exposes it under a second name.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ItemTypeBeanBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton spType;

  private ItemTypeBeanBinding(@NonNull RadioButton rootView, @NonNull RadioButton spType) {
    this.rootView = rootView;
    this.spType = spType;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_type_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeBeanBinding bind(@NonNull View rootView) {
    // The root is rejected explicitly when null. Apart from this, the only failure is a
    // ClassCastException when the root is not a RadioButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // spType and rootView hold the same object, so getRoot() and spType refer to one view.
    RadioButton spType = (RadioButton) rootView;

    return new ItemTypeBeanBinding((RadioButton) rootView, spType);
  }
}
