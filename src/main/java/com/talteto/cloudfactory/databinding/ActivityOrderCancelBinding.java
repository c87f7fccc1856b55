/*
 * Binds the cancel-order screen in one pass: inflate builds the tree from activity_order_cancel,
 * bind checks each id in alphabetical order and the private constructor stores the views in final
 * fields. The included title sits between sp_ensure and tv_tips in that order and is wrapped by
 * ItemTitleBinding.bind as soon as it is found. Any missing id aborts with a NullPointerException
 * naming it, so no partly bound instance is ever returned.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

/**
 * Binding for activity_order_cancel: the reason list, the description and the confirm button.
 */
public final class ActivityOrderCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, whose getText returns an Editable holding what the user typed.
   */
  @NonNull
  public final EditText editReason;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView spEnsure;

  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tvTips;

  /**
   * spEnsure and tvTips share the TextView type, so swapping them in a call still compiles but
   * binds the wrong view; bind must keep this order.
   */
  private ActivityOrderCancelBinding(@NonNull LinearLayout rootView, @NonNull EditText editReason,
      @NonNull RecyclerView recycle, @NonNull TextView spEnsure, @NonNull ItemTitleBinding title,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editReason = editReason;
    this.recycle = recycle;
    this.spEnsure = spEnsure;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCancelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_reason;
      // If the view under edit_reason is a plain TextView, the generic findViewById assignment
      // throws ClassCastException here instead of breaking out.
      EditText editReason = rootView.findViewById(id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      TextView spEnsure = rootView.findViewById(id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityOrderCancelBinding((LinearLayout) rootView, editReason, recycle, spEnsure,
          binding_title, tvTips);
    }
    // getResourceName turns the numeric id into package:type/name form so the message shows which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
