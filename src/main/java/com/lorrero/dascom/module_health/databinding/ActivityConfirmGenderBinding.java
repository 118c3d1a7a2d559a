/*
 * Binds an activity_confirm_gender hierarchy rooted in a RelativeLayout to seven typed child
 * references: four TextViews or ImageViews, a Button, a LinearLayout and a RelativeLayout. The
 * inflate overloads create the tree, optionally attach it to a parent, and delegate to bind. bind
 * resolves each id in a fixed order and throws on the first absent one, so a constructed binding
 * holds only non-null views. The constructor is private, so bind is the only way to create an
 * instance.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityConfirmGenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared and looked up as a TextView, so the XML element for boy_img must be a TextView or
   * subclass for the lookup to succeed.
   */
  @NonNull
  public final TextView boyImg;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView girlImg;

  @NonNull
  public final ImageView ivGenderBack;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final RelativeLayout rlBloodGenderTitle;

  @NonNull
  public final TextView tvStatusGenderBar;

  private ActivityConfirmGenderBinding(@NonNull RelativeLayout rootView, @NonNull TextView boyImg,
      @NonNull Button confirmBtn, @NonNull TextView girlImg, @NonNull ImageView ivGenderBack,
      @NonNull LinearLayout llGender, @NonNull RelativeLayout rlBloodGenderTitle,
      @NonNull TextView tvStatusGenderBar) {
    this.rootView = rootView;
    this.boyImg = boyImg;
    this.confirmBtn = confirmBtn;
    this.girlImg = girlImg;
    this.ivGenderBack = ivGenderBack;
    this.llGender = llGender;
    this.rlBloodGenderTitle = rlBloodGenderTitle;
    this.tvStatusGenderBar = tvStatusGenderBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot false makes inflate return the new
    // root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.activity_confirm_gender, parent, false);
    if (attachToParent) {
      // Adds the root after inflation when requested, and parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmGenderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup searches descendants of the root and returns null if the id is absent. The
      // first null in this sequence decides which id the exception names.
      id = R.id.boy_img;
      TextView boyImg = ViewBindings.findChildViewById(rootView, id);
      if (boyImg == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.girl_img;
      TextView girlImg = ViewBindings.findChildViewById(rootView, id);
      if (girlImg == null) {
        break missingId;
      }

      id = R.id.iv_gender_back;
      ImageView ivGenderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGenderBack == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.rl_blood_gender_title;
      RelativeLayout rlBloodGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodGenderTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_gender_bar;
      TextView tvStatusGenderBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusGenderBar == null) {
        break missingId;
      }

      // The seven lookups have succeeded. The cast still throws ClassCastException if the root
      // element is not a RelativeLayout.
      return new ActivityConfirmGenderBinding((RelativeLayout) rootView, boyImg, confirmBtn,
          girlImg, ivGenderBack, llGender, rlBloodGenderTitle, tvStatusGenderBar);
    }
    // id holds the value that failed, so a missing confirm_btn produces a message ending in
    // id/confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
