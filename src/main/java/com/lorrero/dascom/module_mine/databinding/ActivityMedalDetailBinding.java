/*
 * Holds typed references to the views of the activity_medal_detail layout, including a Banner, a
 * CircleImageView and a nested Title2Binding for the included title. Callers get an instance from
 * either inflate method, or from bind on an existing root. bind checks each id in a fixed order.
 * It either returns a binding whose fields are all non-null or throws a NullPointerException
 * naming the first id that is absent.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_mine.R;
import com.youth.banner.Banner;

/**
 * findChildViewById returns each found view through a generic cast, and the real type check
 * happens at the assignment in bind. A layout that puts a different view class under one of these
 * ids therefore fails there with a ClassCastException, not with the missing-view error.
 */
public final class ActivityMedalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final CircleImageView ivCutHeader;

  @NonNull
  public final ImageView ivCutIcon;

  @NonNull
  public final ScrollView svShare;

  /**
   * Binding for the included title rather than its raw view. It is created by Title2Binding.bind
   * from the view found under R.id.title.
   */
  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvCutGainMedal;

  @NonNull
  public final TextView tvCutName;

  @NonNull
  public final TextView tvCutNickName;

  @NonNull
  public final TextView tvCutValue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoGet;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private ActivityMedalDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView ivCode, @NonNull CircleImageView ivCutHeader,
      @NonNull ImageView ivCutIcon, @NonNull ScrollView svShare, @NonNull Title2Binding title,
      @NonNull TextView tvCutGainMedal, @NonNull TextView tvCutName,
      @NonNull TextView tvCutNickName, @NonNull TextView tvCutValue, @NonNull TextView tvDesc,
      @NonNull TextView tvName, @NonNull TextView tvNoGet, @NonNull TextView tvShare,
      @NonNull TextView tvSignUp, @NonNull TextView tvStatusBar, @NonNull TextView tvTime,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivCode = ivCode;
    this.ivCutHeader = ivCutHeader;
    this.ivCutIcon = ivCutIcon;
    this.svShare = svShare;
    this.title = title;
    this.tvCutGainMedal = tvCutGainMedal;
    this.tvCutName = tvCutName;
    this.tvCutNickName = tvCutNickName;
    this.tvCutValue = tvCutValue;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNoGet = tvNoGet;
    this.tvShare = tvShare;
    this.tvSignUp = tvSignUp;
    this.tvStatusBar = tvStatusBar;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached.
    // Adding getRoot() to the screen is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. With attachToParent true, the root is added through
    // addView afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish in bind, so a layout missing a required id fails the same way
    // however it was inflated.
    return bind(root);
  }

  @NonNull
  public static ActivityMedalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if both iv_code and tv_value are absent, the block ends at the iv_code step
    // with id set to R.id.iv_code, so only iv_code is reported.
    missingId: {
      id = R.id.banner;
      // The search covers the views below rootView, not rootView itself.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_cut_header;
      CircleImageView ivCutHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCutHeader == null) {
        break missingId;
      }

      id = R.id.iv_cut_icon;
      ImageView ivCutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCutIcon == null) {
        break missingId;
      }

      id = R.id.sv_share;
      ScrollView svShare = ViewBindings.findChildViewById(rootView, id);
      if (svShare == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title binding is made right after its view is found, before the later lookups run.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_cut_gain_medal;
      TextView tvCutGainMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvCutGainMedal == null) {
        break missingId;
      }

      id = R.id.tv_cut_name;
      TextView tvCutName = ViewBindings.findChildViewById(rootView, id);
      if (tvCutName == null) {
        break missingId;
      }

      // The R.id names keep the layout's mixed-case ids exactly, as with tv_cut_nickName here and
      // tv_signUp below.
      id = R.id.tv_cut_nickName;
      TextView tvCutNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvCutNickName == null) {
        break missingId;
      }

      id = R.id.tv_cut_value;
      TextView tvCutValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCutValue == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_get;
      TextView tvNoGet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGet == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_signUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup has succeeded, so a root of another type
      // fails only once all ids are present.
      return new ActivityMedalDetailBinding((LinearLayout) rootView, banner, ivCode, ivCutHeader,
          ivCutIcon, svShare, binding_title, tvCutGainMedal, tvCutName, tvCutNickName, tvCutValue,
          tvDesc, tvName, tvNoGet, tvShare, tvSignUp, tvStatusBar, tvTime, tvValue);
    }
    // Only a break reaches this point. The message carries the full resource name of the id saved
    // by the last step that ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
