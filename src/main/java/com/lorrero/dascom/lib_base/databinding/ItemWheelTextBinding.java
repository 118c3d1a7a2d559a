/*
 * Wraps the inflated item_wheel_text layout, a LinearLayout root holding one TextView, so callers
 * reach that TextView through a field instead of looking it up. Both inflate methods inflate the
 * layout and end in bind. bind can also be called on a root the caller already has, and it checks
 * that the child exists before it builds the object.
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

public final class ItemWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionWheelTextView;

  private ItemWheelTextBinding(@NonNull LinearLayout rootView,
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
  public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater takes layout params from it
    // but does not add the view; adding happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_wheel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_wheel_textView;
      TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionWheelTextView == null) {
        break missingId;
      }

      return new ItemWheelTextBinding((LinearLayout) rootView, questionWheelTextView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
