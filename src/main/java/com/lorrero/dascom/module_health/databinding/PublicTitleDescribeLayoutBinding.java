/*
 * Wraps public_title_describe_layout, a LinearLayout root containing a nested LinearLayout and
 * three text views. Inflation goes through bind, which finds the four ids in order and throws a
 * NullPointerException naming the first missing one. The ids are matched exactly as spelled,
 * including mixed-case names such as tv_Range, so the R.id constants here must keep the layout's
 * spelling.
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

import com.lorrero.dascom.module_health.R;

public final class PublicTitleDescribeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout inside the root, not the root itself; it is looked up like the text
   * views.
   */
  @NonNull
  public final LinearLayout rlTitile;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRunTime;

  @NonNull
  public final TextView tvTaskTime;

  private PublicTitleDescribeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlTitile, @NonNull TextView tvRange, @NonNull TextView tvRunTime,
      @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.rlTitile = rlTitile;
    this.tvRange = tvRange;
    this.tvRunTime = tvRunTime;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicTitleDescribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublicTitleDescribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.public_title_describe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicTitleDescribeLayoutBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the exception.
    int id;
    // The order is rl_titile, tv_Range, tv_RunTime, tv_TaskTime, so a layout lacking both
    // tv_RunTime and tv_TaskTime reports tv_RunTime.
    missingId: {
      id = R.id.rl_titile;
      LinearLayout rlTitile = ViewBindings.findChildViewById(rootView, id);
      if (rlTitile == null) {
        break missingId;
      }

      id = R.id.tv_Range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_RunTime;
      TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunTime == null) {
        break missingId;
      }

      id = R.id.tv_TaskTime;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new PublicTitleDescribeLayoutBinding((LinearLayout) rootView, rlTitile, tvRange,
          tvRunTime, tvTaskTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
