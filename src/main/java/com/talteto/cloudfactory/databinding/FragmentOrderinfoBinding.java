/*
 * Wraps the fragment_orderinfo layout so the order info screen can fill ten text rows and three
 * lists through fields. inflate builds the tree and passes it to bind. bind looks up the three
 * lists first, then the TextViews in numeric order, and stops at the first id that is absent. It
 * reports that id's resource name in a NullPointerException; otherwise it passes all thirteen
 * views and the root to the private constructor. The fields are final, so the binding stays tied
 * to the tree it was built from.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;

/**
 * Binds R.layout.fragment_orderinfo: a LinearLayout root holding the TextViews tv21 to tv30 and the
 * RecyclerViews recycle1, recycle2 and recycle3.
 */
public final class FragmentOrderinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * recycle1, recycle2 and recycle3 are independent RecyclerViews, so each needs its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView recycle1;

  @NonNull
  public final RecyclerView recycle2;

  @NonNull
  public final RecyclerView recycle3;

  /**
   * The TextViews run from tv21 to tv30 with no gaps, and bind looks them up in that order.
   */
  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv28;

  @NonNull
  public final TextView tv29;

  @NonNull
  public final TextView tv30;

  /**
   * Only stores references; every argument has already been checked for null by bind.
   */
  private FragmentOrderinfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycle1,
      @NonNull RecyclerView recycle2, @NonNull RecyclerView recycle3, @NonNull TextView tv21,
      @NonNull TextView tv22, @NonNull TextView tv23, @NonNull TextView tv24,
      @NonNull TextView tv25, @NonNull TextView tv26, @NonNull TextView tv27,
      @NonNull TextView tv28, @NonNull TextView tv29, @NonNull TextView tv30) {
    this.rootView = rootView;
    this.recycle1 = recycle1;
    this.recycle2 = recycle2;
    this.recycle3 = recycle3;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv28 = tv28;
    this.tv29 = tv29;
    this.tv30 = tv30;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received and cast, so adding it to a container shows every
    // field's view.
    return rootView;
  }

  @NonNull
  public static FragmentOrderinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orderinfo, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderinfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every null lookup breaks out of this block to the shared throw, with id still set to the
    // failed id, so one message format covers all thirteen views.
    missingId: {
      id = R.id.recycle1;
      RecyclerView recycle1 = rootView.findViewById(id);
      if (recycle1 == null) {
        break missingId;
      }

      id = R.id.recycle2;
      RecyclerView recycle2 = rootView.findViewById(id);
      if (recycle2 == null) {
        break missingId;
      }

      id = R.id.recycle3;
      RecyclerView recycle3 = rootView.findViewById(id);
      if (recycle3 == null) {
        // For example, if recycle3 and tv25 are both missing, the block exits here and the message
        // names recycle3, since the lists are checked before any TextView.
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = rootView.findViewById(id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = rootView.findViewById(id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = rootView.findViewById(id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = rootView.findViewById(id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv27;
      TextView tv27 = rootView.findViewById(id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv28;
      TextView tv28 = rootView.findViewById(id);
      if (tv28 == null) {
        break missingId;
      }

      id = R.id.tv29;
      TextView tv29 = rootView.findViewById(id);
      if (tv29 == null) {
        break missingId;
      }

      id = R.id.tv30;
      TextView tv30 = rootView.findViewById(id);
      if (tv30 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // thirteen lookups have succeeded.
      return new FragmentOrderinfoBinding((LinearLayout) rootView, recycle1, recycle2, recycle3,
          tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv28, tv29, tv30);
    }
    // getResourceName gives the id in package:type/entry form, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
