/*
 * Wraps the pop_time_item layout, a LinearLayout root holding one required text view. Callers
 * either inflate it or bind an existing root. Inflation always goes through bind, which checks the
 * single child id and throws with its resource name when it is missing.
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

public final class PopTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView testTime;

  private PopTimeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTime,
      @NonNull TextView testTime) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.testTime = testTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The addView below does the attaching, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root itself serves as llTime, so it gets no lookup or null check, and only test_time
      // can trigger the missing-id path.
      LinearLayout llTime = (LinearLayout) rootView;

      id = R.id.test_time;
      TextView testTime = ViewBindings.findChildViewById(rootView, id);
      if (testTime == null) {
        break missingId;
      }

      return new PopTimeItemBinding((LinearLayout) rootView, llTime, testTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
