/*
 * Binds the activity_evaluate layout: a MyEditView, four ScaleRatingBar widgets, a TextView and an
 * included title wrapped as ItemTitleBinding, all under a LinearLayout root. bind resolves the ids
 * in order and fails with a NullPointerException naming the first one absent. The root is stored
 * twice, in the private rootLayout returned by getRoot and in the public rootView field, both
 * pointing to the same LinearLayout.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.MyEditView;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityEvaluateBinding implements ViewBinding {
  /**
   * The object returned by getRoot; the same instance as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MyEditView editReason;

  @NonNull
  public final ScaleRatingBar rating1;

  @NonNull
  public final ScaleRatingBar rating2;

  @NonNull
  public final ScaleRatingBar rating3;

  @NonNull
  public final ScaleRatingBar rating4;

  /**
   * Not a looked-up child: bind fills it with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView spEnsure;

  @NonNull
  public final ItemTitleBinding titles;

  private ActivityEvaluateBinding(@NonNull LinearLayout rootLayout,
      @NonNull MyEditView editReason, @NonNull ScaleRatingBar rating1,
      @NonNull ScaleRatingBar rating2, @NonNull ScaleRatingBar rating3,
      @NonNull ScaleRatingBar rating4, @NonNull LinearLayout rootView,
      @NonNull TextView spEnsure, @NonNull ItemTitleBinding titles) {
    this.rootLayout = rootLayout;
    this.editReason = editReason;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rootView = rootView;
    this.spEnsure = spEnsure;
    this.titles = titles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    // A true flag needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.edit_reason;
      MyEditView editReason = rootView.findViewById(id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.rating1;
      ScaleRatingBar rating1 = rootView.findViewById(id);
      if (rating1 == null) {
        break missingId;
      }

      id = R.id.rating2;
      ScaleRatingBar rating2 = rootView.findViewById(id);
      if (rating2 == null) {
        break missingId;
      }

      id = R.id.rating3;
      ScaleRatingBar rating3 = rootView.findViewById(id);
      if (rating3 == null) {
        break missingId;
      }

      id = R.id.rating4;
      ScaleRatingBar rating4 = rootView.findViewById(id);
      if (rating4 == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a non-LinearLayout root throws ClassCastException
      // even if sp_ensure or titles are missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.sp_ensure;
      TextView spEnsure = rootView.findViewById(id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.titles;
      View titles = rootView.findViewById(id);
      if (titles == null) {
        break missingId;
      }
      // Runs before the binding is built, so any exception from this call replaces the normal
      // return.
      ItemTitleBinding binding_titles = ItemTitleBinding.bind(titles);

      // The root goes in twice: cast again as rootLayout and passed as rootView_, both the same
      // object.
      return new ActivityEvaluateBinding((LinearLayout) rootView, editReason, rating1, rating2,
          rating3, rating4, rootView_, spEnsure, binding_titles);
    }
    // Names the first id absent in lookup order, e.g. rating3 when edit_reason, rating1 and
    // rating2 exist but rating3 does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
