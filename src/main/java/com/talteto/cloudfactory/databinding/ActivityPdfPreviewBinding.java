/*
 * Links the activity_pdf_preview layout to a PDFView from the pdfviewer library and to a nested
 * title binding. bind checks pdfView first and title second, and throws with the resource name of
 * the first absent one. Otherwise it wraps the title view with ItemTitleBinding.bind before
 * building the instance.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ItemTitleBinding title;

  private ActivityPdfPreviewBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView,
      @NonNull ItemTitleBinding title) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pdfView;
      // The id is pdfView in camel case, unlike the snake-case ids elsewhere, so a rename in the
      // layout must be matched here.
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, so ItemTitleBinding.bind always gets a non-null
      // view; anything it throws propagates out.
      ItemTitleBinding binding_title = ItemTitleBinding.bind(title);

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ActivityPdfPreviewBinding((LinearLayout) rootView, pdfView, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
