/*
 * Gives typed access to the views declared in the fragment_other_health_show_name layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree from that resource and pass
 * its root to bind. bind looks up each required child by resource id and only then creates the
 * instance through the private constructor. The first child that cannot be found stops the lookups
 * and raises a NullPointerException naming its id, so an instance that exists never holds a null
 * view. Callers read the public fields once inflate or bind has returned.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class FragmentOtherHealthShowNameBinding implements ViewBinding {
  /**
   * Kept as LinearLayout because bind casts the view it was given to that type; getRoot hands out
   * this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout linScreen;

  @NonNull
  public final LinearLayout linUser;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView tvAgainScan;

  @NonNull
  public final TextView tvAgainScanCode;

  @NonNull
  public final TextView tvDownloadData;

  @NonNull
  public final TextView tvItems;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNicknameHint;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvStartMeasure;

  @NonNull
  public final TextView tvTextHint;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNickname;

  /**
   * Private so that instances come only from bind, which calls it after all nineteen child lookups
   * have succeeded; that is what backs the NonNull annotations on every field.
   */
  private FragmentOtherHealthShowNameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivUserHead, @NonNull LinearLayout linScreen,
      @NonNull LinearLayout linUser, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlNickname, @NonNull TextView tvAgainScan,
      @NonNull TextView tvAgainScanCode, @NonNull TextView tvDownloadData, @NonNull TextView tvItems,
      @NonNull TextView tvNameHint, @NonNull TextView tvNicknameHint, @NonNull TextView tvPoint1,
      @NonNull TextView tvPoint2, @NonNull TextView tvScan, @NonNull TextView tvStartMeasure,
      @NonNull TextView tvTextHint, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNickname) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivUserHead = ivUserHead;
    this.linScreen = linScreen;
    this.linUser = linUser;
    this.rlName = rlName;
    this.rlNickname = rlNickname;
    this.tvAgainScan = tvAgainScan;
    this.tvAgainScanCode = tvAgainScanCode;
    this.tvDownloadData = tvDownloadData;
    this.tvItems = tvItems;
    this.tvNameHint = tvNameHint;
    this.tvNicknameHint = tvNicknameHint;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvScan = tvScan;
    this.tvStartMeasure = tvStartMeasure;
    this.tvTextHint = tvTextHint;
    this.tvUserName = tvUserName;
    this.tvUserNickname = tvUserNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout rather than the plain View that the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static FragmentOtherHealthShowNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root element's
    // layout_ attributes are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherHealthShowNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies the root's layout params,
    // and the inflater then returns the inflated root rather than the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_other_health_show_name, parent, false);
    // Attaching happens here by hand, so attachToParent true requires a non-null parent, as
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOtherHealthShowNameBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource id can be reported.
    int id;
    // Ids are checked in alphabetical order and id is reassigned before each lookup, so after a
    // break it holds the first missing one; if both tv_items and tv_scan were absent, only
    // tv_items would be reported.
    missingId: {
      id = R.id.iv_icon;
      // Returns null when no view under rootView carries the id; the generic result is cast at
      // this assignment, so a view of another class under iv_icon fails here with
      // ClassCastException.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.lin_screen;
      LinearLayout linScreen = ViewBindings.findChildViewById(rootView, id);
      if (linScreen == null) {
        break missingId;
      }

      id = R.id.lin_user;
      LinearLayout linUser = ViewBindings.findChildViewById(rootView, id);
      if (linUser == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.tv_again_scan;
      TextView tvAgainScan = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainScan == null) {
        break missingId;
      }

      id = R.id.tv_again_scan_code;
      TextView tvAgainScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainScanCode == null) {
        break missingId;
      }

      id = R.id.tv_download_data;
      TextView tvDownloadData = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadData == null) {
        break missingId;
      }

      id = R.id.tv_items;
      TextView tvItems = ViewBindings.findChildViewById(rootView, id);
      if (tvItems == null) {
        break missingId;
      }

      id = R.id.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.id.tv_nickname_hint;
      TextView tvNicknameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHint == null) {
        break missingId;
      }

      id = R.id.tv_point_1;
      TextView tvPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint1 == null) {
        break missingId;
      }

      id = R.id.tv_point_2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_start_measure;
      TextView tvStartMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMeasure == null) {
        break missingId;
      }

      id = R.id.tv_text_hint;
      TextView tvTextHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextHint == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the layout's root element
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new FragmentOtherHealthShowNameBinding((LinearLayout) rootView, ivIcon, ivUserHead,
          linScreen, linUser, rlName, rlNickname, tvAgainScan, tvAgainScanCode, tvDownloadData,
          tvItems, tvNameHint, tvNicknameHint, tvPoint1, tvPoint2, tvScan, tvStartMeasure,
          tvTextHint, tvUserName, tvUserNickname);
    }
    // getResourceName gives the id in its package:type/entry form, so the message names the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
