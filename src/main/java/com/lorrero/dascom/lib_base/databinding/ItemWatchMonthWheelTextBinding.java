/*
 * Wraps the item_watch_month_wheel_text layout, a LinearLayout root with the month_wheel_textView
 * text view, and exposes both. Both inflate overloads inflate the layout and hand the root to
 * bind. bind refuses to build a holder unless that text view is found, throwing an exception that
 * names the missing id.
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

public final class ItemWatchMonthWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthWheelTextView;

  private ItemWatchMonthWheelTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView monthWheelTextView) {
    this.rootView = rootView;
    this.monthWheelTextView = monthWheelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchMonthWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchMonthWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so parent only contributes layout params, and addView below does
    // the attaching. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_watch_month_wheel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchMonthWheelTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.month_wheel_textView;
      TextView monthWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthWheelTextView == null) {
        break missingId;
      }

      return new ItemWatchMonthWheelTextBinding((LinearLayout) rootView, monthWheelTextView);
    }
    // id still holds month_wheel_textView here, because a break is the only way to reach this
    // line. It is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
