/*
 * Binds the wheel text item layout, a LinearLayout root wrapping one text view, into a typed
 * holder. Both inflate overloads hand the inflated root to bind, which checks that the text view
 * exists before building the holder.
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
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; attaching
    // happens afterwards via addView and then needs a non-null parent.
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
      // question_wheel_textView is looked up anywhere under the root, not only among its direct
      // children.
      id = R.id.question_wheel_textView;
      TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionWheelTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemWheelTextBinding((LinearLayout) rootView, questionWheelTextView);
    }
    // Reached only when the text view lookup returned null; the resource name of that id is put in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
