/*
 * Binds the more-vote layout: a RelativeLayout root with a title row, a pull-to-refresh list and
 * two text views. The two inflate overloads differ only in parent and attachment, and both finish
 * in bind. bind resolves the four child ids in sequence and either builds the immutable binding or
 * throws on the first id it cannot find.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_compete.R;

public final class ActivityMoreVoteBinding implements ViewBinding {
  /**
   * Returned by getRoot, which narrows the ViewBinding return type to RelativeLayout for callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityMoreVoteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultBackgroundGrayText, @NonNull LinearLayout llTitle,
      @NonNull PullToRefreshListView pull2refresh, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.llTitle = llTitle;
    this.pull2refresh = pull2refresh;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; whether the root is attached depends only on
    // attachToParent in the next check.
    View root = inflater.inflate(R.layout.activity_more_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreVoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If default_background_gray_text is missing, the search stops here and the message names
      // it, even when later ids are missing too.
      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // This is reached only after all four lookups return views. The root must be a
      // RelativeLayout or the cast throws.
      return new ActivityMoreVoteBinding((RelativeLayout) rootView, defaultBackgroundGrayText,
          llTitle, pull2refresh, tvStatusBar);
    }
    // Converts the int id into its package:id/name form so the exception names the absent layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
