/*
 * Binds the activity_edit_address layout, whose root must be a RelativeLayout, to typed fields.
 * These include a nested binding for the included title layout. The inflate overloads create the
 * tree and pass its root to bind. bind looks up each ID in a fixed order and stops at the first
 * one it cannot find. The view under rl_address_title is itself handed to
 * LayoutAddressTitleBinding.bind, and the field keeps that binding instead of the raw view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so a root
   * of another class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final RadioButton rbHmt;

  @NonNull
  public final RadioButton rbMainland;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Holds a binding object, not a view. Its own getRoot gives the view that bind found under
   * rl_address_title.
   */
  @NonNull
  public final LayoutAddressTitleBinding rlAddressTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; bind only calls it once every lookup has succeeded and the nested binding has been
   * built.
   */
  private ActivityEditAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LinearLayout llEditInfo,
      @NonNull RadioButton rbHmt, @NonNull RadioButton rbMainland, @NonNull RadioGroup rgTab,
      @NonNull LayoutAddressTitleBinding rlAddressTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.llEditInfo = llEditInfo;
    this.rbHmt = rbHmt;
    this.rbMainland = rbMainland;
    this.rgTab = rgTab;
    this.rlAddressTitle = rlAddressTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller has to place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the inflater returns the layout root. Attaching to a parent
    // happens by hand below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Views are checked in this order, so with both rb_hmt and tv_status_bar missing, only rb_hmt
    // is reported.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout llEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.rb_hmt;
      RadioButton rbHmt = ViewBindings.findChildViewById(rootView, id);
      if (rbHmt == null) {
        break missingId;
      }

      id = R.id.rb_mainland;
      RadioButton rbMainland = ViewBindings.findChildViewById(rootView, id);
      if (rbMainland == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rl_address_title;
      // Typed as plain View, since only its presence is checked here. The nested binding call
      // below takes it as its root.
      View rlAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressTitle == null) {
        break missingId;
      }
      // Runs only after the null check above passes. Any failure inside it happens before
      // tv_status_bar is looked up.
      LayoutAddressTitleBinding binding_rlAddressTitle = LayoutAddressTitleBinding.bind(rlAddressTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Every lookup and the nested binding succeeded by this point. The root cast fails if the
      // layout root is not a RelativeLayout.
      return new ActivityEditAddressBinding((RelativeLayout) rootView, flContent, llEditInfo,
          rbHmt, rbMainland, rgTab, binding_rlAddressTitle, tvStatusBar);
    }
    // Reached only by a break, so id holds the first ID found missing, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
