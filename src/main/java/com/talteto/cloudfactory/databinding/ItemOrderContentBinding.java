/*
 * Binds the item_order_content layout, a CardView holding a product image, five SuperButtons, nine
 * text views and four plain views, to typed fields. Both inflate overloads create the card and
 * pass it to bind. bind looks up every child by id in field order and builds the binding only when
 * all are found; the first missing id is reported by name in a NullPointerException. getRoot and
 * the public rootView field return the same card.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;

public final class ItemOrderContentBinding implements ViewBinding {
  /**
   * Backing field for getRoot. The underscore separates it from the public rootView field, and
   * bind passes the same card for both.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final View point;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final SuperButton spCenter;

  @NonNull
  public final SuperButton spLeft;

  @NonNull
  public final SuperButton spRight;

  @NonNull
  public final SuperButton spSh;

  @NonNull
  public final SuperButton spXh;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTips;

  @NonNull
  public final TextView tvProductType1;

  @NonNull
  public final TextView tvProductType2;

  @NonNull
  public final TextView tvProductType3;

  @NonNull
  public final TextView tvYy;

  @NonNull
  public final View viewBtn;

  @NonNull
  public final View viewImgBg;

  @NonNull
  public final View viewRecord;

  /**
   * Takes twenty-one views in field order. The call in bind must keep that order, since many
   * parameters share a type and a swap between them would still compile.
   */
  private ItemOrderContentBinding(@NonNull CardView rootView_, @NonNull ImageView imgProduct,
      @NonNull View point, @NonNull CardView rootView, @NonNull SuperButton spCenter,
      @NonNull SuperButton spLeft, @NonNull SuperButton spRight, @NonNull SuperButton spSh,
      @NonNull SuperButton spXh, @NonNull TextView tvClock, @NonNull TextView tvMore,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTips, @NonNull TextView tvProductType1,
      @NonNull TextView tvProductType2, @NonNull TextView tvProductType3,
      @NonNull TextView tvYy, @NonNull View viewBtn, @NonNull View viewImgBg,
      @NonNull View viewRecord) {
    this.rootView_ = rootView_;
    this.imgProduct = imgProduct;
    this.point = point;
    this.rootView = rootView;
    this.spCenter = spCenter;
    this.spLeft = spLeft;
    this.spRight = spRight;
    this.spSh = spSh;
    this.spXh = spXh;
    this.tvClock = tvClock;
    this.tvMore = tvMore;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTips = tvProductTips;
    this.tvProductType1 = tvProductType1;
    this.tvProductType2 = tvProductType2;
    this.tvProductType3 = tvProductType3;
    this.tvYy = tvYy;
    this.viewBtn = viewBtn;
    this.viewImgBg = viewImgBg;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOrderContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the card itself for bind. The parent, when given,
    // only supplies layout params. Attaching happens next and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img_product and point are checked before the card cast. If the root is not a CardView and
      // one of these two is missing, the missing view is reported first instead of the bad cast.
      id = R.id.img_product;
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      // Cast once and reused for both rootView_ and rootView. A root of another type throws
      // ClassCastException here, once the first two lookups have passed.
      CardView cardView = (CardView) rootView;

      id = R.id.sp_center;
      // All five sp_ ids must be SuperButton views. Any other type throws ClassCastException at
      // its assignment, not the NullPointerException below.
      SuperButton spCenter = rootView.findViewById(id);
      if (spCenter == null) {
        break missingId;
      }

      id = R.id.sp_left;
      SuperButton spLeft = rootView.findViewById(id);
      if (spLeft == null) {
        break missingId;
      }

      id = R.id.sp_right;
      SuperButton spRight = rootView.findViewById(id);
      if (spRight == null) {
        break missingId;
      }

      id = R.id.sp_sh;
      SuperButton spSh = rootView.findViewById(id);
      if (spSh == null) {
        break missingId;
      }

      id = R.id.sp_xh;
      SuperButton spXh = rootView.findViewById(id);
      if (spXh == null) {
        break missingId;
      }

      // The text view lookups follow the buttons, so a layout lacking both sp_xh and tv_clock
      // names sp_xh in the error.
      id = R.id.tv_clock;
      TextView tvClock = rootView.findViewById(id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_tips;
      TextView tvProductTips = rootView.findViewById(id);
      if (tvProductTips == null) {
        break missingId;
      }

      id = R.id.tv_product_type1;
      TextView tvProductType1 = rootView.findViewById(id);
      if (tvProductType1 == null) {
        break missingId;
      }

      id = R.id.tv_product_type2;
      TextView tvProductType2 = rootView.findViewById(id);
      if (tvProductType2 == null) {
        break missingId;
      }

      id = R.id.tv_product_type3;
      TextView tvProductType3 = rootView.findViewById(id);
      if (tvProductType3 == null) {
        break missingId;
      }

      id = R.id.tv_yy;
      TextView tvYy = rootView.findViewById(id);
      if (tvYy == null) {
        break missingId;
      }

      // These three are typed as plain View, so any widget type under these ids is accepted as
      // long as it exists.
      id = R.id.view_btn;
      View viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.view_img_bg;
      View viewImgBg = rootView.findViewById(id);
      if (viewImgBg == null) {
        break missingId;
      }

      id = R.id.view_record;
      View viewRecord = rootView.findViewById(id);
      if (viewRecord == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views; the card is passed twice,
      // filling rootView_ and rootView alike.
      return new ItemOrderContentBinding(cardView, imgProduct, point,
          cardView, spCenter, spLeft, spRight, spSh, spXh, tvClock, tvMore, tvProductName,
          tvProductPrice, tvProductTips, tvProductType1, tvProductType2, tvProductType3, tvYy,
          viewBtn, viewImgBg, viewRecord);
    }
    // Runs only after a break. id is the failing lookup's id, and getResourceName turns it into a
    // package:id/name string, so a missing view_record gives a message ending in id/view_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
