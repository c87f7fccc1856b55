/*
 * Binds the fragment_mine layout to typed fields: a head image, eight SuperTextView rows, two text
 * labels and one plain view, all under a ConstraintLayout root. inflate creates the tree from the
 * layout and always routes it through bind. bind searches for twelve ids in a fixed order, keeps
 * the id of the current search, and turns the first miss into an exception. It hands the views to
 * the private constructor only when all of them are present.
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
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconHead;

  /**
   * These SuperTextView fields are filled from the ids sp_1 through sp_7 and sp_9. Each field
   * keeps the name of its id, so the numbering is not continuous.
   */
  @NonNull
  public final SuperTextView sp1;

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
  public final SuperTextView sp9;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewMore;

  /**
   * Reachable only through bind, and only after each of the twelve lookups has succeeded, so no
   * field is ever null.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconHead,
      @NonNull SuperTextView sp1, @NonNull SuperTextView sp2, @NonNull SuperTextView sp3,
      @NonNull SuperTextView sp4, @NonNull SuperTextView sp5, @NonNull SuperTextView sp6,
      @NonNull SuperTextView sp7, @NonNull SuperTextView sp9, @NonNull TextView tvDetails,
      @NonNull TextView tvName, @NonNull View viewMore) {
    this.rootView = rootView;
    this.iconHead = iconHead;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.sp6 = sp6;
    this.sp7 = sp7;
    this.sp9 = sp9;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parented nor attached. Callers that need parent layout params should use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching by hand needs a non-null parent. Passing true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is recorded before every lookup, so a break leaves the id of the view that was not
      // found.
      id = R.id.icon_head;
      ImageView iconHead = rootView.findViewById(id);
      if (iconHead == null) {
        break missingId;
      }

      id = R.id.sp_1;
      SuperTextView sp1 = rootView.findViewById(id);
      if (sp1 == null) {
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

      id = R.id.sp_9;
      SuperTextView sp9 = rootView.findViewById(id);
      if (sp9 == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = rootView.findViewById(id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_more;
      View viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws a
      // ClassCastException even when all ids were found.
      return new FragmentMineBinding((ConstraintLayout) rootView, iconHead, sp1, sp2, sp3, sp4, sp5,
          sp6, sp7, sp9, tvDetails, tvName, viewMore);
    }
    // The error text holds the resource name rather than the raw int. For example, a missing
    // view_more produces a name ending in "id/view_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
