/*
 * Binds the protocol dialog tree, exposing the web view and the two buttons as final fields.
 * inflate builds the tree, may add it to a parent, then hands it to bind, which finds each child
 * by id and fails on the first one missing. The binding keeps only view references, so it is tied
 * to that one view tree.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.just.agentweb.AgentWebView;
import com.talteto.cloudfactory.R;

/**
 * Binds R.layout.item_protocol, the protocol dialog: a LinearLayout root holding the AgentWebView
 * web that shows the protocol text and the SuperButtons sp_cancel and sp_ensure.
 */
public final class ItemProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton spCancel;

  @NonNull
  public final SuperButton spEnsure;

  @NonNull
  public final AgentWebView web;

  private ItemProtocolBinding(@NonNull LinearLayout rootView, @NonNull SuperButton spCancel,
      @NonNull SuperButton spEnsure, @NonNull AgentWebView web) {
    this.rootView = rootView;
    this.spCancel = spCancel;
    this.spEnsure = spEnsure;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true, the add is done below and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order sp_cancel, sp_ensure, web. If sp_ensure is missing, the message names
   * sp_ensure and web is never searched.
   */
  @NonNull
  public static ItemProtocolBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sp_cancel;
      SuperButton spCancel = rootView.findViewById(id);
      if (spCancel == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      SuperButton spEnsure = rootView.findViewById(id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.web;
      AgentWebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemProtocolBinding((LinearLayout) rootView, spCancel, spEnsure, web);
    }
    // id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
