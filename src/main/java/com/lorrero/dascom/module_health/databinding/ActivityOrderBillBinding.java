/*
 * Wraps the inflated order bill layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate method inflates the layout and hands the root to bind. bind
 * looks up twenty-eight child views by id in a fixed order and builds the instance only when every
 * one is found. If any is absent, bind throws a NullPointerException naming the first missing id,
 * so any instance that exists holds only non-null views. The root must be a LinearLayout because
 * bind casts it, and the instance keeps no state beyond these final references.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityOrderBillBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final EditText etAddBillNum;

  @NonNull
  public final EditText etBillNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etReceiveEmail;

  @NonNull
  public final EditText etReceiveMobile;

  @NonNull
  public final EditText etRegisterAddress;

  @NonNull
  public final EditText etRegisterBank;

  @NonNull
  public final EditText etRegisterBankAccount;

  @NonNull
  public final EditText etRegisterMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAddBill;

  @NonNull
  public final LinearLayout llAddBillConfirm;

  @NonNull
  public final LinearLayout llTeamBillNum;

  @NonNull
  public final NestedScrollView nslScroll;

  @NonNull
  public final RadioButton rbConsent;

  @NonNull
  public final RadioButton rbPersonBill;

  @NonNull
  public final RadioButton rbTeamBill;

  @NonNull
  public final RadioGroup rgCommonBillType;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBillContent;

  @NonNull
  public final TextView tvBillContentOne;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPopupDetail;

  @NonNull
  public final TextView tvSelBill;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vLine;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already passed its null check.
   */
  private ActivityOrderBillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView billboardTitle, @NonNull EditText etAddBillNum,
      @NonNull EditText etBillNum, @NonNull EditText etName, @NonNull EditText etReceiveEmail,
      @NonNull EditText etReceiveMobile, @NonNull EditText etRegisterAddress,
      @NonNull EditText etRegisterBank, @NonNull EditText etRegisterBankAccount,
      @NonNull EditText etRegisterMobile, @NonNull ImageView ivBack, @NonNull LinearLayout llAddBill,
      @NonNull LinearLayout llAddBillConfirm, @NonNull LinearLayout llTeamBillNum,
      @NonNull NestedScrollView nslScroll, @NonNull RadioButton rbConsent,
      @NonNull RadioButton rbPersonBill, @NonNull RadioButton rbTeamBill,
      @NonNull RadioGroup rgCommonBillType, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvBillContent, @NonNull TextView tvBillContentOne,
      @NonNull TextView tvCancel, @NonNull TextView tvPopupDetail, @NonNull TextView tvSelBill,
      @NonNull TextView tvStatusBar, @NonNull TextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.etAddBillNum = etAddBillNum;
    this.etBillNum = etBillNum;
    this.etName = etName;
    this.etReceiveEmail = etReceiveEmail;
    this.etReceiveMobile = etReceiveMobile;
    this.etRegisterAddress = etRegisterAddress;
    this.etRegisterBank = etRegisterBank;
    this.etRegisterBankAccount = etRegisterBankAccount;
    this.etRegisterMobile = etRegisterMobile;
    this.ivBack = ivBack;
    this.llAddBill = llAddBill;
    this.llAddBillConfirm = llAddBillConfirm;
    this.llTeamBillNum = llTeamBillNum;
    this.nslScroll = nslScroll;
    this.rbConsent = rbConsent;
    this.rbPersonBill = rbPersonBill;
    this.rbTeamBill = rbTeamBill;
    this.rgCommonBillType = rgCommonBillType;
    this.rlTitle = rlTitle;
    this.tvBillContent = tvBillContent;
    this.tvBillContentOne = tvBillContentOne;
    this.tvCancel = tvCancel;
    this.tvPopupDetail = tvPopupDetail;
    this.tvSelBill = tvSelBill;
    this.tvStatusBar = tvStatusBar;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, the ancestor of every child field held here.
    return rootView;
  }

  @NonNull
  public static ActivityOrderBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes are resolved against it, but keeps
    // attachToRoot false. With true, inflate would return the parent instead of this layout's
    // root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_order_bill, parent, false);
    // Attaching happens separately after inflation; a true flag with a null parent fails at
    // addView, so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups and the missing-view check all live in bind, so both inflate paths fail the same
    // way on a layout that lacks an id.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBillBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is declared before the labelled block so it still holds the last id tried after a break.
    // The block's only normal exit is the return, so reaching the code after it means a lookup
    // came back null.
    missingId: {
      // The checks run in this fixed order and stop at the first null, so if both et_name and
      // tv_submit were absent the error would name only et_name. Reordering changes which id is
      // reported, not whether bind fails.
      id = R.id.billboard_title;
      // findChildViewById is generic, so each assignment casts to the declared type; a view with
      // the right id but another class raises ClassCastException here rather than the missing-view
      // error.
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.et_add_bill_num;
      EditText etAddBillNum = ViewBindings.findChildViewById(rootView, id);
      if (etAddBillNum == null) {
        break missingId;
      }

      id = R.id.et_bill_num;
      EditText etBillNum = ViewBindings.findChildViewById(rootView, id);
      if (etBillNum == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_receive_email;
      EditText etReceiveEmail = ViewBindings.findChildViewById(rootView, id);
      if (etReceiveEmail == null) {
        break missingId;
      }

      id = R.id.et_receive_mobile;
      EditText etReceiveMobile = ViewBindings.findChildViewById(rootView, id);
      if (etReceiveMobile == null) {
        break missingId;
      }

      id = R.id.et_register_address;
      EditText etRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterAddress == null) {
        break missingId;
      }

      id = R.id.et_register_bank;
      EditText etRegisterBank = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterBank == null) {
        break missingId;
      }

      id = R.id.et_register_bank_account;
      EditText etRegisterBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterBankAccount == null) {
        break missingId;
      }

      id = R.id.et_register_mobile;
      EditText etRegisterMobile = ViewBindings.findChildViewById(rootView, id);
      if (etRegisterMobile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add_bill;
      LinearLayout llAddBill = ViewBindings.findChildViewById(rootView, id);
      if (llAddBill == null) {
        break missingId;
      }

      id = R.id.ll_add_bill_confirm;
      LinearLayout llAddBillConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llAddBillConfirm == null) {
        break missingId;
      }

      id = R.id.ll_team_bill_num;
      LinearLayout llTeamBillNum = ViewBindings.findChildViewById(rootView, id);
      if (llTeamBillNum == null) {
        break missingId;
      }

      id = R.id.nsl_scroll;
      NestedScrollView nslScroll = ViewBindings.findChildViewById(rootView, id);
      if (nslScroll == null) {
        break missingId;
      }

      id = R.id.rb_consent;
      RadioButton rbConsent = ViewBindings.findChildViewById(rootView, id);
      if (rbConsent == null) {
        break missingId;
      }

      id = R.id.rb_person_bill;
      RadioButton rbPersonBill = ViewBindings.findChildViewById(rootView, id);
      if (rbPersonBill == null) {
        break missingId;
      }

      id = R.id.rb_team_bill;
      RadioButton rbTeamBill = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamBill == null) {
        break missingId;
      }

      id = R.id.rg_common_bill_type;
      RadioGroup rgCommonBillType = ViewBindings.findChildViewById(rootView, id);
      if (rgCommonBillType == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_bill_content;
      TextView tvBillContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBillContent == null) {
        break missingId;
      }

      id = R.id.tv_bill_content_one;
      TextView tvBillContentOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBillContentOne == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_detail;
      TextView tvPopupDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupDetail == null) {
        break missingId;
      }

      id = R.id.tv_sel_bill;
      TextView tvSelBill = ViewBindings.findChildViewById(rootView, id);
      if (tvSelBill == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Declared as plain View, so any view class carrying this id is accepted.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the cast still throws
      // ClassCastException if the root itself is not a LinearLayout.
      return new ActivityOrderBillBinding((LinearLayout) rootView, billboardTitle, etAddBillNum,
          etBillNum, etName, etReceiveEmail, etReceiveMobile, etRegisterAddress, etRegisterBank,
          etRegisterBankAccount, etRegisterMobile, ivBack, llAddBill, llAddBillConfirm,
          llTeamBillNum, nslScroll, rbConsent, rbPersonBill, rbTeamBill, rgCommonBillType, rlTitle,
          tvBillContent, tvBillContentOne, tvCancel, tvPopupDetail, tvSelBill, tvStatusBar,
          tvSubmit, vLine);
    }
    // getResourceName turns the saved int id into its full resource name (package, type and
    // entry), which is easier to match against the layout than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so the exception identifies
    // exactly one id even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
