/*
 * Gives typed access to the views of a lottery list screen: a title row with a back button and
 * title text, a status-bar spacer, a RecyclerView for the entries, and an empty-state container
 * with its image. inflate creates the layout detached, optionally adds it to a parent, and hands
 * the root to bind. bind looks up all seven child views in a fixed order and either builds the
 * binding or throws naming the first absent id. The instance only stores the references it was
 * given and has no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityLotteryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLotteryBack;

  /**
   * Typed as RecyclerView, so the view with id lottery_list must be a RecyclerView or a subclass,
   * or the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView lotteryList;

  @NonNull
  public final TextView lotteryStatusBar;

  @NonNull
  public final TextView lotteryTitle;

  @NonNull
  public final ImageView noImg;

  @NonNull
  public final RelativeLayout notLotteryDataRl;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivityLotteryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLotteryBack, @NonNull RecyclerView lotteryList,
      @NonNull TextView lotteryStatusBar, @NonNull TextView lotteryTitle, @NonNull ImageView noImg,
      @NonNull RelativeLayout notLotteryDataRl, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivLotteryBack = ivLotteryBack;
    this.lotteryList = lotteryList;
    this.lotteryStatusBar = lotteryStatusBar;
    this.lotteryTitle = lotteryTitle;
    this.noImg = noImg;
    this.notLotteryDataRl = notLotteryDataRl;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root, which is what
    // bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_lottery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.iv_lottery_back;
      ImageView ivLotteryBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLotteryBack == null) {
        break missingId;
      }

      id = R.id.lottery_list;
      RecyclerView lotteryList = ViewBindings.findChildViewById(rootView, id);
      if (lotteryList == null) {
        break missingId;
      }

      id = R.id.lottery_status_bar;
      TextView lotteryStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (lotteryStatusBar == null) {
        break missingId;
      }

      id = R.id.lottery_title;
      TextView lotteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryTitle == null) {
        break missingId;
      }

      id = R.id.no_img;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.not_lottery_data_rl;
      RelativeLayout notLotteryDataRl = ViewBindings.findChildViewById(rootView, id);
      if (notLotteryDataRl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the type getRoot returns.
      return new ActivityLotteryListBinding((LinearLayout) rootView, ivLotteryBack, lotteryList,
          lotteryStatusBar, lotteryTitle, noImg, notLotteryDataRl, rlTitle);
    }
    // Example: if no_img is absent, the first four lookups succeed, id is left at R.id.no_img, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
