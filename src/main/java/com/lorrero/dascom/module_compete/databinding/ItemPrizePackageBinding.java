/*
 * Wraps the item_prize_package view tree, a RelativeLayout root with ten required children, and
 * exposes each as a typed public field. The children include image and text views, a
 * CustomRoundImageView, a nested RelativeLayout (prize_item_rl), a LinearLayout (prize_price_ll)
 * and a plain View (invalid_click). inflate builds the tree and hands it to bind, which checks
 * each child in declaration order. bind stops at the first one absent and throws a
 * NullPointerException naming it. The constructor is private and called only from bind, so every
 * field is non-null on any instance.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_compete.R;

public final class ItemPrizePackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageHealthCoin;

  /**
   * Typed as a plain View, so any widget class at invalid_click satisfies the lookup.
   */
  @NonNull
  public final View invalidClick;

  @NonNull
  public final TextView noPackage;

  /**
   * Declared as CustomRoundImageView, so the view at package_image must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomRoundImageView packageImage;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packagePrice;

  /**
   * A RelativeLayout found inside the root; it is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout prizeItemRl;

  @NonNull
  public final LinearLayout prizePriceLl;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView tvFuhao;

  /**
   * Argument order in bind must follow this parameter order. Several parameters share the TextView
   * or ImageView type, so a swap would compile and bind the wrong view.
   */
  private ItemPrizePackageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageHealthCoin, @NonNull View invalidClick, @NonNull TextView noPackage,
      @NonNull CustomRoundImageView packageImage, @NonNull TextView packageName,
      @NonNull TextView packagePrice, @NonNull RelativeLayout prizeItemRl,
      @NonNull LinearLayout prizePriceLl, @NonNull ImageView selectImage, @NonNull TextView tvFuhao) {
    this.rootView = rootView;
    this.imageHealthCoin = imageHealthCoin;
    this.invalidClick = invalidClick;
    this.noPackage = noPackage;
    this.packageImage = packageImage;
    this.packageName = packageName;
    this.packagePrice = packagePrice;
    this.prizeItemRl = prizeItemRl;
    this.prizePriceLl = prizePriceLl;
    this.selectImage = selectImage;
    this.tvFuhao = tvFuhao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrizePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrizePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view joins it solely through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_prize_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrizePackageBinding bind(@NonNull View rootView) {
    // The id of the first missing child is reported in the exception below.
    int id;
    missingId: {
      id = R.id.image_health_coin;
      ImageView imageHealthCoin = ViewBindings.findChildViewById(rootView, id);
      if (imageHealthCoin == null) {
        break missingId;
      }

      id = R.id.invalid_click;
      View invalidClick = ViewBindings.findChildViewById(rootView, id);
      if (invalidClick == null) {
        break missingId;
      }

      id = R.id.no_package;
      TextView noPackage = ViewBindings.findChildViewById(rootView, id);
      if (noPackage == null) {
        break missingId;
      }

      id = R.id.package_image;
      CustomRoundImageView packageImage = ViewBindings.findChildViewById(rootView, id);
      if (packageImage == null) {
        break missingId;
      }

      id = R.id.package_name;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.package_price;
      TextView packagePrice = ViewBindings.findChildViewById(rootView, id);
      if (packagePrice == null) {
        break missingId;
      }

      id = R.id.prize_item_rl;
      RelativeLayout prizeItemRl = ViewBindings.findChildViewById(rootView, id);
      if (prizeItemRl == null) {
        break missingId;
      }

      id = R.id.prize_price_ll;
      LinearLayout prizePriceLl = ViewBindings.findChildViewById(rootView, id);
      if (prizePriceLl == null) {
        break missingId;
      }

      id = R.id.select_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tv_fuhao;
      TextView tvFuhao = ViewBindings.findChildViewById(rootView, id);
      if (tvFuhao == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed; the layout's root must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ItemPrizePackageBinding((RelativeLayout) rootView, imageHealthCoin, invalidClick,
          noPackage, packageImage, packageName, packagePrice, prizeItemRl, prizePriceLl,
          selectImage, tvFuhao);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
