/*
 * Binds the item_wheel_text_height layout into a typed holder exposing a LinearLayout root and one
 * text view. The child is found under the same id name as in the wheel text item, so code written
 * against either holder reads the same field. Inflation flows through bind, which throws if the
 * text view is absent.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ItemWheelTextHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionWheelTextView;

  private ItemWheelTextHeightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionWheelTextView) {
    this.rootView = rootView;
    this.questionWheelTextView = questionWheelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelTextHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelTextHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return this layout's root rather than the
    // parent; when attachToParent is true, addView is called on the parent, which then must not be
    // null.
    View root = inflater.inflate(R.layout.item_wheel_text_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelTextHeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same id name as the other wheel text layout, but resolved inside this layout's own tree.
      id = R.id.question_wheel_textView;
      TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionWheelTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new ItemWheelTextHeightBinding((LinearLayout) rootView, questionWheelTextView);
    }
    // Only the id that failed reaches this message, as it is the last value assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
