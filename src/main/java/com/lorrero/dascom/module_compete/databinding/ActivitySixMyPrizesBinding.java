/*
 * Binds the activity_six_my_prizes layout, whose root is a RelativeLayout, to seven final view
 * fields. inflate creates the tree and always finishes in bind. bind checks the seven ids one
 * after another and throws on the first that is missing; only when all are found does it call the
 * private constructor. A caller therefore gets either a fully populated binding or an exception,
 * never a partial binding.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivitySixMyPrizesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMyPrizeBack;

  @NonNull
  public final PullToRefreshListView myPrizeList;

  @NonNull
  public final TextView myPrizeStatusBar;

  @NonNull
  public final TextView myPrizeTitle;

  @NonNull
  public final ImageView noImg;

  @NonNull
  public final RelativeLayout notPrizeDataRl;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivitySixMyPrizesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMyPrizeBack, @NonNull PullToRefreshListView myPrizeList,
      @NonNull TextView myPrizeStatusBar, @NonNull TextView myPrizeTitle, @NonNull ImageView noImg,
      @NonNull RelativeLayout notPrizeDataRl, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivMyPrizeBack = ivMyPrizeBack;
    this.myPrizeList = myPrizeList;
    this.myPrizeStatusBar = myPrizeStatusBar;
    this.myPrizeTitle = myPrizeTitle;
    this.noImg = noImg;
    this.notPrizeDataRl = notPrizeDataRl;
    this.rlTitle = rlTitle;
  }

  /**
   * Returns the root typed as RelativeLayout; it is the same view that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySixMyPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML get no LayoutParams built for them
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySixMyPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_six_my_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySixMyPrizesBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // Leaving this labeled block by break skips the return. Control therefore reaches the
    // exception code below only with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_my_prize_back;
      ImageView ivMyPrizeBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMyPrizeBack == null) {
        break missingId;
      }

      id = R.id.my_prize_list;
      PullToRefreshListView myPrizeList = ViewBindings.findChildViewById(rootView, id);
      if (myPrizeList == null) {
        break missingId;
      }

      id = R.id.my_prize_status_bar;
      TextView myPrizeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (myPrizeStatusBar == null) {
        break missingId;
      }

      id = R.id.my_prize_title;
      TextView myPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPrizeTitle == null) {
        break missingId;
      }

      id = R.id.no_img;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      id = R.id.not_prize_data_rl;
      RelativeLayout notPrizeDataRl = ViewBindings.findChildViewById(rootView, id);
      if (notPrizeDataRl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Only the children are checked. The root itself is cast without a check, so a root that is
      // not a RelativeLayout throws ClassCastException, and only after all seven lookups have
      // succeeded.
      return new ActivitySixMyPrizesBinding((RelativeLayout) rootView, ivMyPrizeBack, myPrizeList,
          myPrizeStatusBar, myPrizeTitle, noImg, notPrizeDataRl, rlTitle);
    }
    // For example, if the back button, list and status bar are found but my_prize_title is not,
    // the lookups stop at the fourth id. The message then names that entry, ending in
    // id/my_prize_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
