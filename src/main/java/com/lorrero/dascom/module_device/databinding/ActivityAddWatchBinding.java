/*
 * Holds typed references to every view in the activity_add_watch layout, a screen rooted in a
 * RelativeLayout. The inflate methods create the view tree and route it to bind, which looks up
 * each required id in a fixed order. It stops at the first id that is absent and throws a
 * NullPointerException with that id's resource name. When all lookups succeed, bind passes the
 * views and the root to the private constructor, which only stores them in final fields. Unlike
 * the other views, the main field is not searched for but is the root view itself cast to
 * RelativeLayout.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

/**
 * No field can be null once an instance exists, since bind returns only after every lookup has
 * yielded a view; the object keeps no other state.
 */
public final class ActivityAddWatchBinding implements ViewBinding {
  /**
   * Same object as main; both come from the single view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field, set once in the constructor and never reassigned, so a binding stays
   * tied to the views found at bind time.
   */
  @NonNull
  public final ImageView imageBindSuccess;

  @NonNull
  public final ImageView imagePairing;

  @NonNull
  public final ImageView imageUsageRemind;

  @NonNull
  public final ImageView imageWatchConfirm;

  /**
   * Declared as a TextView, so the view carrying iv_add_back must be a TextView or its assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView ivAddBack;

  @NonNull
  public final ImageView ivAddNewDeviceBg;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSyncFailBg;

  @NonNull
  public final ImageView ivWatchCf;

  @NonNull
  public final ImageView ivWatchSetting;

  @NonNull
  public final ImageView ivWatchTime;

  @NonNull
  public final ImageView ivWatchZm;

  @NonNull
  public final LinearLayout llRescan;

  /**
   * Typed RelativeLayout here, so the view with id ll_sync_data in this layout must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llSyncData;

  @NonNull
  public final LinearLayout llSyncSetting;

  @NonNull
  public final LinearLayout llSyncTime;

  @NonNull
  public final LinearLayout llSyncZm;

  /**
   * Shares identity with rootView, so main == getRoot() holds for every instance.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pairingSuccessTip;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlAddDataTitle;

  @NonNull
  public final RelativeLayout rlBindStatus;

  @NonNull
  public final RelativeLayout rlConfirmConnection;

  @NonNull
  public final RelativeLayout rlDataSync;

  @NonNull
  public final RelativeLayout rlPairingStatus;

  @NonNull
  public final RelativeLayout rlSyncFail;

  @NonNull
  public final RelativeLayout rlUploadAnimation;

  @NonNull
  public final TextView tvAddTitle;

  @NonNull
  public final TextView tvAgainRescan;

  @NonNull
  public final TextView tvBindStatus;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvMACAddress;

  @NonNull
  public final TextView tvPairingTip;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final TextView tvRescan;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvSyncTitle;

  @NonNull
  public final TextView tvUserTip;

  @NonNull
  public final TextView tvWatchName;

  /**
   * Assigns its arguments to the fields with no checks. Many neighbouring parameters share a type,
   * so the argument order in bind must match this list exactly: a swap would still compile but put
   * views in the wrong fields.
   */
  private ActivityAddWatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBindSuccess, @NonNull ImageView imagePairing,
      @NonNull ImageView imageUsageRemind, @NonNull ImageView imageWatchConfirm,
      @NonNull TextView ivAddBack, @NonNull ImageView ivAddNewDeviceBg,
      @NonNull ImageView ivFlag, @NonNull ImageView ivSyncFailBg,
      @NonNull ImageView ivWatchCf, @NonNull ImageView ivWatchSetting,
      @NonNull ImageView ivWatchTime, @NonNull ImageView ivWatchZm,
      @NonNull LinearLayout llRescan, @NonNull RelativeLayout llSyncData,
      @NonNull LinearLayout llSyncSetting, @NonNull LinearLayout llSyncTime,
      @NonNull LinearLayout llSyncZm, @NonNull RelativeLayout main,
      @NonNull TextView pairingSuccessTip, @NonNull ProgressBar pbLoading,
      @NonNull RelativeLayout rlAddDataTitle, @NonNull RelativeLayout rlBindStatus,
      @NonNull RelativeLayout rlConfirmConnection, @NonNull RelativeLayout rlDataSync,
      @NonNull RelativeLayout rlPairingStatus, @NonNull RelativeLayout rlSyncFail,
      @NonNull RelativeLayout rlUploadAnimation, @NonNull TextView tvAddTitle,
      @NonNull TextView tvAgainRescan, @NonNull TextView tvBindStatus, @NonNull TextView tvIKnow,
      @NonNull TextView tvMACAddress, @NonNull TextView tvPairingTip,
      @NonNull TextView tvRemindContent, @NonNull TextView tvRescan, @NonNull TextView tvStatusBar,
      @NonNull TextView tvSure, @NonNull TextView tvSyncTitle, @NonNull TextView tvUserTip,
      @NonNull TextView tvWatchName) {
    this.rootView = rootView;
    this.imageBindSuccess = imageBindSuccess;
    this.imagePairing = imagePairing;
    this.imageUsageRemind = imageUsageRemind;
    this.imageWatchConfirm = imageWatchConfirm;
    this.ivAddBack = ivAddBack;
    this.ivAddNewDeviceBg = ivAddNewDeviceBg;
    this.ivFlag = ivFlag;
    this.ivSyncFailBg = ivSyncFailBg;
    this.ivWatchCf = ivWatchCf;
    this.ivWatchSetting = ivWatchSetting;
    this.ivWatchTime = ivWatchTime;
    this.ivWatchZm = ivWatchZm;
    this.llRescan = llRescan;
    this.llSyncData = llSyncData;
    this.llSyncSetting = llSyncSetting;
    this.llSyncTime = llSyncTime;
    this.llSyncZm = llSyncZm;
    this.main = main;
    this.pairingSuccessTip = pairingSuccessTip;
    this.pbLoading = pbLoading;
    this.rlAddDataTitle = rlAddDataTitle;
    this.rlBindStatus = rlBindStatus;
    this.rlConfirmConnection = rlConfirmConnection;
    this.rlDataSync = rlDataSync;
    this.rlPairingStatus = rlPairingStatus;
    this.rlSyncFail = rlSyncFail;
    this.rlUploadAnimation = rlUploadAnimation;
    this.tvAddTitle = tvAddTitle;
    this.tvAgainRescan = tvAgainRescan;
    this.tvBindStatus = tvBindStatus;
    this.tvIKnow = tvIKnow;
    this.tvMACAddress = tvMACAddress;
    this.tvPairingTip = tvPairingTip;
    this.tvRemindContent = tvRemindContent;
    this.tvRescan = tvRescan;
    this.tvStatusBar = tvStatusBar;
    this.tvSure = tvSure;
    this.tvSyncTitle = tvSyncTitle;
    this.tvUserTip = tvUserTip;
    this.tvWatchName = tvWatchName;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View return type so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityAddWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding, not the parent, even when the root is attached to parent.
   */
  @NonNull
  public static ActivityAddWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; a non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_add_watch, parent, false);
    // Attaching happens after inflation and before bind, so a missing view still throws after the
    // root was already added to parent; a true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only when it is a RelativeLayout holding every id looked up
   * below; the first absent id ends the search.
   */
  @NonNull
  public static ActivityAddWatchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the failure message can name the missing view.
    int id;
    // Control leaves this block either by the return at its end or by a break with id holding the
    // missing view's id, apart from exceptions thrown by a lookup or a cast.
    missingId: {
      id = R.id.image_bind_success;
      // findChildViewById returns null when no view under rootView has the id; the null check
      // turns that into a break.
      ImageView imageBindSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageBindSuccess == null) {
        break missingId;
      }

      id = R.id.image_pairing;
      ImageView imagePairing = ViewBindings.findChildViewById(rootView, id);
      if (imagePairing == null) {
        break missingId;
      }

      id = R.id.image_usage_remind;
      ImageView imageUsageRemind = ViewBindings.findChildViewById(rootView, id);
      if (imageUsageRemind == null) {
        break missingId;
      }

      id = R.id.image_watch_confirm;
      ImageView imageWatchConfirm = ViewBindings.findChildViewById(rootView, id);
      if (imageWatchConfirm == null) {
        break missingId;
      }

      id = R.id.iv_add_back;
      TextView ivAddBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBack == null) {
        break missingId;
      }

      id = R.id.iv_add_new_device_bg;
      ImageView ivAddNewDeviceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNewDeviceBg == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_sync_fail_bg;
      ImageView ivSyncFailBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncFailBg == null) {
        break missingId;
      }

      id = R.id.iv_watch_cf;
      ImageView ivWatchCf = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchCf == null) {
        break missingId;
      }

      id = R.id.iv_watch_setting;
      ImageView ivWatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchSetting == null) {
        break missingId;
      }

      id = R.id.iv_watch_time;
      ImageView ivWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchTime == null) {
        break missingId;
      }

      id = R.id.iv_watch_zm;
      ImageView ivWatchZm = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchZm == null) {
        break missingId;
      }

      id = R.id.ll_rescan;
      LinearLayout llRescan = ViewBindings.findChildViewById(rootView, id);
      if (llRescan == null) {
        break missingId;
      }

      id = R.id.ll_sync_data;
      RelativeLayout llSyncData = ViewBindings.findChildViewById(rootView, id);
      if (llSyncData == null) {
        break missingId;
      }

      id = R.id.ll_sync_setting;
      LinearLayout llSyncSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSyncSetting == null) {
        break missingId;
      }

      id = R.id.ll_sync_time;
      LinearLayout llSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (llSyncTime == null) {
        break missingId;
      }

      id = R.id.ll_sync_zm;
      LinearLayout llSyncZm = ViewBindings.findChildViewById(rootView, id);
      if (llSyncZm == null) {
        break missingId;
      }

      // The root cast happens here, after the lookups above: a root that is not a RelativeLayout
      // but has all of those ids throws ClassCastException here, while one missing an earlier id
      // throws the NullPointerException first.
      RelativeLayout main = (RelativeLayout) rootView;

      // Lookups continue after the cast in the same fixed order; for example, if both
      // pairing_success_tip and tv_watch_name are absent, the block breaks here and only
      // pairing_success_tip is reported.
      id = R.id.pairing_success_tip;
      TextView pairingSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (pairingSuccessTip == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rl_add_data_title;
      RelativeLayout rlAddDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDataTitle == null) {
        break missingId;
      }

      id = R.id.rl_bind_status;
      RelativeLayout rlBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlBindStatus == null) {
        break missingId;
      }

      id = R.id.rl_confirm_connection;
      RelativeLayout rlConfirmConnection = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmConnection == null) {
        break missingId;
      }

      id = R.id.rl_data_sync;
      RelativeLayout rlDataSync = ViewBindings.findChildViewById(rootView, id);
      if (rlDataSync == null) {
        break missingId;
      }

      id = R.id.rl_pairing_status;
      RelativeLayout rlPairingStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlPairingStatus == null) {
        break missingId;
      }

      id = R.id.rl_sync_fail;
      RelativeLayout rlSyncFail = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncFail == null) {
        break missingId;
      }

      id = R.id.rl_upload_animation;
      RelativeLayout rlUploadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadAnimation == null) {
        break missingId;
      }

      id = R.id.tv_add_title;
      TextView tvAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTitle == null) {
        break missingId;
      }

      id = R.id.tv_again_rescan;
      TextView tvAgainRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainRescan == null) {
        break missingId;
      }

      id = R.id.tv_bind_status;
      TextView tvBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBindStatus == null) {
        break missingId;
      }

      // The id includes capitals, so the resource name in any failure message keeps them, for
      // example ending in id/tv_I_know.
      id = R.id.tv_I_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tv_MAC_address;
      TextView tvMACAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMACAddress == null) {
        break missingId;
      }

      id = R.id.tv_pairing_tip;
      TextView tvPairingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPairingTip == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindContent == null) {
        break missingId;
      }

      id = R.id.tv_rescan;
      TextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_sync_title;
      TextView tvSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TextView tvUserTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      // The last lookup; passing it is the only way to reach the constructor call.
      TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchName == null) {
        break missingId;
      }

      // The root is cast again here for the rootView argument, and the same object also goes in as
      // main; the argument order must follow the constructor's parameter list.
      return new ActivityAddWatchBinding((RelativeLayout) rootView, imageBindSuccess, imagePairing,
          imageUsageRemind, imageWatchConfirm, ivAddBack, ivAddNewDeviceBg, ivFlag, ivSyncFailBg,
          ivWatchCf, ivWatchSetting, ivWatchTime, ivWatchZm, llRescan, llSyncData, llSyncSetting,
          llSyncTime, llSyncZm, main, pairingSuccessTip, pbLoading, rlAddDataTitle, rlBindStatus,
          rlConfirmConnection, rlDataSync, rlPairingStatus, rlSyncFail, rlUploadAnimation,
          tvAddTitle, tvAgainRescan, tvBindStatus, tvIKnow, tvMACAddress, tvPairingTip,
          tvRemindContent, tvRescan, tvStatusBar, tvSure, tvSyncTitle, tvUserTip, tvWatchName);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a name such as package:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
