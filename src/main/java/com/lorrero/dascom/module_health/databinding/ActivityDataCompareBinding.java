/*
 * Binds the views of the activity_data_compare layout, whose root must be a RelativeLayout, to
 * typed fields for the screen that uses them. The inflate overloads build the tree and pass its
 * root to bind. bind finds each of the thirteen child views by ID, then either builds the binding
 * through the private constructor or throws, naming the first ID it could not find. None of the
 * fields aliases the root; getRoot is the only way to reach it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CompareWeightFatView;

public final class ActivityDataCompareBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot. bind gets it by casting the view it was given, which
   * fails with a ClassCastException if that view is not a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CompareWeightFatView compareWeightFatView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWeightFat;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCompareDate;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadFat;

  @NonNull
  public final TextView tvUploadWeight;

  @NonNull
  public final WebView wvArticleDetails;

  /**
   * Private, so instances exist only after bind has found every view. That is why each field can
   * be final and NonNull.
   */
  private ActivityDataCompareBinding(@NonNull RelativeLayout rootView,
      @NonNull CompareWeightFatView compareWeightFatView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTips, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlWeightFat, @NonNull ScrollView scrollView,
      @NonNull TextView tvCompareDate, @NonNull TextView tvDeviceType,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle, @NonNull TextView tvUploadFat,
      @NonNull TextView tvUploadWeight, @NonNull WebView wvArticleDetails) {
    this.rootView = rootView;
    this.compareWeightFatView = compareWeightFatView;
    this.ivBack = ivBack;
    this.rlTips = rlTips;
    this.rlTitle = rlTitle;
    this.rlWeightFat = rlWeightFat;
    this.scrollView = scrollView;
    this.tvCompareDate = tvCompareDate;
    this.tvDeviceType = tvDeviceType;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvUploadFat = tvUploadFat;
    this.tvUploadWeight = tvUploadWeight;
    this.wvArticleDetails = wvArticleDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataCompareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against a
    // container and the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataCompareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach true, it would return the parent instead
    // of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_data_compare, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in a fixed order, from compareWeightFatView to wvArticleDetails. When several
   * views are missing, only the earliest in that order is reported.
   */
  @NonNull
  public static ActivityDataCompareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.compareWeightFatView;
      // Returns null when no view under rootView carries this ID. A view of a different class
      // under it fails the typed assignment with a ClassCastException.
      CompareWeightFatView compareWeightFatView = ViewBindings.findChildViewById(rootView, id);
      if (compareWeightFatView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_weight_fat;
      RelativeLayout rlWeightFat = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightFat == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_compare_date;
      TextView tvCompareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareDate == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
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

      id = R.id.tv_upload_fat;
      TextView tvUploadFat = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadFat == null) {
        break missingId;
      }

      id = R.id.tv_upload_weight;
      TextView tvUploadWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadWeight == null) {
        break missingId;
      }

      id = R.id.wv_article_details;
      WebView wvArticleDetails = ViewBindings.findChildViewById(rootView, id);
      if (wvArticleDetails == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups succeeded. The root cast here fails if the layout
      // root is not a RelativeLayout.
      return new ActivityDataCompareBinding((RelativeLayout) rootView, compareWeightFatView, ivBack,
          rlTips, rlTitle, rlWeightFat, scrollView, tvCompareDate, tvDeviceType, tvStatusBar,
          tvTitle, tvUploadFat, tvUploadWeight, wvArticleDetails);
    }
    // id is left at the failed lookup's ID by the break. getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
