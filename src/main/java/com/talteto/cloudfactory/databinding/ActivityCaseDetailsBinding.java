/*
 * Binds the activity_case_details layout: two images, three text views and an AgentWebView, all
 * held as final references. inflate creates the detached tree and bind looks up the six ids in
 * order, throwing a NullPointerException naming the first one absent. Unlike most bindings in this
 * package, the title here is a single TextView, so no nested binding is built.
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

public final class ActivityCaseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The AgentWebView found under tv_protocol_content, kept as its concrete type so its own methods
   * are callable without a cast.
   */
  @NonNull
  public final AgentWebView tvProtocolContent;

  @NonNull
  public final TextView tvProtocolTitle;

  private ActivityCaseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView img, @NonNull TextView time,
      @NonNull TextView title, @NonNull AgentWebView tvProtocolContent,
      @NonNull TextView tvProtocolTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.img = img;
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
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.activity_case_details, parent, false);
    // A true flag requires a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      // R.id.title names an included title layout in other bindings; here it must be a TextView or
      // the assignment throws ClassCastException.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_protocol_content;
      // Declared as AgentWebView, so a plain WebView or other view under this id throws
      // ClassCastException on assignment.
      AgentWebView tvProtocolContent = rootView.findViewById(id);
      if (tvProtocolContent == null) {
        break missingId;
      }

      id = R.id.tv_protocol_title;
      TextView tvProtocolTitle = rootView.findViewById(id);
      if (tvProtocolTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, else ClassCastException.
      return new ActivityCaseDetailsBinding((ConstraintLayout) rootView, iconBack, img, time, title,
          tvProtocolContent, tvProtocolTitle);
    }
    // Names the first missing id in lookup order, e.g. time when icon_back and img exist but time
    // does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
