/*
 * Binds a LinearLayout-rooted layout that holds a WebView, two TextViews and an embedded header.
 * The header's views are bound through TempActivityHeadBinding. Inflating or calling bind leads to
 * a single pass that resolves children by id and hands the header subtree to
 * TempActivityHeadBinding.bind. A returned instance therefore gives typed access to this layout's
 * views and, through layoutTitle, to the ten header views.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempClubActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView clubApplyWebView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  /**
   * This field holds a nested binding rather than a view; the header root itself is reachable
   * through layoutTitle.getRoot().
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final TextView tvStatusBar;

  private TempClubActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WebView clubApplyWebView, @NonNull TextView defaultBackgroundGrayText,
      @NonNull TempActivityHeadBinding layoutTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.clubApplyWebView = clubApplyWebView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.layoutTitle = layoutTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.temp_club_activity_detail, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.club_apply_webView;
      WebView clubApplyWebView = ViewBindings.findChildViewById(rootView, id);
      if (clubApplyWebView == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // This lookup only checks that the header is present; its type and children are checked by
      // the nested bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // A header child missing inside layout_title, such as iv_comment, makes the nested bind
      // throw with that child's name before tv_status_bar is checked. This method's own error path
      // is bypassed in that case. The layout_title view must also be a RelativeLayout for the
      // nested cast to succeed.
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new TempClubActivityDetailBinding((LinearLayout) rootView, clubApplyWebView,
          defaultBackgroundGrayText, binding_layoutTitle, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
