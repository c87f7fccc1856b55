/*
 * Binds the item_message_indicator layout's circle image, line view and title text to typed
 * fields. Both inflate overloads create the root view and pass it to bind. bind looks up each
 * child by id and builds the binding only if all three are found; otherwise it throws, naming the
 * first missing id.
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

import com.talteto.cloudfactory.R;

public final class ItemMessageIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicatorCircle;

  @NonNull
  public final View indicatorLine;

  @NonNull
  public final TextView indicatorTitle;

  private ItemMessageIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicatorCircle, @NonNull View indicatorLine,
      @NonNull TextView indicatorTitle) {
    this.rootView = rootView;
    this.indicatorCircle = indicatorCircle;
    this.indicatorLine = indicatorLine;
    this.indicatorTitle = indicatorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the inflater returns the new root rather than the parent,
    // and bind needs that root. A non-null parent still lends its layout params, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_message_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the view that was not found.
    // Lookups stop at the first miss, so only one missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.indicator_circle;
      ImageView indicatorCircle = rootView.findViewById(id);
      if (indicatorCircle == null) {
        break missingId;
      }

      id = R.id.indicator_line;
      View indicatorLine = rootView.findViewById(id);
      if (indicatorLine == null) {
        break missingId;
      }

      id = R.id.indicator_title;
      TextView indicatorTitle = rootView.findViewById(id);
      if (indicatorTitle == null) {
        break missingId;
      }

      return new ItemMessageIndicatorBinding((ConstraintLayout) rootView, indicatorCircle,
          indicatorLine, indicatorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
