/*
 * Holds the nine child views of the item_souvenir_around layout under a RelativeLayout root,
 * including a CustomRoundImageView from the base library, a nested RelativeLayout and a
 * LinearLayout. Inflation goes through either inflate overload and ends in bind. bind resolves
 * every child by ID before building the wrapper, so callers then work through the public fields.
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

public final class ItemSouvenirAroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View invalidClick;

  @NonNull
  public final TextView noPackage;

  @NonNull
  public final CustomRoundImageView packageImage;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final TextView packagePrice;

  @NonNull
  public final RelativeLayout prizeItemRl;

  @NonNull
  public final LinearLayout prizePriceLl;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView tvFuhao;

  private ItemSouvenirAroundBinding(@NonNull RelativeLayout rootView, @NonNull View invalidClick,
      @NonNull TextView noPackage, @NonNull CustomRoundImageView packageImage,
      @NonNull TextView packageName, @NonNull TextView packagePrice,
      @NonNull RelativeLayout prizeItemRl, @NonNull LinearLayout prizePriceLl,
      @NonNull ImageView selectImage, @NonNull TextView tvFuhao) {
    this.rootView = rootView;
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
  public static ItemSouvenirAroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that will add the root themselves. With no parent, the root's
    // layout attributes are not applied as parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSouvenirAroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, which is what bind
    // expects; passing true would make it return parent instead.
    View root = inflater.inflate(R.layout.item_souvenir_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSouvenirAroundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Nine lookups run in declared order, and each null result breaks out at once. A layout
      // missing several of these IDs therefore reports only the earliest one; with package_name
      // and tv_fuhao both absent, the message names package_name.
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
      // The lookup result is assigned to a CustomRoundImageView, so a view with this ID of another
      // class throws ClassCastException rather than being treated as missing.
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
      // prizeItemRl is a nested layout found by ID, distinct from the root returned by getRoot().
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

      return new ItemSouvenirAroundBinding((RelativeLayout) rootView, invalidClick, noPackage,
          packageImage, packageName, packagePrice, prizeItemRl, prizePriceLl, selectImage, tvFuhao);
    }
    // getResourceName converts the integer ID left in id into its name, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
