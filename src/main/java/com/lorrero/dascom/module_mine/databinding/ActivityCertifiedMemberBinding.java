/*
 * Maps the views of R.layout.activity_certified_member to typed fields. These are a Button, a
 * CheckBox, an ImageView, an EditText, an SMSAuthCode widget, several layouts, a TextView and two
 * included layouts. The inflate overloads inflate the layout and defer to bind. bind looks up the
 * eleven ids in a fixed order and wraps the two include roots in LoginSliderValidationBinding and
 * Title8Binding. It constructs the instance only after every lookup succeeds. A missing id stops
 * bind with a NullPointerException that names that id, so a partly filled binding is not returned.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LoginSliderValidationBinding;
import com.lorrero.dascom.lib_base.databinding.Title8Binding;
import com.lorrero.dascom.lib_base.view.SMSAuthCode;
import com.lorrero.dascom.module_mine.R;

public final class ActivityCertifiedMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbEasy;

  @NonNull
  public final ImageView idDelMobile;

  /**
   * Holds the wrapper built from the included layout's root, not the view itself. The include's
   * inner views are reached through that wrapper.
   */
  @NonNull
  public final LoginSliderValidationBinding layoutSliderValidation;

  @NonNull
  public final LinearLayout llRegPhoneNum;

  @NonNull
  public final EditText regMobile;

  @NonNull
  public final RelativeLayout rlRule;

  /**
   * This is a separate view from layoutSliderValidation. It is found under
   * R.id.rl_slider_validation and held directly, while layoutSliderValidation wraps the include
   * found under R.id.layout_slider_validation.
   */
  @NonNull
  public final RelativeLayout rlSliderValidation;

  @NonNull
  public final SMSAuthCode smsCode;

  /**
   * The wrapper for the include found under R.id.topTitle. It is built by Title8Binding.bind
   * during bind.
   */
  @NonNull
  public final Title8Binding topTitle;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so instances come only from bind. bind calls this only once all eleven views and both
   * wrappers exist.
   */
  private ActivityCertifiedMemberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbEasy, @NonNull ImageView idDelMobile,
      @NonNull LoginSliderValidationBinding layoutSliderValidation,
      @NonNull LinearLayout llRegPhoneNum, @NonNull EditText regMobile,
      @NonNull RelativeLayout rlRule, @NonNull RelativeLayout rlSliderValidation,
      @NonNull SMSAuthCode smsCode, @NonNull Title8Binding topTitle, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbEasy = cbEasy;
    this.idDelMobile = idDelMobile;
    this.layoutSliderValidation = layoutSliderValidation;
    this.llRegPhoneNum = llRegPhoneNum;
    this.regMobile = regMobile;
    this.rlRule = rlRule;
    this.rlSliderValidation = rlSliderValidation;
    this.smsCode = smsCode;
    this.topTitle = topTitle;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertifiedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root is detached. The caller must place getRoot()
    // into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertifiedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params, then attaches by hand. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_certified_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertifiedMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so when a null result breaks out, id names the missing
    // view. For example, if btn_next and cb_easy are found but id_del_mobile is not, id equals
    // R.id.id_del_mobile when the exception is built. Only the first absent id in this order is
    // reported.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_easy;
      CheckBox cbEasy = ViewBindings.findChildViewById(rootView, id);
      if (cbEasy == null) {
        break missingId;
      }

      id = R.id.id_del_mobile;
      ImageView idDelMobile = ViewBindings.findChildViewById(rootView, id);
      if (idDelMobile == null) {
        break missingId;
      }

      id = R.id.layout_slider_validation;
      View layoutSliderValidation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSliderValidation == null) {
        break missingId;
      }
      // The wrap happens straight after the null check and before ll_reg_phone_num is looked up.
      // If a later id is missing, this wrapper is discarded with everything else.
      LoginSliderValidationBinding binding_layoutSliderValidation = LoginSliderValidationBinding.bind(layoutSliderValidation);

      id = R.id.ll_reg_phone_num;
      LinearLayout llRegPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llRegPhoneNum == null) {
        break missingId;
      }

      id = R.id.reg_mobile;
      EditText regMobile = ViewBindings.findChildViewById(rootView, id);
      if (regMobile == null) {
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

      id = R.id.sms_code;
      SMSAuthCode smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      // This include's id is R.id.topTitle, in camel case, while the ids around it are snake case.
      // Renaming it in the layout requires the same change here.
      id = R.id.topTitle;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      Title8Binding binding_topTitle = Title8Binding.bind(topTitle);

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new ActivityCertifiedMemberBinding((RelativeLayout) rootView, btnNext, cbEasy,
          idDelMobile, binding_layoutSliderValidation, llRegPhoneNum, regMobile, rlRule,
          rlSliderValidation, smsCode, binding_topTitle, tvRule);
    }
    // Builds the message from the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
