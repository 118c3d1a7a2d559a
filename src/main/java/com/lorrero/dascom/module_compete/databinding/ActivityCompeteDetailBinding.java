/*
 * Holds typed references to the views of the compete-detail layout, so callers reach them without
 * their own id lookups. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or by calling bind on a root that is already inflated. bind looks up each
 * required id in a fixed order and builds the object only after all of them are found. If any id
 * is missing, bind throws a NullPointerException that names that resource. The fields are final
 * and public, and getRoot returns the layout root typed as CustomRelativeLayout.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

/**
 * The constructor is private, so instances come only from bind, and each field is assigned once
 * there and never changed.
 */
public final class ActivityCompeteDetailBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot with its concrete type instead of as
   * a plain View.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View closeInput;

  @NonNull
  public final EditText etBulletInput;

  @NonNull
  public final ImageView imgHeadBackground;

  @NonNull
  public final CircleImageView imgHeadPic1;

  @NonNull
  public final CircleImageView imgHeadPic2;

  @NonNull
  public final ImageView imgSwitchBullet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llHasBullet;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSendBullet;

  @NonNull
  public final RelativeLayout rlBullet;

  @NonNull
  public final RelativeLayout rlCompeteState;

  @NonNull
  public final RelativeLayout rlHasBullet;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvInputBullet;

  @NonNull
  public final TextView tvMapMode;

  @NonNull
  public final TextView tvNoBullet;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvSendBullet;

  @NonNull
  public final TextView tvSsxq;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSysj;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the argument
   * order must match the order bind passes them in.
   */
  private ActivityCompeteDetailBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull View closeInput, @NonNull EditText etBulletInput, @NonNull ImageView imgHeadBackground,
      @NonNull CircleImageView imgHeadPic1, @NonNull CircleImageView imgHeadPic2,
      @NonNull ImageView imgSwitchBullet, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llHasBullet,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llSendBullet,
      @NonNull RelativeLayout rlBullet, @NonNull RelativeLayout rlCompeteState,
      @NonNull RelativeLayout rlHasBullet, @NonNull RelativeLayout rlHeader,
      @NonNull ScrollView scrollView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvInputBullet, @NonNull TextView tvMapMode, @NonNull TextView tvNoBullet,
      @NonNull TextView tvOver, @NonNull TextView tvSendBullet, @NonNull TextView tvSsxq,
      @NonNull TextView tvState, @NonNull TextView tvStatusBar, @NonNull TextView tvSysj,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeInput = closeInput;
    this.etBulletInput = etBulletInput;
    this.imgHeadBackground = imgHeadBackground;
    this.imgHeadPic1 = imgHeadPic1;
    this.imgHeadPic2 = imgHeadPic2;
    this.imgSwitchBullet = imgSwitchBullet;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llHasBullet = llHasBullet;
    this.llRoot = llRoot;
    this.llSendBullet = llSendBullet;
    this.rlBullet = rlBullet;
    this.rlCompeteState = rlCompeteState;
    this.rlHasBullet = rlHasBullet;
    this.rlHeader = rlHeader;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.tvInputBullet = tvInputBullet;
    this.tvMapMode = tvMapMode;
    this.tvNoBullet = tvNoBullet;
    this.tvOver = tvOver;
    this.tvSendBullet = tvSendBullet;
    this.tvSsxq = tvSsxq;
    this.tvState = tvState;
    this.tvStatusBar = tvStatusBar;
    this.tvSysj = tvSysj;
    this.tvTitle = tvTitle;
  }

  /**
   * The return type is narrowed from ViewBinding's View to CustomRelativeLayout, so callers can
   * use it as that type without casting.
   */
  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityCompeteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompeteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are built for that parent, but always passes false
    // for attach so the inflater returns the layout root and not the parent; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_compete_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of a layout that has every id below, and it must be a
   * CustomRelativeLayout. Example: if tv_state and tv_title are both absent, the search stops at
   * tv_state and the message names that id.
   */
  @NonNull
  public static ActivityCompeteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each break skips the constructor call and falls through to the throw, with id still holding
    // the id that was just tried.
    missingId: {
      // The lookups run in this fixed order, which only decides which id gets reported when
      // several are missing.
      id = R.id.close_input;
      // findChildViewById returns null instead of throwing when no view has the id, and each null
      // check below relies on that.
      View closeInput = ViewBindings.findChildViewById(rootView, id);
      if (closeInput == null) {
        break missingId;
      }

      id = R.id.et_bullet_input;
      EditText etBulletInput = ViewBindings.findChildViewById(rootView, id);
      if (etBulletInput == null) {
        break missingId;
      }

      id = R.id.img_head_background;
      ImageView imgHeadBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadBackground == null) {
        break missingId;
      }

      id = R.id.img_head_pic1;
      CircleImageView imgHeadPic1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadPic1 == null) {
        break missingId;
      }

      id = R.id.img_head_pic2;
      CircleImageView imgHeadPic2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadPic2 == null) {
        break missingId;
      }

      id = R.id.img_switch_bullet;
      ImageView imgSwitchBullet = ViewBindings.findChildViewById(rootView, id);
      if (imgSwitchBullet == null) {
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

      id = R.id.ll_has_bullet;
      LinearLayout llHasBullet = ViewBindings.findChildViewById(rootView, id);
      if (llHasBullet == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_send_bullet;
      LinearLayout llSendBullet = ViewBindings.findChildViewById(rootView, id);
      if (llSendBullet == null) {
        break missingId;
      }

      id = R.id.rl_bullet;
      RelativeLayout rlBullet = ViewBindings.findChildViewById(rootView, id);
      if (rlBullet == null) {
        break missingId;
      }

      id = R.id.rl_compete_state;
      RelativeLayout rlCompeteState = ViewBindings.findChildViewById(rootView, id);
      if (rlCompeteState == null) {
        break missingId;
      }

      // The id is rl_has_Bullet with a capital B; resource names are case-sensitive, so the layout
      // entry must keep exactly this spelling.
      id = R.id.rl_has_Bullet;
      RelativeLayout rlHasBullet = ViewBindings.findChildViewById(rootView, id);
      if (rlHasBullet == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_input_bullet;
      TextView tvInputBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBullet == null) {
        break missingId;
      }

      id = R.id.tv_MapMode;
      TextView tvMapMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMapMode == null) {
        break missingId;
      }

      id = R.id.tv_no_bullet;
      TextView tvNoBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBullet == null) {
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.id.tv_send_bullet;
      TextView tvSendBullet = ViewBindings.findChildViewById(rootView, id);
      if (tvSendBullet == null) {
        break missingId;
      }

      id = R.id.tv_ssxq;
      TextView tvSsxq = ViewBindings.findChildViewById(rootView, id);
      if (tvSsxq == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sysj;
      TextView tvSysj = ViewBindings.findChildViewById(rootView, id);
      if (tvSysj == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CustomRelativeLayout, even when
      // every id was found.
      return new ActivityCompeteDetailBinding((CustomRelativeLayout) rootView, closeInput,
          etBulletInput, imgHeadBackground, imgHeadPic1, imgHeadPic2, imgSwitchBullet, ivBack,
          layoutTitle, llHasBullet, llRoot, llSendBullet, rlBullet, rlCompeteState, rlHasBullet,
          rlHeader, scrollView, smartRefresh, tvInputBullet, tvMapMode, tvNoBullet, tvOver,
          tvSendBullet, tvSsxq, tvState, tvStatusBar, tvSysj, tvTitle);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens at bind time instead of leaving a null field that would fail on first
    // use, and no partly built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
