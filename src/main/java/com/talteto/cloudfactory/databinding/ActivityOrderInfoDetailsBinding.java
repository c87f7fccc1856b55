/*
 * Wraps the order-details screen layout in an object holding one typed, final reference per view
 * with an id, so callers never look up views themselves. Either inflate method creates the view
 * tree from the activity_order_info_details layout and passes its root to bind. bind finds every
 * required id in a fixed order and stops at the first one that is absent. At that point it throws
 * a NullPointerException that names the missing resource, so a binding object exists only when all
 * views were found. After construction nothing is reassigned, and all fields share the lifetime of
 * the root view.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

/**
 * The constructor is private, so the static bind method is the only way to get an instance. A
 * caller gets either a fully populated binding or an exception, never one with null fields.
 */
public final class ActivityOrderInfoDetailsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that class. A layout
   * whose top element is another type fails with a ClassCastException when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id check_8. The field name drops the underscore, and the same renaming applies
   * to most fields below.
   */
  @NonNull
  public final CheckBox check8;

  /**
   * Found under the id frame_, which ends in an underscore. Renaming that id in the layout
   * requires changing the lookup in bind to match.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * A ConstraintLayout Group has no drawing of its own. Changing its visibility changes the
   * visibility of every view it references, so toggling this field shows or hides several views at
   * once.
   */
  @NonNull
  public final Group groupUser;

  @NonNull
  public final ImageView iconBack;

  /**
   * Found under the id img1, with no underscore. The next field, img11, is found under img_1, so
   * these two similar ids refer to separate views.
   */
  @NonNull
  public final ImageView img1;

  /**
   * Bound to the id img_1, not img11. Mixing up this field and img1 would update the other image.
   */
  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img41;

  @NonNull
  public final ImageView img51;

  @NonNull
  public final ImageView img61;

  @NonNull
  public final ImageView img71;

  /**
   * Declared and looked up as a TextView despite its name, so text calls are what it supports.
   * Changing the element in the layout to an ImageView would make bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final TextView imgWorker;

  /**
   * Typed as plain View, so only generic View operations such as visibility and background are
   * reachable without a cast.
   */
  @NonNull
  public final View point;

  /**
   * Each of the four lists arrives with no adapter or layout manager set by this class. The screen
   * code must attach those before the list shows anything.
   */
  @NonNull
  public final RecyclerView recycle1;

  @NonNull
  public final RecyclerView recycle2;

  @NonNull
  public final RecyclerView recycle3;

  @NonNull
  public final RecyclerView recycle4;

  /**
   * SuperButton and SuperTextView come from an external widget library. The layout must declare
   * these exact classes, otherwise the typed lookup in bind throws.
   */
  @NonNull
  public final SuperButton spEnd;

  @NonNull
  public final SuperButton spSh;

  @NonNull
  public final SuperButton spStart;

  /**
   * spYs is the only SuperTextView here, while spEnd, spSh and spStart are SuperButton. It cannot
   * be handled through the same type as those three buttons.
   */
  @NonNull
  public final SuperTextView spYs;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv32;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv34;

  @NonNull
  public final TextView tv35;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv61;

  @NonNull
  public final TextView tv71;

  @NonNull
  public final TextView tv81;

  @NonNull
  public final TextView tv82;

  @NonNull
  public final TextView tv83;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOrderContent;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderPeople;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderPrice1;

  @NonNull
  public final TextView tvOrderTips;

  @NonNull
  public final TextView tvPeopleAddress;

  @NonNull
  public final TextView tvPeopleArea;

  @NonNull
  public final TextView tvPeopleMobile;

  @NonNull
  public final TextView tvPeopleName;

  @NonNull
  public final TextView tvPriceChinese;

  @NonNull
  public final TextView tvPriceChinese1;

  @NonNull
  public final TextView tvRecycle1;

  @NonNull
  public final TextView tvRecycle2;

  @NonNull
  public final TextView tvRecycle3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkerMobile;

  @NonNull
  public final TextView tvWorkerName;

  /**
   * view1 through view8, viewBottom and viewLine1 are typed only as View. The binding exposes no
   * more specific API for them.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLine1;

  /**
   * Takes one argument per field in declaration order and stores each unchanged. Adding a view
   * means adding a field, a parameter here, an assignment below, a lookup in bind and an argument
   * in the call at the end of bind, all in matching positions.
   */
  private ActivityOrderInfoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox check8, @NonNull FrameLayout frame, @NonNull Group groupUser,
      @NonNull ImageView iconBack, @NonNull ImageView img1, @NonNull ImageView img11,
      @NonNull ImageView img41, @NonNull ImageView img51, @NonNull ImageView img61,
      @NonNull ImageView img71, @NonNull TextView imgWorker, @NonNull View point,
      @NonNull RecyclerView recycle1, @NonNull RecyclerView recycle2,
      @NonNull RecyclerView recycle3, @NonNull RecyclerView recycle4, @NonNull SuperButton spEnd,
      @NonNull SuperButton spSh, @NonNull SuperButton spStart, @NonNull SuperTextView spYs,
      @NonNull TextView tv21, @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv24,
      @NonNull TextView tv25, @NonNull TextView tv31, @NonNull TextView tv32,
      @NonNull TextView tv33, @NonNull TextView tv34, @NonNull TextView tv35, @NonNull TextView tv41,
      @NonNull TextView tv51, @NonNull TextView tv61, @NonNull TextView tv71, @NonNull TextView tv81,
      @NonNull TextView tv82, @NonNull TextView tv83, @NonNull TextView tvMore,
      @NonNull TextView tvOrderContent, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderName, @NonNull TextView tvOrderPeople,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderPrice1,
      @NonNull TextView tvOrderTips, @NonNull TextView tvPeopleAddress,
      @NonNull TextView tvPeopleArea, @NonNull TextView tvPeopleMobile,
      @NonNull TextView tvPeopleName, @NonNull TextView tvPriceChinese,
      @NonNull TextView tvPriceChinese1, @NonNull TextView tvRecycle1, @NonNull TextView tvRecycle2,
      @NonNull TextView tvRecycle3, @NonNull TextView tvTitle, @NonNull TextView tvWorkerMobile,
      @NonNull TextView tvWorkerName, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull View view7,
      @NonNull View view8, @NonNull View viewBottom, @NonNull View viewLine1) {
    // rootView is the same object passed to bind, only cast. getRoot therefore returns the exact
    // view whose subtree contains every other field.
    this.rootView = rootView;
    this.check8 = check8;
    this.frame = frame;
    this.groupUser = groupUser;
    this.iconBack = iconBack;
    this.img1 = img1;
    this.img11 = img11;
    this.img41 = img41;
    this.img51 = img51;
    this.img61 = img61;
    this.img71 = img71;
    this.imgWorker = imgWorker;
    this.point = point;
    this.recycle1 = recycle1;
    this.recycle2 = recycle2;
    this.recycle3 = recycle3;
    this.recycle4 = recycle4;
    this.spEnd = spEnd;
    this.spSh = spSh;
    this.spStart = spStart;
    this.spYs = spYs;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv31 = tv31;
    this.tv32 = tv32;
    this.tv33 = tv33;
    this.tv34 = tv34;
    this.tv35 = tv35;
    this.tv41 = tv41;
    this.tv51 = tv51;
    this.tv61 = tv61;
    this.tv71 = tv71;
    this.tv81 = tv81;
    this.tv82 = tv82;
    this.tv83 = tv83;
    this.tvMore = tvMore;
    this.tvOrderContent = tvOrderContent;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderName = tvOrderName;
    this.tvOrderPeople = tvOrderPeople;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderPrice1 = tvOrderPrice1;
    this.tvOrderTips = tvOrderTips;
    this.tvPeopleAddress = tvPeopleAddress;
    this.tvPeopleArea = tvPeopleArea;
    this.tvPeopleMobile = tvPeopleMobile;
    this.tvPeopleName = tvPeopleName;
    this.tvPriceChinese = tvPriceChinese;
    this.tvPriceChinese1 = tvPriceChinese1;
    this.tvRecycle1 = tvRecycle1;
    this.tvRecycle2 = tvRecycle2;
    this.tvRecycle3 = tvRecycle3;
    this.tvTitle = tvTitle;
    this.tvWorkerMobile = tvWorkerMobile;
    this.tvWorkerName = tvWorkerName;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.viewBottom = viewBottom;
    this.viewLine1 = viewLine1;
  }

  /**
   * Returns the stored root without inflating or looking up anything. Repeated calls return the
   * same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot create
   * layout params for the root, so the root's layout_ attributes from the XML do not take effect
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityOrderInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. A null parent in that case makes the
   * addView call throw a NullPointerException.
   */
  @NonNull
  public static ActivityOrderInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With attach false,
    // inflate returns the layout's own root rather than the parent, and bind needs that root. A
    // non-null parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.activity_order_info_details, parent, false);
    // Attaching is done by hand after inflation so the returned binding still refers to the layout
    // root. The root then keeps the layout params that inflate built from the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation happens here, so an incomplete layout throws from inflate itself rather than
    // later when a field is used.
    return bind(root);
  }

  /**
   * Accepts any view, but the view must be the layout's ConstraintLayout root. Lookups search the
   * view and its descendants, and the final cast requires that type.
   */
  @NonNull
  public static ActivityOrderInfoDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value survives a break. After any break it
    // holds the id whose lookup returned null, and the error message after the block uses it.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw at the
    // end. Each check below assigns id just before its lookup so the reported id is the one that
    // failed.
    missingId: {
      // findViewById is generic, so each assignment casts to the local's declared type. A view
      // with the right id but the wrong class throws ClassCastException here, not the missing-id
      // error.
      id = R.id.check_8;
      CheckBox check8 = rootView.findViewById(id);
      if (check8 == null) {
        break missingId;
      }

      id = R.id.frame_;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.group_user;
      Group groupUser = rootView.findViewById(id);
      if (groupUser == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      // img1 and img_1 are both required and looked up separately. A layout holding only one of
      // them fails at whichever lookup is missing.
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img11 = rootView.findViewById(id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img_41;
      ImageView img41 = rootView.findViewById(id);
      if (img41 == null) {
        break missingId;
      }

      id = R.id.img_51;
      ImageView img51 = rootView.findViewById(id);
      if (img51 == null) {
        break missingId;
      }

      id = R.id.img_61;
      ImageView img61 = rootView.findViewById(id);
      if (img61 == null) {
        break missingId;
      }

      id = R.id.img_71;
      ImageView img71 = rootView.findViewById(id);
      if (img71 == null) {
        break missingId;
      }

      // This lookup casts the result to TextView, so the element with id img_worker must be a
      // TextView or a subclass of it.
      id = R.id.img_worker;
      TextView imgWorker = rootView.findViewById(id);
      if (imgWorker == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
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

      id = R.id.recycle_4;
      RecyclerView recycle4 = rootView.findViewById(id);
      if (recycle4 == null) {
        break missingId;
      }

      id = R.id.sp_end;
      SuperButton spEnd = rootView.findViewById(id);
      if (spEnd == null) {
        break missingId;
      }

      id = R.id.sp_sh;
      SuperButton spSh = rootView.findViewById(id);
      if (spSh == null) {
        break missingId;
      }

      id = R.id.sp_start;
      SuperButton spStart = rootView.findViewById(id);
      if (spStart == null) {
        break missingId;
      }

      // Looked up as SuperTextView while the three lookups before it use SuperButton. Swapping the
      // widget classes in the layout would break the casts.
      id = R.id.sp_ys;
      SuperTextView spYs = rootView.findViewById(id);
      if (spYs == null) {
        break missingId;
      }

      id = R.id.tv_21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv_23;
      TextView tv23 = rootView.findViewById(id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv_24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_25;
      TextView tv25 = rootView.findViewById(id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv_31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_32;
      TextView tv32 = rootView.findViewById(id);
      if (tv32 == null) {
        break missingId;
      }

      id = R.id.tv_33;
      TextView tv33 = rootView.findViewById(id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv_34;
      TextView tv34 = rootView.findViewById(id);
      if (tv34 == null) {
        break missingId;
      }

      id = R.id.tv_35;
      TextView tv35 = rootView.findViewById(id);
      if (tv35 == null) {
        break missingId;
      }

      id = R.id.tv_41;
      TextView tv41 = rootView.findViewById(id);
      if (tv41 == null) {
        break missingId;
      }

      id = R.id.tv_51;
      TextView tv51 = rootView.findViewById(id);
      if (tv51 == null) {
        break missingId;
      }

      id = R.id.tv_61;
      TextView tv61 = rootView.findViewById(id);
      if (tv61 == null) {
        break missingId;
      }

      id = R.id.tv_71;
      TextView tv71 = rootView.findViewById(id);
      if (tv71 == null) {
        break missingId;
      }

      id = R.id.tv_81;
      TextView tv81 = rootView.findViewById(id);
      if (tv81 == null) {
        break missingId;
      }

      id = R.id.tv_82;
      TextView tv82 = rootView.findViewById(id);
      if (tv82 == null) {
        break missingId;
      }

      id = R.id.tv_83;
      TextView tv83 = rootView.findViewById(id);
      if (tv83 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_order_content;
      TextView tvOrderContent = rootView.findViewById(id);
      if (tvOrderContent == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView tvOrderCount = rootView.findViewById(id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = rootView.findViewById(id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_order_people;
      TextView tvOrderPeople = rootView.findViewById(id);
      if (tvOrderPeople == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_order_price1;
      TextView tvOrderPrice1 = rootView.findViewById(id);
      if (tvOrderPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_order_tips;
      TextView tvOrderTips = rootView.findViewById(id);
      if (tvOrderTips == null) {
        break missingId;
      }

      id = R.id.tv_people_address;
      TextView tvPeopleAddress = rootView.findViewById(id);
      if (tvPeopleAddress == null) {
        break missingId;
      }

      id = R.id.tv_people_area;
      TextView tvPeopleArea = rootView.findViewById(id);
      if (tvPeopleArea == null) {
        break missingId;
      }

      id = R.id.tv_people_mobile;
      TextView tvPeopleMobile = rootView.findViewById(id);
      if (tvPeopleMobile == null) {
        break missingId;
      }

      id = R.id.tv_people_name;
      TextView tvPeopleName = rootView.findViewById(id);
      if (tvPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_price_chinese;
      TextView tvPriceChinese = rootView.findViewById(id);
      if (tvPriceChinese == null) {
        break missingId;
      }

      id = R.id.tv_price_chinese1;
      TextView tvPriceChinese1 = rootView.findViewById(id);
      if (tvPriceChinese1 == null) {
        break missingId;
      }

      id = R.id.tv_recycle1;
      TextView tvRecycle1 = rootView.findViewById(id);
      if (tvRecycle1 == null) {
        break missingId;
      }

      id = R.id.tv_recycle2;
      TextView tvRecycle2 = rootView.findViewById(id);
      if (tvRecycle2 == null) {
        break missingId;
      }

      id = R.id.tv_recycle3;
      TextView tvRecycle3 = rootView.findViewById(id);
      if (tvRecycle3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_worker_mobile;
      TextView tvWorkerMobile = rootView.findViewById(id);
      if (tvWorkerMobile == null) {
        break missingId;
      }

      id = R.id.tv_worker_name;
      TextView tvWorkerName = rootView.findViewById(id);
      if (tvWorkerName == null) {
        break missingId;
      }

      // Checks run in a fixed order and only the first miss is reported. If both tv_22 and view8
      // were absent, the message would name tv_22, since it is checked earlier, and view8 would go
      // unmentioned until tv_22 is restored.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // This is the last required lookup. Getting past this check means none of the ids checked
      // above returned null.
      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The root is cast here, after all child lookups succeed. A layout with a
      // non-ConstraintLayout root therefore gets past the missing-id checks and fails with
      // ClassCastException only at this point.
      return new ActivityOrderInfoDetailsBinding((ConstraintLayout) rootView, check8, frame,
          groupUser, iconBack, img1, img11, img41, img51, img61, img71, imgWorker, point, recycle1,
          recycle2, recycle3, recycle4, spEnd, spSh, spStart, spYs, tv21, tv22, tv23, tv24, tv25,
          tv31, tv32, tv33, tv34, tv35, tv41, tv51, tv61, tv71, tv81, tv82, tv83, tvMore,
          tvOrderContent, tvOrderCount, tvOrderDate, tvOrderName, tvOrderPeople, tvOrderPrice,
          tvOrderPrice1, tvOrderTips, tvPeopleAddress, tvPeopleArea, tvPeopleMobile, tvPeopleName,
          tvPriceChinese, tvPriceChinese1, tvRecycle1, tvRecycle2, tvRecycle3, tvTitle,
          tvWorkerMobile, tvWorkerName, view1, view2, view3, view4, view5, view6, view7, view8,
          viewBottom, viewLine1);
    }
    // Reached only through a break. getResourceName turns the stored integer id into a readable
    // name of the form package:id/entry, for example ending in id/tv_22. If the id has no resource
    // entry, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose, so callers see the same exception type they
    // would get from using a null view. Here it fails immediately, with the missing resource name
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
