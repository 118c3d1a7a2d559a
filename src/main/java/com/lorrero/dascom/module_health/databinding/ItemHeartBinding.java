/*
 * Binds the item_heart layout, a LinearLayout row with a heart icon, three text views and two
 * included line layouts, to typed fields. bind looks up every child by id and wraps the two
 * included roots in their own LineBinding, so callers reach their inner views through line1 and
 * line2. The first absent id ends bind with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_health.R;

public final class ItemHeartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeart;

  /**
   * A nested binding for the view with id line_1, not a View; use line1.getRoot() to reach the
   * included root.
   */
  @NonNull
  public final LineBinding line1;

  @NonNull
  public final LineBinding line2;

  @NonNull
  public final TextView tvHeartUnit;

  @NonNull
  public final TextView tvMeasureDate;

  @NonNull
  public final TextView tvMeasureValue;

  private ItemHeartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHeart,
      @NonNull LineBinding line1, @NonNull LineBinding line2, @NonNull TextView tvHeartUnit,
      @NonNull TextView tvMeasureDate, @NonNull TextView tvMeasureValue) {
    this.rootView = rootView;
    this.ivHeart = ivHeart;
    this.line1 = line1;
    this.line2 = line2;
    this.tvHeartUnit = tvHeartUnit;
    this.tvMeasureDate = tvMeasureDate;
    this.tvMeasureValue = tvMeasureValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.line_1;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from LineBinding.bind in the next step.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      // Runs only after the null check, so LineBinding.bind always receives a found view. A
      // missing include reports line_1 rather than any id inside it.
      LineBinding binding_line1 = LineBinding.bind(line1);

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      LineBinding binding_line2 = LineBinding.bind(line2);

      id = R.id.tv_heart_unit;
      TextView tvHeartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartUnit == null) {
        break missingId;
      }

      id = R.id.tv_measure_date;
      TextView tvMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDate == null) {
        break missingId;
      }

      id = R.id.tv_measure_value;
      TextView tvMeasureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureValue == null) {
        break missingId;
      }

      // Passes the two LineBinding wrappers, not the raw included views, so line1 and line2 expose
      // the nested binding's fields.
      return new ItemHeartBinding((LinearLayout) rootView, ivHeart, binding_line1, binding_line2,
          tvHeartUnit, tvMeasureDate, tvMeasureValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
