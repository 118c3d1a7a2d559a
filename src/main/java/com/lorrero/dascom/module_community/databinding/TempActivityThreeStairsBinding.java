/*
 * Binds a layout whose FrameLayout root holds two RelativeLayouts, three ImageViews, a WebView,
 * four TextViews and a plain View, exposing each as a typed field. Callers inflate it or pass an
 * existing root to bind. bind resolves all eleven children by id in a fixed order and throws on
 * the first one absent, so a returned instance never carries a null reference. Its children match
 * those of TempActivityTwoStairsBinding, except that the WebView is found under three_webView and
 * stored in threeWebView.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and the final fields
 * cannot be repointed afterwards.
 */
public final class TempActivityThreeStairsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout fragmentHead;

  @NonNull
  public final ImageView ivCommunicate;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final WebView threeWebView;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnreadtaskmark;

  /**
   * This field is typed as plain View, so bind accepts a view of any class under this id, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View view;

  private TempActivityThreeStairsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout fragmentHead, @NonNull ImageView ivCommunicate,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull RelativeLayout rlRight,
      @NonNull WebView threeWebView, @NonNull TextView tvNetworkState,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle, @NonNull TextView tvUnreadtaskmark,
      @NonNull View view) {
    this.rootView = rootView;
    this.fragmentHead = fragmentHead;
    this.ivCommunicate = ivCommunicate;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rlRight = rlRight;
    this.threeWebView = threeWebView;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvUnreadtaskmark = tvUnreadtaskmark;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityThreeStairsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityThreeStairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, since that would make it return the parent
    // rather than this root. The parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.temp_activity_three_stairs, parent, false);
    // The parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityThreeStairsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from fragment_head through view in field order. If only tv_title and view were
    // missing, id would hold tv_title's id at the break, and the message would name tv_title
    // alone.
    missingId: {
      id = R.id.fragment_head;
      RelativeLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }

      id = R.id.iv_communicate;
      ImageView ivCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunicate == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.three_webView;
      WebView threeWebView = ViewBindings.findChildViewById(rootView, id);
      if (threeWebView == null) {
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

      id = R.id.tv_unreadtaskmark;
      TextView tvUnreadtaskmark = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadtaskmark == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException
      // after every child lookup has already succeeded.
      return new TempActivityThreeStairsBinding((FrameLayout) rootView, fragmentHead, ivCommunicate,
          ivLeft, ivRight, rlRight, threeWebView, tvNetworkState, tvStatusBar, tvTitle,
          tvUnreadtaskmark, view);
    }
    // This is reached only by a break, with id set to the first missing child; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
