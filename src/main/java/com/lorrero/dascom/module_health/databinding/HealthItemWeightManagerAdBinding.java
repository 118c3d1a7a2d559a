/*
 * Binds the health_item_weight_manager_ad layout, a RelativeLayout root holding an image, a nested
 * RelativeLayout and three TextViews. inflate creates the tree and passes it to bind, and bind
 * also accepts a tree inflated elsewhere. bind resolves the five children in a fixed order and
 * stops at the first one absent, turning its id into a readable name for the exception. No object
 * exists unless every field can be filled.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;

public final class HealthItemWeightManagerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundAngleImageView ivImg;

  /**
   * Found beneath the root by its own id, so it is a separate view from rootView even though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  private HealthItemWeightManagerAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundAngleImageView ivImg, @NonNull RelativeLayout rlPage,
      @NonNull TextView tvDesc, @NonNull TextView tvFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlPage = rlPage;
    this.tvDesc = tvDesc;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthItemWeightManagerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemWeightManagerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent supplies only layout params. The root is added afterwards by
    // addView when asked, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.health_item_weight_manager_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemWeightManagerAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is iv_img, rl_page, tv_desc, tv_flag, tv_title. If both rl_page and tv_title are
      // absent, for instance, only rl_page is reported, because binding stops at the first miss.
      id = R.id.iv_img;
      RoundAngleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_page;
      RelativeLayout rlPage = ViewBindings.findChildViewById(rootView, id);
      if (rlPage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, and anything else throws
      // ClassCastException.
      return new HealthItemWeightManagerAdBinding((RelativeLayout) rootView, ivImg, rlPage, tvDesc,
          tvFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
