/*
 * Binds the activity_select_day layout, whose root is a RelativeLayout. It exposes a nested
 * LineBinding for an included layout plus rv_selectday, tv_confirm and tv_top. bind finds each
 * child in turn and wraps the included view with LineBinding.bind before continuing. It throws
 * naming the first id it cannot find.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.lib_base.widget.NoScrollRecyclerView;
import com.lorrero.dascom.module_train.R;

public final class ActivitySelectDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a View. The included view itself is reached through the
   * nested binding's own root.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final NoScrollRecyclerView rvSelectday;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTop;

  private ActivitySelectDayBinding(@NonNull RelativeLayout rootView, @NonNull LineBinding line,
      @NonNull NoScrollRecyclerView rvSelectday, @NonNull TextView tvConfirm,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.line = line;
    this.rvSelectday = rvSelectday;
    this.tvConfirm = tvConfirm;
    this.tvTop = tvTop;
  }

  /**
   * Returns the RelativeLayout root, narrowed from the View type in the ViewBinding interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attachToRoot stays false. The view is
    // added below only on request.
    View root = inflater.inflate(R.layout.activity_select_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      // Fetched as a plain View because it is the root of an included layout. Its inner views are
      // resolved by LineBinding.bind, not here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Any exception from LineBinding.bind propagates before rv_selectday, tv_confirm or tv_top
      // are checked.
      LineBinding binding_line = LineBinding.bind(line);

      id = R.id.rv_selectday;
      NoScrollRecyclerView rvSelectday = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectday == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return means all four children were found.
      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new ActivitySelectDayBinding((RelativeLayout) rootView, binding_line, rvSelectday,
          tvConfirm, tvTop);
    }
    // The resource name turns the numeric id into readable text, for example "<package>:id/tv_top"
    // when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
