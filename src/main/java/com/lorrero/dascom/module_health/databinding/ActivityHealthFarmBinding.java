/*
 * Binds the activity_health_farm layout, whose root is a RelativeLayout, to eleven typed views,
 * among them a GifImageView from lib_base and a WebView. Either inflate method builds the tree and
 * passes it to bind. bind resolves the ids in declaration order and constructs the binding only
 * when every one is found, so each public field refers to a found view. If any id is absent,
 * binding throws a NullPointerException naming the first one that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

/**
 * Only bind calls the private constructor, so no instance can be obtained with a null field.
 */
public final class ActivityHealthFarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Like the other views, this one is cast at assignment in bind. A view of another class under
   * piv_loading therefore throws ClassCastException rather than reaching the missing-id path.
   */
  @NonNull
  public final GifImageView pivLoading;

  @NonNull
  public final RelativeLayout rlFarmLoading;

  @NonNull
  public final TextView tvLoadingState;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The WebView is kept exactly as it was inflated; nothing in this binding configures it.
   */
  @NonNull
  public final WebView wbHealthFarm;

  private ActivityHealthFarmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull ImageView ivBack,
      @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull GifImageView pivLoading, @NonNull RelativeLayout rlFarmLoading,
      @NonNull TextView tvLoadingState, @NonNull TextView tvReload, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle, @NonNull WebView wbHealthFarm) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.pivLoading = pivLoading;
    this.rlFarmLoading = rlFarmLoading;
    this.tvLoadingState = tvLoadingState;
    this.tvReload = tvReload;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.wbHealthFarm = wbHealthFarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied from any container and the
   * returned root is unattached.
   */
  @NonNull
  public static ActivityHealthFarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityHealthFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_farm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthFarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets a failed lookup jump straight past the constructor call to the error
    // path, while id keeps the failing value. For example, with iv_right missing, iv_back is
    // found, the iv_right check breaks, and the message names iv_right even if later ids are
    // missing too.
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.piv_loading;
      GifImageView pivLoading = ViewBindings.findChildViewById(rootView, id);
      if (pivLoading == null) {
        break missingId;
      }

      id = R.id.rl_farm_loading;
      RelativeLayout rlFarmLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlFarmLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_state;
      TextView tvLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingState == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_health_farm;
      WebView wbHealthFarm = ViewBindings.findChildViewById(rootView, id);
      if (wbHealthFarm == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups have succeeded.
      return new ActivityHealthFarmBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          ivBack, ivRight, layoutTitle, pivLoading, rlFarmLoading, tvLoadingState, tvReload,
          tvStatusBar, tvTitle, wbHealthFarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
