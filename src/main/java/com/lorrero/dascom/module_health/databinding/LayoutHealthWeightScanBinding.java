/*
 * Binds the scan page layout: a LinearLayout root with a clothing weight row and text, a scan
 * image, a retry container and two hint texts. inflate builds the tree and passes its root to
 * bind. bind looks up six views by id, in order, and reuses the root as llScanPage, throwing on
 * the first id it cannot find. The returned object only holds these final references.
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

@SuppressWarnings("all")
public final class LayoutHealthWeightScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clothingWeightText;

  @NonNull
  public final ImageView ivBleScan;

  @NonNull
  public final RelativeLayout layoutRetry;

  /**
   * Not a child view: bind stores the root LinearLayout here, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout llScanPage;

  @NonNull
  public final LinearLayout settingClothingWeight;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  /**
   * Reachable only from bind, so the seven view arguments have all been checked for null before
   * they arrive.
   */
  private LayoutHealthWeightScanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clothingWeightText, @NonNull ImageView ivBleScan,
      @NonNull RelativeLayout layoutRetry, @NonNull LinearLayout llScanPage,
      @NonNull LinearLayout settingClothingWeight, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.clothingWeightText = clothingWeightText;
    this.ivBleScan = ivBleScan;
    this.layoutRetry = layoutRetry;
    this.llScanPage = llScanPage;
    this.settingClothingWeight = settingClothingWeight;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthWeightScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and a null parent, addView throws. With false, the view is returned
   * detached even though parent supplied its layout parameters.
   */
  @NonNull
  public static LayoutHealthWeightScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees that root is the layout's own top view, which
    // bind requires.
    View root = inflater.inflate(R.layout.layout_health_weight_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthWeightScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first,
      // clothing_weight_text, is reported.
      id = R.id.clothing_weight_text;
      TextView clothingWeightText = ViewBindings.findChildViewById(rootView, id);
      if (clothingWeightText == null) {
        break missingId;
      }

      id = R.id.iv_ble_scan;
      ImageView ivBleScan = ViewBindings.findChildViewById(rootView, id);
      if (ivBleScan == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      // This sits between lookups but cannot fail, so id still names layout_retry at this point
      // and is not read until the next assignment.
      LinearLayout llScanPage = (LinearLayout) rootView;

      id = R.id.setting_clothing_weight;
      LinearLayout settingClothingWeight = ViewBindings.findChildViewById(rootView, id);
      if (settingClothingWeight == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      // The root is cast again here. It is the same LinearLayout already held by llScanPage.
      return new LayoutHealthWeightScanBinding((LinearLayout) rootView, clothingWeightText, ivBleScan,
          layoutRetry, llScanPage, settingClothingWeight, tvHint1, tvHint2);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
