/*
 * Binds the activity_health_currency layout, whose root is a LinearLayout, to two typed view
 * references. inflate builds the tree and hands it to bind. bind looks for srf_content and then
 * tv_status_bar, and constructs the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.module_health.R;

public final class ActivityHealthCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srfContent;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityHealthCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout srfContent, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.srfContent = srfContent;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then attaching through addView means the returned root is the
    // layout's LinearLayout rather than the parent. bind depends on that for its cast.
    View root = inflater.inflate(R.layout.activity_health_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.srf_content;
      SmartRefreshLayout srfContent = ViewBindings.findChildViewById(rootView, id);
      if (srfContent == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a tree whose top view
      // is of a different class.
      return new ActivityHealthCurrencyBinding((LinearLayout) rootView, srfContent, tvStatusBar);
    }
    // For example, a tree without tv_status_bar leaves id set to R.id.tv_status_bar, and that
    // resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
