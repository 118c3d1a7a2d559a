/*
 * Wraps an inflated pull_to_refresh_header layout, giving typed access to its LinearLayout root
 * and seven children: an arrow image, two RelativeLayout containers, a progress bar and three text
 * views. Callers go through inflate or bind: inflate builds the view tree, and bind resolves the
 * children one by one in the fixed order arrow, content, hint, progress bar, text, time,
 * last-update text. The private constructor is called only when all seven are found, so no field
 * is null on a built instance. The first lookup that fails ends binding with a
 * NullPointerException.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class PullToRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pullToRefreshHeaderArrow;

  @NonNull
  public final RelativeLayout pullToRefreshHeaderContent;

  @NonNull
  public final TextView pullToRefreshHeaderHintTextview;

  @NonNull
  public final ProgressBar pullToRefreshHeaderProgressbar;

  @NonNull
  public final RelativeLayout pullToRefreshHeaderText;

  @NonNull
  public final TextView pullToRefreshHeaderTime;

  @NonNull
  public final TextView pullToRefreshLastUpdateTimeText;

  private PullToRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pullToRefreshHeaderArrow,
      @NonNull RelativeLayout pullToRefreshHeaderContent,
      @NonNull TextView pullToRefreshHeaderHintTextview,
      @NonNull ProgressBar pullToRefreshHeaderProgressbar,
      @NonNull RelativeLayout pullToRefreshHeaderText,
      @NonNull TextView pullToRefreshHeaderTime,
      @NonNull TextView pullToRefreshLastUpdateTimeText) {
    this.rootView = rootView;
    this.pullToRefreshHeaderArrow = pullToRefreshHeaderArrow;
    this.pullToRefreshHeaderContent = pullToRefreshHeaderContent;
    this.pullToRefreshHeaderHintTextview = pullToRefreshHeaderHintTextview;
    this.pullToRefreshHeaderProgressbar = pullToRefreshHeaderProgressbar;
    this.pullToRefreshHeaderText = pullToRefreshHeaderText;
    this.pullToRefreshHeaderTime = pullToRefreshHeaderTime;
    this.pullToRefreshLastUpdateTimeText = pullToRefreshLastUpdateTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching afterwards with addView keeps root as the
    // layout's own top view, which bind needs for its cast to LinearLayout.
    View root = inflater.inflate(R.layout.pull_to_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.pull_to_refresh_header_arrow;
      // findChildViewById is generic, so assigning its result to ImageView casts it. A view with
      // this ID of another class throws ClassCastException here rather than a missing-view error.
      ImageView pullToRefreshHeaderArrow = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderArrow == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_content;
      RelativeLayout pullToRefreshHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderContent == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_hint_textview;
      TextView pullToRefreshHeaderHintTextview = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderHintTextview == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_progressbar;
      ProgressBar pullToRefreshHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderProgressbar == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_text;
      RelativeLayout pullToRefreshHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_time;
      TextView pullToRefreshHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderTime == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_last_update_time_text;
      TextView pullToRefreshLastUpdateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshLastUpdateTimeText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed; a root of any other
      // type fails with ClassCastException.
      return new PullToRefreshHeaderBinding((LinearLayout) rootView, pullToRefreshHeaderArrow,
          pullToRefreshHeaderContent, pullToRefreshHeaderHintTextview,
          pullToRefreshHeaderProgressbar, pullToRefreshHeaderText, pullToRefreshHeaderTime,
          pullToRefreshLastUpdateTimeText);
    }
    // Checks run in field order, so if both the arrow and the time view are missing, only
    // pull_to_refresh_header_arrow is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
