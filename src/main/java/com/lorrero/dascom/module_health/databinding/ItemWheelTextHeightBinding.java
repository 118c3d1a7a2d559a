/*
 * Binds the views of the item_wheel_text_height layout. inflate loads the layout and passes its
 * root to bind, which finds the one required TextView by id and stores it with the root in an
 * immutable holder. A failed lookup ends in a NullPointerException that names the missing id, so
 * callers never receive a holder with null views.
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

public final class ItemWheelTextHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wheelTextView;

  private ItemWheelTextHeightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wheelTextView) {
    this.rootView = rootView;
    this.wheelTextView = wheelTextView;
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
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // done by hand below, so calling with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wheel_text_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelTextHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the last tried id is reported.
    int id;
    missingId: {
      id = R.id.wheel_textView;
      TextView wheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (wheelTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException after the
      // TextView lookup has already passed.
      return new ItemWheelTextHeightBinding((LinearLayout) rootView, wheelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
