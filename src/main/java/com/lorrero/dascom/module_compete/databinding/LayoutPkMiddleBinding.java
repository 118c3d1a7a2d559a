/*
 * Binds the layout_pk_middle layout into one object that holds typed, final references to its
 * required views, so callers need no id lookups of their own. Both inflate overloads turn the
 * layout into a view tree and hand its root to bind. bind finds each required child by id and
 * wraps the pk_state child in its own ItemPkStateBinding. It then passes everything to the private
 * constructor. The object keeps no other state, and getRoot returns the same root that bind
 * received.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.widget.AutoScrollRecyclerView;
import com.lorrero.dascom.module_compete.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, because the constructor is private; every field is assigned once
 * there and never changes afterwards.
 */
public final class LayoutPkMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner adBanner;

  @NonNull
  public final ImageView ivJsrwMore;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llPkzq;

  @NonNull
  public final LinearLayout llSsdt;

  /**
   * Holds the binding built from the pk_state view, not the view itself, so the children of that
   * included layout are reached through this object.
   */
  @NonNull
  public final ItemPkStateBinding pkState;

  @NonNull
  public final RelativeLayout rlJsrw;

  @NonNull
  public final RelativeLayout rlJsrwTitile;

  @NonNull
  public final RelativeLayout rlSsdt;

  @NonNull
  public final AutoScrollRecyclerView rvScrollView;

  @NonNull
  public final TextView tvPkMore;

  @NonNull
  public final TextView tvPkName;

  @NonNull
  public final TextView tvSsdt;

  @NonNull
  public final LinearLayout userDynamicsLl;

  @NonNull
  public final TextView userTvContent;

  @NonNull
  public final TextView userTvName;

  private LayoutPkMiddleBinding(@NonNull LinearLayout rootView, @NonNull Banner adBanner,
      @NonNull ImageView ivJsrwMore, @NonNull ImageView ivMore, @NonNull View lineView,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llPkzq, @NonNull LinearLayout llSsdt,
      @NonNull ItemPkStateBinding pkState, @NonNull RelativeLayout rlJsrw,
      @NonNull RelativeLayout rlJsrwTitile, @NonNull RelativeLayout rlSsdt,
      @NonNull AutoScrollRecyclerView rvScrollView, @NonNull TextView tvPkMore,
      @NonNull TextView tvPkName, @NonNull TextView tvSsdt, @NonNull LinearLayout userDynamicsLl,
      @NonNull TextView userTvContent, @NonNull TextView userTvName) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.ivJsrwMore = ivJsrwMore;
    this.ivMore = ivMore;
    this.lineView = lineView;
    this.llBanner = llBanner;
    this.llPkzq = llPkzq;
    this.llSsdt = llSsdt;
    this.pkState = pkState;
    this.rlJsrw = rlJsrw;
    this.rlJsrwTitile = rlJsrwTitile;
    this.rlSsdt = rlSsdt;
    this.rvScrollView = rvScrollView;
    this.tvPkMore = tvPkMore;
    this.tvPkName = tvPkName;
    this.tvSsdt = tvSsdt;
    this.userDynamicsLl = userDynamicsLl;
    this.userTvContent = userTvContent;
    this.userTvName = userTvName;
  }

  /**
   * Returns the root typed as LinearLayout, the same object given to bind, so callers can add it
   * to a container or set it as content without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and false mean the root comes back detached and no container supplies its layout
   * parameters.
   */
  @NonNull
  public static LayoutPkMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true: the parent only
    // shapes the root's layout parameters, and the add is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pk_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a required view is absent the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPkMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if ad_banner is found but iv_jsrw_more is not, the second break leaves id holding
    // iv_jsrw_more's value, and the lookups after it are never made.
    missingId: {
      id = R.id.ad_banner;
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.iv_jsrw_more;
      ImageView ivJsrwMore = ViewBindings.findChildViewById(rootView, id);
      if (ivJsrwMore == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_pkzq;
      LinearLayout llPkzq = ViewBindings.findChildViewById(rootView, id);
      if (llPkzq == null) {
        break missingId;
      }

      id = R.id.ll_ssdt;
      LinearLayout llSsdt = ViewBindings.findChildViewById(rootView, id);
      if (llSsdt == null) {
        break missingId;
      }

      id = R.id.pk_state;
      View pkState = ViewBindings.findChildViewById(rootView, id);
      if (pkState == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything ItemPkStateBinding.bind
      // throws escapes from here before rl_jsrw and the later ids of this layout are checked.
      ItemPkStateBinding binding_pkState = ItemPkStateBinding.bind(pkState);

      id = R.id.rl_jsrw;
      RelativeLayout rlJsrw = ViewBindings.findChildViewById(rootView, id);
      if (rlJsrw == null) {
        break missingId;
      }

      id = R.id.rl_jsrw_titile;
      RelativeLayout rlJsrwTitile = ViewBindings.findChildViewById(rootView, id);
      if (rlJsrwTitile == null) {
        break missingId;
      }

      id = R.id.rl_ssdt;
      RelativeLayout rlSsdt = ViewBindings.findChildViewById(rootView, id);
      if (rlSsdt == null) {
        break missingId;
      }

      id = R.id.rv_scroll_view;
      AutoScrollRecyclerView rvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollView == null) {
        break missingId;
      }

      id = R.id.tv_pk_more;
      TextView tvPkMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPkMore == null) {
        break missingId;
      }

      id = R.id.tv_pk_name;
      TextView tvPkName = ViewBindings.findChildViewById(rootView, id);
      if (tvPkName == null) {
        break missingId;
      }

      id = R.id.tv_ssdt;
      TextView tvSsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvSsdt == null) {
        break missingId;
      }

      id = R.id.user_dynamics_ll;
      LinearLayout userDynamicsLl = ViewBindings.findChildViewById(rootView, id);
      if (userDynamicsLl == null) {
        break missingId;
      }

      id = R.id.user_tv_content;
      TextView userTvContent = ViewBindings.findChildViewById(rootView, id);
      if (userTvContent == null) {
        break missingId;
      }

      id = R.id.user_tv_name;
      TextView userTvName = ViewBindings.findChildViewById(rootView, id);
      if (userTvName == null) {
        break missingId;
      }

      // The cast is reached only after all lookups succeed; a root that is not a LinearLayout
      // fails here with ClassCastException, not with the missing-view message.
      return new LayoutPkMiddleBinding((LinearLayout) rootView, adBanner, ivJsrwMore, ivMore,
          lineView, llBanner, llPkzq, llSsdt, binding_pkState, rlJsrw, rlJsrwTitile, rlSsdt,
          rvScrollView, tvPkMore, tvPkName, tvSsdt, userDynamicsLl, userTvContent, userTvName);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, such as
    // "<package>:id/iv_jsrw_more" in the example above, so the NullPointerException message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
