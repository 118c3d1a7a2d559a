/*
 * Binds the item_sport_action layout, a RelativeLayout root holding an image, a LinearLayout and
 * six TextViews. The inflate overloads build the view tree and hand it to bind, which finds each
 * child by id in a fixed order and throws at the first one that is absent. rlContent is not looked
 * up: it is the root itself, held in two fields.
 */
package com.lorrero.dascom.module_train.databinding;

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

import com.lorrero.dascom.module_train.R;

public final class ItemSportActionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCamp;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  private ItemSportActionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llFlag, @NonNull RelativeLayout rlContent, @NonNull TextView tvCamp,
      @NonNull TextView tvCustom, @NonNull TextView tvDesc, @NonNull TextView tvMatch,
      @NonNull TextView tvProgress, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llFlag = llFlag;
    this.rlContent = rlContent;
    this.tvCamp = tvCamp;
    this.tvCustom = tvCustom;
    this.tvDesc = tvDesc;
    this.tvMatch = tvMatch;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes the layout params, and the inflated view
    // itself is returned, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_sport_action, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportActionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the view
    // that was not found. The first missing id in this order is the one reported: with both
    // tv_camp and tv_state absent, tv_camp is named.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_flag;
      LinearLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      // The root also serves as rlContent, so this field has no lookup and no failure case; the
      // cast assumes the layout root is a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_camp;
      TextView tvCamp = ViewBindings.findChildViewById(rootView, id);
      if (tvCamp == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_match;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ItemSportActionBinding((RelativeLayout) rootView, ivImg, llFlag, rlContent, tvCamp,
          tvCustom, tvDesc, tvMatch, tvProgress, tvState);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
