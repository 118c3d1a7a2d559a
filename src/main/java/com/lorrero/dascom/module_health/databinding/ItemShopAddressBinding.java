/*
 * Binds the views of an item_shop_address tree: a default-address CheckBox, edit and delete
 * containers, and five text fields, with the root LinearLayout exposed a second time as
 * llItemAddress. Both inflate overloads build the tree and pass it to bind. bind resolves each
 * child id in order and either returns a binding whose every field is non-null or throws naming
 * the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemShopAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Not looked up by id: bind assigns the root itself here, so llItemAddress and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llItemAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvUsername;

  private ItemShopAddressBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDefaultAddress, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout llItemAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvCity, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvProvince, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cbDefaultAddress = cbDefaultAddress;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llItemAddress = llItemAddress;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvPhoneNum = tvPhoneNum;
    this.tvProvince = tvProvince;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root. Checks run as cb_default_address, ll_delete and ll_edit, then
   * the root cast, then the five text ids through tv_username.
   */
  @NonNull
  public static ItemShopAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its id.
    int id;
    missingId: {
      id = R.id.cb_default_address;
      CheckBox cbDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultAddress == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // This cast runs before the text-field lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when tv_address or later ids are also missing. When one of the
      // first three ids is missing, that break comes first.
      LinearLayout llItemAddress = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_province;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This second cast of the same root repeats the one above and cannot fail once that one
      // passed.
      return new ItemShopAddressBinding((LinearLayout) rootView, cbDefaultAddress, llDelete, llEdit,
          llItemAddress, tvAddress, tvCity, tvPhoneNum, tvProvince, tvUsername);
    }
    // id still holds the id whose lookup failed, e.g. ll_edit when the first two were found and it
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
