/*
 * Binds the fragment_weight_info layout, a LinearLayout root holding fourteen required views: four
 * image views, four relative layouts and six text views. The inflate overloads inflate the layout
 * unattached and pass the root to bind. bind resolves each view by id in a fixed order and returns
 * a fully populated binding. Otherwise it throws a NullPointerException carrying the resource name
 * of the first id not found. All fields are final and set once, so the binding cannot be rebound
 * to other views.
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

public final class FragmentWeightInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActivity;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivHeight;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final TextView tvActivityValue;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvStart;

  /**
   * Only bind reaches this constructor, with arguments in the same order as these parameters. Many
   * share a type, so the compiler cannot catch two swapped ImageView or TextView arguments.
   */
  private FragmentWeightInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivActivity,
      @NonNull ImageView ivAge, @NonNull ImageView ivHeight, @NonNull ImageView ivSex,
      @NonNull RelativeLayout rlActivity, @NonNull RelativeLayout rlAge,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlSex,
      @NonNull TextView tvActivityValue, @NonNull TextView tvAgeValue,
      @NonNull TextView tvHeightValue, @NonNull TextView tvInfo, @NonNull TextView tvSexValue,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivActivity = ivActivity;
    this.ivAge = ivAge;
    this.ivHeight = ivHeight;
    this.ivSex = ivSex;
    this.rlActivity = rlActivity;
    this.rlAge = rlAge;
    this.rlHeight = rlHeight;
    this.rlSex = rlSex;
    this.tvActivityValue = tvActivityValue;
    this.tvAgeValue = tvAgeValue;
    this.tvHeightValue = tvHeightValue;
    this.tvInfo = tvInfo;
    this.tvSexValue = tvSexValue;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards, so bind sees the layout root rather than
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_weight_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeightInfoBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; it must be set before each lookup for the error message below
    // to name the right view.
    int id;
    missingId: {
      // Lookups run image views first, then relative layouts, then text views. For example, if
      // both rl_age and tv_info are absent, the break happens at rl_age and only that name is
      // reported.
      id = R.id.iv_activity;
      ImageView ivActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivActivity == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_height;
      ImageView ivHeight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeight == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rl_activity;
      RelativeLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.tv_activity_value;
      TextView tvActivityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityValue == null) {
        break missingId;
      }

      id = R.id.tv_age_value;
      TextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      // A null result here skips the tv_sex_value and tv_start checks, so their presence is
      // unknown when this one fails.
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      TextView tvSexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // All fourteen views were found; the cast then requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new FragmentWeightInfoBinding((LinearLayout) rootView, ivActivity, ivAge, ivHeight,
          ivSex, rlActivity, rlAge, rlHeight, rlSex, tvActivityValue, tvAgeValue, tvHeightValue,
          tvInfo, tvSexValue, tvStart);
    }
    // Only reachable through a break, so id is the first unresolved one in lookup order; its
    // resource name makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
