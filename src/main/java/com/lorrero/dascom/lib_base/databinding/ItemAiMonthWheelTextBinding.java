/*
 * Binds the item_ai_month_wheel_text layout, a LinearLayout root holding one TextView. inflate
 * creates the root without attaching it, adds it to the parent only on request, and passes it to
 * bind. bind looks up month_wheel_textView and throws a NullPointerException naming that id if it
 * is absent.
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

public final class ItemAiMonthWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView monthWheelTextView;

  private ItemAiMonthWheelTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemAiMonthWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiMonthWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_month_wheel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiMonthWheelTextBinding bind(@NonNull View rootView) {
    // With a single required view, the failure is thrown inline instead of through a labeled
    // block.
    int id = R.id.month_wheel_textView;
    TextView monthWheelTextView = ViewBindings.findChildViewById(rootView, id);
    if (monthWheelTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; the text view is searched among its descendants, never
    // matched against the root itself.
    return new ItemAiMonthWheelTextBinding((LinearLayout) rootView, monthWheelTextView);
  }
}
