/*
 * Binds the settings-style control panel layout: a LinearLayout root with seventeen required
 * children, made up of eight image views, seven clickable RelativeLayout rows and two text views.
 * Either inflate overload passes the inflated root to bind, which resolves every child by id in
 * declaration order and throws naming the first absent one. The holder only keeps references, so
 * callers attach listeners and change text through these fields on the live view tree.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class LayoutChoseControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eight image views follow, one per icon in the panel; each must exist in the layout or bind
   * fails.
   */
  @NonNull
  public final ImageView ivBloodCensus;

  @NonNull
  public final ImageView ivFeedCode;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPhoneRightArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSettingTheme;

  @NonNull
  public final ImageView ivUseHelp;

  /**
   * Seven RelativeLayout rows follow; these are the row containers, separate from the icons inside
   * them.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlBloodCensus;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlGetHelper;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlSettingTheme;

  /**
   * The two text views close the field list; they are the only text children bound from this
   * layout.
   */
  @NonNull
  public final TextView tvBloodCensus;

  @NonNull
  public final TextView tvPhoneHintText;

  /**
   * Takes the root plus all seventeen children in the order the fields are declared; bind passes
   * them in exactly this order.
   */
  private LayoutChoseControlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBloodCensus, @NonNull ImageView ivFeedCode, @NonNull ImageView ivHelp,
      @NonNull ImageView ivPhone, @NonNull ImageView ivPhoneRightArrow,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSettingTheme,
      @NonNull ImageView ivUseHelp, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlBloodCensus, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlGetHelper, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlSettingTheme,
      @NonNull TextView tvBloodCensus, @NonNull TextView tvPhoneHintText) {
    this.rootView = rootView;
    this.ivBloodCensus = ivBloodCensus;
    this.ivFeedCode = ivFeedCode;
    this.ivHelp = ivHelp;
    this.ivPhone = ivPhone;
    this.ivPhoneRightArrow = ivPhoneRightArrow;
    this.ivSetting = ivSetting;
    this.ivSettingTheme = ivSettingTheme;
    this.ivUseHelp = ivUseHelp;
    this.rlAbout = rlAbout;
    this.rlBloodCensus = rlBloodCensus;
    this.rlFeedback = rlFeedback;
    this.rlGetHelper = rlGetHelper;
    this.rlPhone = rlPhone;
    this.rlSetting = rlSetting;
    this.rlSettingTheme = rlSettingTheme;
    this.tvBloodCensus = tvBloodCensus;
    this.tvPhoneHintText = tvPhoneHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoseControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoseControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind needs; the
    // parent only provides layout params until addView runs, and with attachToParent true it must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_chose_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoseControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the field declarations and stop at the first null, so if
    // both iv_help and rl_phone are missing the exception names only iv_help; the remaining
    // lookups do not run.
    missingId: {
      id = R.id.iv_blood_census;
      ImageView ivBloodCensus = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodCensus == null) {
        break missingId;
      }

      id = R.id.iv_feed_code;
      ImageView ivFeedCode = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedCode == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_phone_right_arrow;
      ImageView ivPhoneRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_setting_theme;
      ImageView ivSettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingTheme == null) {
        break missingId;
      }

      id = R.id.iv_use_help;
      ImageView ivUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivUseHelp == null) {
        break missingId;
      }

      // From here the lookups switch from the icons to the row containers; the id is still updated
      // before each one so the failure message stays accurate.
      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_blood_census;
      RelativeLayout rlBloodCensus = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodCensus == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_get_helper;
      RelativeLayout rlGetHelper = ViewBindings.findChildViewById(rootView, id);
      if (rlGetHelper == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_setting_theme;
      RelativeLayout rlSettingTheme = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTheme == null) {
        break missingId;
      }

      // The two text views are checked last, so they are reported missing only when every image
      // and row above was found.
      id = R.id.tv_blood_census;
      TextView tvBloodCensus = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodCensus == null) {
        break missingId;
      }

      id = R.id.tv_phone_hint_text;
      TextView tvPhoneHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHintText == null) {
        break missingId;
      }

      // All seventeen children are non-null at this point; eight share the ImageView type and
      // seven the RelativeLayout type, so a reordered argument would still compile but bind a
      // field to the wrong view.
      return new LayoutChoseControlBinding((LinearLayout) rootView, ivBloodCensus, ivFeedCode,
          ivHelp, ivPhone, ivPhoneRightArrow, ivSetting, ivSettingTheme, ivUseHelp, rlAbout,
          rlBloodCensus, rlFeedback, rlGetHelper, rlPhone, rlSetting, rlSettingTheme, tvBloodCensus,
          tvPhoneHintText);
    }
    // id still holds the value set just before the failed lookup, so its resource name identifies
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
