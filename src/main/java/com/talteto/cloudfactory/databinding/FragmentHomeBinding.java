/*
 * Wraps the fragment_home layout so that its views can be reached through typed final fields
 * instead of repeated id lookups. There are two ways in: inflate builds the view tree from the
 * layout, optionally attaches it to a parent, and then hands the root to bind. bind looks up each
 * required id under the root in a fixed order and throws on the first one it cannot find. Because
 * of that, any instance that exists holds a non-null reference for every field. The private
 * constructor only stores the references bind passes in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talteto.cloudfactory.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind obtains it by casting, so the layout's
   * root element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Banner fields are found by id under the root. Each is the exact widget instance in
   * the tree, so settings made here show up on screen.
   */
  @NonNull
  public final Banner bannerMessageHome;

  @NonNull
  public final Banner bannerTopHome;

  @NonNull
  public final Banner bannerXsbk;

  /**
   * The four CardView containers are looked up the same way as the banners. A view of another type
   * under one of these ids fails at the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView cardXsbk;

  /**
   * Not a child view: bind sets this to the root itself, so it is the same object as rootView and
   * the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout drawLayout;

  @NonNull
  public final ImageView imgMessageHome;

  @NonNull
  public final ImageView imgOrderMore;

  @NonNull
  public final ImageView imgServerType1;

  @NonNull
  public final ImageView imgServerType2;

  @NonNull
  public final ImageView imgServerType3;

  @NonNull
  public final ImageView orderSee;

  /**
   * The list container found under recycle_home. bind only finds it; any adapter or layout manager
   * has to be set by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recycleHome;

  @NonNull
  public final TextView tvAreaHome;

  @NonNull
  public final TextView tvJxalHome;

  @NonNull
  public final TextView tvMoreHome;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvServerType1;

  @NonNull
  public final TextView tvServerType2;

  @NonNull
  public final TextView tvServerType3;

  @NonNull
  public final TextView tvServerTypeHome;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvUserTitleHome;

  @NonNull
  public final TextView tvXsbk;

  @NonNull
  public final View viewMessageHome;

  @NonNull
  public final View viewTopBgHome;

  @NonNull
  public final View viewUserInfo;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has succeeded. Arguments follow the field order and are stored without checks.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerMessageHome, @NonNull Banner bannerTopHome,
      @NonNull Banner bannerXsbk, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull CardView card3, @NonNull CardView cardXsbk, @NonNull ConstraintLayout drawLayout,
      @NonNull ImageView imgMessageHome, @NonNull ImageView imgOrderMore,
      @NonNull ImageView imgServerType1, @NonNull ImageView imgServerType2,
      @NonNull ImageView imgServerType3, @NonNull ImageView orderSee,
      @NonNull RecyclerView recycleHome, @NonNull TextView tvAreaHome, @NonNull TextView tvJxalHome,
      @NonNull TextView tvMoreHome, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvNumber3, @NonNull TextView tvServerType1,
      @NonNull TextView tvServerType2, @NonNull TextView tvServerType3,
      @NonNull TextView tvServerTypeHome, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvUserTitleHome, @NonNull TextView tvXsbk,
      @NonNull View viewMessageHome, @NonNull View viewTopBgHome, @NonNull View viewUserInfo) {
    this.rootView = rootView;
    this.bannerMessageHome = bannerMessageHome;
    this.bannerTopHome = bannerTopHome;
    this.bannerXsbk = bannerXsbk;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.cardXsbk = cardXsbk;
    this.drawLayout = drawLayout;
    this.imgMessageHome = imgMessageHome;
    this.imgOrderMore = imgOrderMore;
    this.imgServerType1 = imgServerType1;
    this.imgServerType2 = imgServerType2;
    this.imgServerType3 = imgServerType3;
    this.orderSee = orderSee;
    this.recycleHome = recycleHome;
    this.tvAreaHome = tvAreaHome;
    this.tvJxalHome = tvJxalHome;
    this.tvMoreHome = tvMoreHome;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvServerType1 = tvServerType1;
    this.tvServerType2 = tvServerType2;
    this.tvServerType3 = tvServerType3;
    this.tvServerTypeHome = tvServerTypeHome;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvUserTitleHome = tvUserTitleHome;
    this.tvXsbk = tvXsbk;
    this.viewMessageHome = viewMessageHome;
    this.viewTopBgHome = viewTopBgHome;
    this.viewUserInfo = viewUserInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root then gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root's layout params are built for it, but attachment is
    // always false here and is done by hand below. This lets the method return the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding straight after inflation means a layout missing any required id fails here rather
    // than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this block. The code after the block runs only when a
    // break fires, and the fixed lookup order decides which missing id gets reported.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was just
      // missed.
      id = R.id.banner_message_home;
      Banner bannerMessageHome = rootView.findViewById(id);
      if (bannerMessageHome == null) {
        break missingId;
      }

      id = R.id.banner_top_home;
      Banner bannerTopHome = rootView.findViewById(id);
      if (bannerTopHome == null) {
        break missingId;
      }

      id = R.id.banner_xsbk;
      Banner bannerXsbk = rootView.findViewById(id);
      if (bannerXsbk == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card_xsbk;
      CardView cardXsbk = rootView.findViewById(id);
      if (cardXsbk == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id is not changed. A root of another type throws a
      // ClassCastException here, after the banner and card checks, and not the missing-view error.
      ConstraintLayout drawLayout = (ConstraintLayout) rootView;

      id = R.id.img_message_home;
      ImageView imgMessageHome = rootView.findViewById(id);
      if (imgMessageHome == null) {
        break missingId;
      }

      id = R.id.img_order_more;
      ImageView imgOrderMore = rootView.findViewById(id);
      if (imgOrderMore == null) {
        break missingId;
      }

      id = R.id.img_server_type1;
      ImageView imgServerType1 = rootView.findViewById(id);
      if (imgServerType1 == null) {
        break missingId;
      }

      id = R.id.img_server_type2;
      ImageView imgServerType2 = rootView.findViewById(id);
      if (imgServerType2 == null) {
        break missingId;
      }

      id = R.id.img_server_type3;
      ImageView imgServerType3 = rootView.findViewById(id);
      if (imgServerType3 == null) {
        break missingId;
      }

      id = R.id.order_see;
      ImageView orderSee = rootView.findViewById(id);
      if (orderSee == null) {
        break missingId;
      }

      id = R.id.recycle_home;
      RecyclerView recycleHome = rootView.findViewById(id);
      if (recycleHome == null) {
        break missingId;
      }

      id = R.id.tv_area_home;
      TextView tvAreaHome = rootView.findViewById(id);
      if (tvAreaHome == null) {
        break missingId;
      }

      id = R.id.tv_jxal_home;
      TextView tvJxalHome = rootView.findViewById(id);
      if (tvJxalHome == null) {
        break missingId;
      }

      id = R.id.tv_more_home;
      TextView tvMoreHome = rootView.findViewById(id);
      if (tvMoreHome == null) {
        break missingId;
      }

      id = R.id.tv_number1;
      TextView tvNumber1 = rootView.findViewById(id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = rootView.findViewById(id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number3;
      TextView tvNumber3 = rootView.findViewById(id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_server_type1;
      TextView tvServerType1 = rootView.findViewById(id);
      if (tvServerType1 == null) {
        break missingId;
      }

      id = R.id.tv_server_type2;
      TextView tvServerType2 = rootView.findViewById(id);
      if (tvServerType2 == null) {
        break missingId;
      }

      id = R.id.tv_server_type3;
      TextView tvServerType3 = rootView.findViewById(id);
      if (tvServerType3 == null) {
        break missingId;
      }

      id = R.id.tv_server_type_home;
      TextView tvServerTypeHome = rootView.findViewById(id);
      if (tvServerTypeHome == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_user_title_home;
      TextView tvUserTitleHome = rootView.findViewById(id);
      if (tvUserTitleHome == null) {
        break missingId;
      }

      id = R.id.tv_xsbk;
      TextView tvXsbk = rootView.findViewById(id);
      if (tvXsbk == null) {
        break missingId;
      }

      id = R.id.view_message_home;
      View viewMessageHome = rootView.findViewById(id);
      if (viewMessageHome == null) {
        break missingId;
      }

      id = R.id.view_top_bg_home;
      View viewTopBgHome = rootView.findViewById(id);
      if (viewTopBgHome == null) {
        break missingId;
      }

      id = R.id.view_user_info;
      View viewUserInfo = rootView.findViewById(id);
      if (viewUserInfo == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so rootView and drawLayout end up as the
      // same object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerMessageHome, bannerTopHome,
          bannerXsbk, card1, card2, card3, cardXsbk, drawLayout, imgMessageHome, imgOrderMore,
          imgServerType1, imgServerType2, imgServerType3, orderSee, recycleHome, tvAreaHome,
          tvJxalHome, tvMoreHome, tvNumber1, tvNumber2, tvNumber3, tvServerType1, tvServerType2,
          tvServerType3, tvServerTypeHome, tvTitle1, tvTitle2, tvTitle3, tvUserTitleHome, tvXsbk,
          viewMessageHome, viewTopBgHome, viewUserInfo);
    }
    // getResourceName turns the int id into its "package:type/entry" form. For example, a layout
    // lacking tv_area_home breaks with id set to R.id.tv_area_home and produces a name ending in
    // "id/tv_area_home".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
