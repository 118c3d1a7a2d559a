/*
 * Gives typed access to the views of the activity_ranking_info layout so that callers never look
 * them up by id. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * each required child by id and hands all of them to the private constructor. bind also works on a
 * view tree that was inflated elsewhere. Every field is final and set once, so the binding never
 * changes after it is built. If any required child is absent, bind throws instead of returning a
 * partly filled binding.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_community.R;
import com.youth.banner.Banner;

public final class ActivityRankingInfoBinding implements ViewBinding {
  /**
   * The layout's root and the value getRoot returns; bind casts the view it receives to
   * RelativeLayout, so this is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below comes from the lookup with the matching id in bind, so none can be
   * null once a binding exists.
   */
  @NonNull
  public final CircleImageView imgPhoto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgCircle;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final Banner myBanner;

  @NonNull
  public final TextView myPraise;

  @NonNull
  public final TextView myRank;

  @NonNull
  public final RadioButton rbPraise;

  @NonNull
  public final RelativeLayout rlBgCircle;

  @NonNull
  public final RecyclerView rvHealthIndex;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNamePraise;

  @NonNull
  public final TextView tvNowDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores references.
   */
  private ActivityRankingInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgPhoto, @NonNull ImageView ivBack, @NonNull ImageView ivBgCircle,
      @NonNull ImageView ivMedal, @NonNull ImageView ivRight,
      @NonNull RelativeLayout layoutTitle, @NonNull Banner myBanner, @NonNull TextView myPraise,
      @NonNull TextView myRank, @NonNull RadioButton rbPraise,
      @NonNull RelativeLayout rlBgCircle, @NonNull RecyclerView rvHealthIndex,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvData,
      @NonNull TextView tvNamePraise, @NonNull TextView tvNowDate, @NonNull TextView tvNum,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.ivBack = ivBack;
    this.ivBgCircle = ivBgCircle;
    this.ivMedal = ivMedal;
    this.ivRight = ivRight;
    this.layoutTitle = layoutTitle;
    this.myBanner = myBanner;
    this.myPraise = myPraise;
    this.myRank = myRank;
    this.rbPraise = rbPraise;
    this.rlBgCircle = rlBgCircle;
    this.rvHealthIndex = rvHealthIndex;
    this.srlRefresh = srlRefresh;
    this.tvData = tvData;
    this.tvNamePraise = tvNamePraise;
    this.tvNowDate = tvNowDate;
    this.tvNum = tvNum;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The caller places this view on screen; the binding does not attach it anywhere when it is
    // built through inflate(inflater).
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params from a parent, and the root stays
   * unattached.
   */
  @NonNull
  public static ActivityRankingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the root is added by hand below, so bind sees the
    // same tree on both paths; passing parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.activity_ranking_info, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and stops at the first one that is absent. For example, if
   * img_photo is found but iv_back is not, id is left as R.id.iv_back and the later lookups never
   * run.
   */
  @NonNull
  public static ActivityRankingInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the id whose
    // lookup failed.
    missingId: {
      id = R.id.img_photo;
      CircleImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_circle;
      ImageView ivBgCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCircle == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.my_banner;
      Banner myBanner = ViewBindings.findChildViewById(rootView, id);
      if (myBanner == null) {
        break missingId;
      }

      id = R.id.myPraise;
      TextView myPraise = ViewBindings.findChildViewById(rootView, id);
      if (myPraise == null) {
        break missingId;
      }

      id = R.id.myRank;
      TextView myRank = ViewBindings.findChildViewById(rootView, id);
      if (myRank == null) {
        break missingId;
      }

      id = R.id.rb_praise;
      RadioButton rbPraise = ViewBindings.findChildViewById(rootView, id);
      if (rbPraise == null) {
        break missingId;
      }

      id = R.id.rl_bg_circle;
      RelativeLayout rlBgCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlBgCircle == null) {
        break missingId;
      }

      id = R.id.rv_health_index;
      RecyclerView rvHealthIndex = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthIndex == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_name_praise;
      TextView tvNamePraise = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePraise == null) {
        break missingId;
      }

      id = R.id.tv_now_date;
      TextView tvNowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNowDate == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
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

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException even if every child was found.
      return new ActivityRankingInfoBinding((RelativeLayout) rootView, imgPhoto, ivBack, ivBgCircle,
          ivMedal, ivRight, layoutTitle, myBanner, myPraise, myRank, rbPraise, rlBgCircle,
          rvHealthIndex, srlRefresh, tvData, tvNamePraise, tvNowDate, tvNum, tvStatusBar, tvTitle);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so a missing iv_back gives a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
