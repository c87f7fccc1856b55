/*
 * Binds the item_pay_window layout, collecting fourteen children of its ConstraintLayout root: a
 * constraint Group, two edit texts, a close image, a radio group with three radio buttons, two
 * SuperTextViews, a SuperButton and three text views. inflate creates the tree and forwards it to
 * bind. bind resolves the ids one by one and builds the binding only when every lookup succeeds;
 * otherwise it throws with the resource name of the first missing id. Each field then refers to
 * the same view for the binding's whole life.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class ItemPayWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references.
   * Those views are listed in the layout, not in this class.
   */
  @NonNull
  public final Group directRoot;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final EditText editRemark;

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
  public final SuperButton spPay;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * The constructor is private, so every argument arrives already checked for null by bind. It has
   * fifteen parameters, and the order in the call inside bind must match this list exactly.
   */
  private ItemPayWindowBinding(@NonNull ConstraintLayout rootView, @NonNull Group directRoot,
      @NonNull EditText editPrice, @NonNull EditText editRemark, @NonNull ImageView imgClose,
      @NonNull RadioButton r1, @NonNull RadioButton r2, @NonNull RadioButton r3,
      @NonNull RadioGroup rg, @NonNull SuperTextView sp1, @NonNull SuperTextView sp2,
      @NonNull SuperButton spPay, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.directRoot = directRoot;
    this.editPrice = editPrice;
    this.editRemark = editRemark;
    this.imgClose = imgClose;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.rg = rg;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.spPay = spPay;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, then added to parent only if attachToParent is true.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pay_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in field order, starting with directRoot. Each assignment to id before a lookup
    // is what lets the code after the block report which one failed.
    missingId: {
      id = R.id.directRoot;
      Group directRoot = rootView.findViewById(id);
      if (directRoot == null) {
        break missingId;
      }

      id = R.id.edit_price;
      // Each assignment throws ClassCastException when the view under the id has another type, for
      // example a TextView under edit_price.
      EditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      EditText editRemark = rootView.findViewById(id);
      if (editRemark == null) {
        break missingId;
      }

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

      // rg is found on its own. The radio buttons above are located by id anywhere under the root,
      // whether or not they belong to this group.
      id = R.id.rg;
      RadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.sp1;
      SuperTextView sp1 = rootView.findViewById(id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      SuperTextView sp2 = rootView.findViewById(id);
      if (sp2 == null) {
        break missingId;
      }

      // A SuperButton is expected under sp_pay. A null there ends the search before tv1 to tv3 are
      // looked up.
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

      // The root is cast only once all fourteen children are found, so a missing child is reported
      // before a root of the wrong type is.
      return new ItemPayWindowBinding((ConstraintLayout) rootView, directRoot, editPrice, editRemark,
          imgClose, r1, r2, r3, rg, sp1, sp2, spPay, tv1, tv2, tv3);
    }
    // For example, if edit_remark is absent, id still equals R.id.edit_remark here. The message
    // then ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
