/*
 * Binds the activity_sign_up_sure layout, which has fifteen required children of several widget
 * types, including a project list view and an address row. inflate builds the tree from the layout
 * and hands its root to bind. bind checks each child by ID in order and builds the object only
 * when every one is present. The first absent child ends binding with a NullPointerException
 * naming its ID, and getRoot returns the root as a LinearLayout.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class ActivitySignUpSureBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as LinearLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as the project's NoScrollListview, so bind's lookup yields that class directly and
   * callers need no cast.
   */
  @NonNull
  public final NoScrollListview listView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView tvAddressContent;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvAddressNo;

  @NonNull
  public final TextView tvAddressYes;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRmbSymbol;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private. bind is the only caller and passes all fifteen views after checking each one for
   * null.
   */
  private ActivitySignUpSureBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etRemark, @NonNull ImageView ivBack, @NonNull NoScrollListview listView,
      @NonNull RelativeLayout rlAddress, @NonNull TextView tvAddressContent,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvAddressNo, @NonNull TextView tvAddressYes,
      @NonNull TextView tvAward, @NonNull TextView tvPayment, @NonNull TextView tvPrice,
      @NonNull TextView tvRmbSymbol, @NonNull TextView tvStatusBar, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etRemark = etRemark;
    this.ivBack = ivBack;
    this.listView = listView;
    this.rlAddress = rlAddress;
    this.tvAddressContent = tvAddressContent;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressNo = tvAddressNo;
    this.tvAddressYes = tvAddressYes;
    this.tvAward = tvAward;
    this.tvPayment = tvPayment;
    this.tvPrice = tvPrice;
    this.tvRmbSymbol = tvRmbSymbol;
    this.tvStatusBar = tvStatusBar;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; the parent, if any, only contributes
    // layout params.
    View root = inflater.inflate(R.layout.activity_sign_up_sure, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and the parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpSureBinding bind(@NonNull View rootView) {
    // Updated before each of the fifteen lookups. After a break it still holds the ID that was not
    // found.
    int id;
    // Labeled block: a null lookup breaks past the constructor to the throw at the end, so the
    // later lookups are skipped.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.listView;
      // findChildViewById returns the found view typed as the declared variable, so a view with
      // this ID but of another class would fail here with ClassCastException.
      NoScrollListview listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_content;
      TextView tvAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressContent == null) {
        break missingId;
      }

      id = R.id.tv_address_info;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_no;
      TextView tvAddressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressNo == null) {
        break missingId;
      }

      id = R.id.tv_address_yes;
      TextView tvAddressYes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressYes == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_payment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rmb_symbol;
      TextView tvRmbSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbSymbol == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Runs only after all fifteen checks pass. The cast to LinearLayout throws
      // ClassCastException for a root of any other type.
      return new ActivitySignUpSureBinding((LinearLayout) rootView, btSubmit, etRemark, ivBack,
          listView, rlAddress, tvAddressContent, tvAddressInfo, tvAddressNo, tvAddressYes, tvAward,
          tvPayment, tvPrice, tvRmbSymbol, tvStatusBar, tvTarget);
    }
    // Example: if tv_price is absent but the earlier views exist, id equals R.id.tv_price here and
    // the message ends with that ID's full resource name. The last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
