/*
 * Binds the layout_sugar_popwindow layout, a LinearLayout root holding a ListView, to typed
 * fields. inflate builds the tree and calls bind, which finds the list by ID and fails with a
 * NullPointerException naming that ID when it is absent.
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

public final class LayoutSugarPopwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popLay;

  @NonNull
  public final ListView popText;

  private LayoutSugarPopwindowBinding(@NonNull LinearLayout rootView,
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
  public static LayoutSugarPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSugarPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sugar_popwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSugarPopwindowBinding bind(@NonNull View rootView) {
    // The root itself serves as popLay, so popLay and getRoot return the same object. A root that
    // is not a LinearLayout throws ClassCastException here, before any lookup.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.pop_text;
      ListView popText = ViewBindings.findChildViewById(rootView, id);
      if (popText == null) {
        break missingId;
      }

      return new LayoutSugarPopwindowBinding((LinearLayout) rootView, linearLayout, popText);
    }
    // This is reached only when pop_text is missing. getResourceName turns the numeric ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
