/*
 * Binds the views of the activity_heart_rate layout, whose root is a RelativeLayout. One of its
 * entries, top_title, is a nested layout and is exposed as its own binding object rather than as a
 * plain view. inflate creates the layout and passes it to bind. bind looks up five ids in order
 * and throws, naming the first one missing, before any holder is built.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.lib_base.databinding.Title9Binding;
import com.lorrero.dascom.module_health.R;

public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView heartRateBackgroundImage;

  @NonNull
  public final View heartRateBackgroundView;

  @NonNull
  public final TabLayout tlTitle;

  /**
   * Holds a Title9Binding wrapping the view found under top_title, so that layout's children are
   * reached through this field rather than through fields of this class.
   */
  @NonNull
  public final Title9Binding topTitle;

  /**
   * Private, so instances come only from bind, with topTitle already wrapped.
   */
  private ActivityHeartRateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView heartRateBackgroundImage,
      @NonNull View heartRateBackgroundView, @NonNull TabLayout tlTitle,
      @NonNull Title9Binding topTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.heartRateBackgroundImage = heartRateBackgroundImage;
    this.heartRateBackgroundView = heartRateBackgroundView;
    this.tlTitle = tlTitle;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: fl_content, heart_rate_background_image, heart_rate_background_view,
   * tl_title, top_title. If both fl_content and tl_title are missing, only fl_content is reported.
   */
  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.heart_rate_background_image;
      ImageView heartRateBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBackgroundImage == null) {
        break missingId;
      }

      id = R.id.heart_rate_background_view;
      View heartRateBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBackgroundView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      // Looked up as a plain View because only the nested binding below needs it.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Runs last, after the other four lookups, so it is reached only when all of them succeeded.
      Title9Binding binding_topTitle = Title9Binding.bind(topTitle);

      // The cast needs a RelativeLayout root, and this return skips the throwing code after the
      // block.
      return new ActivityHeartRateBinding((RelativeLayout) rootView, flContent,
          heartRateBackgroundImage, heartRateBackgroundView, tlTitle, binding_topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
