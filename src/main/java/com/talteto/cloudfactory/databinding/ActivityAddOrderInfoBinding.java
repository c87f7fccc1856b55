/*
 * Holds typed references to the views of the activity_add_order_info layout, so callers reach them
 * as fields instead of looking them up by id. Both inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up every required child by id in a fixed order and
 * hands them all to the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a returned instance has every field set.
 * The title child is wrapped in its own ItemTitleBinding, and getRoot returns the ConstraintLayout
 * at the top of the tree.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

/**
 * Every field is final and assigned once in the constructor, and the constructor is private, so
 * bind is the only way to get an instance.
 */
public final class ActivityAddOrderInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editArea;

  @NonNull
  public final EditText editPeople;

  @NonNull
  public final EditText editRecycle1;

  @NonNull
  public final EditText editRecycle2;

  @NonNull
  public final EditText editRecycle3;

  @NonNull
  public final EditText editTips;

  @NonNull
  public final ImageView imgClose1;

  @NonNull
  public final ImageView imgClose2;

  @NonNull
  public final ImageView imgClose3;

  @NonNull
  public final ImageView imgClose4;

  @NonNull
  public final ImageView imgTips;

  /**
   * Bound as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RecyclerView recycle1;

  @NonNull
  public final RecyclerView recycle2;

  @NonNull
  public final RecyclerView recycle3;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final SuperTextView spTitle;

  /**
   * Holds the binding built from the view with id title, not that view itself.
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
  public final TextView tvNext;

  @NonNull
  public final TextView tvRecycle1Tips;

  @NonNull
  public final TextView tvRecycle2Tips;

  @NonNull
  public final TextView tvRecycle3Tips;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvZhi;

  /**
   * Only bind calls this, after it has checked each argument against null, so no null check is
   * repeated here.
   */
  private ActivityAddOrderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editArea,
      @NonNull EditText editPeople, @NonNull EditText editRecycle1, @NonNull EditText editRecycle2,
      @NonNull EditText editRecycle3, @NonNull EditText editTips, @NonNull ImageView imgClose1,
      @NonNull ImageView imgClose2, @NonNull ImageView imgClose3, @NonNull ImageView imgClose4,
      @NonNull ImageView imgTips, @NonNull View line, @NonNull RadioButton r1,
      @NonNull RadioButton r2, @NonNull RadioButton r3, @NonNull RecyclerView recycle1,
      @NonNull RecyclerView recycle2, @NonNull RecyclerView recycle3, @NonNull RadioGroup rg1,
      @NonNull SuperTextView spTitle, @NonNull ItemTitleBinding title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tvNext,
      @NonNull TextView tvRecycle1Tips, @NonNull TextView tvRecycle2Tips,
      @NonNull TextView tvRecycle3Tips, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTips, @NonNull TextView tvZhi) {
    this.rootView = rootView;
    this.editArea = editArea;
    this.editPeople = editPeople;
    this.editRecycle1 = editRecycle1;
    this.editRecycle2 = editRecycle2;
    this.editRecycle3 = editRecycle3;
    this.editTips = editTips;
    this.imgClose1 = imgClose1;
    this.imgClose2 = imgClose2;
    this.imgClose3 = imgClose3;
    this.imgClose4 = imgClose4;
    this.imgTips = imgTips;
    this.line = line;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.recycle1 = recycle1;
    this.recycle2 = recycle2;
    this.recycle3 = recycle3;
    this.rg1 = rg1;
    this.spTitle = spTitle;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvNext = tvNext;
    this.tvRecycle1Tips = tvRecycle1Tips;
    this.tvRecycle2Tips = tvRecycle2Tips;
    this.tvRecycle3Tips = tvRecycle3Tips;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTips = tvTips;
    this.tvZhi = tvZhi;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor and narrows the ViewBinding return
   * type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater applies none of the root's layout_ attributes against a
   * container, and nothing is attached, so the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityAddOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are generated for that
   * container, and attaching happens separately below. When attachToParent is true, parent must be
   * non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityAddOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_add_order_info, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing the exception is
      // thrown after the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the cast in the final step would otherwise throw
   * ClassCastException. findViewById searches rootView and all its descendants, so each id may sit
   * at any depth. Views are looked up afresh on every call, and nothing is cached between calls.
   */
  @NonNull
  public static ActivityAddOrderInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still naming
    // that view. For example, if edit_area is found but edit_people is not, id equals
    // R.id.edit_people when the throw below runs, and later ids are never tried.
    missingId: {
      id = R.id.edit_area;
      EditText editArea = rootView.findViewById(id);
      if (editArea == null) {
        break missingId;
      }

      id = R.id.edit_people;
      EditText editPeople = rootView.findViewById(id);
      if (editPeople == null) {
        break missingId;
      }

      id = R.id.edit_recycle1;
      EditText editRecycle1 = rootView.findViewById(id);
      if (editRecycle1 == null) {
        break missingId;
      }

      id = R.id.edit_recycle2;
      EditText editRecycle2 = rootView.findViewById(id);
      if (editRecycle2 == null) {
        break missingId;
      }

      id = R.id.edit_recycle3;
      EditText editRecycle3 = rootView.findViewById(id);
      if (editRecycle3 == null) {
        break missingId;
      }

      id = R.id.edit_tips;
      EditText editTips = rootView.findViewById(id);
      if (editTips == null) {
        break missingId;
      }

      id = R.id.img_close1;
      ImageView imgClose1 = rootView.findViewById(id);
      if (imgClose1 == null) {
        break missingId;
      }

      id = R.id.img_close2;
      ImageView imgClose2 = rootView.findViewById(id);
      if (imgClose2 == null) {
        break missingId;
      }

      id = R.id.img_close3;
      ImageView imgClose3 = rootView.findViewById(id);
      if (imgClose3 == null) {
        break missingId;
      }

      id = R.id.img_close4;
      ImageView imgClose4 = rootView.findViewById(id);
      if (imgClose4 == null) {
        break missingId;
      }

      id = R.id.img_tips;
      ImageView imgTips = rootView.findViewById(id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.r1;
      RadioButton r1 = rootView.findViewById(id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RadioButton r2 = rootView.findViewById(id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      RadioButton r3 = rootView.findViewById(id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.recycle_1;
      RecyclerView recycle1 = rootView.findViewById(id);
      if (recycle1 == null) {
        break missingId;
      }

      id = R.id.recycle_2;
      RecyclerView recycle2 = rootView.findViewById(id);
      if (recycle2 == null) {
        break missingId;
      }

      id = R.id.recycle_3;
      RecyclerView recycle3 = rootView.findViewById(id);
      if (recycle3 == null) {
        break missingId;
      }

      id = R.id.rg1;
      RadioGroup rg1 = rootView.findViewById(id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.sp_title;
      SuperTextView spTitle = rootView.findViewById(id);
      if (spTitle == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The title view is null-checked as a plain View first, and then the ItemTitleBinding made
      // from it, not the view, goes to the constructor.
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

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_recycle1_tips;
      TextView tvRecycle1Tips = rootView.findViewById(id);
      if (tvRecycle1Tips == null) {
        break missingId;
      }

      id = R.id.tv_recycle2_tips;
      TextView tvRecycle2Tips = rootView.findViewById(id);
      if (tvRecycle2Tips == null) {
        break missingId;
      }

      id = R.id.tv_recycle3_tips;
      TextView tvRecycle3Tips = rootView.findViewById(id);
      if (tvRecycle3Tips == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = rootView.findViewById(id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_zhi;
      TextView tvZhi = rootView.findViewById(id);
      if (tvZhi == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The argument order must match the
      // constructor's parameter list exactly, because many neighbours share a type, such as the
      // seven TextViews tv1 to tv7, and a swap would still compile.
      return new ActivityAddOrderInfoBinding((ConstraintLayout) rootView, editArea, editPeople,
          editRecycle1, editRecycle2, editRecycle3, editTips, imgClose1, imgClose2, imgClose3,
          imgClose4, imgTips, line, r1, r2, r3, recycle1, recycle2, recycle3, rg1, spTitle,
          binding_title, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tvNext, tvRecycle1Tips, tvRecycle2Tips,
          tvRecycle3Tips, tvTimeEnd, tvTimeStart, tvTips, tvZhi);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable, and it throws Resources.NotFoundException itself if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see the missing view as a NullPointerException from bind or inflate, not later on
    // first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
