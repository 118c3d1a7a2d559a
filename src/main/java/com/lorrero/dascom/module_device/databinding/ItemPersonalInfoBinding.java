/*
 * Gives typed access to the item_personal_info layout, which has a LinearLayout root. It holds
 * five included rows, each wrapped in an ItemWatchManageChildrenBinding, plus two images and a
 * title text. Both inflate overloads create the layout and pass the root to bind. bind first finds
 * and binds the five rows, then looks up the three direct views, and builds the instance only when
 * all eight lookups succeed. On the first missing id it throws a NullPointerException naming that
 * id, and any row bindings already made are discarded.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five row fields share one type, but each is bound from its own included view, so each has
   * a separate set of inner views.
   */
  @NonNull
  public final ItemWatchManageChildrenBinding itemBirthdayDate;

  @NonNull
  public final ItemWatchManageChildrenBinding itemHeightSetting;

  @NonNull
  public final ItemWatchManageChildrenBinding itemSexSetting;

  @NonNull
  public final ItemWatchManageChildrenBinding itemStrideSetting;

  @NonNull
  public final ItemWatchManageChildrenBinding itemWeightSetting;

  /**
   * These three are direct children found by id. They are not nested bindings.
   */
  @NonNull
  public final ImageView ivBasicInfoDesc;

  @NonNull
  public final ImageView ivPersonalTitle;

  @NonNull
  public final TextView tvPersonalTitle;

  private ItemPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ItemWatchManageChildrenBinding itemBirthdayDate,
      @NonNull ItemWatchManageChildrenBinding itemHeightSetting,
      @NonNull ItemWatchManageChildrenBinding itemSexSetting,
      @NonNull ItemWatchManageChildrenBinding itemStrideSetting,
      @NonNull ItemWatchManageChildrenBinding itemWeightSetting,
      @NonNull ImageView ivBasicInfoDesc, @NonNull ImageView ivPersonalTitle,
      @NonNull TextView tvPersonalTitle) {
    this.rootView = rootView;
    this.itemBirthdayDate = itemBirthdayDate;
    this.itemHeightSetting = itemHeightSetting;
    this.itemSexSetting = itemSexSetting;
    this.itemStrideSetting = itemStrideSetting;
    this.itemWeightSetting = itemWeightSetting;
    this.ivBasicInfoDesc = ivBasicInfoDesc;
    this.ivPersonalTitle = ivPersonalTitle;
    this.tvPersonalTitle = tvPersonalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, so that parent supplies layout
    // params. It is then added only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is birthday, height, sex, stride, weight, then the two images and the title
    // text. If several ids are missing, only the first in this order is reported.
    missingId: {
      id = R.id.item_birthday_date;
      View itemBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (itemBirthdayDate == null) {
        break missingId;
      }
      // Each row is bound right after it is found, so this work is already done by the time a
      // later lookup fails and the method throws.
      ItemWatchManageChildrenBinding binding_itemBirthdayDate = ItemWatchManageChildrenBinding.bind(itemBirthdayDate);

      id = R.id.item_height_setting;
      View itemHeightSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemHeightSetting == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemHeightSetting = ItemWatchManageChildrenBinding.bind(itemHeightSetting);

      id = R.id.item_sex_setting;
      View itemSexSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSexSetting == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemSexSetting = ItemWatchManageChildrenBinding.bind(itemSexSetting);

      id = R.id.item_stride_setting;
      View itemStrideSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemStrideSetting == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemStrideSetting = ItemWatchManageChildrenBinding.bind(itemStrideSetting);

      id = R.id.item_weight_setting;
      View itemWeightSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemWeightSetting == null) {
        break missingId;
      }
      ItemWatchManageChildrenBinding binding_itemWeightSetting = ItemWatchManageChildrenBinding.bind(itemWeightSetting);

      id = R.id.iv_basic_info_desc;
      ImageView ivBasicInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivBasicInfoDesc == null) {
        break missingId;
      }

      id = R.id.iv_personal_title;
      ImageView ivPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_title;
      TextView tvPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalTitle == null) {
        break missingId;
      }

      // All eight views have been found at this point. The root is cast to LinearLayout, which
      // throws ClassCastException if the root has another type.
      return new ItemPersonalInfoBinding((LinearLayout) rootView, binding_itemBirthdayDate,
          binding_itemHeightSetting, binding_itemSexSetting, binding_itemStrideSetting,
          binding_itemWeightSetting, ivBasicInfoDesc, ivPersonalTitle, tvPersonalTitle);
    }
    // For example, if all five rows exist but iv_basic_info_desc does not, id equals
    // R.id.iv_basic_info_desc and the message ends with ":id/iv_basic_info_desc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
