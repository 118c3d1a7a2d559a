/*
 * Wraps one inflated item_health_date_rank layout so callers reach its views through typed fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order, then either builds the binding or
 * throws naming the first id it could not find. After construction the instance only holds
 * references and changes nothing in the views.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;

public final class ItemHealthDateRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final RadioButton rbPraise;

  /**
   * Not a looked-up child: bind fills this with the root itself, so rlItem and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNamePraise;

  @NonNull
  public final TextView tvNum;

  private ItemHealthDateRankBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgPhoto, @NonNull ImageView ivMedal,
      @NonNull RadioButton rbPraise, @NonNull RelativeLayout rlItem, @NonNull TextView tvData,
      @NonNull TextView tvNamePraise, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.ivMedal = ivMedal;
    this.rbPraise = rbPraise;
    this.rlItem = rlItem;
    this.tvData = tvData;
    this.tvNamePraise = tvNamePraise;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the item's root get no container to be resolved
   * against until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemHealthDateRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthDateRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated from it. Attaching is
    // left to the next step, so inflate returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_health_date_rank, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthDateRankBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_photo;
      CircleImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.rb_praise;
      RadioButton rbPraise = ViewBindings.findChildViewById(rootView, id);
      if (rbPraise == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so this step can never break out. A
      // root that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name_praise;
      TextView tvNamePraise = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePraise == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemHealthDateRankBinding((RelativeLayout) rootView, imgPhoto, ivMedal, rbPraise,
          rlItem, tvData, tvNamePraise, tvNum);
    }
    // Example: if img_photo is found but iv_medal is not, id still holds R.id.iv_medal, and the
    // message ends with that id's full resource name in package:id/iv_medal form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
