/*
 * Binds a user details layout: four SuperTextView rows (spCity, spHead, spNickName, spPhone) plus
 * an included title wrapped in ItemTitleBinding. inflate inflates the ConstraintLayout-rooted
 * layout and hands it to bind. bind checks each child in a fixed order and constructs the binding
 * only when all five are present.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class ActivityUserDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView spCity;

  @NonNull
  public final SuperTextView spHead;

  @NonNull
  public final SuperTextView spNickName;

  @NonNull
  public final SuperTextView spPhone;

  @NonNull
  public final ItemTitleBinding title;

  /**
   * Receives views already checked by bind; the title arrives as a nested binding rather than as a
   * raw View.
   */
  private ActivityUserDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView spCity, @NonNull SuperTextView spHead,
      @NonNull SuperTextView spNickName, @NonNull SuperTextView spPhone,
      @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.spCity = spCity;
    this.spHead = spHead;
    this.spNickName = spNickName;
    this.spPhone = spPhone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sp_city;
      SuperTextView spCity = rootView.findViewById(id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.sp_head;
      SuperTextView spHead = rootView.findViewById(id);
      if (spHead == null) {
        break missingId;
      }

      id = R.id.sp_nickName;
      SuperTextView spNickName = rootView.findViewById(id);
      if (spNickName == null) {
        break missingId;
      }

      id = R.id.sp_phone;
      SuperTextView spPhone = rootView.findViewById(id);
      if (spPhone == null) {
        break missingId;
      }

      // As with the rows above, id is set before the lookup, so a missing title makes the message
      // name R.id.title; the nested binding is built only after that check.
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityUserDetailsBinding((ConstraintLayout) rootView, spCity, spHead, spNickName,
          spPhone, binding_title);
    }
    // With sp_city present and sp_head missing, id holds R.id.sp_head and the thrown message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
