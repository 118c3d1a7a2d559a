/*
 * Binds the activity_add_friend layout, whose root is a LinearLayout, to typed fields for its
 * rows, icons, status bar text and a nested title bar. Unlike the other children, topbar2 is
 * looked up as a plain View and handed to LayoutMineTitleBarBinding.bind, so its field holds that
 * nested binding rather than the view. Both inflate overloads end in bind, which either returns a
 * complete instance or throws for the first missing id.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class ActivityAddFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addFromContactList;

  @NonNull
  public final RelativeLayout addFromFriendList;

  @NonNull
  public final RelativeLayout addFromNearby;

  @NonNull
  public final TextView addFromNearbyString;

  @NonNull
  public final RelativeLayout ewmSweep;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  /**
   * Holds a binding for a nested layout rather than a view; access to the title bar's children
   * goes through that object.
   */
  @NonNull
  public final LayoutMineTitleBarBinding topbar2;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityAddFriendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addFromContactList, @NonNull RelativeLayout addFromFriendList,
      @NonNull RelativeLayout addFromNearby, @NonNull TextView addFromNearbyString,
      @NonNull RelativeLayout ewmSweep, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull LayoutMineTitleBarBinding topbar2, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.addFromContactList = addFromContactList;
    this.addFromFriendList = addFromFriendList;
    this.addFromNearby = addFromNearby;
    this.addFromNearbyString = addFromNearbyString;
    this.ewmSweep = ewmSweep;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.topbar2 = topbar2;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root by hand.
    // This way the root returned is always the inflated view, never the parent.
    View root = inflater.inflate(R.layout.activity_add_friend, parent, false);
    // attachToParent true needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFriendBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in "id" for the error message.
    int id;
    // ids are checked in declaration order. With both icon1 and topbar2 missing, the error names
    // icon1.
    missingId: {
      id = R.id.add_from_contact_list;
      RelativeLayout addFromContactList = ViewBindings.findChildViewById(rootView, id);
      if (addFromContactList == null) {
        break missingId;
      }

      id = R.id.add_from_friend_list;
      RelativeLayout addFromFriendList = ViewBindings.findChildViewById(rootView, id);
      if (addFromFriendList == null) {
        break missingId;
      }

      id = R.id.add_from_nearby;
      RelativeLayout addFromNearby = ViewBindings.findChildViewById(rootView, id);
      if (addFromNearby == null) {
        break missingId;
      }

      id = R.id.add_from_nearby_string;
      TextView addFromNearbyString = ViewBindings.findChildViewById(rootView, id);
      if (addFromNearbyString == null) {
        break missingId;
      }

      id = R.id.ewm_sweep;
      RelativeLayout ewmSweep = ViewBindings.findChildViewById(rootView, id);
      if (ewmSweep == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.topbar2;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested bind.
      View topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }
      // Runs between the topbar2 and tv_status_bar lookups, so any exception from the nested bind
      // propagates before tv_status_bar is checked.
      LayoutMineTitleBarBinding binding_topbar2 = LayoutMineTitleBarBinding.bind(topbar2);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw topbar2 view, to match the constructor's
      // LayoutMineTitleBarBinding parameter. The root cast requires the top element of
      // activity_add_friend to be a LinearLayout.
      return new ActivityAddFriendBinding((LinearLayout) rootView, addFromContactList,
          addFromFriendList, addFromNearby, addFromNearbyString, ewmSweep, icon, icon1, icon2, icon3,
          binding_topbar2, tvStatusBar);
    }
    // Resolves the last id tried to its resource name for the message; that id may be topbar2
    // itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
