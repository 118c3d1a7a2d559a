/*
 * Gives typed access to the two views of the analyse-suggest fragment layout and its
 * RelativeLayout root. inflate builds R.layout.fragment_analyse_suggest and hands it to bind. bind
 * looks up a TextView and a WebView and either returns them in a new instance or throws naming the
 * first one that is missing.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;

public final class FragmentAnalyseSuggestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final WebView foodWebView;

  private FragmentAnalyseSuggestBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull WebView foodWebView) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.foodWebView = foodWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalyseSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalyseSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets this layout's root. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_analyse_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalyseSuggestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      // The constant keeps the layout's mixed-case spelling, food_webView.
      id = R.id.food_webView;
      WebView foodWebView = ViewBindings.findChildViewById(rootView, id);
      if (foodWebView == null) {
        break missingId;
      }

      return new FragmentAnalyseSuggestBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          foodWebView);
    }
    // With only two lookups, the message names default_background_gray_text if that is missing, or
    // otherwise food_webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
