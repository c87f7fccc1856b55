/*
 * Binds the item_pay1_window layout, pulling twelve children from its ConstraintLayout root: a
 * close image, a radio group with three radio buttons, three SuperTextViews, a SuperButton, two
 * text views and a plain view. Callers either inflate the tree through inflate, which then runs
 * bind, or pass an already inflated view straight to bind. In both cases all twelve ids must
 * resolve, or bind throws before any binding object exists.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class ItemPay1WindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the private constructor. A binding keeps pointing
   * at the views found during bind, even if the tree later changes.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final SuperTextView sp1;

  @NonNull
  public final SuperTextView sp2;

  @NonNull
  public final SuperTextView sp3;

  @NonNull
  public final SuperButton spPay;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final View view1;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private ItemPay1WindowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull RadioButton r1, @NonNull RadioButton r2, @NonNull RadioButton r3,
      @NonNull RadioGroup rg, @NonNull SuperTextView sp1, @NonNull SuperTextView sp2,
      @NonNull SuperTextView sp3, @NonNull SuperButton spPay, @NonNull TextView tv1,
      @NonNull TextView tvPay, @NonNull View view1) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.rg = rg;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.spPay = spPay;
    this.tv1 = tv1;
    this.tvPay = tvPay;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPay1WindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPay1WindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is handled by the
    // addView call below and throws NullPointerException when attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.item_pay1_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPay1WindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null breaks out with id still set to that view's id,
    // so views after it are not searched and the message names only that one.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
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

      // findViewById searches the root and all its descendants, so r1 to r3 are found whether or
      // not they sit inside rg. bind does not tie the buttons to this group.
      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.sp1;
      // If the view under this id is not a SuperTextView, the assignment throws ClassCastException
      // instead of the missing-view exception.
      SuperTextView sp1 = rootView.findViewById(id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      SuperTextView sp2 = rootView.findViewById(id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.sp3;
      SuperTextView sp3 = rootView.findViewById(id);
      if (sp3 == null) {
        break missingId;
      }

      // The SuperButton from the allen library gets the same null check as the framework widgets.
      id = R.id.sp_pay;
      SuperButton spPay = rootView.findViewById(id);
      if (spPay == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 is a plain View, so it accepts any view type.
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups succeed, so it can fail with
      // ClassCastException only when every child is present.
      return new ItemPay1WindowBinding((ConstraintLayout) rootView, imgClose, r1, r2, r3, rg, sp1,
          sp2, sp3, spPay, tv1, tvPay, view1);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
