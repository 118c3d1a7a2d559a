/*
 * Inflates or binds temp_club_fragment_activity, a LinearLayout root holding an ImageView, two
 * TextViews, a RelativeLayout, a plain View and a NoScrollListview. bind first takes the root
 * itself as itemClubActivity. It then finds the five other children by id in field order, throwing
 * a NullPointerException with the resource name of the first one absent.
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

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_community.R;

public final class TempClubFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout itemClubActivity;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineActivity;

  @NonNull
  public final NoScrollListview lvActivity;

  @NonNull
  public final RelativeLayout rlMoreActivity;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvAllChartInfo;

  private TempClubFragmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemClubActivity, @NonNull ImageView ivLeft,
      @NonNull View lineActivity, @NonNull NoScrollListview lvActivity,
      @NonNull RelativeLayout rlMoreActivity, @NonNull TextView tvActivityTitle,
      @NonNull TextView tvAllChartInfo) {
    this.rootView = rootView;
    this.itemClubActivity = itemClubActivity;
    this.ivLeft = ivLeft;
    this.lineActivity = lineActivity;
    this.lvActivity = lvActivity;
    this.rlMoreActivity = rlMoreActivity;
    this.tvActivityTitle = tvActivityTitle;
    this.tvAllChartInfo = tvAllChartInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, comes back for bind. addView
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.temp_club_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubFragmentActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is used directly, so this field can never be missing and needs no id check. A
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout itemClubActivity = (LinearLayout) rootView;

      // Each lookup sets id before searching, so a break leaves id on the failing view. With
      // iv_left present but line_activity absent, the error names line_activity and the three
      // later ids go unchecked.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.line_activity;
      View lineActivity = ViewBindings.findChildViewById(rootView, id);
      if (lineActivity == null) {
        break missingId;
      }

      id = R.id.lv_activity;
      NoScrollListview lvActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvActivity == null) {
        break missingId;
      }

      id = R.id.rl_more_activity;
      RelativeLayout rlMoreActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreActivity == null) {
        break missingId;
      }

      id = R.id.tv_activity_title;
      TextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_chart_info;
      TextView tvAllChartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAllChartInfo == null) {
        break missingId;
      }

      return new TempClubFragmentActivityBinding((LinearLayout) rootView, itemClubActivity,
          ivLeft, lineActivity, lvActivity, rlMoreActivity, tvActivityTitle, tvAllChartInfo);
    }
    // Only reached by break; turns the numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
