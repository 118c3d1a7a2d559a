/*
 * Gives typed access to the twenty views of the aerobic fragment layout plus its LinearLayout
 * root. Either inflate method builds the tree from R.layout.fragment_aerobic and hands it to bind.
 * bind walks the required IDs one by one and either returns an instance holding all of them or
 * throws with the first missing ID. Fields are final and set once in the private constructor, so a
 * caller reads the same view objects for the life of the binding and never sees null through them.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.GifImageView;
import com.lorrero.dascom.module_health.R;

public final class FragmentAerobicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBracelet;

  @NonNull
  public final ImageView ivBraceletState;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivCuttingLiner;

  /**
   * GifImageView comes from the lib_base module. The view found under iv_gif_bluetooth must be
   * that class or a subclass for the lookup to assign cleanly.
   */
  @NonNull
  public final GifImageView ivGifBluetooth;

  /**
   * Same requirement as ivGifBluetooth: the view under iv_gif_upload must be a GifImageView.
   */
  @NonNull
  public final GifImageView ivGifUpload;

  /**
   * A LinearLayout found among the root's descendants, distinct from the root itself, which bind
   * passes separately.
   */
  @NonNull
  public final LinearLayout llConnected;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView svHintText;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTextShow;

  /**
   * Parameter order must match the argument order in bind, since many parameters share a type. For
   * example, swapping rlBg and rlBottom would compile but wire each field to the other view.
   */
  private FragmentAerobicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBracelet,
      @NonNull ImageView ivBraceletState, @NonNull ImageView ivComplete,
      @NonNull ImageView ivCuttingLiner, @NonNull GifImageView ivGifBluetooth,
      @NonNull GifImageView ivGifUpload, @NonNull LinearLayout llConnected,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView svHintText, @NonNull TextView tvAgain,
      @NonNull TextView tvColon, @NonNull TextView tvConfirm, @NonNull TextView tvHint1,
      @NonNull TextView tvMinutes, @NonNull TextView tvSeconds, @NonNull TextView tvStart,
      @NonNull TextView tvTextShow) {
    this.rootView = rootView;
    this.ivBracelet = ivBracelet;
    this.ivBraceletState = ivBraceletState;
    this.ivComplete = ivComplete;
    this.ivCuttingLiner = ivCuttingLiner;
    this.ivGifBluetooth = ivGifBluetooth;
    this.ivGifUpload = ivGifUpload;
    this.llConnected = llConnected;
    this.rlBg = rlBg;
    this.rlBottom = rlBottom;
    this.rlTime = rlTime;
    this.rlTop = rlTop;
    this.svHintText = svHintText;
    this.tvAgain = tvAgain;
    this.tvColon = tvColon;
    this.tvConfirm = tvConfirm;
    this.tvHint1 = tvHint1;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvStart = tvStart;
    this.tvTextShow = tvTextShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAerobicBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot() to a container itself if it
    // should appear on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAerobicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root rather than the
    // parent. The parent is added to only afterwards, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_aerobic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAerobicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The twenty lookups run in alphabetical order of their IDs, the same order as the
      // constructor parameters. When several views are missing, only the alphabetically first is
      // reported.
      id = R.id.iv_bracelet;
      ImageView ivBracelet = ViewBindings.findChildViewById(rootView, id);
      if (ivBracelet == null) {
        break missingId;
      }

      id = R.id.iv_bracelet_state;
      ImageView ivBraceletState = ViewBindings.findChildViewById(rootView, id);
      if (ivBraceletState == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_cutting_liner;
      ImageView ivCuttingLiner = ViewBindings.findChildViewById(rootView, id);
      if (ivCuttingLiner == null) {
        break missingId;
      }

      id = R.id.iv_gif_bluetooth;
      // findChildViewById is generic and returns whatever view carries the ID. The cast to
      // GifImageView happens at this assignment, so a plain ImageView under this ID would throw a
      // ClassCastException here rather than be reported as missing.
      GifImageView ivGifBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivGifBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_gif_upload;
      GifImageView ivGifUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivGifUpload == null) {
        break missingId;
      }

      id = R.id.ll_connected;
      LinearLayout llConnected = ViewBindings.findChildViewById(rootView, id);
      if (llConnected == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.sv_hint_text;
      ScrollView svHintText = ViewBindings.findChildViewById(rootView, id);
      if (svHintText == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_text_show;
      TextView tvTextShow = ViewBindings.findChildViewById(rootView, id);
      if (tvTextShow == null) {
        break missingId;
      }

      // Reached only when every one of the twenty lookups returned non-null. The root cast to
      // LinearLayout happens here.
      return new FragmentAerobicBinding((LinearLayout) rootView, ivBracelet, ivBraceletState,
          ivComplete, ivCuttingLiner, ivGifBluetooth, ivGifUpload, llConnected, rlBg, rlBottom,
          rlTime, rlTop, svHintText, tvAgain, tvColon, tvConfirm, tvHint1, tvMinutes, tvSeconds,
          tvStart, tvTextShow);
    }
    // Resolves the failing ID to its full resource name for the message. For example, if only
    // tv_seconds were absent, the message would name tv_seconds, after eighteen successful
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
