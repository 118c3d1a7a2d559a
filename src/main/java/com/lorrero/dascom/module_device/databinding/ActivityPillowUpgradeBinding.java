/*
 * Collects the fifteen views of the activity_pillow_upgrade layout into typed fields. Both inflate
 * overloads produce the view tree and hand its root to bind. bind resolves each required view by
 * ID, one after another; only the included title layout gets a nested Title2Binding. If every
 * lookup returns a view, an instance is built. At the first null, control leaves the labeled block
 * and a NullPointerException carries that view's resource name.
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

public final class ActivityPillowUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as the module's own IndicatorProgressBar, so code using this field can call that class's
   * methods without casting.
   */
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
   * Binding for the included title layout, not the raw view found under R.id.title.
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
   * Private so that bind is the only way in, and it passes nothing until all fifteen lookups have
   * succeeded.
   */
  private ActivityPillowUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull IndicatorProgressBar indicatorProgressBar,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlTopLayout1, @NonNull RelativeLayout rlTopLayout2,
      @NonNull TextView textView, @NonNull Title2Binding title, @NonNull TextView tvConnectSuccess,
      @NonNull TextView tvConnectTimeout, @NonNull TextView tvContent,
      @NonNull TextView tvContentHint, @NonNull TextView tvStatusBar,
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

  /**
   * Shortcut for inflating without a parent or attaching, leaving the root without parent-derived
   * layout parameters.
   */
  @NonNull
  public static ActivityPillowUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPillowUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflation never attaches on its own; the check below
    // attaches instead. When attachToParent is true, parent must not be null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_pillow_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPillowUpgradeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing ID is ever reported. A layout
      // lacking both imageView and textView therefore names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.indicator_progressBar;
      // findChildViewById is generic, so assigning to IndicatorProgressBar inserts a cast. A view
      // with this ID of another class fails with ClassCastException, not the missing-view path.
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
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the found title view in Title2Binding before the remaining text views are checked.
      Title2Binding binditle = Title2Binding.bind(title);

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

      // The root cast requires a LinearLayout; a layout whose root is another type fails here
      // after all child lookups have passed.
      return new ActivityPillowUpgradeBinding((LinearLayout) rootView, imageView,
          indicatorProgressBar, rlBottomLayout, rlLayout, rlTopLayout1, rlTopLayout2, textView,
          binditle, tvConnectSuccess, tvConnectTimeout, tvContent, tvContentHint, tvStatusBar,
          tvUpgradeHint1, tvUpgradeHint2);
    }
    // Entered only by a break, so id is the last ID assigned, which is the one whose lookup
    // returned null. The labeled block and this local share the name missingId legally, because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
