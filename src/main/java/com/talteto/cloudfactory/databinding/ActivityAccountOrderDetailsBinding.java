/*
 * Binds the order-details layout to typed fields. inflate builds the view tree from
 * R.layout.activity_account_order_details and hands it to bind, which can also be called directly
 * on an already inflated view. bind looks up ten SuperTextView rows and the included title layout
 * by id. An instance is built only after every lookup succeeds, so no public field is ever null;
 * otherwise bind throws NullPointerException naming the missing id.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class ActivityAccountOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView sp1;

  @NonNull
  public final SuperTextView sp10;

  @NonNull
  public final SuperTextView sp2;

  @NonNull
  public final SuperTextView sp3;

  @NonNull
  public final SuperTextView sp4;

  @NonNull
  public final SuperTextView sp5;

  @NonNull
  public final SuperTextView sp6;

  @NonNull
  public final SuperTextView sp7;

  @NonNull
  public final SuperTextView sp8;

  @NonNull
  public final SuperTextView sp9;

  /**
   * Nested binding for the included title layout, created from the view found under R.id.title
   * rather than held as a raw view.
   */
  @NonNull
  public final ItemTitleBinding title;

  private ActivityAccountOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView sp1, @NonNull SuperTextView sp10, @NonNull SuperTextView sp2,
      @NonNull SuperTextView sp3, @NonNull SuperTextView sp4, @NonNull SuperTextView sp5,
      @NonNull SuperTextView sp6, @NonNull SuperTextView sp7, @NonNull SuperTextView sp8,
      @NonNull SuperTextView sp9, @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.sp1 = sp1;
    this.sp10 = sp10;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.sp6 = sp6;
    this.sp7 = sp7;
    this.sp8 = sp8;
    this.sp9 = sp9;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here and the root is added by hand below, so the
    // parent only supplies layout params during inflation; with a null parent and attachToParent
    // true, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountOrderDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets a failed lookup leave with id still holding that lookup's id; views
    // are checked in the order written, so only the first missing one is reported.
    missingId: {
      id = R.id.sp_1;
      SuperTextView sp1 = rootView.findViewById(id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp_10;
      SuperTextView sp10 = rootView.findViewById(id);
      if (sp10 == null) {
        break missingId;
      }

      id = R.id.sp_2;
      SuperTextView sp2 = rootView.findViewById(id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.sp_3;
      SuperTextView sp3 = rootView.findViewById(id);
      if (sp3 == null) {
        break missingId;
      }

      id = R.id.sp_4;
      SuperTextView sp4 = rootView.findViewById(id);
      if (sp4 == null) {
        break missingId;
      }

      id = R.id.sp_5;
      SuperTextView sp5 = rootView.findViewById(id);
      if (sp5 == null) {
        break missingId;
      }

      id = R.id.sp_6;
      SuperTextView sp6 = rootView.findViewById(id);
      if (sp6 == null) {
        break missingId;
      }

      id = R.id.sp_7;
      SuperTextView sp7 = rootView.findViewById(id);
      if (sp7 == null) {
        break missingId;
      }

      id = R.id.sp_8;
      SuperTextView sp8 = rootView.findViewById(id);
      if (sp8 == null) {
        break missingId;
      }

      id = R.id.sp_9;
      SuperTextView sp9 = rootView.findViewById(id);
      if (sp9 == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // ItemTitleBinding.bind is reached only after the null check, so it never receives null.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityAccountOrderDetailsBinding((LinearLayout) rootView, sp1, sp10, sp2, sp3,
          sp4, sp5, sp6, sp7, sp8, sp9, binding_title);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example one ending in id/sp_10 when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
