/*
 * Builds typed references to the activity_region layout, whose root is a RelativeLayout holding a
 * text view, a WebView, a content container and a status-bar text view. inflate creates the tree
 * and passes it to bind. bind finds the four children by id in order and throws naming the first
 * one missing. Every field holds a plain view; this layout has no nested title binding.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityRegionBinding implements ViewBinding {
  /**
   * Typed as a RelativeLayout, which is the type getRoot returns, unlike the LinearLayout roots of
   * the other activity bindings.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  /**
   * bind requires a WebView at fragment_region_webView; a view of another class there throws
   * ClassCastException during binding.
   */
  @NonNull
  public final WebView fragmentRegionWebView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull WebView fragmentRegionWebView,
      @NonNull LinearLayout llContent, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.fragmentRegionWebView = fragmentRegionWebView;
    this.llContent = llContent;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added by hand afterward, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Checked in this order: if default_background_gray_text and ll_content are both absent, id
      // stays R.id.default_background_gray_text at the break, and only that id is named.
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.fragment_region_webView;
      WebView fragmentRegionWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRegionWebView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityRegionBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          fragmentRegionWebView, llContent, tvStatusBar);
    }
    // getResourceName gives the package-qualified form, such as "package:id/ll_content", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
