/*
 * Binds temp_health_glucose_wheel_item, a RelativeLayout root holding one required TextView; both
 * inflate overloads route through bind, which either returns the binding or throws when that child
 * is missing.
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

public final class TempHealthGlucoseWheelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  /**
   * Private, so bind is the only way to create an instance and cityName is never null.
   */
  private TempHealthGlucoseWheelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempHealthGlucoseWheelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes stay unresolved until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempHealthGlucoseWheelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the RelativeLayout root that bind casts;
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.temp_health_glucose_wheel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempHealthGlucoseWheelItemBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: a missing city_name throws at once with its
    // resource name; otherwise the root is cast to RelativeLayout, which throws ClassCastException
    // for any other root type.
    int id = R.id.city_name;
    TextView cityName = ViewBindings.findChildViewById(rootView, id);
    if (cityName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TempHealthGlucoseWheelItemBinding((RelativeLayout) rootView, cityName);
  }
}
