/*
 * Gives typed access to the views of the activity_device_upgrade layout through final fields, so
 * callers avoid repeated id lookups. Both inflate overloads inflate that layout and pass the
 * result to bind. bind looks up fifteen required children by R.id in a fixed order and builds an
 * instance through the private constructor only when every lookup succeeds. The title child is
 * wrapped by Title2Binding.bind instead of being kept as a plain view. The first missing child
 * ends binding with a NullPointerException naming its id, so a partly filled binding is never
 * returned.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;
import com.lorrero.dascom.module_device.view.IndicatorProgressBar;

public final class ActivityDeviceUpgradeBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the given view to LinearLayout only after all
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IndicatorProgressBar indicatorProgressBar;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlTopLayout1;

  @NonNull
  public final RelativeLayout rlTopLayout2;

  @NonNull
  public final TextView textView;

  /**
   * Holds a nested binding, not a view. bind builds it by passing the view found under R.id.title
   * to Title2Binding.bind.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvConnectSuccess;

  @NonNull
  public final TextView tvConnectTimeout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentHint;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUpgradeHint1;

  @NonNull
  public final TextView tvUpgradeHint2;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only stores the references.
   */
  private ActivityDeviceUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull IndicatorProgressBar indicatorProgressBar, @NonNull RelativeLayout rlBottomLayout,
      @NonNull RelativeLayout rlLayout, @NonNull RelativeLayout rlTopLayout1,
      @NonNull RelativeLayout rlTopLayout2, @NonNull TextView textView, @NonNull Title2Binding title,
      @NonNull TextView tvConnectSuccess, @NonNull TextView tvConnectTimeout,
      @NonNull TextView tvContent, @NonNull TextView tvContentHint, @NonNull TextView tvStatusBar,
      @NonNull TextView tvUpgradeHint1, @NonNull TextView tvUpgradeHint2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indicatorProgressBar = indicatorProgressBar;
    this.rlBottomLayout = rlBottomLayout;
    this.rlLayout = rlLayout;
    this.rlTopLayout1 = rlTopLayout1;
    this.rlTopLayout2 = rlTopLayout2;
    this.textView = textView;
    this.title = title;
    this.tvConnectSuccess = tvConnectSuccess;
    this.tvConnectTimeout = tvConnectTimeout;
    this.tvContent = tvContent;
    this.tvContentHint = tvContentHint;
    this.tvStatusBar = tvStatusBar;
    this.tvUpgradeHint1 = tvUpgradeHint1;
    this.tvUpgradeHint2 = tvUpgradeHint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container is available to build the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the new root rather
    // than the parent. The parent is still used to build layout params before addView attaches the
    // root.
    View root = inflater.inflate(R.layout.activity_device_upgrade, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceUpgradeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // failed. For example, if imageView and tv_content are both absent, only imageView is reported
    // because it is checked first.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator_progressBar;
      IndicatorProgressBar indicatorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_top_layout_1;
      RelativeLayout rlTopLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_top_layout_2;
      RelativeLayout rlTopLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View so it can be handed to Title2Binding.bind. A null here breaks out
      // before that call is made.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_connect_success;
      TextView tvConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectSuccess == null) {
        break missingId;
      }

      id = R.id.tv_connect_timeout;
      TextView tvConnectTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectTimeout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_hint;
      TextView tvContentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContentHint == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_hint_1;
      TextView tvUpgradeHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeHint1 == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_hint_2;
      TextView tvUpgradeHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeHint2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The root cast happens here, after
      // the lookups.
      return new ActivityDeviceUpgradeBinding((LinearLayout) rootView, imageView,
          indicatorProgressBar, rlBottomLayout, rlLayout, rlTopLayout1, rlTopLayout2, textView,
          binding_title, tvConnectSuccess, tvConnectTimeout, tvContent, tvContentHint, tvStatusBar,
          tvUpgradeHint1, tvUpgradeHint2);
    }
    // getResourceName turns the numeric id into its full resource name. For a missing tv_content,
    // the message ends in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
