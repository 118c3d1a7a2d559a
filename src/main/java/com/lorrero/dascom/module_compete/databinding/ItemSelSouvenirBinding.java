/*
 * Binds the item_sel_souvenir layout, rooted in a RelativeLayout, to eleven typed child
 * references, among them a RadioButton, a RecyclerView and a CustomRoundImageView. Callers either
 * inflate through one of the two inflate overloads, both of which end in bind, or call bind
 * directly on a root they already have. bind looks up each child by ID and either constructs the
 * instance or throws naming the first ID it could not find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * All view fields are final and set only by the private constructor, which bind calls once per
 * successful binding, so an instance never holds a null view.
 */
public final class ItemSelSouvenirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageHealthCoin;

  @NonNull
  public final CustomRoundImageView ivPack;

  @NonNull
  public final LinearLayout prizePriceLl;

  @NonNull
  public final RadioButton rbNumOne;

  @NonNull
  public final RelativeLayout rlPackage;

  @NonNull
  public final RecyclerView rvListGoods;

  @NonNull
  public final ImageView showHideImage;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyText;

  @NonNull
  public final TextView tvNoBuy;

  @NonNull
  public final TextView tvTitle;

  private ItemSelSouvenirBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageHealthCoin, @NonNull CustomRoundImageView ivPack,
      @NonNull LinearLayout prizePriceLl, @NonNull RadioButton rbNumOne,
      @NonNull RelativeLayout rlPackage, @NonNull RecyclerView rvListGoods,
      @NonNull ImageView showHideImage, @NonNull TextView tvMoney, @NonNull TextView tvMoneyText,
      @NonNull TextView tvNoBuy, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageHealthCoin = imageHealthCoin;
    this.ivPack = ivPack;
    this.prizePriceLl = prizePriceLl;
    this.rbNumOne = rbNumOne;
    this.rlPackage = rlPackage;
    this.rvListGoods = rvListGoods;
    this.showHideImage = showHideImage;
    this.tvMoney = tvMoney;
    this.tvMoneyText = tvMoneyText;
    this.tvNoBuy = tvNoBuy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's XML layout attributes are not
   * turned into layout params and the root comes back detached.
   */
  @NonNull
  public static ItemSelSouvenirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches with addView only on request, so the
   * binding's root is the inflated layout itself in both cases; attachToParent true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ItemSelSouvenirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sel_souvenir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelSouvenirBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // IDs are checked in this fixed order and id is updated before each lookup, so the exception
      // always reports the earliest missing one.
      id = R.id.image_health_coin;
      ImageView imageHealthCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthCoin == null) {
        break missingId;
      }

      id = R.id.iv_pack;
      CustomRoundImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.prize_price_ll;
      LinearLayout prizePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (prizePriceLl == null) {
        break missingId;
      }

      id = R.id.rb_num_one;
      RadioButton rbNumOne = ViewBindings.findChildViewById(rootView, id);
      if (rbNumOne == null) {
        break missingId;
      }

      id = R.id.rl_package;
      RelativeLayout rlPackage = ViewBindings.findChildViewById(rootView, id);
      if (rlPackage == null) {
        break missingId;
      }

      id = R.id.rv_list_goods;
      // Only the reference is taken here; this class sets neither an adapter nor a layout manager
      // on it.
      RecyclerView rvListGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvListGoods == null) {
        break missingId;
      }

      id = R.id.show_hide_image;
      ImageView showHideImage = ViewBindings.findChildViewById(rootView, id);
      if (showHideImage == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_text;
      TextView tvMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_no_buy;
      TextView tvNoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBuy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast throws ClassCastException if the root
      // given to bind is not a RelativeLayout.
      return new ItemSelSouvenirBinding((RelativeLayout) rootView, imageHealthCoin, ivPack,
          prizePriceLl, rbNumOne, rlPackage, rvListGoods, showHideImage, tvMoney, tvMoneyText,
          tvNoBuy, tvTitle);
    }
    // Converts the failing ID to its full resource name for the message; the exception is a
    // NullPointerException, so a caller that catches only other exception types will not intercept
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
