/*
 * Holds typed references to twelve views of the activity_sport_team_member_audit layout. Its root
 * is a RelativeLayout, not the LinearLayout the neighbouring bindings use. The views include a
 * CheckBox, a RecyclerView and a SmartRefreshLayout, all resolved by bind in a single pass. The
 * inflate methods and bind keep one contract: either every view is found and an instance is built,
 * or a NullPointerException names the first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivitySportTeamMemberAuditBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type. bind's final cast throws
   * ClassCastException if the layout's root is any other kind of view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Found through the same generic lookup as the platform widgets. The assignment in bind requires
   * the view under srl_refresh to be a SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySportTeamMemberAuditBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout llAll, @NonNull RelativeLayout rlBottom, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvAgree,
      @NonNull TextView tvNoData, @NonNull TextView tvRefuse, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llAll = llAll;
    this.rlBottom = rlBottom;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvAgree = tvAgree;
    this.tvNoData = tvNoData;
    this.tvRefuse = tvRefuse;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportTeamMemberAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportTeamMemberAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. The optional addView
    // runs before bind, so if bind then throws for a missing view, the root has already been added
    // to the parent.
    View root = inflater.inflate(R.layout.activity_sport_team_member_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportTeamMemberAuditBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Twelve lookups run in a fixed order, starting with checkbox. id is set before each lookup,
    // so a break leaves it on the first id that returned null.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_refuse;
      TextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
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

      // Reached only when all twelve views were found. The cast targets RelativeLayout to match
      // the rootView field and getRoot.
      return new ActivitySportTeamMemberAuditBinding((RelativeLayout) rootView, checkbox, ivBack,
          layoutTitle, llAll, rlBottom, rvList, srlRefresh, tvAgree, tvNoData, tvRefuse,
          tvStatusBar, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_refuse, after nine successful lookups, gives a message ending in id/tv_refuse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
