/*
 * Wraps the dialog_compete_city_info layout in an object that references its icons, close and side
 * images, top bar, scroll container and info text. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Only after all are found is the root
 * cast to RelativeLayout and stored with them through the private constructor.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

@SuppressWarnings("all")
public final class DialogCompeteCityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCityIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTop;

  /**
   * A RelativeLayout child distinct from rootView, even though both are RelativeLayouts; they come
   * from different lookups.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The ScrollView is held alongside tvCityInfo as a separate field; callers can reach either
   * without searching the hierarchy.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvCityInfo;

  /**
   * Private so instances only come from bind, which ensures none of the eight child references is
   * null.
   */
  private DialogCompeteCityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCityIcon, @NonNull ImageView ivClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivTop, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView svContent, @NonNull TextView tvCityInfo) {
    this.rootView = rootView;
    this.ivCityIcon = ivCityIcon;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTop = ivTop;
    this.rlTop = rlTop;
    this.svContent = svContent;
    this.tvCityInfo = tvCityInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompeteCityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent leaves the root without resolved layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompeteCityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so insertion goes through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_compete_city_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompeteCityInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId:     {
      // id is set before each lookup so that a break leaves it naming the failing view; if iv_left
      // is absent, iv_right and later ids are never checked.
      id = R.id.iv_city_icon;
      ImageView ivCityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCityIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_city_info;
      TextView tvCityInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCityInfo == null) {
        break missingId;
      }

      // The cast happens after every lookup, so a root of another type throws ClassCastException
      // only once all children were found.
      return new DialogCompeteCityInfoBinding((RelativeLayout) rootView, ivCityIcon, ivClose,
          ivLeft, ivRight, ivTop, rlTop, svContent, tvCityInfo);
    }
    // Converts the numeric id into its package:type/entry name, so a missing tv_city_info yields a
    // message ending in ":id/tv_city_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
