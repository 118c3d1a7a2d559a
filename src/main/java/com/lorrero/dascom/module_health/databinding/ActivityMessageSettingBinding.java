/*
 * Gives typed, final access to the views of the activity_message_setting layout, whose root is a
 * LinearLayout. Both inflate overloads feed the inflated tree into bind, which can also be called
 * directly on an existing tree. bind resolves eight child ids in order and builds the instance
 * through the private constructor only when all of them are present. Otherwise it throws, naming
 * the first id it could not find.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityMessageSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; being a LinearLayout, it fixes the root type that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlClearMessage;

  @NonNull
  public final Switch switchRank;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this, and only once all eight views have been found, so each field is
   * non-null from then on.
   */
  private ActivityMessageSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlClearMessage,
      @NonNull Switch switchRank, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rlClearMessage = rlClearMessage;
    this.switchRank = switchRank;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attaching off, which gives a detached tree the caller can
   * pass to setContentView or add elsewhere.
   */
  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only provides layout params, and addView
    // below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup generic takes its type from the local variable. For example, the view under
   * switch_rank must be a Switch, or the assignment throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_clear_message;
      RelativeLayout rlClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlClearMessage == null) {
        break missingId;
      }

      id = R.id.switch_rank;
      Switch switchRank = ViewBindings.findChildViewById(rootView, id);
      if (switchRank == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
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

      // All eight lookups succeeded here. The root cast requires the inflated top element to be a
      // LinearLayout.
      return new ActivityMessageSettingBinding((LinearLayout) rootView, ivBack, layoutTitle,
          rlClearMessage, switchRank, tvDesc1, tvDesc2, tvStatusBar, tvTitle);
    }
    // The loop body exits early only through break, so id still names the view whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
