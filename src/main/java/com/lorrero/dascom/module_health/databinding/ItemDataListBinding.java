/*
 * Binds the item_data_list layout, whose root is a LeftSlideView rather than a standard container.
 * The root holds two nested RelativeLayouts, a LinearLayout, an ImageView and seven TextViews.
 * inflate produces the tree and passes it to bind, which resolves all eleven children in a fixed
 * order. bind stops at the first missing one with a NullPointerException naming its id. Only after
 * every child is found is the root cast to LeftSlideView. getRoot returns it with that type, so
 * callers can use LeftSlideView methods without casting.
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
import com.lorrero.dascom.module_health.view.LeftSlideView;

public final class ItemDataListBinding implements ViewBinding {
  /**
   * Typed as LeftSlideView, so getRoot hands callers that class directly.
   */
  @NonNull
  private final LeftSlideView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout rlLayoutValue;

  /**
   * Despite its name this is a descendant LinearLayout found by id, not the binding's root; the
   * real root is rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvSlideHint;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Private; bind passes all twelve views only after every null check has passed.
   */
  private ItemDataListBinding(@NonNull LeftSlideView rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout mainLayout, @NonNull RelativeLayout rlLayoutValue,
      @NonNull LinearLayout rootLayout, @NonNull TextView textView, @NonNull TextView tvDeviceType,
      @NonNull TextView tvSlideHint, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.rlLayoutValue = rlLayoutValue;
    this.rootLayout = rootLayout;
    this.textView = textView;
    this.tvDeviceType = tvDeviceType;
    this.tvSlideHint = tvSlideHint;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LeftSlideView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attachment happens, if
    // requested, through addView below.
    View root = inflater.inflate(R.layout.item_data_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching. On a break, id identifies the exact view that was not
    // found, and views after it are never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // findChildViewById searches below rootView and never matches rootView itself, so
      // main_layout must be a descendant.
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout_value;
      RelativeLayout rlLayoutValue = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutValue == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Shares the R.id.textView and R.id.imageView ids with ItemDailyUseBinding. The search is
      // confined to this root, so the duplicate ids across layouts do not clash.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_slide_hint;
      TextView tvSlideHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideHint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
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

      // Casting to LeftSlideView requires that exact root type or a subclass; any other root
      // throws ClassCastException, even with all children present.
      return new ItemDataListBinding((LeftSlideView) rootView, imageView, mainLayout, rlLayoutValue,
          rootLayout, textView, tvDeviceType, tvSlideHint, tvTime, tvType, tvUnit, tvValue);
    }
    // For example, if tv_unit is missing, the first nine lookups succeed, id is R.id.tv_unit, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
