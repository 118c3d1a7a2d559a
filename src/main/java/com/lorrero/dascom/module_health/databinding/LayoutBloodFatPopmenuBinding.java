/*
 * Holds a typed reference to the single ListView of the layout_blood_fat_popmenu layout under its
 * LinearLayout root. inflate creates the views, and bind checks for the list before building the
 * binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutBloodFatPopmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView timeList;

  private LayoutBloodFatPopmenuBinding(@NonNull LinearLayout rootView, @NonNull ListView timeList) {
    this.rootView = rootView;
    this.timeList = timeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodFatPopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodFatPopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blood_fat_popmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only time_list is required, so the one lookup either yields a binding or names that ID in the
   * error.
   */
  @NonNull
  public static LayoutBloodFatPopmenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.time_list;
      ListView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      return new LayoutBloodFatPopmenuBinding((LinearLayout) rootView, timeList);
    }
    // For example, if time_list is absent, id is R.id.time_list and the message ends with
    // :id/time_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
