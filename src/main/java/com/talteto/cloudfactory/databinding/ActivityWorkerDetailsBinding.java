/*
 * Binds the worker-profile screen from activity_worker_details in one pass: inflate builds the
 * tree, bind looks up seventeen ids in alphabetical order, and the private constructor stores each
 * view in a final field. The views come from several libraries, MagicIndicator, TagFlowLayout and
 * the androidx ViewPager, so the view under each id must be exactly that class or the generic
 * lookup throws ClassCastException. Only when every id is found does an instance exist; the first
 * absent id in lookup order is named in a NullPointerException.
 */
package com.talteto.cloudfactory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talteto.cloudfactory.R;
import com.zhy.view.flowlayout.TagFlowLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of activity_worker_details. llInfo is the collapsible info panel whose height the screen
 * sets; the tabs are indicator over viewpagerHome.
 */
public final class ActivityWorkerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Declared as LinearLayout rather than View, so callers can work with its
   * LinearLayout.LayoutParams; it is a child view, separate from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView spCollect;

  /**
   * tagGood and tagType share a type and differ only by id, so mixing up the two fields compiles
   * silently.
   */
  @NonNull
  public final TagFlowLayout tagGood;

  @NonNull
  public final TagFlowLayout tagType;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFeedNum;

  @NonNull
  public final TextView tvHzNum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPromise;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTeamNum;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2; its pages come from a PagerAdapter the
   * caller supplies.
   */
  @NonNull
  public final ViewPager viewpagerHome;

  /**
   * Eleven of the parameters are TextViews (name, spCollect and the tv fields), so an argument
   * moved among them still compiles yet binds the wrong view; the call in bind must keep this
   * exact order.
   */
  private ActivityWorkerDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView head,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout llInfo, @NonNull TextView name,
      @NonNull TextView spCollect, @NonNull TagFlowLayout tagGood, @NonNull TagFlowLayout tagType,
      @NonNull TextView tvClose, @NonNull TextView tvFeedNum, @NonNull TextView tvHzNum,
      @NonNull TextView tvIntro, @NonNull TextView tvOpen, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPromise, @NonNull TextView tvStart, @NonNull TextView tvTeamNum,
      @NonNull ViewPager viewpagerHome) {
    this.rootView = rootView;
    this.head = head;
    this.indicator = indicator;
    this.llInfo = llInfo;
    this.name = name;
    this.spCollect = spCollect;
    this.tagGood = tagGood;
    this.tagType = tagType;
    this.tvClose = tvClose;
    this.tvFeedNum = tvFeedNum;
    this.tvHzNum = tvHzNum;
    this.tvIntro = tvIntro;
    this.tvOpen = tvOpen;
    this.tvOrderNum = tvOrderNum;
    this.tvPromise = tvPromise;
    this.tvStart = tvStart;
    this.tvTeamNum = tvTeamNum;
    this.viewpagerHome = viewpagerHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, so its own layout_
    // attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_worker_details, parent, false);
    // Adding the view by hand keeps root as the layout's own top view; inflate with attach true
    // would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.head;
      ImageView head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.indicator;
      // MagicIndicator is an outside library class; a different view under indicator makes this
      // assignment throw ClassCastException.
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sp_collect;
      TextView spCollect = rootView.findViewById(id);
      if (spCollect == null) {
        break missingId;
      }

      id = R.id.tag_good;
      TagFlowLayout tagGood = rootView.findViewById(id);
      if (tagGood == null) {
        break missingId;
      }

      id = R.id.tag_type;
      TagFlowLayout tagType = rootView.findViewById(id);
      if (tagType == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_feed_num;
      TextView tvFeedNum = rootView.findViewById(id);
      if (tvFeedNum == null) {
        break missingId;
      }

      id = R.id.tv_hz_num;
      TextView tvHzNum = rootView.findViewById(id);
      if (tvHzNum == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_promise;
      TextView tvPromise = rootView.findViewById(id);
      if (tvPromise == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_team_num;
      TextView tvTeamNum = rootView.findViewById(id);
      if (tvTeamNum == null) {
        break missingId;
      }

      id = R.id.viewpager_home;
      // The last lookup; reaching the return below proves all seventeen views exist.
      ViewPager viewpagerHome = rootView.findViewById(id);
      if (viewpagerHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWorkerDetailsBinding((LinearLayout) rootView, head, indicator, llInfo,
          name, spCollect, tagGood, tagType, tvClose, tvFeedNum, tvHzNum, tvIntro, tvOpen,
          tvOrderNum, tvPromise, tvStart, tvTeamNum, viewpagerHome);
    }
    // getResourceName turns the numeric id into package:type/name so the message names the absent
    // view; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
