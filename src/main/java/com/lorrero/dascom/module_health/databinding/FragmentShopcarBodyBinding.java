/*
 * Wraps the fragment_shopcar_body layout in an object that holds typed references to its
 * LinearLayout root and eight child views. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id and returns a binding only when every one was
 * found; otherwise it throws an exception naming the first id that is absent.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentShopcarBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFullSub;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvContinueAdd;

  @NonNull
  public final TextView tvFullSub;

  @NonNull
  public final TextView tvFullSubContent;

  @NonNull
  public final TextView tvHangOut;

  private FragmentShopcarBodyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlFullSub,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvContinueAdd, @NonNull TextView tvFullSub,
      @NonNull TextView tvFullSubContent, @NonNull TextView tvHangOut) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.rlFullSub = rlFullSub;
    this.rlNoData = rlNoData;
    this.tvContinueAdd = tvContinueAdd;
    this.tvFullSub = tvFullSub;
    this.tvFullSubContent = tvFullSubContent;
    this.tvHangOut = tvHangOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopcarBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached to anything and receives no layout params from a
    // container, so use the three-argument overload when sizing against a parent matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopcarBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params; attaching
    // happens in the explicit addView below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shopcar_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopcarBodyBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it is exactly the id that was not
    // found.
    int id;
    // The first null lookup breaks out of this labeled block, so check order decides what is
    // reported: if both iv_arrow and tv_hang_out are absent, only iv_arrow is named.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_full_sub;
      RelativeLayout rlFullSub = ViewBindings.findChildViewById(rootView, id);
      if (rlFullSub == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tv_continue_add;
      TextView tvContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAdd == null) {
        break missingId;
      }

      id = R.id.tv_full_sub;
      TextView tvFullSub = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSub == null) {
        break missingId;
      }

      id = R.id.tv_full_sub_content;
      TextView tvFullSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSubContent == null) {
        break missingId;
      }

      id = R.id.tv_hang_out;
      TextView tvHangOut = ViewBindings.findChildViewById(rootView, id);
      if (tvHangOut == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the passed root to be a
      // LinearLayout, and any other type throws ClassCastException here.
      return new FragmentShopcarBodyBinding((LinearLayout) rootView, ivArrow, recyclerView,
          rlFullSub, rlNoData, tvContinueAdd, tvFullSub, tvFullSubContent, tvHangOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
