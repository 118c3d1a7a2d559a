/*
 * Holds direct references to the views of the layout_new_action layout so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up every required child by id in a fixed order and passes them, with the root,
 * to the private constructor. A caller may also call bind on a tree inflated elsewhere. Every
 * field is final and set once, and bind throws instead of returning a partly filled binding when
 * any child is absent.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.widget.CustomRoundImageView;
import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class LayoutNewActionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is declared NonNull, which holds because bind only reaches the constructor
   * after each lookup returned a non-null view.
   */
  @NonNull
  public final RelativeLayout actionMedalRl;

  @NonNull
  public final TextView actionMedalText;

  @NonNull
  public final TextView finishNum;

  @NonNull
  public final RelativeLayout finishRl;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final TextView inProgressNum;

  @NonNull
  public final RelativeLayout inProgressRl;

  @NonNull
  public final TextView inProgressText;

  @NonNull
  public final CustomRoundImageView ivActionBg;

  @NonNull
  public final ImageView ivMm;

  @NonNull
  public final LinearLayout llActionNews;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMyAction;

  @NonNull
  public final NoScrollListview lvPropaganda;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final RelativeLayout medalRl;

  @NonNull
  public final TextView myActionText;

  @NonNull
  public final RelativeLayout rlChangeZone;

  @NonNull
  public final RelativeLayout rlNewsTitle;

  @NonNull
  public final TextView toBeginNum;

  @NonNull
  public final RelativeLayout toBeginRl;

  @NonNull
  public final TextView toBeginText;

  @NonNull
  public final TextView tvEnterActive;

  @NonNull
  public final TextView tvNoMedal;

  @NonNull
  public final TextView tvPropagandaTitle;

  @NonNull
  public final TextView tvSwitchPrefecture;

  /**
   * Private, so instances come only from bind; many parameters share the type TextView or
   * RelativeLayout, so a swapped argument in bind's call would still compile but wire the wrong
   * views.
   */
  private LayoutNewActionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionMedalRl, @NonNull TextView actionMedalText,
      @NonNull TextView finishNum, @NonNull RelativeLayout finishRl, @NonNull TextView finishText,
      @NonNull TextView inProgressNum, @NonNull RelativeLayout inProgressRl,
      @NonNull TextView inProgressText, @NonNull CustomRoundImageView ivActionBg,
      @NonNull ImageView ivMm, @NonNull LinearLayout llActionNews, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMyAction, @NonNull NoScrollListview lvPropaganda,
      @NonNull ImageView medalImage, @NonNull RelativeLayout medalRl, @NonNull TextView myActionText,
      @NonNull RelativeLayout rlChangeZone, @NonNull RelativeLayout rlNewsTitle,
      @NonNull TextView toBeginNum, @NonNull RelativeLayout toBeginRl, @NonNull TextView toBeginText,
      @NonNull TextView tvEnterActive, @NonNull TextView tvNoMedal,
      @NonNull TextView tvPropagandaTitle, @NonNull TextView tvSwitchPrefecture) {
    this.rootView = rootView;
    this.actionMedalRl = actionMedalRl;
    this.actionMedalText = actionMedalText;
    this.finishNum = finishNum;
    this.finishRl = finishRl;
    this.finishText = finishText;
    this.inProgressNum = inProgressNum;
    this.inProgressRl = inProgressRl;
    this.inProgressText = inProgressText;
    this.ivActionBg = ivActionBg;
    this.ivMm = ivMm;
    this.llActionNews = llActionNews;
    this.llContainer = llContainer;
    this.llMyAction = llMyAction;
    this.lvPropaganda = lvPropaganda;
    this.medalImage = medalImage;
    this.medalRl = medalRl;
    this.myActionText = myActionText;
    this.rlChangeZone = rlChangeZone;
    this.rlNewsTitle = rlNewsTitle;
    this.toBeginNum = toBeginNum;
    this.toBeginRl = toBeginRl;
    this.toBeginText = toBeginText;
    this.tvEnterActive = tvEnterActive;
    this.tvNoMedal = tvNoMedal;
    this.tvPropagandaTitle = tvPropagandaTitle;
    this.tvSwitchPrefecture = tvSwitchPrefecture;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is what callers add to a screen
   * or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root from its layout_*
   * attributes, and the returned root is attached nowhere.
   */
  @NonNull
  public static LayoutNewActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of that parent's type,
    // while attachToRoot stays false; attaching separately below keeps bind receiving this
    // layout's root, since inflate would otherwise return the parent.
    View root = inflater.inflate(R.layout.layout_new_action, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewActionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the exception message.
    int id;
    // The first null lookup breaks out and skips the rest; for example, if action_medal_rl and
    // action_medal_text are found but finishNum is not, id equals R.id.finishNum when control
    // reaches the throw.
    missingId: {
      id = R.id.action_medal_rl;
      // findChildViewById searches the views below rootView and returns null if none has this id;
      // the result is cast to the declared type through the generic return, so a view of another
      // type with this id throws ClassCastException here.
      RelativeLayout actionMedalRl = ViewBindings.findChildViewById(rootView, id);
      if (actionMedalRl == null) {
        break missingId;
      }

      id = R.id.action_medal_text;
      TextView actionMedalText = ViewBindings.findChildViewById(rootView, id);
      if (actionMedalText == null) {
        break missingId;
      }

      id = R.id.finishNum;
      TextView finishNum = ViewBindings.findChildViewById(rootView, id);
      if (finishNum == null) {
        break missingId;
      }

      id = R.id.finish_rl;
      RelativeLayout finishRl = ViewBindings.findChildViewById(rootView, id);
      if (finishRl == null) {
        break missingId;
      }

      id = R.id.finish_text;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.inProgressNum;
      TextView inProgressNum = ViewBindings.findChildViewById(rootView, id);
      if (inProgressNum == null) {
        break missingId;
      }

      id = R.id.in_progress_rl;
      RelativeLayout inProgressRl = ViewBindings.findChildViewById(rootView, id);
      if (inProgressRl == null) {
        break missingId;
      }

      id = R.id.in_progress_text;
      TextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      id = R.id.iv_action_bg;
      CustomRoundImageView ivActionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActionBg == null) {
        break missingId;
      }

      id = R.id.iv_mm;
      ImageView ivMm = ViewBindings.findChildViewById(rootView, id);
      if (ivMm == null) {
        break missingId;
      }

      id = R.id.ll_action_news;
      LinearLayout llActionNews = ViewBindings.findChildViewById(rootView, id);
      if (llActionNews == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_my_action;
      LinearLayout llMyAction = ViewBindings.findChildViewById(rootView, id);
      if (llMyAction == null) {
        break missingId;
      }

      id = R.id.lv_propaganda;
      NoScrollListview lvPropaganda = ViewBindings.findChildViewById(rootView, id);
      if (lvPropaganda == null) {
        break missingId;
      }

      id = R.id.medal_image;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.medal_rl;
      RelativeLayout medalRl = ViewBindings.findChildViewById(rootView, id);
      if (medalRl == null) {
        break missingId;
      }

      id = R.id.my_action_text;
      TextView myActionText = ViewBindings.findChildViewById(rootView, id);
      if (myActionText == null) {
        break missingId;
      }

      id = R.id.rl_change_zone;
      RelativeLayout rlChangeZone = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeZone == null) {
        break missingId;
      }

      id = R.id.rl_news_title;
      RelativeLayout rlNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewsTitle == null) {
        break missingId;
      }

      id = R.id.toBeginNum;
      TextView toBeginNum = ViewBindings.findChildViewById(rootView, id);
      if (toBeginNum == null) {
        break missingId;
      }

      id = R.id.to_begin_rl;
      RelativeLayout toBeginRl = ViewBindings.findChildViewById(rootView, id);
      if (toBeginRl == null) {
        break missingId;
      }

      id = R.id.to_begin_text;
      TextView toBeginText = ViewBindings.findChildViewById(rootView, id);
      if (toBeginText == null) {
        break missingId;
      }

      id = R.id.tv_enter_active;
      TextView tvEnterActive = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterActive == null) {
        break missingId;
      }

      id = R.id.tv_no_medal;
      TextView tvNoMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMedal == null) {
        break missingId;
      }

      id = R.id.tv_propaganda_title;
      TextView tvPropagandaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPropagandaTitle == null) {
        break missingId;
      }

      id = R.id.tv_switch_prefecture;
      TextView tvSwitchPrefecture = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPrefecture == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; none of the fields is taken from the root
      // itself.
      return new LayoutNewActionBinding((LinearLayout) rootView, actionMedalRl, actionMedalText,
          finishNum, finishRl, finishText, inProgressNum, inProgressRl, inProgressText, ivActionBg,
          ivMm, llActionNews, llContainer, llMyAction, lvPropaganda, medalImage, medalRl,
          myActionText, rlChangeZone, rlNewsTitle, toBeginNum, toBeginRl, toBeginText, tvEnterActive,
          tvNoMedal, tvPropagandaTitle, tvSwitchPrefecture);
    }
    // Turns the failed id into its full resource name in package:id/entry form, ending in
    // id/finish_rl when finish_rl was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
