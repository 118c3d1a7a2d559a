/*
 * Binds the registration layout's views to typed final fields, one per id, so screen code can use
 * fields directly. A binding comes from an inflate overload, which creates the view tree from the
 * layout and passes the root to bind, or from bind on an existing root. bind looks up every
 * required id in declaration order and throws a NullPointerException with the resource name of the
 * first id it cannot find. Only when all lookups succeed does it call the private constructor,
 * which just stores the references.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;

/**
 * The object holds no state beyond these view references, which are set once and never reassigned.
 * Its lifetime follows whatever keeps the views.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnYzm;

  @NonNull
  public final EditText confirmPassword;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final ImageView idDelMobile;

  @NonNull
  public final ImageView idDelUsername;

  /**
   * Filled from the root itself in bind, not from a lookup, so it refers to the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout idRelativelay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llConfirmPassword;

  @NonNull
  public final LinearLayout llRegNum;

  @NonNull
  public final LinearLayout llRegPhoneNum;

  @NonNull
  public final LinearLayout llRegUsername;

  @NonNull
  public final LinearLayout llSettingPassword;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Declared as ImageView here, unlike the CheckBox with the same field name in the login binding,
   * because each binding follows the view types in its own layout.
   */
  @NonNull
  public final ImageView rbEasy;

  @NonNull
  public final EditText regAccount;

  @NonNull
  public final EditText regMobile;

  @NonNull
  public final ImageView registerBackgroundImage;

  /**
   * Typed as plain View, so any view class with this id is accepted and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View registerBackgroundView;

  @NonNull
  public final RelativeLayout rlInviteCode;

  @NonNull
  public final RelativeLayout rlRegisterTitle;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final RelativeLayout rlSliderValidation;

  @NonNull
  public final EditText settingPassword;

  @NonNull
  public final ImageView showHidePassword;

  @NonNull
  public final TextView tvBackMsg;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final EditText verification;

  /**
   * Private, so only bind creates instances. bind passes the root twice, as rootView and as
   * idRelativelay.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull TextView btnYzm, @NonNull EditText confirmPassword, @NonNull EditText etInviteCode,
      @NonNull ImageView idDelMobile, @NonNull ImageView idDelUsername,
      @NonNull RelativeLayout idRelativelay, @NonNull ImageView ivBack,
      @NonNull LinearLayout llConfirmPassword, @NonNull LinearLayout llRegNum,
      @NonNull LinearLayout llRegPhoneNum, @NonNull LinearLayout llRegUsername,
      @NonNull LinearLayout llSettingPassword, @NonNull LinearLayout llTitleBar,
      @NonNull ImageView rbEasy, @NonNull EditText regAccount, @NonNull EditText regMobile,
      @NonNull ImageView registerBackgroundImage, @NonNull View registerBackgroundView,
      @NonNull RelativeLayout rlInviteCode, @NonNull RelativeLayout rlRegisterTitle,
      @NonNull RelativeLayout rlRule, @NonNull RelativeLayout rlSliderValidation,
      @NonNull EditText settingPassword, @NonNull ImageView showHidePassword,
      @NonNull TextView tvBackMsg, @NonNull TextView tvCenter, @NonNull TextView tvRule,
      @NonNull TextView tvStatusBar, @NonNull EditText verification) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnYzm = btnYzm;
    this.confirmPassword = confirmPassword;
    this.etInviteCode = etInviteCode;
    this.idDelMobile = idDelMobile;
    this.idDelUsername = idDelUsername;
    this.idRelativelay = idRelativelay;
    this.ivBack = ivBack;
    this.llConfirmPassword = llConfirmPassword;
    this.llRegNum = llRegNum;
    this.llRegPhoneNum = llRegPhoneNum;
    this.llRegUsername = llRegUsername;
    this.llSettingPassword = llSettingPassword;
    this.llTitleBar = llTitleBar;
    this.rbEasy = rbEasy;
    this.regAccount = regAccount;
    this.regMobile = regMobile;
    this.registerBackgroundImage = registerBackgroundImage;
    this.registerBackgroundView = registerBackgroundView;
    this.rlInviteCode = rlInviteCode;
    this.rlRegisterTitle = rlRegisterTitle;
    this.rlRule = rlRule;
    this.rlSliderValidation = rlSliderValidation;
    this.settingPassword = settingPassword;
    this.showHidePassword = showHidePassword;
    this.tvBackMsg = tvBackMsg;
    this.tvCenter = tvCenter;
    this.tvRule = tvRule;
    this.tvStatusBar = tvStatusBar;
    this.verification = verification;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching. The inflater then builds layout params from the
    // parent, and the view is added manually on the next lines.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids as descendants of rootView, whether or not it
   * came from the inflate overloads. The order of the lookups decides which missing id is reported
   * when several are absent.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Breaking out of the labeled block skips the return at its end, so control reaches the throw
    // only after a failed lookup.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches rootView's descendants and returns null when none has the id. A
      // view of a different class under the id throws a ClassCastException on assignment.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_yzm;
      TextView btnYzm = ViewBindings.findChildViewById(rootView, id);
      if (btnYzm == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      EditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.id_del_mobile;
      ImageView idDelMobile = ViewBindings.findChildViewById(rootView, id);
      if (idDelMobile == null) {
        break missingId;
      }

      id = R.id.id_del_username;
      ImageView idDelUsername = ViewBindings.findChildViewById(rootView, id);
      if (idDelUsername == null) {
        break missingId;
      }

      // Taken by casting the root, so no id check happens for it. A root that is not a
      // RelativeLayout throws a ClassCastException here.
      RelativeLayout idRelativelay = (RelativeLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_confirm_password;
      LinearLayout llConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ll_reg_num;
      LinearLayout llRegNum = ViewBindings.findChildViewById(rootView, id);
      if (llRegNum == null) {
        break missingId;
      }

      id = R.id.ll_reg_phone_num;
      LinearLayout llRegPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llRegPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_reg_username;
      LinearLayout llRegUsername = ViewBindings.findChildViewById(rootView, id);
      if (llRegUsername == null) {
        break missingId;
      }

      id = R.id.ll_setting_password;
      LinearLayout llSettingPassword = ViewBindings.findChildViewById(rootView, id);
      if (llSettingPassword == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rb_easy;
      ImageView rbEasy = ViewBindings.findChildViewById(rootView, id);
      if (rbEasy == null) {
        break missingId;
      }

      id = R.id.reg_account;
      EditText regAccount = ViewBindings.findChildViewById(rootView, id);
      if (regAccount == null) {
        break missingId;
      }

      id = R.id.reg_mobile;
      EditText regMobile = ViewBindings.findChildViewById(rootView, id);
      if (regMobile == null) {
        break missingId;
      }

      id = R.id.register_background_image;
      ImageView registerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (registerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.register_background_view;
      // Any view class with this id passes, since the variable is typed View.
      View registerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (registerBackgroundView == null) {
        break missingId;
      }

      id = R.id.rl_invite_code;
      RelativeLayout rlInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (rlInviteCode == null) {
        break missingId;
      }

      id = R.id.rl_register_title;
      RelativeLayout rlRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRegisterTitle == null) {
        break missingId;
      }

      id = R.id.rl_rule;
      RelativeLayout rlRule = ViewBindings.findChildViewById(rootView, id);
      if (rlRule == null) {
        break missingId;
      }

      id = R.id.rl_slider_validation;
      RelativeLayout rlSliderValidation = ViewBindings.findChildViewById(rootView, id);
      if (rlSliderValidation == null) {
        break missingId;
      }

      id = R.id.setting_password;
      EditText settingPassword = ViewBindings.findChildViewById(rootView, id);
      if (settingPassword == null) {
        break missingId;
      }

      id = R.id.show_hide_password;
      ImageView showHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (showHidePassword == null) {
        break missingId;
      }

      id = R.id.tv_back_msg;
      TextView tvBackMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMsg == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.verification;
      EditText verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so each constructor argument except the
      // cast root has passed a null check.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnNext, btnYzm,
          confirmPassword, etInviteCode, idDelMobile, idDelUsername, idRelativelay, ivBack,
          llConfirmPassword, llRegNum, llRegPhoneNum, llRegUsername, llSettingPassword, llTitleBar,
          rbEasy, regAccount, regMobile, registerBackgroundImage, registerBackgroundView,
          rlInviteCode, rlRegisterTitle, rlRule, rlSliderValidation, settingPassword,
          showHidePassword, tvBackMsg, tvCenter, tvRule, tvStatusBar, verification);
    }
    // Example: with a layout lacking show_hide_password but containing every id checked before it,
    // id is R.id.show_hide_password. getResourceName turns it into a name ending in
    // :id/show_hide_password.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id. Views later in the order are not checked,
    // so further missing ids appear one at a time as each is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
