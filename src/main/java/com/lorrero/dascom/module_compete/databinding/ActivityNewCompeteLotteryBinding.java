/*
 * Binds the activity_new_compete_lottery layout, whose two required children are a gray TextView
 * and a WebView. inflate creates the tree and defers to bind. bind finds both views under the
 * root, or throws a NullPointerException naming the first one missing, before building the binding
 * through the private constructor.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityNewCompeteLotteryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final WebView newCompeteWebView;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private ActivityNewCompeteLotteryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull WebView newCompeteWebView) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.newCompeteWebView = newCompeteWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewCompeteLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCompeteLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent is used only for LayoutParams unless attachToParent
    // triggers the explicit addView below.
    View root = inflater.inflate(R.layout.activity_new_compete_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCompeteLotteryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // default_background_gray_text is looked up first, so if both views are missing, it is the id
    // named in the error.
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.new_compete_webView;
      WebView newCompeteWebView = ViewBindings.findChildViewById(rootView, id);
      if (newCompeteWebView == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewCompeteLotteryBinding((RelativeLayout) rootView,
          defaultBackgroundGrayText, newCompeteWebView);
    }
    // id holds whichever lookup broke out of the block, converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
