/*
 * Binds the compete_item_medal_banner layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up six required children under a RelativeLayout root and
 * stores them in one immutable object. Callers can either inflate fresh views or pass an already
 * inflated root straight to bind. Both paths run the same checks, so a layout lacking any listed
 * id fails at once with a NullPointerException naming that id.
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

import com.lorrero.dascom.module_compete.R;

public final class CompeteItemMedalBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llMedalDetail;

  @NonNull
  public final TextView seeCertificateDetail;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, and only after all six children have been found
   * non-null.
   */
  private CompeteItemMedalBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llMedalDetail, @NonNull TextView seeCertificateDetail,
      @NonNull TextView tvDes, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llMedalDetail = llMedalDetail;
    this.seeCertificateDetail = seeCertificateDetail;
    this.tvDes = tvDes;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemMedalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params have no container to resolve against and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemMedalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because LayoutInflater would then return the parent
    // rather than the new root; the root is added by hand below. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.compete_item_medal_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemMedalBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each lookup sets id before searching, so a break reports the first missing view. For
    // example, if iv_img is found but ll_medal_detail is not, the message names ll_medal_detail
    // and the remaining four ids are never searched.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_medal_detail;
      LinearLayout llMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (llMedalDetail == null) {
        break missingId;
      }

      id = R.id.see_certificate_detail;
      TextView seeCertificateDetail = ViewBindings.findChildViewById(rootView, id);
      if (seeCertificateDetail == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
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

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new CompeteItemMedalBannerBinding((RelativeLayout) rootView, ivImg, llMedalDetail,
          seeCertificateDetail, tvDes, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
