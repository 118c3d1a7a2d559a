/*
 * Gives typed access to the views of the base_finishing_progress_dialog layout, which has a
 * RelativeLayout root and eight required descendants. Both inflate overloads end in bind, which
 * looks up each child in a fixed order and either builds the binding or throws, naming the first
 * view it could not find. The private constructor only stores what bind found, so every field
 * refers to a view in the tree the binding was built from.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;

public final class BaseFinishingProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGb;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RoundAngleImageView rvImg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZt;

  private BaseFinishingProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGb, @NonNull ImageView ivTop, @NonNull RecyclerView rvData,
      @NonNull RoundAngleImageView rvImg, @NonNull TextView tvInfo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.ivGb = ivGb;
    this.ivTop = ivTop;
    this.rvData = rvData;
    this.rvImg = rvImg;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFinishingProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFinishingProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while still returning the layout's own root, which bind needs. The view is then added
    // by hand only on request, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.base_finishing_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFinishingProgressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path below, and id holds the last ID tried, so
    // the message names the first missing view: if iv_gb is found but iv_top is not, the exception
    // reports iv_top and the remaining six lookups never run.
    missingId: {
      id = R.id.iv_gb;
      ImageView ivGb = ViewBindings.findChildViewById(rootView, id);
      if (ivGb == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RoundAngleImageView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = ViewBindings.findChildViewById(rootView, id);
      if (tvZt == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new BaseFinishingProgressDialogBinding((RelativeLayout) rootView, ivGb, ivTop, rvData,
          rvImg, tvInfo, tvTime, tvTitle, tvZt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
