/*
 * Wraps the sport_daily_no_data_children layout, a RelativeLayout root with one required TextView.
 * bind looks up that TextView and either builds the binding or throws a NullPointerException
 * carrying the missing id's resource name. Both inflate overloads end in bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class SportDailyNoDataChildrenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the only child exposed; it is found beneath the root by id, never the root itself.
   */
  @NonNull
  public final TextView tvViewChildren10;

  private SportDailyNoDataChildrenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvViewChildren10) {
    this.rootView = rootView;
    this.tvViewChildren10 = tvViewChildren10;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportDailyNoDataChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportDailyNoDataChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here only when attachToParent is false; otherwise addView below throws.
    View root = inflater.inflate(R.layout.sport_daily_no_data_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportDailyNoDataChildrenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // With a single lookup, a failure can only name tv_view_children_10.
      id = R.id.tv_view_children_10;
      TextView tvViewChildren10 = ViewBindings.findChildViewById(rootView, id);
      if (tvViewChildren10 == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new SportDailyNoDataChildrenBinding((RelativeLayout) rootView, tvViewChildren10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
