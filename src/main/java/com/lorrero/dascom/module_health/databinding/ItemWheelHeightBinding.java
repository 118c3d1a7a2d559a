/*
 * Gives typed access to the single TextView of the item_wheel_height layout, whose root is a
 * LinearLayout. inflate builds the tree, and bind looks up question_wheel_textView, returning the
 * binding when it is found and otherwise throwing a NullPointerException that names the id.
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

public final class ItemWheelHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionWheelTextView;

  private ItemWheelHeightBinding(@NonNull LinearLayout rootView,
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
  public static ItemWheelHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item itself. When attachToParent is true,
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wheel_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelHeightBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is set before the search, so a null result breaks out with it still holding
    // question_wheel_textView.
    missingId: {
      id = R.id.question_wheel_textView;
      TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionWheelTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // type.
      return new ItemWheelHeightBinding((LinearLayout) rootView, questionWheelTextView);
    }
    // getResourceName turns the id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
