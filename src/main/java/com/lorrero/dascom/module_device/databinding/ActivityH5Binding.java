/*
 * Gives typed, non-null access to the activity_h5 layout: a web view, a status-bar text view, and
 * two included layouts exposed as their own binding objects. Both inflate overloads end in bind,
 * which can also be called on a view tree that already exists. bind looks up each required id
 * once, and the constructor stores the results in final fields, so later access needs no lookup.
 */
package com.lorrero.dascom.module_device.databinding;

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

import com.lorrero.dascom.lib_base.databinding.LayoutNoNetWorkBinding;
import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

public final class ActivityH5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included layout, not a View; the views inside it are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutNoNetWorkBinding noNetWork;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final WebView wvWebView;

  private ActivityH5Binding(@NonNull RelativeLayout rootView, @NonNull LayoutNoNetWorkBinding noNetWork,
      @NonNull Title2Binding title, @NonNull TextView tvStatusBar, @NonNull WebView wvWebView) {
    this.rootView = rootView;
    this.noNetWork = noNetWork;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
    this.wvWebView = wvWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters, and attaching
    // is done by hand below; passing attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found and the message below can name it.
      id = R.id.no_net_work;
      View noNetWork = ViewBindings.findChildViewById(rootView, id);
      if (noNetWork == null) {
        break missingId;
      }
      LayoutNoNetWorkBinding binding_noNetWork = LayoutNoNetWorkBinding.bind(noNetWork);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.wv_webView;
      WebView wvWebView = ViewBindings.findChildViewById(rootView, id);
      if (wvWebView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityH5Binding((RelativeLayout) rootView, binding_noNetWork, binding_title,
          tvStatusBar, wvWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
