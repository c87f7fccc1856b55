/*
 * Holds typed references to the six child views of the item_ensure_code layout and to its
 * ConstraintLayout root. Both inflate overloads create the view tree and pass its root to bind,
 * which can also be called on a tree that already exists. bind looks up each child by id and
 * either returns a complete binding or throws, so a binding never holds a null view.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ItemEnsureCodeBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView img;

  @NonNull
  public final SuperButton spPay;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tips;

  private ItemEnsureCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView code, @NonNull ImageView img, @NonNull SuperButton spPay,
      @NonNull TextView t1, @NonNull TextView tips) {
    this.rootView = rootView;
    this.close = close;
    this.code = code;
    this.img = img;
    this.spPay = spPay;
    this.t1 = t1;
    this.tips = tips;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no layout params from a container, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: the parent only supplies layout params, and addView
    // attaches when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_ensure_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    // Lookups run in field order and stop at the first null: if close and code are found but img
    // is not, id is left at R.id.img and the error names img, even if later views are missing too.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.sp_pay;
      SuperButton spPay = rootView.findViewById(id);
      if (spPay == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemEnsureCodeBinding((ConstraintLayout) rootView, close, code, img, spPay, t1,
          tips);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
