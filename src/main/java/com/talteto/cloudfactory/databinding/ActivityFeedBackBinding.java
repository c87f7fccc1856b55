/*
 * Wraps the views of the activity_feed_back layout in one object, so callers use typed, non-null
 * fields instead of repeated findViewById calls. Both inflate overloads create the tree and pass
 * its root to bind. bind can also be called on a tree inflated elsewhere. It resolves every
 * required child and builds the instance through the private constructor. If any ID is absent, no
 * instance is returned; bind throws a NullPointerException naming that ID.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.talteto.cloudfactory.R;
import com.talteto.cloudfactory.widget.MyEditView;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so a tree whose root is another type cannot
   * produce an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five radio buttons are found by ID anywhere under the root, not through recycleReason, so
   * bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton checkR1;

  @NonNull
  public final RadioButton checkR2;

  @NonNull
  public final RadioButton checkR3;

  @NonNull
  public final RadioButton checkR4;

  @NonNull
  public final RadioButton checkR5;

  @NonNull
  public final MyEditView editReason;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView iconRight;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final RadioGroup recycleReason;

  @NonNull
  public final BGASortableNinePhotoLayout selectFeed;

  @NonNull
  public final TextView spEnsure;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned a
   * non-null view.
   */
  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull RadioButton checkR1,
      @NonNull RadioButton checkR2, @NonNull RadioButton checkR3, @NonNull RadioButton checkR4,
      @NonNull RadioButton checkR5, @NonNull MyEditView editReason, @NonNull ImageView iconBack,
      @NonNull TextView iconRight, @NonNull TextView iconTitle, @NonNull View line1,
      @NonNull RadioGroup recycleReason, @NonNull BGASortableNinePhotoLayout selectFeed,
      @NonNull TextView spEnsure, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.checkR1 = checkR1;
    this.checkR2 = checkR2;
    this.checkR3 = checkR3;
    this.checkR4 = checkR4;
    this.checkR5 = checkR5;
    this.editReason = editReason;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.iconTitle = iconTitle;
    this.line1 = line1;
    this.recycleReason = recycleReason;
    this.selectFeed = selectFeed;
    this.spEnsure = spEnsure;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
   * element, because there is no parent to build layout params from.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the returned view as the layout's own root rather
   * than the parent, so bind always gets the right view. When attachToParent is true, parent must
   * be non-null or addView throws.
   */
  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id holding the ID that was just looked up; only a full pass reaches the
    // return inside the block.
    missingId: {
      id = R.id.check_r1;
      RadioButton checkR1 = rootView.findViewById(id);
      if (checkR1 == null) {
        break missingId;
      }

      id = R.id.check_r2;
      RadioButton checkR2 = rootView.findViewById(id);
      if (checkR2 == null) {
        break missingId;
      }

      // Example: if check_r1 and check_r2 are found but check_r3 is not, id stays R.id.check_r3,
      // the two found views are dropped, and the message ends with a name like
      // package:id/check_r3.
      id = R.id.check_r3;
      RadioButton checkR3 = rootView.findViewById(id);
      if (checkR3 == null) {
        break missingId;
      }

      id = R.id.check_r4;
      RadioButton checkR4 = rootView.findViewById(id);
      if (checkR4 == null) {
        break missingId;
      }

      id = R.id.check_r5;
      RadioButton checkR5 = rootView.findViewById(id);
      if (checkR5 == null) {
        break missingId;
      }

      id = R.id.edit_reason;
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

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.recycle_reason;
      RadioGroup recycleReason = rootView.findViewById(id);
      if (recycleReason == null) {
        break missingId;
      }

      id = R.id.select_feed;
      // Order matters when several IDs are absent: if both select_feed and tv2 are missing, only
      // select_feed is named.
      BGASortableNinePhotoLayout selectFeed = rootView.findViewById(id);
      if (selectFeed == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      TextView spEnsure = rootView.findViewById(id);
      if (spEnsure == null) {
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

      // All fifteen child lookups have passed; the root cast comes last, so a wrongly typed root
      // raises ClassCastException, not the missing-view message.
      return new ActivityFeedBackBinding((LinearLayout) rootView, checkR1, checkR2, checkR3,
          checkR4, checkR5, editReason, iconBack, iconRight, iconTitle, line1, recycleReason,
          selectFeed, spEnsure, tv1, tv2);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
