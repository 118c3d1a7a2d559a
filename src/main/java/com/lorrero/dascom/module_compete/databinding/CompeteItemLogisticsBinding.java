/*
 * Wraps the compete_item_logistics layout, a RelativeLayout with two text views for state and
 * value, in final fields. A caller inflates through either inflate method, both of which end in
 * bind, or binds an existing view. bind finds both texts before the private constructor runs.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class CompeteItemLogisticsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLogisticsState;

  @NonNull
  public final TextView tvLogisticsValue;

  /**
   * Private, so an instance only exists after bind has found both text views.
   */
  private CompeteItemLogisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLogisticsState, @NonNull TextView tvLogisticsValue) {
    this.rootView = rootView;
    this.tvLogisticsState = tvLogisticsState;
    this.tvLogisticsValue = tvLogisticsValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The root is added by addView afterwards, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.compete_item_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemLogisticsBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      // tv_logistics_state is searched first, so if both texts are absent the message names it,
      // not tv_logistics_value.
      id = R.id.tv_logistics_state;
      TextView tvLogisticsState = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsState == null) {
        break missingId;
      }

      id = R.id.tv_logistics_value;
      TextView tvLogisticsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsValue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new CompeteItemLogisticsBinding((RelativeLayout) rootView, tvLogisticsState,
          tvLogisticsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
