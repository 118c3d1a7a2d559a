/*
 * Holds typed references to the views of the activity_mine_honor layout, so callers read them
 * through fields instead of looking each one up. Either inflate overload inflates that layout and
 * passes its root to bind. bind looks up each required child id in a fixed order and, only if all
 * are present, hands them to the private constructor. The first missing id stops binding with a
 * NullPointerException naming that id. Every field is final and set once in the constructor, so a
 * bound instance always points at the same views.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorrero.dascom.module_mine.R;

/**
 * 荣耀记录页面
 */
public final class ActivityMineHonorBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, typed as RelativeLayout because bind casts the view it
   * receives to that type; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and each public field below is final and non-null once bind has returned, because bind
   * builds the object only after every lookup succeeded; callers can use them without null checks.
   */
  @NonNull
  public final FrameLayout flMedal;

  @NonNull
  public final LinearLayout fragmentHead;

  @NonNull
  public final ImageView honorBackgroundImage;

  /**
   * Declared as a plain View rather than a widget subclass, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View honorBackgroundView;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final LinearLayout llMyMedal;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ProgressBar respecProgress;

  @NonNull
  public final RelativeLayout rlLeveProgess;

  @NonNull
  public final RelativeLayout rlMedal;

  @NonNull
  public final RelativeLayout rlProgre;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView1;

  /**
   * TabLayout from the Material Components library; this class only holds the reference, and any
   * tab setup happens in the code that uses the binding.
   */
  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final TextView tvCertificateCount;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvCurrentRespectableValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDescribe;

  @NonNull
  public final TextView tvLevelNeed;

  @NonNull
  public final TextView tvMedalCount;

  @NonNull
  public final TextView tvMineBeatUser;

  @NonNull
  public final TextView tvNeedRespeValue;

  @NonNull
  public final TextView tvRespectableDescribe;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSumLevelValue;

  @NonNull
  public final TextView tvSumRespeValue;

  /**
   * Private, so instances come only from bind, which checks every argument for null first. Many
   * parameters share a type, so the argument order in bind's return statement must match this
   * list, or views would land in the wrong fields without a compile error.
   */
  private ActivityMineHonorBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMedal,
      @NonNull LinearLayout fragmentHead, @NonNull ImageView honorBackgroundImage,
      @NonNull View honorBackgroundView, @NonNull ProgressBar levelProgress,
      @NonNull LinearLayout llMyMedal, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull ProgressBar respecProgress,
      @NonNull RelativeLayout rlLeveProgess, @NonNull RelativeLayout rlMedal,
      @NonNull RelativeLayout rlProgre, @NonNull NestedScrollView scrollView,
      @NonNull TextView textView1, @NonNull TabLayout tlTitle, @NonNull TextView tvCertificateCount,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvCurrentRespectableValue,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelDescribe, @NonNull TextView tvLevelNeed,
      @NonNull TextView tvMedalCount, @NonNull TextView tvMineBeatUser,
      @NonNull TextView tvNeedRespeValue, @NonNull TextView tvRespectableDescribe,
      @NonNull TextView tvStatusBar, @NonNull TextView tvSumLevelValue,
      @NonNull TextView tvSumRespeValue) {
    this.rootView = rootView;
    this.flMedal = flMedal;
    this.fragmentHead = fragmentHead;
    this.honorBackgroundImage = honorBackgroundImage;
    this.honorBackgroundView = honorBackgroundView;
    this.levelProgress = levelProgress;
    this.llMyMedal = llMyMedal;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.respecProgress = respecProgress;
    this.rlLeveProgess = rlLeveProgess;
    this.rlMedal = rlMedal;
    this.rlProgre = rlProgre;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.tlTitle = tlTitle;
    this.tvCertificateCount = tvCertificateCount;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvCurrentRespectableValue = tvCurrentRespectableValue;
    this.tvLevel = tvLevel;
    this.tvLevelDescribe = tvLevelDescribe;
    this.tvLevelNeed = tvLevelNeed;
    this.tvMedalCount = tvMedalCount;
    this.tvMineBeatUser = tvMineBeatUser;
    this.tvNeedRespeValue = tvNeedRespeValue;
    this.tvRespectableDescribe = tvRespectableDescribe;
    this.tvStatusBar = tvStatusBar;
    this.tvSumLevelValue = tvSumLevelValue;
    this.tvSumRespeValue = tvSumRespeValue;
  }

  /**
   * Returns the same RelativeLayout given to the constructor; this is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, nothing is attached and the root's
   * layout params are not resolved against a container.
   */
  @NonNull
  public static ActivityMineHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout's own root, which bind
    // needs, rather than the parent. Passing parent still lets the inflater build layout params
    // suited to that parent.
    View root = inflater.inflate(R.layout.activity_mine_honor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from activity_mine_honor. rootView must itself be a
   * RelativeLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static ActivityMineHonorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break jumps past this block to the error path. Lookups stop at the first missing view,
    // so only one id is reported even when several are absent. For example, if both tv_level and
    // tv_medal_count are missing, tv_level is checked first and is the one named.
    missingId: {
      id = R.id.fl_medal;
      // findChildViewById returns null when no view with this id is found under rootView. If a
      // view with this id exists but is not a FrameLayout, the assignment throws
      // ClassCastException instead of the missing-id error.
      FrameLayout flMedal = ViewBindings.findChildViewById(rootView, id);
      if (flMedal == null) {
        break missingId;
      }

      id = R.id.fragment_head;
      LinearLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }

      id = R.id.honor_background_image;
      ImageView honorBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (honorBackgroundImage == null) {
        break missingId;
      }

      id = R.id.honor_background_view;
      View honorBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (honorBackgroundView == null) {
        break missingId;
      }

      id = R.id.level_Progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.ll_my_medal;
      LinearLayout llMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMyMedal == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.respec_Progress;
      ProgressBar respecProgress = ViewBindings.findChildViewById(rootView, id);
      if (respecProgress == null) {
        break missingId;
      }

      id = R.id.rl_leveProgess;
      RelativeLayout rlLeveProgess = ViewBindings.findChildViewById(rootView, id);
      if (rlLeveProgess == null) {
        break missingId;
      }

      id = R.id.rl_medal;
      RelativeLayout rlMedal = ViewBindings.findChildViewById(rootView, id);
      if (rlMedal == null) {
        break missingId;
      }

      id = R.id.rl_progre;
      RelativeLayout rlProgre = ViewBindings.findChildViewById(rootView, id);
      if (rlProgre == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TabLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tv_certificate_count;
      TextView tvCertificateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateCount == null) {
        break missingId;
      }

      id = R.id.tv_currentLevel;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_currentRespectableValue;
      TextView tvCurrentRespectableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRespectableValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_describe;
      TextView tvLevelDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDescribe == null) {
        break missingId;
      }

      id = R.id.tv_levelNeed;
      TextView tvLevelNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNeed == null) {
        break missingId;
      }

      id = R.id.tv_medal_count;
      TextView tvMedalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalCount == null) {
        break missingId;
      }

      id = R.id.tv_mine_beat_user;
      TextView tvMineBeatUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBeatUser == null) {
        break missingId;
      }

      id = R.id.tv_needRespeValue;
      TextView tvNeedRespeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedRespeValue == null) {
        break missingId;
      }

      id = R.id.tv_respectableDescribe;
      TextView tvRespectableDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRespectableDescribe == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_sumLevelValue;
      TextView tvSumLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumLevelValue == null) {
        break missingId;
      }

      id = R.id.tv_sumRespeValue;
      TextView tvSumRespeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSumRespeValue == null) {
        break missingId;
      }

      // Reached only when all lookups above succeeded.
      return new ActivityMineHonorBinding((RelativeLayout) rootView, flMedal, fragmentHead,
          honorBackgroundImage, honorBackgroundView, levelProgress, llMyMedal, relativeLayout2,
          relativeLayout3, respecProgress, rlLeveProgess, rlMedal, rlProgre, scrollView, textView1,
          tlTitle, tvCertificateCount, tvCurrentLevel, tvCurrentRespectableValue, tvLevel,
          tvLevelDescribe, tvLevelNeed, tvMedalCount, tvMineBeatUser, tvNeedRespeValue,
          tvRespectableDescribe, tvStatusBar, tvSumLevelValue, tvSumRespeValue);
    }
    // getResourceName gives the full name, in the form package:id/entry, so a missing tl_title
    // yields a message ending in ":id/tl_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
