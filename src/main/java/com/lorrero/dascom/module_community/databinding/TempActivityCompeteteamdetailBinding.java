/*
 * Wraps the inflated temp_activity_competeteamdetail layout, a RelativeLayout, holding a nested
 * header binding, a network-state text view and a web view. inflate builds the layout and calls
 * bind. bind finds the three children, wrapping the header first, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lorrero.dascom.module_community.databinding;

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

import com.lorrero.dascom.module_community.R;

public final class TempActivityCompeteteamdetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding built from the child with id activity_head, not that view itself.
   */
  @NonNull
  public final TempActivityHeadBinding activityHead;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final WebView wvWebView;

  private TempActivityCompeteteamdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TempActivityHeadBinding activityHead, @NonNull TextView tvNetworkState,
      @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.activityHead = activityHead;
    this.tvNetworkState = tvNetworkState;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityCompeteteamdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityCompeteteamdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching happens through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_activity_competeteamdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityCompeteteamdetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.activity_head;
      View activityHead = ViewBindings.findChildViewById(rootView, id);
      if (activityHead == null) {
        break missingId;
      }
      // The header is wrapped immediately, before the other two lookups run.
      TempActivityHeadBinding binding_activityHead = TempActivityHeadBinding.bind(activityHead);

      id = R.id.tv_networkState;
      TextView tvNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.wv_webView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout, otherwise ClassCastException replaces the
      // missing-id error.
      return new TempActivityCompeteteamdetailBinding((RelativeLayout) rootView, binding_activityHead,
          tvNetworkState, wvWebView);
    }
    // For example, if wv_webView alone is absent, the header and tv_networkState are found and the
    // message names wv_webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
