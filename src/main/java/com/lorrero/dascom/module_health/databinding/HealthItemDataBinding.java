/*
 * Binds the health_item_data layout, whose root is a RelativeLayout that is also exposed as
 * rlItem. Under it sit two image views, a nested RelativeLayout rlCustomView, a LinearLayout
 * rlValue, and five text views: tvDesc, tvName, tvTimeState, tvUnit and tvValue. inflate creates
 * the view tree and passes it to bind, and bind can also be called on a tree inflated elsewhere.
 * bind resolves the children one by one and throws a NullPointerException naming the first absent
 * id, so a binding is returned only with every field set.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class HealthItemDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivSmallPic;

  @NonNull
  public final RelativeLayout rlCustomView;

  /**
   * The same object as the root view, so getRoot and rlItem return one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlItem;

  /**
   * Typed as LinearLayout, so a different view class under rl_value makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeState;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private HealthItemDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBgImg,
      @NonNull ImageView ivSmallPic, @NonNull RelativeLayout rlCustomView,
      @NonNull RelativeLayout rlItem, @NonNull LinearLayout rlValue, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvTimeState, @NonNull TextView tvUnit,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivBgImg = ivBgImg;
    this.ivSmallPic = ivSmallPic;
    this.rlCustomView = rlCustomView;
    this.rlItem = rlItem;
    this.rlValue = rlValue;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTimeState = tvTimeState;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the item root itself. Its layout params still
    // come from parent when one is given.
    View root = inflater.inflate(R.layout.health_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemDataBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break the exception reports the failing
    // view. Of the nine lookups, a layout lacking tv_unit but having every view before it reports
    // tv_unit, e.g. package:id/tv_unit.
    missingId: {
      id = R.id.iv_bg_img;
      ImageView ivBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.iv_small_pic;
      ImageView ivSmallPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPic == null) {
        break missingId;
      }

      id = R.id.rl_customView;
      RelativeLayout rlCustomView = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomView == null) {
        break missingId;
      }

      // rlItem is not looked up because it is the root. findChildViewById only searches the root's
      // descendants, so the root's own id would not be found.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.rl_value;
      LinearLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_state;
      TextView tvTimeState = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeState == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView is cast twice, here and for rlItem above, and both casts refer to the same
      // object.
      return new HealthItemDataBinding((RelativeLayout) rootView, ivBgImg, ivSmallPic, rlCustomView,
          rlItem, rlValue, tvDesc, tvName, tvTimeState, tvUnit, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
