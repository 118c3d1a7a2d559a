/*
 * Binds the child_submit_order layout: inflate builds the tree from R.layout.child_submit_order,
 * and bind looks up each required child by id, then passes them to the private constructor, whose
 * fields expose them. One child, R.id.line, is wrapped in a nested LineShopBinding instead of
 * being stored as a view, so its inner views are reached through the line field. The lookups run
 * in a fixed order and stop at the first missing id, which is thrown as a NullPointerException
 * with that id's resource name. A binding is returned only when every lookup has succeeded and the
 * top view is a LinearLayout.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Built only through bind, so every field of an instance has been found and checked for null
 * before construction.
 */
public final class ChildSubmitOrderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once in the constructor; each refers to a view found under the
   * matching R.id entry, except line, which holds a binding.
   */
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView imageView3;

  /**
   * A binding object rather than a view: bind passes the view found under R.id.line to
   * LineShopBinding.bind and stores the result here.
   */
  @NonNull
  public final LineShopBinding line;

  @NonNull
  public final LinearLayout llHealth;

  @NonNull
  public final RelativeLayout rlChooseAddress;

  @NonNull
  public final RelativeLayout rlCoupons;

  @NonNull
  public final RelativeLayout rlCouponsUse;

  @NonNull
  public final RelativeLayout rlFullReduction;

  @NonNull
  public final RelativeLayout rlGoodsList;

  @NonNull
  public final RelativeLayout rlHealthCurrency;

  @NonNull
  public final RelativeLayout rlNoAddress;

  /**
   * Typed as androidx RecyclerView; a view of another class under R.id.rv_goods_list fails the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvCouponsPrice;

  @NonNull
  public final TextView tvCurrencyPrice;

  @NonNull
  public final TextView tvDistribution;

  @NonNull
  public final TextView tvFp;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvFreightPrice;

  @NonNull
  public final TextView tvFullReduction;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRemainCurrency;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUseCoupons;

  @NonNull
  public final TextView tvUseCurrency;

  /**
   * Private; it stores each argument as given, relying on bind to have rejected any null first.
   */
  private ChildSubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull ImageView imageView3, @NonNull LineShopBinding line,
      @NonNull LinearLayout llHealth, @NonNull RelativeLayout rlChooseAddress,
      @NonNull RelativeLayout rlCoupons, @NonNull RelativeLayout rlCouponsUse,
      @NonNull RelativeLayout rlFullReduction, @NonNull RelativeLayout rlGoodsList,
      @NonNull RelativeLayout rlHealthCurrency, @NonNull RelativeLayout rlNoAddress,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView textView12, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressHint, @NonNull TextView tvBill, @NonNull TextView tvCoupons,
      @NonNull TextView tvCouponsPrice, @NonNull TextView tvCurrencyPrice,
      @NonNull TextView tvDistribution, @NonNull TextView tvFp, @NonNull TextView tvFreight,
      @NonNull TextView tvFreightPrice, @NonNull TextView tvFullReduction,
      @NonNull TextView tvNamePhone, @NonNull TextView tvNote, @NonNull TextView tvRemainCurrency,
      @NonNull TextView tvReminder, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUnit, @NonNull TextView tvUseCoupons,
      @NonNull TextView tvUseCurrency) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.imageView3 = imageView3;
    this.line = line;
    this.llHealth = llHealth;
    this.rlChooseAddress = rlChooseAddress;
    this.rlCoupons = rlCoupons;
    this.rlCouponsUse = rlCouponsUse;
    this.rlFullReduction = rlFullReduction;
    this.rlGoodsList = rlGoodsList;
    this.rlHealthCurrency = rlHealthCurrency;
    this.rlNoAddress = rlNoAddress;
    this.rvGoodsList = rvGoodsList;
    this.textView12 = textView12;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvBill = tvBill;
    this.tvCoupons = tvCoupons;
    this.tvCouponsPrice = tvCouponsPrice;
    this.tvCurrencyPrice = tvCurrencyPrice;
    this.tvDistribution = tvDistribution;
    this.tvFp = tvFp;
    this.tvFreight = tvFreight;
    this.tvFreightPrice = tvFreightPrice;
    this.tvFullReduction = tvFullReduction;
    this.tvNamePhone = tvNamePhone;
    this.tvNote = tvNote;
    this.tvRemainCurrency = tvRemainCurrency;
    this.tvReminder = tvReminder;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
    this.tvUseCoupons = tvUseCoupons;
    this.tvUseCurrency = tvUseCurrency;
  }

  /**
   * Returns the same LinearLayout given to bind, for the caller to attach when the inflate call
   * did not.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the top view has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own top view even
    // when a parent is given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.child_submit_order, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing child throws with the view already added to the
    // parent.
    return bind(root);
  }

  /**
   * Expects a LinearLayout top view with all the ids below among its children; the order of the
   * checks decides which id is named when several are missing, since only the first is reported.
   */
  @NonNull
  public static ChildSubmitOrderBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id still in "id".
    int id;
    // A single labeled block replaces one throw per lookup: every failure breaks to the shared
    // error code, and success returns from inside the block.
    missingId: {
      // Setting id before each lookup keeps it equal to the id being checked, which the error path
      // reads after a break.
      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.line;
      // Looked up as a plain View because typed access to this part comes from the nested binding
      // made next.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The nested bind runs as soon as line is found, before the remaining lookups, so it has
      // already run even when a later id is missing and the whole call fails.
      LineShopBinding binding_line = LineShopBinding.bind(line);

      // Lookups resume on rootView after the nested binding; ids inside the line part are not
      // checked here.
      id = R.id.ll_health;
      LinearLayout llHealth = ViewBindings.findChildViewById(rootView, id);
      if (llHealth == null) {
        break missingId;
      }

      id = R.id.rl_chooseAddress;
      RelativeLayout rlChooseAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseAddress == null) {
        break missingId;
      }

      id = R.id.rl_coupons;
      RelativeLayout rlCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupons == null) {
        break missingId;
      }

      id = R.id.rl_coupons_use;
      RelativeLayout rlCouponsUse = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponsUse == null) {
        break missingId;
      }

      id = R.id.rl_full_reduction;
      RelativeLayout rlFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (rlFullReduction == null) {
        break missingId;
      }

      id = R.id.rl_goods_list;
      RelativeLayout rlGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsList == null) {
        break missingId;
      }

      id = R.id.rl_health_currency;
      RelativeLayout rlHealthCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthCurrency == null) {
        break missingId;
      }

      id = R.id.rl_noAddress;
      RelativeLayout rlNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlNoAddress == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      TextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_coupons_price;
      TextView tvCouponsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponsPrice == null) {
        break missingId;
      }

      id = R.id.tv_currency_price;
      TextView tvCurrencyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyPrice == null) {
        break missingId;
      }

      id = R.id.tv_distribution;
      TextView tvDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvDistribution == null) {
        break missingId;
      }

      id = R.id.tv_fp;
      TextView tvFp = ViewBindings.findChildViewById(rootView, id);
      if (tvFp == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_freight_price;
      TextView tvFreightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightPrice == null) {
        break missingId;
      }

      id = R.id.tv_full_reduction;
      TextView tvFullReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvFullReduction == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_remain_currency;
      TextView tvRemainCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCurrency == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_use_coupons;
      TextView tvUseCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupons == null) {
        break missingId;
      }

      // Last lookup; only once it succeeds does control reach the constructor call below.
      id = R.id.tv_use_currency;
      TextView tvUseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCurrency == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child was found, so a wrong top-view
      // type surfaces here as a ClassCastException rather than as a missing-view error;
      // binding_line is passed where a view would otherwise go.
      return new ChildSubmitOrderBinding((LinearLayout) rootView, etMessage, imageView3,
          binding_line, llHealth, rlChooseAddress, rlCoupons, rlCouponsUse, rlFullReduction,
          rlGoodsList, rlHealthCurrency, rlNoAddress, rvGoodsList, textView12, tvAddress,
          tvAddressHint, tvBill, tvCoupons, tvCouponsPrice, tvCurrencyPrice, tvDistribution, tvFp,
          tvFreight, tvFreightPrice, tvFullReduction, tvNamePhone, tvNote, tvRemainCurrency,
          tvReminder, tvTotalCount, tvTotalPrice, tvUnit, tvUseCoupons, tvUseCurrency);
    }
    // Reached only through a break; for example, if et_message and imageView3 are found but line
    // is not, id still holds R.id.line, and getResourceName turns it into a name in
    // package:id/line form.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, so the exception names the view rather than a
    // raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
