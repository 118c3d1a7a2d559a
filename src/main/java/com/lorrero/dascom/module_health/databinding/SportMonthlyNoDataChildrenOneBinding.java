/*
 * Wraps the sport_monthly_no_data_children_one layout, a LinearLayout root plus one required
 * TextView, tvChildren2. inflate creates the view tree and bind finds the TextView, throwing a
 * NullPointerException with the missing id's resource name if it is absent.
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

public final class SportMonthlyNoDataChildrenOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildren2;

  private SportMonthlyNoDataChildrenOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildren2) {
    this.rootView = rootView;
    this.tvChildren2 = tvChildren2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMonthlyNoDataChildrenOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.sport_monthly_no_data_children_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMonthlyNoDataChildrenOneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches beneath the root, so a tv_children_2 id placed on the root
      // itself would not be found.
      id = R.id.tv_children_2;
      TextView tvChildren2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildren2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new SportMonthlyNoDataChildrenOneBinding((LinearLayout) rootView, tvChildren2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
