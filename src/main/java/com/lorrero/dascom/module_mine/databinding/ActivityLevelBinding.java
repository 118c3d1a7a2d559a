/*
 * Holds typed references to the views of the activity_level layout, so callers reach each child
 * without their own id lookups. A caller either calls one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind looks up every listed id
 * below the root and builds an instance only when all of them are found, so every public field is
 * non-null once an instance exists. Otherwise it throws, naming the first id it could not find.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_mine.R;

/**
 * Instances never change. Each field is final and is set once in the private constructor, so
 * inflating the layout again needs a new binding.
 */
public final class ActivityLevelBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout. bind casts the root to this type, and getRoot hands
   * it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBushu;

  @NonNull
  public final ImageView ivHonorPic;

  @NonNull
  public final ImageView levelBackgroundImage;

  @NonNull
  public final View levelBackgroundView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llExperienceMiddle;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llTopBg;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final AppCompatSeekBar sbSeekbar;

  /**
   * Binding for the included title layout rather than its raw view. It is built by
   * Title5Binding.bind on the view found under R.id.title.
   */
  @NonNull
  public final Title5Binding title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExperienceLeft;

  @NonNull
  public final TextView tvExperienceMiddle;

  @NonNull
  public final TextView tvExperienceRight;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. The constructor stores the references without checks of its own.
   */
  private ActivityLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBushu,
      @NonNull ImageView ivHonorPic, @NonNull ImageView levelBackgroundImage,
      @NonNull View levelBackgroundView, @NonNull LinearLayout llBg,
      @NonNull LinearLayout llExperienceMiddle, @NonNull LinearLayout llTitleBar,
      @NonNull LinearLayout llTopBg, @NonNull RecyclerView rvLevel,
      @NonNull AppCompatSeekBar sbSeekbar, @NonNull Title5Binding title, @NonNull TextView tv1,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvDesc,
      @NonNull TextView tvExperienceLeft, @NonNull TextView tvExperienceMiddle,
      @NonNull TextView tvExperienceRight, @NonNull TextView tvLevelDesc,
      @NonNull TextView tvNextLevel, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivBushu = ivBushu;
    this.ivHonorPic = ivHonorPic;
    this.levelBackgroundImage = levelBackgroundImage;
    this.levelBackgroundView = levelBackgroundView;
    this.llBg = llBg;
    this.llExperienceMiddle = llExperienceMiddle;
    this.llTitleBar = llTitleBar;
    this.llTopBg = llTopBg;
    this.rvLevel = rvLevel;
    this.sbSeekbar = sbSeekbar;
    this.title = title;
    this.tv1 = tv1;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvDesc = tvDesc;
    this.tvExperienceLeft = tvExperienceLeft;
    this.tvExperienceMiddle = tvExperienceMiddle;
    this.tvExperienceRight = tvExperienceRight;
    this.tvLevelDesc = tvLevelDesc;
    this.tvNextLevel = tvNextLevel;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout parameters and is not
    // attached anywhere. The caller adds getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so the root's layout parameters come from it, but always with
    // attach set to false. Attaching is left to the addView below, so the view used is the layout
    // root and not the parent. When attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id first and looks it up second, so a break leaves id pointing at the
    // view that was not found. The order of the checks therefore decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.iv_bushu;
      // findChildViewById searches the views below rootView, so an id that sits only on the root
      // itself is not matched.
      ImageView ivBushu = ViewBindings.findChildViewById(rootView, id);
      if (ivBushu == null) {
        break missingId;
      }

      id = R.id.iv_honor_pic;
      ImageView ivHonorPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHonorPic == null) {
        break missingId;
      }

      id = R.id.level_background_image;
      ImageView levelBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (levelBackgroundImage == null) {
        break missingId;
      }

      id = R.id.level_background_view;
      View levelBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (levelBackgroundView == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_experience_middle;
      LinearLayout llExperienceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llExperienceMiddle == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_top_bg;
      LinearLayout llTopBg = ViewBindings.findChildViewById(rootView, id);
      if (llTopBg == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.sb_seekbar;
      AppCompatSeekBar sbSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (sbSeekbar == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include's root must be found before its binding is made. Title5Binding.bind receives
      // that view, not rootView.
      Title5Binding binding_title = Title5Binding.bind(title);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_experience_left;
      TextView tvExperienceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceLeft == null) {
        break missingId;
      }

      id = R.id.tv_experience_middle;
      TextView tvExperienceMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceMiddle == null) {
        break missingId;
      }

      id = R.id.tv_experience_right;
      TextView tvExperienceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceRight == null) {
        break missingId;
      }

      id = R.id.tv_level_desc;
      TextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDesc == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds. A root of another type
      // therefore fails with a ClassCastException rather than the missing-view error.
      return new ActivityLevelBinding((RelativeLayout) rootView, ivBushu, ivHonorPic,
          levelBackgroundImage, levelBackgroundView, llBg, llExperienceMiddle, llTitleBar, llTopBg,
          rvLevel, sbSeekbar, binding_title, tv1, tvCurrentLevel, tvDesc, tvExperienceLeft,
          tvExperienceMiddle, tvExperienceRight, tvLevelDesc, tvNextLevel, tvStatusBar);
    }
    // Reached only through a break. getResourceName gives the full resource name, so a missing
    // iv_bushu produces a message ending in the package name followed by ":id/iv_bushu".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
