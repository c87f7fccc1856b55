/*
 * Binds a layout rooted in a NestedScrollView that holds a dot view, a back icon, three images,
 * success and failure line views, five SuperTextView rows, a title, a result text and a divider.
 * The inflate overloads inflate the layout and delegate to bind. bind resolves all fifteen
 * children by ID in the same order as the fields and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.talteto.cloudfactory.R;

public final class ActivityTxDetailsBinding implements ViewBinding {
  /**
   * Kept as a NestedScrollView so getRoot can return the scroll container with its concrete type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * dot, lineFailed, lineSuccess and viewLine1 are typed as plain View, so callers get only View
   * methods on them without casting.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final View lineFailed;

  @NonNull
  public final View lineSuccess;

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
  public final TextView title;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final View viewLine1;

  /**
   * Called only from bind, once every lookup has returned non-null.
   */
  private ActivityTxDetailsBinding(@NonNull NestedScrollView rootView, @NonNull View dot,
      @NonNull ImageView iconBack, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull View lineFailed, @NonNull View lineSuccess,
      @NonNull SuperTextView sp1, @NonNull SuperTextView sp2, @NonNull SuperTextView sp3,
      @NonNull SuperTextView sp4, @NonNull SuperTextView sp5, @NonNull TextView title,
      @NonNull TextView tvResult, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.dot = dot;
    this.iconBack = iconBack;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.lineFailed = lineFailed;
    this.lineSuccess = lineSuccess;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.title = title;
    this.tvResult = tvResult;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false. If attachToParent is true, parent must
   * be non-null because the root is then added through parent.addView.
   */
  @NonNull
  public static ActivityTxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tx_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break leaves id at the ID that
      // failed. Reordering these blocks changes which view is reported when several are missing.
      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.line_failed;
      View lineFailed = rootView.findViewById(id);
      if (lineFailed == null) {
        break missingId;
      }

      id = R.id.line_success;
      View lineSuccess = rootView.findViewById(id);
      if (lineSuccess == null) {
        break missingId;
      }

      // If every view before sp_1 is present but sp_1 is absent, the block breaks here and the
      // message names sp_1, even if later views are missing too.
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a NestedScrollView.
      return new ActivityTxDetailsBinding((NestedScrollView) rootView, dot, iconBack, img1, img2,
          img3, lineFailed, lineSuccess, sp1, sp2, sp3, sp4, sp5, title, tvResult, viewLine1);
    }
    // getResourceName converts the failed ID to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
