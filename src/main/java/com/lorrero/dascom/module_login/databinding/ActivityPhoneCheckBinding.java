/*
 * Binds the phone-check layout's views to typed final fields so callers avoid id lookups. The
 * inflate overloads create the view tree from that layout and pass the root to bind. bind may also
 * be called on an existing root. bind resolves each required id in order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the binding through
 * the private constructor.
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

import com.lorrero.dascom.lib_base.view.SMSAuthCode;
import com.lorrero.dascom.module_login.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed.
 */
public final class ActivityPhoneCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView idDelMobile;

  /**
   * Holds the root itself, cast in bind rather than found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout idRelativelay;

  @NonNull
  public final LinearLayout llRegPhoneNum;

  @NonNull
  public final LinearLayout llSms;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final EditText regMobile;

  @NonNull
  public final RelativeLayout rlSliderValidation;

  /**
   * Typed as SMSAuthCode from lib_base. The layout's view with id sms_code must be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SMSAuthCode smsCode;

  @NonNull
  public final TextView tvBackMsg;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityPhoneCheckBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView idDelMobile, @NonNull RelativeLayout idRelativelay,
      @NonNull LinearLayout llRegPhoneNum, @NonNull LinearLayout llSms,
      @NonNull LinearLayout llTitleBar, @NonNull EditText regMobile,
      @NonNull RelativeLayout rlSliderValidation, @NonNull SMSAuthCode smsCode,
      @NonNull TextView tvBackMsg, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.idDelMobile = idDelMobile;
    this.idRelativelay = idRelativelay;
    this.llRegPhoneNum = llRegPhoneNum;
    this.llSms = llSms;
    this.llTitleBar = llTitleBar;
    this.regMobile = regMobile;
    this.rlSliderValidation = rlSliderValidation;
    this.smsCode = smsCode;
    this.tvBackMsg = tvBackMsg;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The add is done
    // below, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCheckBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw with id naming the missing view.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.id_del_mobile;
      ImageView idDelMobile = ViewBindings.findChildViewById(rootView, id);
      if (idDelMobile == null) {
        break missingId;
      }

      // Cast without a lookup, so a root that is not a RelativeLayout makes bind throw a
      // ClassCastException before any later id is checked.
      RelativeLayout idRelativelay = (RelativeLayout) rootView;

      id = R.id.ll_reg_phone_num;
      LinearLayout llRegPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llRegPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_sms;
      LinearLayout llSms = ViewBindings.findChildViewById(rootView, id);
      if (llSms == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.reg_mobile;
      EditText regMobile = ViewBindings.findChildViewById(rootView, id);
      if (regMobile == null) {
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

      id = R.id.tv_back_msg;
      TextView tvBackMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBackMsg == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivityPhoneCheckBinding((RelativeLayout) rootView, btnNext, idDelMobile,
          idRelativelay, llRegPhoneNum, llSms, llTitleBar, regMobile, rlSliderValidation, smsCode,
          tvBackMsg, tvStatusBar);
    }
    // Example: if btn_next, id_del_mobile and the later views up to ll_sms exist but ll_title_bar
    // does not, id is R.id.ll_title_bar. Its full resource name, ending in :id/ll_title_bar, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
