/*
 * Wraps the temp_club_search_result layout: a LinearLayout root with a back image, a search text,
 * an EditText, a pull-to-refresh list, a gray placeholder text and a status bar text. inflate
 * creates the tree and delegates to bind, which checks the six children in field order and builds
 * the immutable binding. A child that is absent makes bind throw NullPointerException naming its
 * ID.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_community.R;

public final class TempClubSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchActivity;

  @NonNull
  public final TextView tvStatusBar;

  private TempClubSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView defaultBackgroundGrayText, @NonNull PullToRefreshListView pull2refresh,
      @NonNull TextView search, @NonNull EditText searchActivity, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.back = back;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.pull2refresh = pull2refresh;
    this.search = search;
    this.searchActivity = searchActivity;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent; a requested attach is done by
    // addView and throws if parent is null.
    View root = inflater.inflate(R.layout.temp_club_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubSearchResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of the labeled block skips every later lookup; id then holds the ID that was
    // not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      // Here the view with ID default_background_gray_text must be a TextView, while the same ID
      // is a RelativeLayout in the my-activity layout, so the field type depends on which layout
      // is bound.
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      // The list's ID is pull_2refresh; the field drops the underscore before the digit.
      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_activity;
      EditText searchActivity = ViewBindings.findChildViewById(rootView, id);
      if (searchActivity == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind must receive this layout's root and not one of its
      // children.
      return new TempClubSearchResultBinding((LinearLayout) rootView, back,
          defaultBackgroundGrayText, pull2refresh, search, searchActivity, tvStatusBar);
    }
    // For example, a layout without search_activity yields "Missing required view with ID: " plus
    // that ID's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
