/*
 * Holds typed references to the views of the activity_pic_manuscript layout, whose top view is a
 * FrameLayout. Either inflate call builds that layout and ends in bind. bind finds the seven
 * required children by id in a fixed order, stops at the first one that is absent, and otherwise
 * passes them to the private constructor. The resulting object cannot change, since every field is
 * final and set once from bind.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityPicManuscriptBinding implements ViewBinding {
  /**
   * Private FrameLayout root; getRoot is its only accessor, and its return type narrows the
   * ViewBinding contract to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView commontWebView;

  @NonNull
  public final LinearLayout fragmentHead;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreList;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ActivityPicManuscriptBinding(@NonNull FrameLayout rootView,
      @NonNull WebView commontWebView, @NonNull LinearLayout fragmentHead,
      @NonNull ImageView ivBack, @NonNull ImageView ivMoreList, @NonNull TextView tvCenter,
      @NonNull TextView tvNetworkState, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.commontWebView = commontWebView;
    this.fragmentHead = fragmentHead;
    this.ivBack = ivBack;
    this.ivMoreList = ivMoreList;
    this.tvCenter = tvCenter;
    this.tvNetworkState = tvNetworkState;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicManuscriptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicManuscriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the root take layout params from parent
    // without being added. The addView below then attaches it when asked, and only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_pic_manuscript, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicManuscriptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order written, so when several views are absent the error names the
    // earliest, starting with commont_WebView.
    missingId: {
      id = R.id.commont_WebView;
      WebView commontWebView = ViewBindings.findChildViewById(rootView, id);
      if (commontWebView == null) {
        break missingId;
      }

      id = R.id.fragment_head;
      LinearLayout fragmentHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHead == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more_list;
      ImageView ivMoreList = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreList == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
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

      // The root cast throws ClassCastException if bind was handed a view that is not a
      // FrameLayout.
      return new ActivityPicManuscriptBinding((FrameLayout) rootView, commontWebView, fragmentHead,
          ivBack, ivMoreList, tvCenter, tvNetworkState, tvStatusBar);
    }
    // id is the last value assigned before the break, that is, the child whose lookup gave null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
