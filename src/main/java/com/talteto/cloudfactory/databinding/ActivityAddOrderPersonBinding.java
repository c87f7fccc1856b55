/*
 * Wraps the activity_add_order_person layout in an object whose final fields point at its required
 * views: text inputs, SuperTextView rows, a NestedScrollView, a RecyclerView, a ConstraintLayout
 * Group and a nested title binding. inflate creates the tree and passes its root to bind, which
 * resolves each id in turn and fails fast on the first absent one. The private constructor only
 * stores what bind found, and getRoot hands back the top ConstraintLayout.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

/**
 * Instances exist only after bind has found every view, so no field here is ever null.
 */
public final class ActivityAddOrderPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPhoneTips;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editPriceOther;

  @NonNull
  public final EditText editTips;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final RecyclerView recycle1;

  @NonNull
  public final SuperTextView spAddress;

  @NonNull
  public final SuperTextView spProvince;

  @NonNull
  public final SuperTextView spTitle;

  @NonNull
  public final SuperTextView spTitle2;

  /**
   * A ConstraintLayout Group, which sets visibility and elevation on the views it references
   * rather than containing them as children.
   */
  @NonNull
  public final Group tipGroup;

  /**
   * Holds the binding made from the title view, not the raw view.
   */
  @NonNull
  public final ItemTitleBinding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsHint;

  @NonNull
  public final TextView tvyuan;

  /**
   * Typed as plain View, so it needs a cast for any subclass-specific call.
   */
  @NonNull
  public final View viewBb;

  /**
   * Only bind calls this, with every argument already checked against null.
   */
  private ActivityAddOrderPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editName, @NonNull EditText editPhone, @NonNull EditText editPhoneTips,
      @NonNull EditText editPrice, @NonNull EditText editPriceOther, @NonNull EditText editTips,
      @NonNull NestedScrollView nest, @NonNull RecyclerView recycle1, @NonNull SuperTextView spAddress,
      @NonNull SuperTextView spProvince, @NonNull SuperTextView spTitle,
      @NonNull SuperTextView spTitle2, @NonNull Group tipGroup, @NonNull ItemTitleBinding title,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
      @NonNull TextView tv9, @NonNull TextView tvNext, @NonNull TextView tvTips,
      @NonNull TextView tvTipsHint, @NonNull TextView tvyuan, @NonNull View viewBb) {
    this.rootView = rootView;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editPhoneTips = editPhoneTips;
    this.editPrice = editPrice;
    this.editPriceOther = editPriceOther;
    this.editTips = editTips;
    this.nest = nest;
    this.recycle1 = recycle1;
    this.spAddress = spAddress;
    this.spProvince = spProvince;
    this.spTitle = spTitle;
    this.spTitle2 = spTitle2;
    this.tipGroup = tipGroup;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
    this.tvTipsHint = tvTipsHint;
    this.tvyuan = tvyuan;
    this.viewBb = viewBb;
  }

  /**
   * Covariant override that returns the stored ConstraintLayout without a cast at call sites.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build the right layout params while
   * still returning the layout root. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityAddOrderPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_order_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root is already in parent here even when bind then throws.
    return bind(root);
  }

  /**
   * Expects the root of this layout: the final cast requires a ConstraintLayout, and findViewById
   * searches every descendant of rootView for each id.
   */
  @NonNull
  public static ActivityAddOrderPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so the break carries the failing id out. For example, if
    // the first six lookups succeed but nest is absent, id holds R.id.nest and the lookups after
    // it are skipped.
    missingId: {
      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone_tips;
      EditText editPhoneTips = rootView.findViewById(id);
      if (editPhoneTips == null) {
        break missingId;
      }

      id = R.id.edit_price;
      EditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_price_other;
      EditText editPriceOther = rootView.findViewById(id);
      if (editPriceOther == null) {
        break missingId;
      }

      id = R.id.edit_tips;
      EditText editTips = rootView.findViewById(id);
      if (editTips == null) {
        break missingId;
      }

      id = R.id.nest;
      NestedScrollView nest = rootView.findViewById(id);
      if (nest == null) {
        break missingId;
      }

      // R.id constants are app-wide, so this is the same recycle_1 value
      // ActivityAddOrderInfoBinding uses, and which view it matches depends only on the tree
      // passed in.
      id = R.id.recycle_1;
      RecyclerView recycle1 = rootView.findViewById(id);
      if (recycle1 == null) {
        break missingId;
      }

      id = R.id.sp_address;
      SuperTextView spAddress = rootView.findViewById(id);
      if (spAddress == null) {
        break missingId;
      }

      id = R.id.sp_province;
      SuperTextView spProvince = rootView.findViewById(id);
      if (spProvince == null) {
        break missingId;
      }

      id = R.id.sp_title;
      SuperTextView spTitle = rootView.findViewById(id);
      if (spTitle == null) {
        break missingId;
      }

      id = R.id.sp_title2;
      SuperTextView spTitle2 = rootView.findViewById(id);
      if (spTitle2 == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, so it is found and null-checked like the
      // others.
      id = R.id.tip_group;
      Group tipGroup = rootView.findViewById(id);
      if (tipGroup == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Only the ItemTitleBinding made from the title view is kept, and it is what reaches the
      // constructor.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips_hint;
      TextView tvTipsHint = rootView.findViewById(id);
      if (tvTipsHint == null) {
        break missingId;
      }

      id = R.id.tvyuan;
      TextView tvyuan = rootView.findViewById(id);
      if (tvyuan == null) {
        break missingId;
      }

      id = R.id.view_bb;
      View viewBb = rootView.findViewById(id);
      if (viewBb == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The arguments must stay in the constructor's order,
      // because swapping two same-typed views such as tv8 and tv9 would compile unnoticed.
      return new ActivityAddOrderPersonBinding((ConstraintLayout) rootView, editName, editPhone,
          editPhoneTips, editPrice, editPriceOther, editTips, nest, recycle1, spAddress, spProvince,
          spTitle, spTitle2, tipGroup, binding_title, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
          tvNext, tvTips, tvTipsHint, tvyuan, viewBb);
    }
    // Converts the failing id to its resource name for the message, and getResourceName throws
    // Resources.NotFoundException itself for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
