/*
 * Holds typed references to the views of the activity_mine_info layout, plus a nested
 * LayoutMineTitleBarBinding built over the title_bar view. inflate always inflates without
 * attaching, attaches by hand when asked, and passes the root to bind. bind looks up each required
 * id in order and wraps the title_bar view with LayoutMineTitleBarBinding.bind. It calls the
 * private constructor only when nothing is missing, and otherwise throws a NullPointerException
 * carrying the failed id's resource name. Every field is final and assigned once, so a bound
 * instance never changes which views it refers to.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;

/**
 * 个人信息页面
 */
public final class ActivityMineInfoBinding implements ViewBinding {
  /**
   * Private root, cast to RelativeLayout in bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and non-null after bind returns, because bind
   * never constructs the object with a failed lookup.
   */
  @NonNull
  public final ImageView ivBirthdayRight;

  @NonNull
  public final ImageView ivCityRight;

  @NonNull
  public final ImageView ivGenderRight;

  /**
   * CircleImageView comes from the lib_base widget package; the view under iv_head must be of that
   * class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivHeadPhotoRight;

  @NonNull
  public final ImageView ivHeightRight;

  @NonNull
  public final ImageView ivNicknameRight;

  @NonNull
  public final ImageView ivWeightRight;

  @NonNull
  public final LinearLayout llMyself;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final ImageView mineInfoBackgroundImage;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mineInfoBackgroundView;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlGenders;

  @NonNull
  public final RelativeLayout rlHeadPhoto;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * Holds the object returned by LayoutMineTitleBarBinding.bind for the title_bar view, not that
   * view itself.
   */
  @NonNull
  public final LayoutMineTitleBarBinding titleBar;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, and only called from bind after every lookup succeeded. Many parameters share a type,
   * so the call in bind must keep this exact order or references end up in the wrong fields with
   * no compile error.
   */
  private ActivityMineInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBirthdayRight, @NonNull ImageView ivCityRight,
      @NonNull ImageView ivGenderRight, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivHeadPhotoRight, @NonNull ImageView ivHeightRight,
      @NonNull ImageView ivNicknameRight, @NonNull ImageView ivWeightRight,
      @NonNull LinearLayout llMyself, @NonNull LinearLayout llTitleBar,
      @NonNull ImageView mineInfoBackgroundImage, @NonNull View mineInfoBackgroundView,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCity,
      @NonNull RelativeLayout rlGenders, @NonNull RelativeLayout rlHeadPhoto,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlNickname,
      @NonNull RelativeLayout rlWeight, @NonNull LayoutMineTitleBarBinding titleBar,
      @NonNull TextView tvBirthday, @NonNull TextView tvCity, @NonNull TextView tvGender,
      @NonNull TextView tvHeight, @NonNull TextView tvNickname, @NonNull TextView tvStatusBar,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.ivBirthdayRight = ivBirthdayRight;
    this.ivCityRight = ivCityRight;
    this.ivGenderRight = ivGenderRight;
    this.ivHead = ivHead;
    this.ivHeadPhotoRight = ivHeadPhotoRight;
    this.ivHeightRight = ivHeightRight;
    this.ivNicknameRight = ivNicknameRight;
    this.ivWeightRight = ivWeightRight;
    this.llMyself = llMyself;
    this.llTitleBar = llTitleBar;
    this.mineInfoBackgroundImage = mineInfoBackgroundImage;
    this.mineInfoBackgroundView = mineInfoBackgroundView;
    this.rlBirthday = rlBirthday;
    this.rlCity = rlCity;
    this.rlGenders = rlGenders;
    this.rlHeadPhoto = rlHeadPhoto;
    this.rlHeight = rlHeight;
    this.rlNickname = rlNickname;
    this.rlWeight = rlWeight;
    this.titleBar = titleBar;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvNickname = tvNickname;
    this.tvStatusBar = tvStatusBar;
    this.tvWeight = tvWeight;
  }

  /**
   * Always returns the root passed to the constructor, the view to give to setContentView or add
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the root's layout params are not resolved against any container.
   */
  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which bind relies
    // on. Passing parent still gives the root layout params for that parent type.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that contains every id checked below; otherwise this method
   * throws instead of returning.
   */
  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value names the failed lookup after a break.
    int id;
    // The first failed lookup breaks out with id still set to it. For example, a missing rl_city
    // is reported even if the later tv_city is also absent.
    missingId: {
      id = R.id.iv_birthday_right;
      // findChildViewById returns null for an id not found under rootView, and that null is what
      // triggers the break.
      ImageView ivBirthdayRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayRight == null) {
        break missingId;
      }

      id = R.id.iv_city_right;
      ImageView ivCityRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCityRight == null) {
        break missingId;
      }

      id = R.id.iv_gender_right;
      ImageView ivGenderRight = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderRight == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_photo_right;
      ImageView ivHeadPhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhotoRight == null) {
        break missingId;
      }

      id = R.id.iv_height_right;
      ImageView ivHeightRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightRight == null) {
        break missingId;
      }

      id = R.id.iv_nickname_right;
      ImageView ivNicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (ivNicknameRight == null) {
        break missingId;
      }

      id = R.id.iv_weight_right;
      ImageView ivWeightRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightRight == null) {
        break missingId;
      }

      id = R.id.ll_myself;
      LinearLayout llMyself = ViewBindings.findChildViewById(rootView, id);
      if (llMyself == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.mine_info_background_image;
      ImageView mineInfoBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoBackgroundImage == null) {
        break missingId;
      }

      id = R.id.mine_info_background_view;
      View mineInfoBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (mineInfoBackgroundView == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_city;
      RelativeLayout rlCity = ViewBindings.findChildViewById(rootView, id);
      if (rlCity == null) {
        break missingId;
      }

      id = R.id.rl_genders;
      RelativeLayout rlGenders = ViewBindings.findChildViewById(rootView, id);
      if (rlGenders == null) {
        break missingId;
      }

      id = R.id.rl_head_photo;
      RelativeLayout rlHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadPhoto == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Looked up as a plain View because only the nested binding keeps it; it is checked for null
      // and then handed on.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the remaining tv_ lookups, so any exception thrown inside the nested bind
      // surfaces first and bypasses this method's missingId message.
      LayoutMineTitleBarBinding binding_titleBar = LayoutMineTitleBarBinding.bind(titleBar);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Only reached when every lookup and the nested bind completed; binding_titleBar fills the
      // titleBar slot.
      return new ActivityMineInfoBinding((RelativeLayout) rootView, ivBirthdayRight, ivCityRight,
          ivGenderRight, ivHead, ivHeadPhotoRight, ivHeightRight, ivNicknameRight, ivWeightRight,
          llMyself, llTitleBar, mineInfoBackgroundImage, mineInfoBackgroundView, rlBirthday, rlCity,
          rlGenders, rlHeadPhoto, rlHeight, rlNickname, rlWeight, binding_titleBar, tvBirthday,
          tvCity, tvGender, tvHeight, tvNickname, tvStatusBar, tvWeight);
    }
    // Builds the message from the full resource name of the failed id, for example one ending in
    // ":id/tv_weight" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never hold an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
