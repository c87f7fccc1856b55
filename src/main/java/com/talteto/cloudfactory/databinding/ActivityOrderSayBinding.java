/*
 * Links the activity_order_say layout to typed fields so callers reach its widgets without their
 * own lookups. Either inflate overload builds the tree and hands its root to bind, and bind can
 * also take a root inflated elsewhere. bind looks up twenty-one child views by id in a fixed
 * order. It stops at the first one not found and throws with that id's resource name. Only when
 * every lookup succeeds does it call the private constructor, so a returned instance has every
 * field set and tied to one view tree.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.MyEditView;

public final class ActivityOrderSayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPrice;

  @NonNull
  public final MyEditView editReason;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final ImageView imgClose1;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioGroup raReason;

  @NonNull
  public final RecyclerView recycle1;

  @NonNull
  public final RecyclerView recycle2;

  @NonNull
  public final RadioGroup rg1;

  @NonNull
  public final TextView spEnsure;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  /**
   * Private, so bind is the only caller, and it passes each view only after that view's null
   * check; this keeps the NonNull markers on the public fields true.
   */
  private ActivityOrderSayBinding(@NonNull LinearLayout rootView, @NonNull EditText editPrice,
      @NonNull MyEditView editReason, @NonNull ImageView iconBack, @NonNull TextView iconRight,
      @NonNull TextView iconTitle, @NonNull ImageView imgClose1, @NonNull View line,
      @NonNull View line1, @NonNull RadioButton r1, @NonNull RadioButton r2,
      @NonNull RadioGroup raReason, @NonNull RecyclerView recycle1, @NonNull RecyclerView recycle2,
      @NonNull RadioGroup rg1, @NonNull TextView spEnsure, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView tv5, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.editPrice = editPrice;
    this.editReason = editReason;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.iconTitle = iconTitle;
    this.imgClose1 = imgClose1;
    this.line = line;
    this.line1 = line1;
    this.r1 = r1;
    this.r2 = r2;
    this.raReason = raReason;
    this.recycle1 = recycle1;
    this.recycle2 = recycle2;
    this.rg1 = rg1;
    this.spEnsure = spEnsure;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.tv5 = tv5;
    this.tv6 = tv6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it. Attach
    // is forced to false so inflate returns the layout's own root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_order_say, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view. For
    // example, with edit_price found and edit_reason absent, id holds R.id.edit_reason and the
    // remaining nineteen lookups are skipped.
    missingId: {
      id = R.id.edit_price;
      EditText editPrice = rootView.findViewById(id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      // The assignment fixes the type, so a view with this id that is not a MyEditView ends in a
      // ClassCastException rather than in the missing-view path.
      MyEditView editReason = rootView.findViewById(id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_right;
      TextView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = rootView.findViewById(id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.img_close1;
      ImageView imgClose1 = rootView.findViewById(id);
      if (imgClose1 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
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

      id = R.id.ra_reason;
      RadioGroup raReason = rootView.findViewById(id);
      if (raReason == null) {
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

      id = R.id.rg1;
      RadioGroup rg1 = rootView.findViewById(id);
      if (rg1 == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      TextView spEnsure = rootView.findViewById(id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = rootView.findViewById(id);
      if (t4 == null) {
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

      // Reached only after all twenty-one lookups return views, which are passed in the
      // constructor's parameter order.
      return new ActivityOrderSayBinding((LinearLayout) rootView, editPrice, editReason, iconBack,
          iconRight, iconTitle, imgClose1, line, line1, r1, r2, raReason, recycle1, recycle2, rg1,
          spEnsure, t1, t2, t3, t4, tv5, tv6);
    }
    // Turns the numeric id back into its package:type/entry name, so in the example above the
    // message names edit_reason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
