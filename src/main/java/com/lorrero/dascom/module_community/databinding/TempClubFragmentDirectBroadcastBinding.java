/*
 * Inflates or binds temp_club_fragment_direct_broadcast, a LinearLayout root holding a MyGridView,
 * an ImageView, a plain View, a RelativeLayout and two TextViews. Both inflate overloads end in
 * bind. bind stores the root itself as itemClubDirectBroadcast and finds the other six children by
 * id in field order, throwing a NullPointerException that names the first absent id.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.module_community.R;

public final class TempClubFragmentDirectBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup below must find a MyGridView under gv_broadcast, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final MyGridView gvBroadcast;

  /**
   * Same object as rootView and getRoot, obtained by cast and never by lookup.
   */
  @NonNull
  public final LinearLayout itemClubDirectBroadcast;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View lineBroadcast;

  @NonNull
  public final RelativeLayout rlMoreBroadcast;

  @NonNull
  public final TextView tvAllChartInfo;

  @NonNull
  public final TextView tvBroadcastTitle;

  private TempClubFragmentDirectBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvBroadcast, @NonNull LinearLayout itemClubDirectBroadcast,
      @NonNull ImageView ivLeft, @NonNull View lineBroadcast,
      @NonNull RelativeLayout rlMoreBroadcast, @NonNull TextView tvAllChartInfo,
      @NonNull TextView tvBroadcastTitle) {
    this.rootView = rootView;
    this.gvBroadcast = gvBroadcast;
    this.itemClubDirectBroadcast = itemClubDirectBroadcast;
    this.ivLeft = ivLeft;
    this.lineBroadcast = lineBroadcast;
    this.rlMoreBroadcast = rlMoreBroadcast;
    this.tvAllChartInfo = tvAllChartInfo;
    this.tvBroadcastTitle = tvBroadcastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubFragmentDirectBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubFragmentDirectBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so this returns the layout's root for bind. parent only
    // lends layout params here, and it must be non-null if attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.temp_club_fragment_direct_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubFragmentDirectBroadcastBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // gv_broadcast is searched before the root is cast. A layout missing it therefore reports
      // gv_broadcast even when the root is a ViewGroup other than LinearLayout.
      id = R.id.gv_broadcast;
      MyGridView gvBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (gvBroadcast == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view error.
      LinearLayout itemClubDirectBroadcast = (LinearLayout) rootView;

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line_broadcast;
      View lineBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (lineBroadcast == null) {
        break missingId;
      }

      id = R.id.rl_more_broadcast;
      RelativeLayout rlMoreBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreBroadcast == null) {
        break missingId;
      }

      id = R.id.tv_all_chart_info;
      TextView tvAllChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAllChartInfo == null) {
        break missingId;
      }

      id = R.id.tv_broadcast_title;
      TextView tvBroadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBroadcastTitle == null) {
        break missingId;
      }

      return new TempClubFragmentDirectBroadcastBinding((LinearLayout) rootView, gvBroadcast,
          itemClubDirectBroadcast, ivLeft, lineBroadcast, rlMoreBroadcast, tvAllChartInfo,
          tvBroadcastTitle);
    }
    // id holds the first failing id, turned into its full resource name; for example,
    // rl_more_broadcast when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
