/*
 * Binds the item_news_list layout to typed fields: a dot view, a SuperButton and six text views
 * inside a ConstraintLayout that is also exposed as itemRoot. inflate creates the root and calls
 * bind. bind casts the root, then finds each child by id in field order and throws with the
 * resource name of the first one absent.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ItemNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same layout as the private rootView; it is set from the root cast, not from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final View point;

  @NonNull
  public final SuperButton spSh;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSquare;

  @NonNull
  public final TextView tvTime;

  private ItemNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemRoot, @NonNull View point, @NonNull SuperButton spSh,
      @NonNull TextView tvMember, @NonNull TextView tvName, @NonNull TextView tvOrder,
      @NonNull TextView tvPrice, @NonNull TextView tvSquare, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.point = point;
    this.spSh = spSh;
    this.tvMember = tvMember;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvPrice = tvPrice;
    this.tvSquare = tvSquare;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException
      // before any missing child can be reported.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.sp_sh;
      // The assignment casts whatever sits under sp_sh to SuperButton, so a view of an unrelated
      // type throws ClassCastException here, while an absent one takes the break.
      SuperButton spSh = rootView.findViewById(id);
      if (spSh == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_square;
      TextView tvSquare = rootView.findViewById(id);
      if (tvSquare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemNewsListBinding((ConstraintLayout) rootView, itemRoot, point, spSh, tvMember,
          tvName, tvOrder, tvPrice, tvSquare, tvTime);
    }
    // Reached only by a break, with id still set to the failed lookup. For a layout without
    // tv_square, the message ends in id/tv_square.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
