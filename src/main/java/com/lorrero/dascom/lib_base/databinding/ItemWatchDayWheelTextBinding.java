/*
 * Wraps the item_watch_day_wheel_text layout, a LinearLayout root holding the day_wheel_textView
 * text view, and exposes both. Either inflate overload inflates the layout and passes the root to
 * bind. bind requires that text view under the root and throws otherwise, so a holder never
 * carries a null text view.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ItemWatchDayWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayWheelTextView;

  private ItemWatchDayWheelTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayWheelTextView) {
    this.rootView = rootView;
    this.dayWheelTextView = dayWheelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchDayWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchDayWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true, which
    // needs a non-null parent. The one-argument overload passes null and false.
    View root = inflater.inflate(R.layout.item_watch_day_wheel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchDayWheelTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.day_wheel_textView;
      TextView dayWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayWheelTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view type passed to bind throws
      // ClassCastException here.
      return new ItemWatchDayWheelTextBinding((LinearLayout) rootView, dayWheelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
