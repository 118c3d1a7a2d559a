/*
 * Binds the activity_sugar_alarm layout: a RecyclerView, the title include wrapped as a
 * Title2Binding, and tvStatusBar. Either inflate overload creates the views and passes the root to
 * bind. bind resolves the three ids in order and throws on the first one it cannot find.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_device.R;

/**
 * 血糖提醒页
 */
public final class ActivitySugarAlarmBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; only bind constructs instances, with every view already found.
   */
  private ActivitySugarAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Title2Binding title,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySugarAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySugarAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_sugar_alarm, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySugarAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Breaks on the first null; e.g. a missing recyclerView leaves id as R.id.recyclerView, and
    // the later ids are never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      // Reached only after all three lookups succeed.
      return new ActivitySugarAlarmBinding((LinearLayout) rootView, recyclerView, binding_title,
          tvStatusBar);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
