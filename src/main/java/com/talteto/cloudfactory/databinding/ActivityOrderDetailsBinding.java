/*
 * Holds typed references to every view of the order-details layout, each looked up once by id, so
 * callers read fields instead of searching the tree again. Both inflate overloads end in bind: the
 * one-argument form passes no parent, and the three-argument form inflates the layout detached,
 * adds it to the parent only when asked, then binds it. bind resolves the ids in a fixed order and
 * throws on the first one it cannot find, so a binding is built only when every view is present.
 * All fields are final and set once by the private constructor, so an instance never changes after
 * bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.DashLineView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract. bind casts
   * the root to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView iconTitle;

  /**
   * Declared as DashLineView, so the view with this id must be that class or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final DashLineView line;

  @NonNull
  public final View point;

  /**
   * Holds the list view only; setting its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recycleUser;

  /**
   * Typed as the library's SuperButton, so the layout must use that widget for this id, as it must
   * for spSh.
   */
  @NonNull
  public final SuperButton spInfoTips;

  @NonNull
  public final SuperButton spSh;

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
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvIdNoOrder;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberAddress;

  @NonNull
  public final TextView tvMemberContract;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberSize;

  @NonNull
  public final TextView tvPriceChinese;

  @NonNull
  public final TextView tvPriceOrder;

  @NonNull
  public final TextView tvSquare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle1Order;

  @NonNull
  public final TextView tvTitle2Order;

  @NonNull
  public final TextView tvTitle3Order;

  @NonNull
  public final TextView tvTitleOrder;

  /**
   * Typed as a plain View, while viewLine2 is a DashLineView; the two ids need different widget
   * classes in the layout.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final DashLineView viewLine2;

  @NonNull
  public final View viewOrder;

  /**
   * Stores each argument unchanged. The caller, bind, has already checked every view for null, so
   * nothing here checks again.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull TextView iconTitle, @NonNull DashLineView line,
      @NonNull View point, @NonNull RecyclerView recycleUser, @NonNull SuperButton spInfoTips,
      @NonNull SuperButton spSh, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tvAddressDetails,
      @NonNull TextView tvIdNoOrder, @NonNull TextView tvMember, @NonNull TextView tvMemberAddress,
      @NonNull TextView tvMemberContract, @NonNull TextView tvMemberName,
      @NonNull TextView tvMemberSize, @NonNull TextView tvPriceChinese,
      @NonNull TextView tvPriceOrder, @NonNull TextView tvSquare, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull TextView tvTitle1Order, @NonNull TextView tvTitle2Order,
      @NonNull TextView tvTitle3Order, @NonNull TextView tvTitleOrder, @NonNull View viewLine,
      @NonNull DashLineView viewLine2, @NonNull View viewOrder) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconTitle = iconTitle;
    this.line = line;
    this.point = point;
    this.recycleUser = recycleUser;
    this.spInfoTips = spInfoTips;
    this.spSh = spSh;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvAddressDetails = tvAddressDetails;
    this.tvIdNoOrder = tvIdNoOrder;
    this.tvMember = tvMember;
    this.tvMemberAddress = tvMemberAddress;
    this.tvMemberContract = tvMemberContract;
    this.tvMemberName = tvMemberName;
    this.tvMemberSize = tvMemberSize;
    this.tvPriceChinese = tvPriceChinese;
    this.tvPriceOrder = tvPriceOrder;
    this.tvSquare = tvSquare;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle1Order = tvTitle1Order;
    this.tvTitle2Order = tvTitle2Order;
    this.tvTitle3Order = tvTitle3Order;
    this.tvTitleOrder = tvTitleOrder;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewOrder = viewOrder;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, for example the view to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false), so the new tree has no parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the inflater never attaches the view itself, but a non-null parent
    // still supplies the layout params for the root. Attachment is then handled by the step below.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // When attachToParent is true the root is added to parent by hand. With false the caller must
    // add getRoot() to a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the same lookups run whether or not the view was
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose subtree holds all the required ids, not only on trees
   * built by inflate.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The labeled block has two exits. Running to its end returns the binding. Any break skips the
    // return and falls through to the throw, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order. If tv_3 is missing, for example, icon_back through tv_2
      // are found, id is set to R.id.tv_3, the null check breaks out, and the error names tv_3.
      // Views later in the order are never searched.
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.line;
      DashLineView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.recycle_user;
      RecyclerView recycleUser = rootView.findViewById(id);
      if (recycleUser == null) {
        break missingId;
      }

      id = R.id.sp_info_tips;
      SuperButton spInfoTips = rootView.findViewById(id);
      if (spInfoTips == null) {
        break missingId;
      }

      id = R.id.sp_sh;
      SuperButton spSh = rootView.findViewById(id);
      if (spSh == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_address_details;
      TextView tvAddressDetails = rootView.findViewById(id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      // The resource name keeps its mixed-case spelling, so the field name comes from it as
      // written.
      id = R.id.tv_idNo_order;
      TextView tvIdNoOrder = rootView.findViewById(id);
      if (tvIdNoOrder == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = rootView.findViewById(id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_member_address;
      TextView tvMemberAddress = rootView.findViewById(id);
      if (tvMemberAddress == null) {
        break missingId;
      }

      id = R.id.tv_member_contract;
      TextView tvMemberContract = rootView.findViewById(id);
      if (tvMemberContract == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = rootView.findViewById(id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_member_size;
      TextView tvMemberSize = rootView.findViewById(id);
      if (tvMemberSize == null) {
        break missingId;
      }

      id = R.id.tv_price_chinese;
      TextView tvPriceChinese = rootView.findViewById(id);
      if (tvPriceChinese == null) {
        break missingId;
      }

      id = R.id.tv_price_order;
      TextView tvPriceOrder = rootView.findViewById(id);
      if (tvPriceOrder == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title1_order;
      TextView tvTitle1Order = rootView.findViewById(id);
      if (tvTitle1Order == null) {
        break missingId;
      }

      id = R.id.tv_title2_order;
      TextView tvTitle2Order = rootView.findViewById(id);
      if (tvTitle2Order == null) {
        break missingId;
      }

      id = R.id.tv_title3_order;
      TextView tvTitle3Order = rootView.findViewById(id);
      if (tvTitle3Order == null) {
        break missingId;
      }

      id = R.id.tv_title_order;
      TextView tvTitleOrder = rootView.findViewById(id);
      if (tvTitleOrder == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Must resolve to a DashLineView, unlike view_line above, which may be any View.
      id = R.id.view_line2;
      DashLineView viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This is the last required lookup. Only when it succeeds does control reach the constructor
      // call below.
      id = R.id.view_order;
      View viewOrder = rootView.findViewById(id);
      if (viewOrder == null) {
        break missingId;
      }

      // The root is cast without a check, so passing a root that is not a ConstraintLayout throws
      // ClassCastException here, after all the lookups have passed.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, iconBack, iconTitle, line,
          point, recycleUser, spInfoTips, spSh, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8,
          tvAddressDetails, tvIdNoOrder, tvMember, tvMemberAddress, tvMemberContract, tvMemberName,
          tvMemberSize, tvPriceChinese, tvPriceOrder, tvSquare, tvTime, tvTips, tvTitle1Order,
          tvTitle2Order, tvTitle3Order, tvTitleOrder, viewLine, viewLine2, viewOrder);
    }
    // Reached only through a break, so id is never the value of a view that was found.
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if icon_back is absent, the message ends with the full resource name, such as
    // com.talteto.cloudfactory:id/icon_back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
