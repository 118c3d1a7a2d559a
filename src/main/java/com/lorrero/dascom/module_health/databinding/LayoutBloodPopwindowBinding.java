/*
 * Binds the layout_blood_popwindow layout to typed references for its root LinearLayout and the
 * ListView inside it. inflate creates the views, and bind checks for the list before building the
 * binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class LayoutBloodPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popLay;

  @NonNull
  public final ListView popText;

  private LayoutBloodPopwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popLay, @NonNull ListView popText) {
    this.rootView = rootView;
    this.popLay = popLay;
    this.popText = popText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_blood_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBloodPopwindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as popLay without a lookup, because findChildViewById searches only below
      // the given view. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout popLay = (LinearLayout) rootView;

      id = R.id.pop_text;
      ListView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      // rootView and popLay are the same object, so getRoot and popLay return one view.
      return new LayoutBloodPopwindowBinding((LinearLayout) rootView, popLay, popText);
    }
    // pop_text is the only lookup, so reaching here means that ID is missing, and the message ends
    // with :id/pop_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
