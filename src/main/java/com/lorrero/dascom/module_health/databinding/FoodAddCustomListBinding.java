/*
 * Binds food_add_custom_list: a RelativeLayout root with an ImageView, a plain View and four
 * TextViews. Either inflate method builds the tree and passes its root to bind. bind checks all
 * six child ids in order, returning a filled instance or throwing a NullPointerException that
 * names the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FoodAddCustomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFoodPhoto;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View listLine;

  @NonNull
  public final TextView tvFoodCal;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordDelete;

  /**
   * The four TextView parameters are adjacent and of the same type, so reordering them would
   * compile but fill the wrong fields. They must stay in the order bind passes them.
   */
  private FoodAddCustomListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFoodPhoto, @NonNull View listLine, @NonNull TextView tvFoodCal,
      @NonNull TextView tvFoodName, @NonNull TextView tvRecord, @NonNull TextView tvRecordDelete) {
    this.rootView = rootView;
    this.ivFoodPhoto = ivFoodPhoto;
    this.listLine = listLine;
    this.tvFoodCal = tvFoodCal;
    this.tvFoodName = tvFoodName;
    this.tvRecord = tvRecord;
    this.tvRecordDelete = tvRecordDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodAddCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodAddCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.food_add_custom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodAddCustomListBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked from iv_food_photo to tv_record_delete, each assigned to id before its
    // lookup. For example, if tv_record and tv_record_delete are both absent, tv_record is
    // reported and tv_record_delete is never searched.
    missingId: {
      id = R.id.iv_food_photo;
      ImageView ivFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodPhoto == null) {
        break missingId;
      }

      id = R.id.list_line;
      View listLine = ViewBindings.findChildViewById(rootView, id);
      if (listLine == null) {
        break missingId;
      }

      id = R.id.tv_food_cal;
      TextView tvFoodCal = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodCal == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_delete;
      TextView tvRecordDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDelete == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws a ClassCastException
      // here, after all six lookups have succeeded.
      return new FoodAddCustomListBinding((RelativeLayout) rootView, ivFoodPhoto, listLine,
          tvFoodCal, tvFoodName, tvRecord, tvRecordDelete);
    }
    // id holds the lookup that broke out of the block, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
