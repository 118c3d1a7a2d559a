/*
 * Binds the compete_pk_jsdt layout to nine typed fields under a LinearLayout root, among them an
 * AutoScrollRecyclerView from lib_base and a plain View named lineView. inflate produces the tree
 * and defers to bind, which looks up eight ids in a fixed order and stores the root itself as
 * llSsdt. Any absent id ends the search at once with a NullPointerException naming it. A layout
 * edit that drops or renames one of these ids therefore fails every caller at bind time.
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

public final class CompetePkJsdtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Declared as plain View, so any view class under line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  /**
   * The root itself: bind assigns rootView here, so this is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llSsdt;

  @NonNull
  public final RelativeLayout rlSsdt;

  /**
   * Its class must be AutoScrollRecyclerView; a different class found under rv_scroll_view fails
   * the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final AutoScrollRecyclerView rvScrollView;

  @NonNull
  public final TextView tvSsdt;

  @NonNull
  public final LinearLayout userDynamicsLl;

  @NonNull
  public final TextView userTvContent;

  @NonNull
  public final TextView userTvName;

  private CompetePkJsdtBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull View lineView, @NonNull LinearLayout llSsdt, @NonNull RelativeLayout rlSsdt,
      @NonNull AutoScrollRecyclerView rvScrollView, @NonNull TextView tvSsdt,
      @NonNull LinearLayout userDynamicsLl, @NonNull TextView userTvContent,
      @NonNull TextView userTvName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.lineView = lineView;
    this.llSsdt = llSsdt;
    this.rlSsdt = rlSsdt;
    this.rvScrollView = rvScrollView;
    this.tvSsdt = tvSsdt;
    this.userDynamicsLl = userDynamicsLl;
    this.userTvContent = userTvContent;
    this.userTvName = userTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetePkJsdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetePkJsdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so its return value stays the inflated root. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.compete_pk_jsdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetePkJsdtBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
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

      // Taken between the line_view and rl_ssdt lookups without touching id, so a later break
      // still reports the id that was actually searched.
      LinearLayout llSsdt = (LinearLayout) rootView;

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

      id = R.id.tv_ssdt;
      TextView tvSsdt = ViewBindings.findChildViewById(rootView, id);
      if (tvSsdt == null) {
        break missingId;
      }

      // user_dynamics_ll and the two user text views are each searched from the root, not from
      // inside one another, so they match wherever they sit in the tree.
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

      return new CompetePkJsdtBinding((LinearLayout) rootView, ivMore, lineView, llSsdt, rlSsdt,
          rvScrollView, tvSsdt, userDynamicsLl, userTvContent, userTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
