/*
 * Binds the item_ai_year_wheel_text layout, a LinearLayout root holding one TextView. inflate
 * creates the root without attaching it, adds it to the parent only on request, and passes it to
 * bind. bind looks up year_wheel_textView and throws a NullPointerException naming that id if it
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

public final class ItemAiYearWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView yearWheelTextView;

  private ItemAiYearWheelTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemAiYearWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiYearWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_year_wheel_text, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiYearWheelTextBinding bind(@NonNull View rootView) {
    // With only one required view, the missing-id failure is thrown inline rather than through a
    // labeled block.
    int id = R.id.year_wheel_textView;
    TextView yearWheelTextView = ViewBindings.findChildViewById(rootView, id);
    if (yearWheelTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; getRoot returns this same view.
    return new ItemAiYearWheelTextBinding((LinearLayout) rootView, yearWheelTextView);
  }
}
