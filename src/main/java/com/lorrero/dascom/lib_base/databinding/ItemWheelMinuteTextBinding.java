/*
 * Wraps the item_wheel_minute_text layout, a LinearLayout root holding the min_wheel_textView text
 * view, and exposes both. Either inflate overload inflates the layout and passes the root to bind.
 * bind checks that the text view exists under the root before building the holder, and throws
 * naming the id if it does not.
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

public final class ItemWheelMinuteTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minWheelTextView;

  private ItemWheelMinuteTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView minWheelTextView) {
    this.rootView = rootView;
    this.minWheelTextView = minWheelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelMinuteTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelMinuteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView only if attachToParent is true,
    // so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_wheel_minute_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelMinuteTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.min_wheel_textView;
      TextView minWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (minWheelTextView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another view type passed to bind throws
      // ClassCastException here.
      return new ItemWheelMinuteTextBinding((LinearLayout) rootView, minWheelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
