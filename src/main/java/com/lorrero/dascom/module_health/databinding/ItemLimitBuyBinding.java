/*
 * Gives typed access to the views of the item_limit_buy layout, including a CustomRoundImageView
 * from lib_base. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up sixteen children in a fixed order and fills rlLimit with the root itself. It returns a
 * binding only when every lookup succeeds. On the first missing id it throws and skips the
 * remaining lookups, so several missing views are reported one per run.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.module_health.R;

/**
 * Instances are created only by bind through the private constructor, so all seventeen public
 * fields are non-null views from one tree.
 */
public final class ItemLimitBuyBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRoundImageView ivGoodsPic;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llStart;

  /**
   * This is the root view itself, taken by cast in bind, so it never appears in the missing-id
   * message.
   */
  @NonNull
  public final RelativeLayout rlLimit;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final TextView tvEndHour;

  @NonNull
  public final TextView tvEndMinute;

  @NonNull
  public final TextView tvEndSecond;

  @NonNull
  public final TextView tvGoodsDis;

  @NonNull
  public final TextView tvLimitPris;

  @NonNull
  public final TextView tvOriPris;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartHour;

  @NonNull
  public final TextView tvStartMinute;

  @NonNull
  public final TextView tvStartSecond;

  @NonNull
  public final TextView tvTag;

  /**
   * The constructor assigns each argument to the field of the same name with no checks. The
   * argument order must match the call in bind.
   */
  private ItemLimitBuyBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRoundImageView ivGoodsPic, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llStart, @NonNull RelativeLayout rlLimit,
      @NonNull RelativeLayout rlStart, @NonNull TextView tvEndHour, @NonNull TextView tvEndMinute,
      @NonNull TextView tvEndSecond, @NonNull TextView tvGoodsDis, @NonNull TextView tvLimitPris,
      @NonNull TextView tvOriPris, @NonNull TextView tvStartDate, @NonNull TextView tvStartHour,
      @NonNull TextView tvStartMinute, @NonNull TextView tvStartSecond, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.llEnd = llEnd;
    this.llPrice = llPrice;
    this.llStart = llStart;
    this.rlLimit = rlLimit;
    this.rlStart = rlStart;
    this.tvEndHour = tvEndHour;
    this.tvEndMinute = tvEndMinute;
    this.tvEndSecond = tvEndSecond;
    this.tvGoodsDis = tvGoodsDis;
    this.tvLimitPris = tvLimitPris;
    this.tvOriPris = tvOriPris;
    this.tvStartDate = tvStartDate;
    this.tvStartHour = tvStartHour;
    this.tvStartMinute = tvStartMinute;
    this.tvStartSecond = tvStartSecond;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach the root. Attaching
    // happens below only when requested, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_limit_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a lookup failure can leave the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLimitBuyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw with id still set to the failing lookup.
    missingId: {
      id = R.id.iv_goods_pic;
      // findChildViewById returns the view with the type the variable declares. A view with this
      // id but a different class would fail with ClassCastException rather than the missing-id
      // exception.
      CustomRoundImageView ivGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. This happens after the
      // first four lookups have succeeded and before the rest run.
      RelativeLayout rlLimit = (RelativeLayout) rootView;

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.tv_end_hour;
      TextView tvEndHour = ViewBindings.findChildViewById(rootView, id);
      if (tvEndHour == null) {
        break missingId;
      }

      id = R.id.tv_end_minute;
      TextView tvEndMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMinute == null) {
        break missingId;
      }

      id = R.id.tv_end_second;
      TextView tvEndSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSecond == null) {
        break missingId;
      }

      id = R.id.tv_goods_dis;
      TextView tvGoodsDis = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDis == null) {
        break missingId;
      }

      id = R.id.tv_limit_pris;
      TextView tvLimitPris = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPris == null) {
        break missingId;
      }

      id = R.id.tv_ori_pris;
      TextView tvOriPris = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPris == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_hour;
      TextView tvStartHour = ViewBindings.findChildViewById(rootView, id);
      if (tvStartHour == null) {
        break missingId;
      }

      id = R.id.tv_start_minute;
      TextView tvStartMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMinute == null) {
        break missingId;
      }

      id = R.id.tv_start_second;
      TextView tvStartSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSecond == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view. rootView is passed both as the root
      // and as rlLimit.
      return new ItemLimitBuyBinding((RelativeLayout) rootView, ivGoodsPic, llEnd, llPrice, llStart,
          rlLimit, rlStart, tvEndHour, tvEndMinute, tvEndSecond, tvGoodsDis, tvLimitPris, tvOriPris,
          tvStartDate, tvStartHour, tvStartMinute, tvStartSecond, tvTag);
    }
    // For example, with tv_tag absent the message is "Missing required view with ID:
    // <package>:id/tv_tag", built from getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
