/*
 * Binds the picker_base layout, whose root is a LinearLayout, to two LinearLayout children,
 * llBaseContentPicker and mainHeigh, and a plain View, vBgBasePicker. Both inflate overloads end
 * in bind, which looks up the three children in order and throws naming the first id not found.
 * Otherwise it casts the root and builds the holder.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class PickerBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBaseContentPicker;

  @NonNull
  public final LinearLayout mainHeigh;

  @NonNull
  public final View vBgBasePicker;

  private PickerBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBaseContentPicker, @NonNull LinearLayout mainHeigh,
      @NonNull View vBgBasePicker) {
    this.rootView = rootView;
    this.llBaseContentPicker = llBaseContentPicker;
    this.mainHeigh = mainHeigh;
    this.vBgBasePicker = vBgBasePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done separately by
    // addView, so attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.picker_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerBaseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_base_content_picker;
      LinearLayout llBaseContentPicker = rootView.findViewById(id);
      if (llBaseContentPicker == null) {
        break missingId;
      }

      // The id mainHeigh is used exactly as spelled here. A lookup under a different spelling
      // would return null and end in the missing-view exception.
      id = R.id.mainHeigh;
      LinearLayout mainHeigh = rootView.findViewById(id);
      if (mainHeigh == null) {
        break missingId;
      }

      id = R.id.v_bg_base_picker;
      View vBgBasePicker = rootView.findViewById(id);
      if (vBgBasePicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups pass, so a root of another
      // type throws ClassCastException here rather than a missing-view message.
      return new PickerBaseBinding((LinearLayout) rootView, llBaseContentPicker, mainHeigh,
          vBgBasePicker);
    }
    // For example, with ll_base_content_picker and mainHeigh found but v_bg_base_picker missing,
    // id holds R.id.v_bg_base_picker, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
