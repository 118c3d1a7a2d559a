/*
 * Binds the ranking list section, which pairs a NoScrollListview of rankings with a row of views
 * for the user's own entry (crown, name, number, picture, time, trip) and a more-ranking entry.
 * inflate creates the tree from R.layout.layout_compete_ranking_list. bind then resolves fourteen
 * child ids in a fixed order and casts the LinearLayout root for llRanking. An id that cannot be
 * found stops the search and raises a NullPointerException naming it. On success the constructor
 * stores every view, and the binding does not change afterwards.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import com.lorrero.dascom.lib_base.widget.RingImageView;
import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreRanking;

  /**
   * Typed as plain View, so bind accepts whatever view class carries line_view.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llMoreRanking;

  @NonNull
  public final LinearLayout llRanking;

  @NonNull
  public final NoScrollListview lvRanking;

  @NonNull
  public final RelativeLayout oneselfRl;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlRankingTitle;

  @NonNull
  public final TextView tvRankingTitle;

  @NonNull
  public final ImageView userRankingCrown;

  @NonNull
  public final TextView userRankingName;

  @NonNull
  public final TextView userRankingNum;

  @NonNull
  public final RingImageView userRankingPic;

  @NonNull
  public final TextView userRankingTime;

  @NonNull
  public final TextView userRankingTrip;

  /**
   * Private, so the only way to obtain an instance is bind, which has already rejected any null
   * view.
   */
  private LayoutCompeteRankingListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreRanking, @NonNull View lineView, @NonNull LinearLayout llMoreRanking,
      @NonNull LinearLayout llRanking, @NonNull NoScrollListview lvRanking,
      @NonNull RelativeLayout oneselfRl, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout rlRankingTitle, @NonNull TextView tvRankingTitle,
      @NonNull ImageView userRankingCrown, @NonNull TextView userRankingName,
      @NonNull TextView userRankingNum, @NonNull RingImageView userRankingPic,
      @NonNull TextView userRankingTime, @NonNull TextView userRankingTrip) {
    this.rootView = rootView;
    this.ivMoreRanking = ivMoreRanking;
    this.lineView = lineView;
    this.llMoreRanking = llMoreRanking;
    this.llRanking = llRanking;
    this.lvRanking = lvRanking;
    this.oneselfRl = oneselfRl;
    this.rlPic = rlPic;
    this.rlRankingTitle = rlRankingTitle;
    this.tvRankingTitle = tvRankingTitle;
    this.userRankingCrown = userRankingCrown;
    this.userRankingName = userRankingName;
    this.userRankingNum = userRankingNum;
    this.userRankingPic = userRankingPic;
    this.userRankingTime = userRankingTime;
    this.userRankingTrip = userRankingTrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so that bind gets the LinearLayout root rather than parent.
    // attachToParent true then adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_compete_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteRankingListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id pointing at the first view
    // that was not found. Later ids in the list are not checked once one fails.
    missingId: {
      id = R.id.iv_more_ranking;
      ImageView ivMoreRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreRanking == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_more_ranking;
      LinearLayout llMoreRanking = ViewBindings.findChildViewById(rootView, id);
      if (llMoreRanking == null) {
        break missingId;
      }

      // Unlike the other fields, llRanking is never searched for: it is the root itself. A root
      // that is not a LinearLayout throws ClassCastException only after the first three lookups
      // succeed.
      LinearLayout llRanking = (LinearLayout) rootView;

      id = R.id.lv_ranking;
      NoScrollListview lvRanking = ViewBindings.findChildViewById(rootView, id);
      if (lvRanking == null) {
        break missingId;
      }

      id = R.id.oneself_rl;
      RelativeLayout oneselfRl = ViewBindings.findChildViewById(rootView, id);
      if (oneselfRl == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_ranking_title;
      RelativeLayout rlRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlRankingTitle == null) {
        break missingId;
      }

      id = R.id.tv_ranking_title;
      TextView tvRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingTitle == null) {
        break missingId;
      }

      id = R.id.user_ranking_crown;
      ImageView userRankingCrown = ViewBindings.findChildViewById(rootView, id);
      if (userRankingCrown == null) {
        break missingId;
      }

      id = R.id.user_ranking_name;
      TextView userRankingName = ViewBindings.findChildViewById(rootView, id);
      if (userRankingName == null) {
        break missingId;
      }

      id = R.id.user_ranking_num;
      TextView userRankingNum = ViewBindings.findChildViewById(rootView, id);
      if (userRankingNum == null) {
        break missingId;
      }

      id = R.id.user_ranking_pic;
      // findChildViewById returns the declared type, so a view with this id that is not a
      // RingImageView throws ClassCastException instead of the missing-view error.
      RingImageView userRankingPic = ViewBindings.findChildViewById(rootView, id);
      if (userRankingPic == null) {
        break missingId;
      }

      id = R.id.user_ranking_time;
      TextView userRankingTime = ViewBindings.findChildViewById(rootView, id);
      if (userRankingTime == null) {
        break missingId;
      }

      id = R.id.user_ranking_trip;
      TextView userRankingTrip = ViewBindings.findChildViewById(rootView, id);
      if (userRankingTrip == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Several parameters share the
      // type TextView or RelativeLayout, so a swap would still compile but bind the wrong views.
      return new LayoutCompeteRankingListBinding((LinearLayout) rootView, ivMoreRanking, lineView,
          llMoreRanking, llRanking, lvRanking, oneselfRl, rlPic, rlRankingTitle, tvRankingTitle,
          userRankingCrown, userRankingName, userRankingNum, userRankingPic, userRankingTime,
          userRankingTrip);
    }
    // getResourceName gives the full name of the failing id, for example one ending in
    // id/user_ranking_pic when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
