/*
 * Holds the views of the activity_six_prize_detail layout under a RelativeLayout root: a WebView,
 * three TextViews, an ImageView and a RelativeLayout. A binding is made either by inflate followed
 * by bind, or by bind alone on a tree inflated elsewhere. bind resolves the six ids in a fixed
 * order and aborts with a NullPointerException naming the first absent one. Otherwise it fills the
 * final fields through the private constructor.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivitySixPrizeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView clubApplyWebView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivPrizeDetailBack;

  @NonNull
  public final TextView prizeDetailStatusBar;

  @NonNull
  public final TextView prizeDetailTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  private ActivitySixPrizeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView clubApplyWebView, @NonNull TextView defaultBackgroundGrayText,
      @NonNull ImageView ivPrizeDetailBack, @NonNull TextView prizeDetailStatusBar,
      @NonNull TextView prizeDetailTitle, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.clubApplyWebView = clubApplyWebView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivPrizeDetailBack = ivPrizeDetailBack;
    this.prizeDetailStatusBar = prizeDetailStatusBar;
    this.prizeDetailTitle = prizeDetailTitle;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySixPrizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySixPrizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and then calling addView means the returned root is always the
    // inflated layout, whichever attachToParent value is given. Passing the parent still lets the
    // inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_six_prize_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySixPrizeDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception.
    int id;
    // The lookups run in this order and stop at the first gap. So when several ids are missing,
    // only the earliest is reported, beginning with club_apply_webView.
    missingId: {
      id = R.id.club_apply_webView;
      WebView clubApplyWebView = ViewBindings.findChildViewById(rootView, id);
      if (clubApplyWebView == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_prize_detail_back;
      ImageView ivPrizeDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeDetailBack == null) {
        break missingId;
      }

      id = R.id.prize_detail_status_bar;
      TextView prizeDetailStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetailStatusBar == null) {
        break missingId;
      }

      id = R.id.prize_detail_title;
      TextView prizeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeDetailTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below the given root, so a view with the rl_title id in
      // some other tree does not satisfy this lookup.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      return new ActivitySixPrizeDetailBinding((RelativeLayout) rootView, clubApplyWebView,
          defaultBackgroundGrayText, ivPrizeDetailBack, prizeDetailStatusBar, prizeDetailTitle,
          rlTitle);
    }
    // getResourceName turns the numeric id back into a readable name. For example, a missing
    // prize_detail_title gives a message ending in id/prize_detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
