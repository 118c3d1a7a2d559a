/*
 * Binds the compete_item_signup_list layout to five typed child views under a LinearLayout root.
 * One of them is an image of type RoundAngleImageView from lib_base. inflate builds the tree and
 * passes its root to bind, which looks each id up in order and builds the binding only once all
 * five are found.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_compete.R;

public final class CompeteItemSignupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RoundAngleImageView, so a view of another class under iv_img makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final RoundAngleImageView ivImg;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTitle;

  private CompeteItemSignupListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivImg, @NonNull LinearLayout llInfo, @NonNull TextView tvFlag,
      @NonNull TextView tvJoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llInfo = llInfo;
    this.tvFlag = tvFlag;
    this.tvJoin = tvJoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemSignupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params have no container to resolve against and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemSignupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which keeps its return value the new root that bind
    // needs. When attachToParent is true the root is added to parent, which must not be null.
    View root = inflater.inflate(R.layout.compete_item_signup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemSignupListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run iv_img, ll_info, tv_flag, tv_join, tv_title. If tv_flag and tv_title are both
    // missing, the error names tv_flag, because the block exits there.
    missingId: {
      id = R.id.iv_img;
      RoundAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CompeteItemSignupListBinding((LinearLayout) rootView, ivImg, llInfo, tvFlag,
          tvJoin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
