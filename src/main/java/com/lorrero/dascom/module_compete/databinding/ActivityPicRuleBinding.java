/*
 * Binds the activity_pic_rule layout, rooted at a LinearLayout, to five typed child references.
 * inflate creates the tree and delegates to bind, which resolves each child by id and fails fast
 * on the first missing one. When all are found, bind builds the binding from the results, and the
 * binding's fields cannot change afterwards.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityPicRuleBinding implements ViewBinding {
  /**
   * Root LinearLayout, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView clubBroadcastDetailWebView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; bind calls it only with views it has already checked are non-null.
   */
  private ActivityPicRuleBinding(@NonNull LinearLayout rootView,
      @NonNull WebView clubBroadcastDetailWebView, @NonNull TextView defaultBackgroundGrayText,
      @NonNull ImageView ivBack, @NonNull TextView tvCenter, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.clubBroadcastDetailWebView = clubBroadcastDetailWebView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.tvCenter = tvCenter;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not turned into layout
    // params, since there is no container to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attachment, if requested, is the explicit addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pic_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each step stores its id before searching, so the shared error path after the block always
    // knows which view failed.
    missingId: {
      id = R.id.club_broadcast_detail_webView;
      WebView clubBroadcastDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (clubBroadcastDetailWebView == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root cast fails with ClassCastException
      // if the tree's top view is not a LinearLayout.
      return new ActivityPicRuleBinding((LinearLayout) rootView, clubBroadcastDetailWebView,
          defaultBackgroundGrayText, ivBack, tvCenter, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the full resource name, for
    // example one ending in id/tv_center when only that lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
