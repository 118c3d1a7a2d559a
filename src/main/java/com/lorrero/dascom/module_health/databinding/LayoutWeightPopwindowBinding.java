/*
 * Binds the layout_weight_popwindow layout to typed fields: its LinearLayout root and the ListView
 * under it. Either inflate overload inflates the layout and passes the root to bind, which looks
 * up the list by ID. If bind cannot find it, it throws a NullPointerException naming the ID.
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

public final class LayoutWeightPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popLay;

  @NonNull
  public final ListView popText;

  private LayoutWeightPopwindowBinding(@NonNull LinearLayout rootView,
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
  public static LayoutWeightPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weight_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightPopwindowBinding bind(@NonNull View rootView) {
    // popLay is this same root, so popLay and getRoot are one view. A root that is not a
    // LinearLayout fails with ClassCastException before the list is searched.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.pop_text;
      ListView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      return new LayoutWeightPopwindowBinding((LinearLayout) rootView, linearLayout, popText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
