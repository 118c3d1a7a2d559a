/*
 * Wraps the activity_setting_clothing_weight layout in an object that holds typed references to
 * its views. The inflate overloads inflate the layout and hand its root to bind. bind finds each
 * required child by id in a fixed order and calls the private constructor only when none is
 * missing. As a result, every public field of a returned binding is non-null. getRoot exposes the
 * RelativeLayout root.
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

public final class ActivitySettingClothingWeightBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clothingBack;

  @NonNull
  public final TextView clothingTitle;

  @NonNull
  public final TextView clothingWeightNumber;

  /**
   * Typed as LinearLayout, while titleText and weightSetting are RelativeLayout; each layout
   * element must match its field type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView saveWeightNum;

  @NonNull
  public final RelativeLayout titleText;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final RelativeLayout weightSetting;

  private ActivitySettingClothingWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView clothingBack, @NonNull TextView clothingTitle,
      @NonNull TextView clothingWeightNumber, @NonNull LinearLayout llWeight,
      @NonNull TextView saveWeightNum, @NonNull RelativeLayout titleText,
      @NonNull TextView tvStatusBar, @NonNull RelativeLayout weightSetting) {
    this.rootView = rootView;
    this.clothingBack = clothingBack;
    this.clothingTitle = clothingTitle;
    this.clothingWeightNumber = clothingWeightNumber;
    this.llWeight = llWeight;
    this.saveWeightNum = saveWeightNum;
    this.titleText = titleText;
    this.tvStatusBar = tvStatusBar;
    this.weightSetting = weightSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingClothingWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams and stays detached until the caller
    // adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingClothingWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater size the root for that
    // container without attaching it; the explicit addView below runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_clothing_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingClothingWeightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Eight lookups run in field order from clothing_back to weight_setting, so if save_weight_num
    // and weight_setting are both absent the exception names save_weight_num.
    missingId: {
      id = R.id.clothing_back;
      ImageView clothingBack = ViewBindings.findChildViewById(rootView, id);
      if (clothingBack == null) {
        break missingId;
      }

      id = R.id.clothing_title;
      TextView clothingTitle = ViewBindings.findChildViewById(rootView, id);
      if (clothingTitle == null) {
        break missingId;
      }

      id = R.id.clothing_weight_number;
      TextView clothingWeightNumber = ViewBindings.findChildViewById(rootView, id);
      if (clothingWeightNumber == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.save_weight_num;
      TextView saveWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (saveWeightNum == null) {
        break missingId;
      }

      id = R.id.title_text;
      RelativeLayout titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.weight_setting;
      RelativeLayout weightSetting = ViewBindings.findChildViewById(rootView, id);
      if (weightSetting == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivitySettingClothingWeightBinding((RelativeLayout) rootView, clothingBack,
          clothingTitle, clothingWeightNumber, llWeight, saveWeightNum, titleText, tvStatusBar,
          weightSetting);
    }
    // id still holds the value from the lookup that failed, so the message names that view's
    // resource in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
