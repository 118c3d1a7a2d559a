/*
 * Binds the item_evaluate layout to typed final fields; its root is a RelativeLayout holding ten
 * required child views. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by id in a fixed order. It either returns a fully filled instance or throws,
 * naming the first id it could not find. Instances come only from bind, so a caller holding one
 * can use every field without null checks.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemEvaluateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView cvUserHeader;

  @NonNull
  public final LinearLayout llResponse;

  @NonNull
  public final RatingBar rateOne;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView serviceResponse;

  @NonNull
  public final TextView tvEvaluationDescribe;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only route to an instance, and every view it passes has already been
   * checked for null.
   */
  private ItemEvaluateBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView cvUserHeader,
      @NonNull LinearLayout llResponse, @NonNull RatingBar rateOne,
      @NonNull RelativeLayout rlPersonInfo, @NonNull RecyclerView rvPic,
      @NonNull TextView serviceResponse, @NonNull TextView tvEvaluationDescribe,
      @NonNull TextView tvGoodsType, @NonNull TextView tvName, @NonNull View view1) {
    this.rootView = rootView;
    this.cvUserHeader = cvUserHeader;
    this.llResponse = llResponse;
    this.rateOne = rateOne;
    this.rlPersonInfo = rlPersonInfo;
    this.rvPic = rvPic;
    this.serviceResponse = serviceResponse;
    this.tvEvaluationDescribe = tvEvaluationDescribe;
    this.tvGoodsType = tvGoodsType;
    this.tvName = tvName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done separately below, so the layout's own root, not the parent,
    // is what bind receives.
    View root = inflater.inflate(R.layout.item_evaluate, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cv_user_header;
      // The checks run in field order, and the first null breaks out. If both cv_user_header and
      // tv_name were absent, only cv_user_header would be reported.
      CircleImageView cvUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvUserHeader == null) {
        break missingId;
      }

      id = R.id.ll_response;
      LinearLayout llResponse = ViewBindings.findChildViewById(rootView, id);
      if (llResponse == null) {
        break missingId;
      }

      id = R.id.rate_one;
      RatingBar rateOne = ViewBindings.findChildViewById(rootView, id);
      if (rateOne == null) {
        break missingId;
      }

      id = R.id.rl_person_info;
      RelativeLayout rlPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonInfo == null) {
        break missingId;
      }

      id = R.id.rv_pic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.service_response;
      TextView serviceResponse = ViewBindings.findChildViewById(rootView, id);
      if (serviceResponse == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_describe;
      TextView tvEvaluationDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationDescribe == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new ItemEvaluateBinding((RelativeLayout) rootView, cvUserHeader, llResponse, rateOne,
          rlPersonInfo, rvPic, serviceResponse, tvEvaluationDescribe, tvGoodsType, tvName, view1);
    }
    // getResourceName turns the int id into its full name, such as one ending in id/rv_pic, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
