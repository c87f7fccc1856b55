/*
 * Binding for the activity_banner_detailsctivity layout that exposes no child views, only the root
 * ConstraintLayout through getRoot. inflate creates the tree and hands it to bind, which checks
 * nothing beyond the root.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

import java.util.Objects;

public final class ActivityBannerDetailsctivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityBannerDetailsctivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerDetailsctivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerDetailsctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_banner_detailsctivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerDetailsctivityBinding bind(@NonNull View rootView) {
    // There is no id lookup here, so a null root is the only case rejected with a message.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ActivityBannerDetailsctivityBinding((ConstraintLayout) rootView);
  }
}
