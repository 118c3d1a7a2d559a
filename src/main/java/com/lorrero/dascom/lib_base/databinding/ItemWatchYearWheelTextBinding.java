/*
 * Wraps the item_watch_year_wheel_text layout, a LinearLayout root holding the year_wheel_textView
 * text view, and exposes both. Each inflate overload inflates the layout and passes the root to
 * bind. bind requires that text view under the root and throws otherwise, so a holder is never
 * built with a null text view.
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

public final class ItemWatchYearWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yearWheelTextView;

  private ItemWatchYearWheelTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView yearWheelTextView) {
    this.rootView = rootView;
    this.yearWheelTextView = yearWheelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchYearWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchYearWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_watch_year_wheel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchYearWheelTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.year_wheel_textView;
      TextView yearWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearWheelTextView == null) {
        break missingId;
      }

      // The cast means the root must be a LinearLayout, or bind throws ClassCastException at this
      // point.
      return new ItemWatchYearWheelTextBinding((LinearLayout) rootView, yearWheelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
