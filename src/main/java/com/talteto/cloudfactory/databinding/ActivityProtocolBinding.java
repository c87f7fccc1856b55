/*
 * Links the activity_protocol layout, under a ConstraintLayout root, to a back icon, three text
 * views and an AgentWebView. Both inflate overloads end in bind, which checks the five ids in
 * order and throws naming the first absent one. Only when all five are found does the private
 * constructor run, so each public field is non-null.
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
import com.just.agentweb.AgentWebView;

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final AgentWebView tvProtocolContent;

  @NonNull
  public final TextView tvProtocolTitle;

  private ActivityProtocolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull TextView time, @NonNull TextView title, @NonNull AgentWebView tvProtocolContent,
      @NonNull TextView tvProtocolTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.time = time;
    this.title = title;
    this.tvProtocolContent = tvProtocolContent;
    this.tvProtocolTitle = tvProtocolTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is done below so the returned view
    // is always this layout's root.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If icon_back and time are found but title is not, id is R.id.title at the break and the two
    // later lookups never happen.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      // Unlike ActivityPdfListBinding, title here is a plain TextView, so it is stored directly
      // with no nested binding.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_protocol_content;
      // A view with this id that is not an AgentWebView fails with a ClassCastException at this
      // assignment.
      AgentWebView tvProtocolContent = rootView.findViewById(id);
      if (tvProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      return new ActivityProtocolBinding((ConstraintLayout) rootView, iconBack, time, title,
          tvProtocolContent, tvProtocolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
