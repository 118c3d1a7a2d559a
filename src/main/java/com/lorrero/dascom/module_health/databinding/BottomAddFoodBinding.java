/*
 * Binds the bottom_add_food layout used to add a food entry: a photo, name, weight, total-calorie
 * and add-record texts, a unit RecyclerView and three weight-wheel views of different classes, all
 * under a LinearLayout root. The inflate overloads create the tree and hand it to bind. bind looks
 * up all ten children in field order and builds the binding only if every one is present.
 * Otherwise it stops at the first absent ID and throws with that ID's resource name. Callers then
 * drive the wheels, the unit list and the text views through the public fields.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.PingFangSCTextView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.widget.WeightWheelStyle2View;
import com.lorrero.dascom.module_health.diet.widget.WeightWheelStyle3View;
import com.lorrero.dascom.module_health.diet.widget.WeightWheelView;

public final class BottomAddFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFoodTable;

  @NonNull
  public final ImageView ivFoodPhoto;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvFoodName;

  /**
   * Typed as the library's PingFangSCTextView. The generic lookup casts to this class on
   * assignment, so a plain TextView under tv_food_weight would throw ClassCastException in bind.
   */
  @NonNull
  public final PingFangSCTextView tvFoodWeight;

  @NonNull
  public final TextView tvTotalCal;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView unitRecyclerView;

  /**
   * All three weight-wheel classes are bound at once, so the layout must contain each of them for
   * bind to succeed.
   */
  @NonNull
  public final WeightWheelView wwvMater;

  @NonNull
  public final WeightWheelStyle2View wwvMaterStyle2;

  @NonNull
  public final WeightWheelStyle3View wwvMaterStyle3;

  private BottomAddFoodBinding(@NonNull LinearLayout rootView, @NonNull TextView addFoodTable,
      @NonNull ImageView ivFoodPhoto, @NonNull TextView tvAddRecord,
      @NonNull TextView tvFoodName, @NonNull PingFangSCTextView tvFoodWeight,
      @NonNull TextView tvTotalCal, @NonNull RecyclerView unitRecyclerView,
      @NonNull WeightWheelView wwvMater, @NonNull WeightWheelStyle2View wwvMaterStyle2,
      @NonNull WeightWheelStyle3View wwvMaterStyle3) {
    this.rootView = rootView;
    this.addFoodTable = addFoodTable;
    this.ivFoodPhoto = ivFoodPhoto;
    this.tvAddRecord = tvAddRecord;
    this.tvFoodName = tvFoodName;
    this.tvFoodWeight = tvFoodWeight;
    this.tvTotalCal = tvTotalCal;
    this.unitRecyclerView = unitRecyclerView;
    this.wwvMater = wwvMater;
    this.wwvMaterStyle2 = wwvMaterStyle2;
    this.wwvMaterStyle3 = wwvMaterStyle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.bottom_add_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomAddFoodBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit. Since id is updated before each search, a layout lacking, for
    // example, unit_recyclerView and wwv_mater reports unit_recyclerView, the earlier of the two.
    missingId: {
      id = R.id.add_food_table;
      TextView addFoodTable = ViewBindings.findChildViewById(rootView, id);
      if (addFoodTable == null) {
        break missingId;
      }

      id = R.id.iv_food_photo;
      ImageView ivFoodPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_food_weight;
      // The cast to the declared type happens on assignment, so the wrong view class fails here
      // before the null check.
      PingFangSCTextView tvFoodWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodWeight == null) {
        break missingId;
      }

      id = R.id.tv_total_cal;
      TextView tvTotalCal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCal == null) {
        break missingId;
      }

      id = R.id.unit_recyclerView;
      RecyclerView unitRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (unitRecyclerView == null) {
        break missingId;
      }

      id = R.id.wwv_mater;
      // Each wheel variant is checked separately; a missing second or third style still aborts the
      // whole bind.
      WeightWheelView wwvMater = ViewBindings.findChildViewById(rootView, id);
      if (wwvMater == null) {
        break missingId;
      }

      id = R.id.wwv_mater_style2;
      WeightWheelStyle2View wwvMaterStyle2 = ViewBindings.findChildViewById(rootView, id);
      if (wwvMaterStyle2 == null) {
        break missingId;
      }

      id = R.id.wwv_mater_style3;
      WeightWheelStyle3View wwvMaterStyle3 = ViewBindings.findChildViewById(rootView, id);
      if (wwvMaterStyle3 == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, after all ten children are found.
      return new BottomAddFoodBinding((LinearLayout) rootView, addFoodTable, ivFoodPhoto,
          tvAddRecord, tvFoodName, tvFoodWeight, tvTotalCal, unitRecyclerView, wwvMater,
          wwvMaterStyle2, wwvMaterStyle3);
    }
    // getResourceName converts the stored ID into its package:type/name form for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
