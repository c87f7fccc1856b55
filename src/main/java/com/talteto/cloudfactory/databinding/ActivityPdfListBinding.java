/*
 * Links the activity_pdf_list layout to a RecyclerView and a nested title binding. bind looks up
 * rv_pdf and then title, throwing with the resource name of whichever is absent first. It builds
 * the title's own binding from the found view before the constructor stores both.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ActivityPdfListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPdf;

  /**
   * Holds what ItemTitleBinding.bind returned for the title view, rather than the view itself.
   */
  @NonNull
  public final ItemTitleBinding title;

  private ActivityPdfListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPdf,
      @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.rvPdf = rvPdf;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_pdf;
      RecyclerView rvPdf = rootView.findViewById(id);
      if (rvPdf == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because only its presence is checked here; the typed work is
      // left to ItemTitleBinding.bind.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Any exception from this call propagates out of this bind, so no ActivityPdfListBinding is
      // created.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      return new ActivityPdfListBinding((LinearLayout) rootView, rvPdf, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
