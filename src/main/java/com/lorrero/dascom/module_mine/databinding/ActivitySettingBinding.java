/*
 * Gives typed, direct references to the views of the R.layout.activity_setting layout so callers
 * avoid repeated id lookups. Both inflate overloads inflate the layout and hand its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up twenty required
 * descendants by id in a fixed order and builds an instance through the private constructor only
 * if every one is found; otherwise it throws, naming the first missing id. Once built, the object
 * holds no other state and only hands back the same view references.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to RelativeLayout, so a
   * layout whose root is another class cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor; it holds the descendant of the
   * root whose id matches the field name, e.g. advertState for R.id.advert_state.
   */
  @NonNull
  public final Switch advertState;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivSettingBack;

  @NonNull
  public final LinearLayout llAccountSettings;

  @NonNull
  public final LinearLayout llAppSettings;

  @NonNull
  public final LinearLayout llPermissionsSettings;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final RelativeLayout locationPermission;

  @NonNull
  public final RelativeLayout rlInformationSafe;

  @NonNull
  public final RelativeLayout rlMineClearCache;

  @NonNull
  public final RelativeLayout rlMineThirdAdvert;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlSettingTitle;

  @NonNull
  public final ImageView settingBackgroundImage;

  /**
   * Declared as plain View, so bind accepts a view of any class under
   * R.id.setting_background_view.
   */
  @NonNull
  public final View settingBackgroundView;

  @NonNull
  public final TextView tvBindingState;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvYinsizhengce;

  /**
   * Private, so instances come only from bind, after every argument has been found under the root
   * and checked for null.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull Switch advertState,
      @NonNull RelativeLayout changePassword, @NonNull ImageView ivNext,
      @NonNull ImageView ivSettingBack, @NonNull LinearLayout llAccountSettings,
      @NonNull LinearLayout llAppSettings, @NonNull LinearLayout llPermissionsSettings,
      @NonNull LinearLayout llTitleBar, @NonNull RelativeLayout locationPermission,
      @NonNull RelativeLayout rlInformationSafe, @NonNull RelativeLayout rlMineClearCache,
      @NonNull RelativeLayout rlMineThirdAdvert, @NonNull RelativeLayout rlPhoneNumber,
      @NonNull RelativeLayout rlSettingTitle, @NonNull ImageView settingBackgroundImage,
      @NonNull View settingBackgroundView, @NonNull TextView tvBindingState,
      @NonNull TextView tvLogout, @NonNull TextView tvStatusBar, @NonNull TextView tvYinsizhengce) {
    this.rootView = rootView;
    this.advertState = advertState;
    this.changePassword = changePassword;
    this.ivNext = ivNext;
    this.ivSettingBack = ivSettingBack;
    this.llAccountSettings = llAccountSettings;
    this.llAppSettings = llAppSettings;
    this.llPermissionsSettings = llPermissionsSettings;
    this.llTitleBar = llTitleBar;
    this.locationPermission = locationPermission;
    this.rlInformationSafe = rlInformationSafe;
    this.rlMineClearCache = rlMineClearCache;
    this.rlMineThirdAdvert = rlMineThirdAdvert;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlSettingTitle = rlSettingTitle;
    this.settingBackgroundImage = settingBackgroundImage;
    this.settingBackgroundView = settingBackgroundView;
    this.tvBindingState = tvBindingState;
    this.tvLogout = tvLogout;
    this.tvStatusBar = tvStatusBar;
    this.tvYinsizhengce = tvYinsizhengce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact object passed to bind; every public field is one of its descendants.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build layout params from and the root's
    // own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even with a parent: the parent only supplies layout params, and
    // inflate then returns the layout root itself, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException; the root is added as the parent's last child.
      parent.addView(root);
    }
    // Sends freshly inflated roots through the same lookups as external callers of bind, so both
    // paths fail the same way.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block with id still holding the value assigned just before it; e.g. if
    // advert_state and change_password resolve but iv_next does not, id equals R.id.iv_next when
    // the throw below runs.
    missingId: {
      id = R.id.advert_state;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if none has the id; the result is cast to the declared type on assignment, so a view of
      // the wrong class throws ClassCastException here instead of the missing-view error.
      Switch advertState = ViewBindings.findChildViewById(rootView, id);
      if (advertState == null) {
        break missingId;
      }

      id = R.id.change_password;
      RelativeLayout changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_setting_back;
      ImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_account_settings;
      LinearLayout llAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAccountSettings == null) {
        break missingId;
      }

      id = R.id.ll_app_settings;
      LinearLayout llAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (llAppSettings == null) {
        break missingId;
      }

      id = R.id.ll_permissions_settings;
      LinearLayout llPermissionsSettings = ViewBindings.findChildViewById(rootView, id);
      if (llPermissionsSettings == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      // Lookups follow field order, so when several ids are absent the exception names the
      // earliest of them in this sequence.
      id = R.id.location_permission;
      RelativeLayout locationPermission = ViewBindings.findChildViewById(rootView, id);
      if (locationPermission == null) {
        break missingId;
      }

      id = R.id.rl_information_safe;
      RelativeLayout rlInformationSafe = ViewBindings.findChildViewById(rootView, id);
      if (rlInformationSafe == null) {
        break missingId;
      }

      id = R.id.rl_mine_clear_cache;
      RelativeLayout rlMineClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rlMineClearCache == null) {
        break missingId;
      }

      id = R.id.rl_mine_third_advert;
      RelativeLayout rlMineThirdAdvert = ViewBindings.findChildViewById(rootView, id);
      if (rlMineThirdAdvert == null) {
        break missingId;
      }

      id = R.id.rl_phone_number;
      RelativeLayout rlPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_setting_title;
      RelativeLayout rlSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSettingTitle == null) {
        break missingId;
      }

      id = R.id.setting_background_image;
      ImageView settingBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (settingBackgroundImage == null) {
        break missingId;
      }

      id = R.id.setting_background_view;
      View settingBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (settingBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_binding_state;
      TextView tvBindingState = ViewBindings.findChildViewById(rootView, id);
      if (tvBindingState == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_yinsizhengce;
      TextView tvYinsizhengce = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsizhengce == null) {
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed, so a non-RelativeLayout root
      // fails with ClassCastException and not the missing-id message.
      return new ActivitySettingBinding((RelativeLayout) rootView, advertState, changePassword,
          ivNext, ivSettingBack, llAccountSettings, llAppSettings, llPermissionsSettings,
          llTitleBar, locationPermission, rlInformationSafe, rlMineClearCache, rlMineThirdAdvert,
          rlPhoneNumber, rlSettingTitle, settingBackgroundImage, settingBackgroundView,
          tvBindingState, tvLogout, tvStatusBar, tvYinsizhengce);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
