/*
 * Wraps one inflated activity_body_record hierarchy and holds typed references to seven of its
 * descendant views, so callers skip repeated lookups. Both inflate overloads end in bind. bind
 * looks up each required id in a fixed order and then either builds the binding or throws, naming
 * the first id it could not find. The layout's root element must be a LinearLayout, because bind
 * casts to it. Every reference is final and set once in the private constructor, so a binding
 * never changes which hierarchy it points into.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityBodyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlNetworkState;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvArticleDetails;

  private ActivityBodyRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull RelativeLayout rlNetworkState,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle,
      @NonNull WebView wvArticleDetails) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rlNetworkState = rlNetworkState;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.wvArticleDetails = wvArticleDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the new root and not the parent, which is the view bind
    // has to search.
    View root = inflater.inflate(R.layout.activity_body_record, parent, false);
    if (attachToParent) {
      // Attaching here after inflation has the same effect as attachToRoot true, and this path
      // needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Because the checks run in this order, the error reports the first absent view.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rl_networkState;
      RelativeLayout rlNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (rlNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_article_details;
      WebView wvArticleDetails = ViewBindings.findChildViewById(rootView, id);
      if (wvArticleDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout, even when
      // all seven children were found.
      return new ActivityBodyRecordBinding((LinearLayout) rootView, ivBack, layoutTitle,
          rlNetworkState, tvNetworkState, tvStatusBar, tvTitle, wvArticleDetails);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_title gives a
    // message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
