/*
 * Binds the item_list_home layout, a CardView root holding two ImageViews and two TextViews. Both
 * inflate overloads create the tree and hand its root to bind, which looks up the four children in
 * a fixed order and either returns a binding with every field set or throws naming the first child
 * not found.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

public final class ItemListHomeBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItemHome;

  @NonNull
  public final ImageView imgLabelItemHome;

  @NonNull
  public final TextView tvTypeItemHome;

  @NonNull
  public final TextView tvWordTypeItemHome;

  private ItemListHomeBinding(@NonNull CardView rootView, @NonNull ImageView imgItemHome,
      @NonNull ImageView imgLabelItemHome, @NonNull TextView tvTypeItemHome,
      @NonNull TextView tvWordTypeItemHome) {
    this.rootView = rootView;
    this.imgItemHome = imgItemHome;
    this.imgLabelItemHome = imgLabelItemHome;
    this.tvTypeItemHome = tvTypeItemHome;
    this.tvWordTypeItemHome = tvWordTypeItemHome;
  }

  /**
   * Narrowed to CardView so callers reach card-specific methods without casting.
   */
  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Order decides the error: if img_item_home and img_label_item_home are found but
      // tv_type_item_home is not, id stays at R.id.tv_type_item_home and that name is reported.
      id = R.id.img_item_home;
      ImageView imgItemHome = rootView.findViewById(id);
      if (imgItemHome == null) {
        break missingId;
      }

      id = R.id.img_label_item_home;
      ImageView imgLabelItemHome = rootView.findViewById(id);
      if (imgLabelItemHome == null) {
        break missingId;
      }

      id = R.id.tv_type_item_home;
      TextView tvTypeItemHome = rootView.findViewById(id);
      if (tvTypeItemHome == null) {
        break missingId;
      }

      id = R.id.tv_word_type_item_home;
      TextView tvWordTypeItemHome = rootView.findViewById(id);
      if (tvWordTypeItemHome == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new ItemListHomeBinding((CardView) rootView, imgItemHome, imgLabelItemHome,
          tvTypeItemHome, tvWordTypeItemHome);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
