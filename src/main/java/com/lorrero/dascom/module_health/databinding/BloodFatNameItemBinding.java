/*
 * Binds the blood_fat_name_item layout, a LinearLayout root holding one bloodName TextView.
 * inflate builds the tree and passes it to bind. bind checks for that single child and then wraps
 * both it and the root.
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

public final class BloodFatNameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bloodName;

  private BloodFatNameItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bloodName) {
    this.rootView = rootView;
    this.bloodName = bloodName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodFatNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BloodFatNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attachment happens through addView only if requested.
    View root = inflater.inflate(R.layout.blood_fat_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BloodFatNameItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means blood_name was not found.
    missingId: {
      id = R.id.blood_name;
      TextView bloodName = ViewBindings.findChildViewById(rootView, id);
      if (bloodName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new BloodFatNameItemBinding((LinearLayout) rootView, bloodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
