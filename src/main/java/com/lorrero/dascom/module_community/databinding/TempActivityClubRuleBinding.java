/*
 * Wraps the inflated temp_activity_club_rule layout, a LinearLayout, in an object whose fields
 * hold its required children: a web view, two text views and a nested header binding. Both inflate
 * overloads inflate the layout and end in bind, and bind can also be given a view that was
 * inflated elsewhere. bind resolves every child before the constructor runs, so a built instance
 * has no null fields.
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

public final class TempActivityClubRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView clubRuleWebView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  /**
   * Holds a binding built from the child with id layout_title, not that view itself.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final TextView tvStatusBar;

  private TempActivityClubRuleBinding(@NonNull LinearLayout rootView,
      @NonNull WebView clubRuleWebView, @NonNull TextView defaultBackgroundGrayText,
      @NonNull TempActivityHeadBinding layoutTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.clubRuleWebView = clubRuleWebView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.layoutTitle = layoutTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static TempActivityClubRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityClubRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root, and addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_activity_club_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityClubRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.club_rule_webView;
      WebView clubRuleWebView = ViewBindings.findChildViewById(rootView, id);
      if (clubRuleWebView == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the root to be a LinearLayout,
      // or a ClassCastException is thrown instead of the missing-id error.
      return new TempActivityClubRuleBinding((LinearLayout) rootView, clubRuleWebView,
          defaultBackgroundGrayText, binding_layoutTitle, tvStatusBar);
    }
    // id still holds the value set just before the failed check, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
