/*
 * Binds the activity_web_page layout, whose root is itself exposed as llRoot and which must
 * contain a WebView under wv_webView. inflate loads the layout and calls bind. bind casts the
 * root, finds the WebView and passes both to the private constructor.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final WebView wvWebView;

  private ActivityWebPageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root for bind; an attachToParent of
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The root doubles as llRoot with no lookup, so id is not set yet; the cast throws
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      // This is the only lookup, so a missing-view exception from bind can only name wv_webView.
      id = R.id.wv_webView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      return new ActivityWebPageBinding((LinearLayout) rootView, llRoot, wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
