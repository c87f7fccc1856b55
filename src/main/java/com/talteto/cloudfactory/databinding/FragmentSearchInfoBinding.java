/*
 * Wraps one search-history view tree and exposes its three children as final fields, found once so
 * callers never repeat the lookups. Both inflate overloads end in bind, which does every
 * findViewById. The one-argument inflate builds a detached tree; the three-argument one may add
 * the tree to a parent first. A binding holds only view references and no other state, so it stays
 * valid as long as that tree does.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds R.layout.fragment_search_info: a LinearLayout root holding the TextViews
 * text_delete_history_search and empty_history_activity and the TagFlowLayout
 * tag_history_content_activity.
 */
public final class FragmentSearchInfoBinding implements ViewBinding {
  /**
   * The same object getRoot returns; the three public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyHistoryActivity;

  @NonNull
  public final TagFlowLayout tagHistoryContentActivity;

  @NonNull
  public final TextView textDeleteHistorySearch;

  private FragmentSearchInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyHistoryActivity, @NonNull TagFlowLayout tagHistoryContentActivity,
      @NonNull TextView textDeleteHistorySearch) {
    this.rootView = rootView;
    this.emptyHistoryActivity = emptyHistoryActivity;
    this.tagHistoryContentActivity = tagHistoryContentActivity;
    this.textDeleteHistorySearch = textDeleteHistorySearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only shapes the layout params and the add happens
    // explicitly below. With attachToParent true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_search_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in declaration order and the search stops at the first one missing. For
   * example, if empty_history_activity is found but tag_history_content_activity is not, the
   * exception names tag_history_content_activity and text_delete_history_search is never searched.
   */
  @NonNull
  public static FragmentSearchInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.empty_history_activity;
      TextView emptyHistoryActivity = rootView.findViewById(id);
      if (emptyHistoryActivity == null) {
        break missingId;
      }

      id = R.id.tag_history_content_activity;
      TagFlowLayout tagHistoryContentActivity = rootView.findViewById(id);
      if (tagHistoryContentActivity == null) {
        break missingId;
      }

      id = R.id.text_delete_history_search;
      TextView textDeleteHistorySearch = rootView.findViewById(id);
      if (textDeleteHistorySearch == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast needs a LinearLayout root and
      // throws ClassCastException otherwise.
      return new FragmentSearchInfoBinding((LinearLayout) rootView, emptyHistoryActivity,
          tagHistoryContentActivity, textDeleteHistorySearch);
    }
    // Only the break leads here, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
