/*
 * Binds the activity_optional_detail layout: a title bar with a back icon, a detail area with an
 * image and name, description and user-status texts, and a loading area with a progress bar, a
 * status text and a button-like text view. inflate builds the tree from the resource and passes it
 * to bind. bind looks up fifteen child views in a fixed order, takes the root as main, and builds
 * the binding only if every one is present. All fields are final, and each points into the one
 * tree that was passed to bind.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityOptionalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDetailBack;

  @NonNull
  public final ImageView ivOptional;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting rootView, not by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * The progress bar, the loading status text and the loading button live under rl_loading, so
   * hiding that container hides all three.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDetailTitle;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlOptionalDetail;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvLoadStatus;

  @NonNull
  public final TextView tvLoadingButton;

  @NonNull
  public final TextView tvNoUser;

  @NonNull
  public final TextView tvOptionalDesc;

  @NonNull
  public final TextView tvOptionalName;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUserStatus;

  /**
   * Takes sixteen references in the same order bind collects them. Adding a view to the layout
   * means adding a field, a parameter, an assignment and a lookup in bind, all in matching order.
   */
  private ActivityOptionalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDetailBack, @NonNull ImageView ivOptional, @NonNull RelativeLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlDetailTitle,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlOptionalDetail,
      @NonNull TextView tvDetailTitle, @NonNull TextView tvLoadStatus,
      @NonNull TextView tvLoadingButton, @NonNull TextView tvNoUser,
      @NonNull TextView tvOptionalDesc, @NonNull TextView tvOptionalName,
      @NonNull TextView tvStatusBar, @NonNull TextView tvUserStatus) {
    this.rootView = rootView;
    this.ivDetailBack = ivDetailBack;
    this.ivOptional = ivOptional;
    this.main = main;
    this.progressBar = progressBar;
    this.rlDetailTitle = rlDetailTitle;
    this.rlLoading = rlLoading;
    this.rlOptionalDetail = rlOptionalDetail;
    this.tvDetailTitle = tvDetailTitle;
    this.tvLoadStatus = tvLoadStatus;
    this.tvLoadingButton = tvLoadingButton;
    this.tvNoUser = tvNoUser;
    this.tvOptionalDesc = tvOptionalDesc;
    this.tvOptionalName = tvOptionalName;
    this.tvStatusBar = tvStatusBar;
    this.tvUserStatus = tvUserStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptionalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptionalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned rather than parent. Attaching
    // happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_optional_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow field order. The first one that returns null ends the block through break,
      // and id then names that view.
      id = R.id.iv_detail_back;
      ImageView ivDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_optional;
      ImageView ivOptional = ViewBindings.findChildViewById(rootView, id);
      if (ivOptional == null) {
        break missingId;
      }

      // main is taken from the root before the remaining lookups. A root that is not a
      // RelativeLayout throws ClassCastException here once the two image lookups have passed, even
      // if later ids are also absent.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_detail_title;
      RelativeLayout rlDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailTitle == null) {
        break missingId;
      }

      // Worked case: with both rl_loading and tv_user_status missing, the lookups for progress_bar
      // and rl_detail_title pass, this one breaks, and the error names rl_loading.
      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_optional_detail;
      RelativeLayout rlOptionalDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionalDetail == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_load_status;
      TextView tvLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadStatus == null) {
        break missingId;
      }

      id = R.id.tv_loading_button;
      TextView tvLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingButton == null) {
        break missingId;
      }

      // tv_no_user is required even in layouts where it starts hidden; a view with visibility gone
      // is still found by its id, so only its absence from the tree fails here.
      id = R.id.tv_no_user;
      TextView tvNoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUser == null) {
        break missingId;
      }

      id = R.id.tv_optional_desc;
      TextView tvOptionalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalDesc == null) {
        break missingId;
      }

      id = R.id.tv_optional_name;
      TextView tvOptionalName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalName == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_user_status;
      TextView tvUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUserStatus == null) {
        break missingId;
      }

      // The root cast repeats the one done for main. Since that cast already succeeded, this one
      // cannot throw.
      return new ActivityOptionalDetailBinding((RelativeLayout) rootView, ivDetailBack, ivOptional,
          main, progressBar, rlDetailTitle, rlLoading, rlOptionalDetail, tvDetailTitle,
          tvLoadStatus, tvLoadingButton, tvNoUser, tvOptionalDesc, tvOptionalName, tvStatusBar,
          tvUserStatus);
    }
    // Runs only after a break; getResourceName gives the missing id's resource name, and the
    // NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
