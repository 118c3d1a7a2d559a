/*
 * Binds the five required child views of the activity_health_behavior_task layout, under a
 * RelativeLayout root, to final fields. inflate builds the tree and delegates to bind, which looks
 * each id up in order. bind either returns a complete binding or throws, naming the first id it
 * did not find.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityHealthBehaviorTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView behaviorScroll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitileBehavior;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private ActivityHealthBehaviorTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView behaviorScroll, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitileBehavior, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.behaviorScroll = behaviorScroll;
    this.ivBack = ivBack;
    this.rlTitileBehavior = rlTitileBehavior;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthBehaviorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthBehaviorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and the addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_health_behavior_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthBehaviorTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. Checking
    // stops at the first miss.
    missingId: {
      id = R.id.behavior_scroll;
      ScrollView behaviorScroll = ViewBindings.findChildViewById(rootView, id);
      if (behaviorScroll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_titile_behavior;
      RelativeLayout rlTitileBehavior = ViewBindings.findChildViewById(rootView, id);
      if (rlTitileBehavior == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityHealthBehaviorTaskBinding((RelativeLayout) rootView, behaviorScroll,
          ivBack, rlTitileBehavior, tvStatusBar, tvTitle);
    }
    // Builds the message from the resource name of the id left from the failed lookup. For
    // example, if only the title text is absent, the message names R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
