/*
 * Binds the add-order layout to typed fields. inflate builds the view tree from
 * R.layout.activity_add_order and passes it to bind, which finds three RadioGroups, seven
 * RadioButtons, a SuperTextView, six TextViews and the included title layout by id. The root
 * ConstraintLayout is exposed twice, through getRoot and through addRoot, as the same object. The
 * constructor is private, so bind is the only way to get an instance. It returns one only when
 * every lookup succeeded and otherwise throws NullPointerException naming the first missing id.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class ActivityAddOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout addRoot;

  @NonNull
  public final RadioGroup group1;

  @NonNull
  public final RadioGroup group2;

  @NonNull
  public final RadioGroup group3;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final RadioButton r3;

  @NonNull
  public final RadioButton r4;

  @NonNull
  public final RadioButton r5;

  @NonNull
  public final RadioButton r6;

  @NonNull
  public final RadioButton r7;

  @NonNull
  public final SuperTextView spType;

  /**
   * Binding for the included title layout, created from the view found under R.id.title.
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
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestion;

  private ActivityAddOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addRoot, @NonNull RadioGroup group1, @NonNull RadioGroup group2,
      @NonNull RadioGroup group3, @NonNull RadioButton r1, @NonNull RadioButton r2,
      @NonNull RadioButton r3, @NonNull RadioButton r4, @NonNull RadioButton r5,
      @NonNull RadioButton r6, @NonNull RadioButton r7, @NonNull SuperTextView spType,
      @NonNull ItemTitleBinding title, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvNext,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.addRoot = addRoot;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.r4 = r4;
    this.r5 = r5;
    this.r6 = r6;
    this.r7 = r7;
    this.spType = spType;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvNext = tvNext;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and attaching is done below, so the parent
    // only supplies layout params during inflation.
    View root = inflater.inflate(R.layout.activity_add_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup leaves this block with id set to the id that was not found; later lookups
    // are skipped.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout addRoot = (ConstraintLayout) rootView;

      id = R.id.group_1;
      RadioGroup group1 = rootView.findViewById(id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group_2;
      RadioGroup group2 = rootView.findViewById(id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group_3;
      RadioGroup group3 = rootView.findViewById(id);
      if (group3 == null) {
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

      id = R.id.r4;
      RadioButton r4 = rootView.findViewById(id);
      if (r4 == null) {
        break missingId;
      }

      id = R.id.r5;
      RadioButton r5 = rootView.findViewById(id);
      if (r5 == null) {
        break missingId;
      }

      id = R.id.r6;
      RadioButton r6 = rootView.findViewById(id);
      if (r6 == null) {
        break missingId;
      }

      id = R.id.r7;
      RadioButton r7 = rootView.findViewById(id);
      if (r7 == null) {
        break missingId;
      }

      id = R.id.sp_type;
      SuperTextView spType = rootView.findViewById(id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // ItemTitleBinding.bind is reached only after the null check, so it never receives null.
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

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Every looked-up view is non-null here, and rootView and addRoot are passed as the same
      // instance.
      return new ActivityAddOrderBinding((ConstraintLayout) rootView, addRoot, group1, group2,
          group3, r1, r2, r3, r4, r5, r6, r7, spType, binding_title, tv1, tv2, tv3, tv4, tvNext,
          tvQuestion);
    }
    // Reached only through a break. If tv2 and tv_next were both absent, tv2 is checked first, so
    // its resource name, ending in id/tv2, is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
