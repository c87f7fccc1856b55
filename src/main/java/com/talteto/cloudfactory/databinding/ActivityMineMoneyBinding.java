/*
 * Wraps the wallet screen layout: an app bar, back icon, tab indicator, withdraw button, price
 * label, a wallet view and a FrameLayout container. inflate builds the tree and passes it to bind,
 * which checks seven child ids in order and throws naming the first one not found. The coor field
 * is not looked up by id. bind passes the root itself for it, so coor and getRoot return the same
 * object.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.talteto.cloudfactory.R;
import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMineMoneyBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, which throws a ClassCastException for any
   * other root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appLayout;

  /**
   * Same object as rootView: bind passes the root for this parameter instead of finding a child,
   * so changes to coor affect the whole layout root.
   */
  @NonNull
  public final ConstraintLayout coor;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final SuperButton spTx;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so bind checks only that view_wallet exists.
   */
  @NonNull
  public final View viewWallet;

  /**
   * Typed as FrameLayout, so the view with id viewpager must be a FrameLayout or a subclass of it.
   */
  @NonNull
  public final FrameLayout viewpager;

  private ActivityMineMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appLayout, @NonNull ConstraintLayout coor, @NonNull ImageView iconBack,
      @NonNull MagicIndicator indicator, @NonNull SuperButton spTx, @NonNull TextView tvPrice,
      @NonNull View viewWallet, @NonNull FrameLayout viewpager) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.coor = coor;
    this.iconBack = iconBack;
    this.indicator = indicator;
    this.spTx = spTx;
    this.tvPrice = tvPrice;
    this.viewWallet = viewWallet;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the lookup that failed. If
    // indicator and tv_price are both absent, indicator is reported, since it is checked first.
    missingId: {
      id = R.id.appLayout;
      AppBarLayout appLayout = rootView.findViewById(id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sp_tx;
      SuperButton spTx = rootView.findViewById(id);
      if (spTx == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.view_wallet;
      View viewWallet = rootView.findViewById(id);
      if (viewWallet == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FrameLayout viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView appears twice, once as the root and once as coor. Both casts are to
      // ConstraintLayout and neither causes a lookup.
      return new ActivityMineMoneyBinding((ConstraintLayout) rootView, appLayout,
          (ConstraintLayout) rootView, iconBack, indicator, spTx, tvPrice, viewWallet, viewpager);
    }
    // Turns the failed id into its resource name, so the NullPointerException message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
