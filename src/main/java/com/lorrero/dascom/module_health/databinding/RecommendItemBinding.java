/*
 * Wraps recommend_item, a LinearLayout root holding a nested LinearLayout, two text views and a
 * RoundAngleImageView. Both inflate overloads lead into bind, which finds the four ids in sequence
 * and throws a NullPointerException naming the first one absent. A returned instance therefore
 * always has every field set.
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

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_health.R;

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final TextView newDate;

  /**
   * Typed as RoundAngleImageView, so the view under new_image must be that class. Any other image
   * view there throws ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final RoundAngleImageView newImage;

  @NonNull
  public final TextView newName;

  private RecommendItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llText,
      @NonNull TextView newDate, @NonNull RoundAngleImageView newImage,
      @NonNull TextView newName) {
    this.rootView = rootView;
    this.llText = llText;
    this.newDate = newDate;
    this.newImage = newImage;
    this.newName = newName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the exception.
    int id;
    // The lookup order is ll_text, new_date, new_image, new_name, so with new_image and new_name
    // both missing, new_image is reported.
    missingId: {
      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.new_date;
      TextView newDate = ViewBindings.findChildViewById(rootView, id);
      if (newDate == null) {
        break missingId;
      }

      id = R.id.new_image;
      RoundAngleImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.new_name;
      TextView newName = ViewBindings.findChildViewById(rootView, id);
      if (newName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RecommendItemBinding((LinearLayout) rootView, llText, newDate, newImage, newName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
