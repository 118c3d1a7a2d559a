/*
 * Binds R.layout.activity_collection_detail to typed fields. These are a WebView, three
 * ImageViews, two title TextViews, a gray default TextView, a title RelativeLayout and a content
 * LinearLayout. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * nine ids in order and calls the private constructor only when every one is found. Otherwise it
 * throws a NullPointerException that names the first missing id. No layout is included, so every
 * field is a direct reference to a view under the root.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class ActivityCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  /**
   * The layout's WebView, exposed directly. Any setup or page loading is done by whoever holds the
   * binding, not here.
   */
  @NonNull
  public final WebView fragmentRegionWebView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so bind is the only caller. bind calls it only when all nine lookups have returned
   * views.
   */
  private ActivityCollectionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull WebView fragmentRegionWebView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCollect, @NonNull ImageView ivRefresh,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llContent,
      @NonNull TextView tvCenter, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.fragmentRegionWebView = fragmentRegionWebView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivRefresh = ivRefresh;
    this.layoutTitle = layoutTitle;
    this.llContent = llContent;
    this.tvCenter = tvCenter;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached afterwards with addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when one returns null and breaks out, id holds that
    // missing id. For example, if default_background_gray_text is found but
    // fragment_region_webView is not, the message names fragment_region_webView. Later views are
    // not checked.
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      // This id mixes snake case with a camel-case tail. It must match the layout exactly, so a
      // rename there must be copied here.
      id = R.id.fragment_region_webView;
      WebView fragmentRegionWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegionWebView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // The title RelativeLayout is its own field, separate from the root. tv_center and the three
      // ImageViews are looked up from the root directly, not through this layout.
      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new ActivityCollectionDetailBinding((RelativeLayout) rootView,
          defaultBackgroundGrayText, fragmentRegionWebView, ivBack, ivCollect, ivRefresh,
          layoutTitle, llContent, tvCenter, tvStatusBar);
    }
    // The resource name gives the readable package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
