/*
 * Binds the activity_body_composition layout, whose root is a LinearLayout, to five views: two
 * ImageViews, a TextView, and the lib_base TabLayoutView and NoScrollViewPager widgets. The
 * inflate methods create the tree and hand it to bind, which looks up the five IDs in order. It
 * builds the object only when every one of them is present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollViewPager;
import com.lorrero.dascom.lib_base.widget.TabLayoutView;
import com.lorrero.dascom.module_health.R;

public final class ActivityBodyCompositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final TabLayoutView tlLayoutView;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Only bind calls this, passing the views in this parameter order.
   */
  private ActivityBodyCompositionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivVoice, @NonNull TabLayoutView tlLayoutView,
      @NonNull TextView tvStatusBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivVoice = ivVoice;
    this.tlLayoutView = tlLayoutView;
    this.tvStatusBar = tvStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view the layout root; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_body_composition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the views are searched beneath it, and the custom widget
   * types are enforced by the casts at each assignment.
   */
  @NonNull
  public static ActivityBodyCompositionBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the missing ID.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tl_layout_view;
      TabLayoutView tlLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tlLayoutView == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBodyCompositionBinding((LinearLayout) rootView, ivBack, ivVoice,
          tlLayoutView, tvStatusBar, viewPager);
    }
    // For example, if viewPager is the only absent ID, the first four lookups succeed, id stays
    // R.id.viewPager, and getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
