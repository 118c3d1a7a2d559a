/*
 * Binds the activity_health_date_rank layout, whose root is a RelativeLayout, to nineteen typed,
 * non-null fields. The inflate overloads create the tree, and bind then looks up each child by id
 * in declaration order before building the object through the private constructor. Views come from
 * several widget sets: platform widgets, RecyclerView, a circular image view, a banner and a
 * refresh layout. Each lookup is typed only by the local variable it is assigned to. A binding
 * exists only if every view was found with a compatible type; otherwise bind throws and the caller
 * gets no partial object.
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

public final class ActivityHealthDateRankBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout, returned by getRoot; callers usually pass it to
   * setContentView or add it to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned exactly once in the constructor from a view that bind has
   * already checked for null, so readers need no null checks.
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
   * The parameter order must match the argument order in bind, because many parameters share a
   * type and swapping two TextViews would still compile.
   */
  private ActivityHealthDateRankBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgPhoto, @NonNull ImageView ivBack, @NonNull ImageView ivBgCircle,
      @NonNull ImageView ivMedal, @NonNull ImageView ivRight, @NonNull RelativeLayout layoutTitle,
      @NonNull Banner myBanner, @NonNull TextView myPraise, @NonNull TextView myRank,
      @NonNull RadioButton rbPraise, @NonNull RelativeLayout rlBgCircle,
      @NonNull RecyclerView rvHealthIndex, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvData, @NonNull TextView tvNamePraise, @NonNull TextView tvNowDate,
      @NonNull TextView tvNum, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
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
    return rootView;
  }

  @NonNull
  public static ActivityHealthDateRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDateRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent. parent is
    // still used to create the root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_health_date_rank, parent, false);
    // An attachToParent of true with a null parent fails at addView; only callers that have a
    // container should pass true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDateRankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The order of these lookups decides which id is reported. If img_photo and tv_title are both
    // missing, the error names img_photo, because the block is left at the first miss.
    missingId: {
      id = R.id.img_photo;
      // findChildViewById casts to the variable's type. A view that has this id but is not a
      // CircleImageView therefore throws ClassCastException here rather than reaching the
      // missing-id error.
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
      // Like every lookup here, this only checks that a view with the id exists somewhere under
      // the root, not where it sits in the hierarchy.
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
      // This id is looked up as a SmartRefreshLayout here; the id constant is shared across the
      // module's layouts, so the expected type comes from this layout only.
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

      // Reached only when all nineteen lookups returned views. The root must be a RelativeLayout,
      // or this cast throws ClassCastException.
      return new ActivityHealthDateRankBinding((RelativeLayout) rootView, imgPhoto, ivBack,
          ivBgCircle, ivMedal, ivRight, layoutTitle, myBanner, myPraise, myRank, rbPraise,
          rlBgCircle, rvHealthIndex, srlRefresh, tvData, tvNamePraise, tvNowDate, tvNum,
          tvStatusBar, tvTitle);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
