/*
 * Binds the item_heart_date layout, a LinearLayout row with one date text view and two included
 * line layouts, to typed fields. bind wraps each included root in a LineBinding and stops at the
 * first absent id, throwing a NullPointerException with its resource name.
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

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_health.R;

public final class ItemHeartDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same include ids, line_1 and line_2, as the item_heart row, each held as its own
   * LineBinding.
   */
  @NonNull
  public final LineBinding line1;

  @NonNull
  public final LineBinding line2;

  @NonNull
  public final TextView tvMeasureDate;

  private ItemHeartDateBinding(@NonNull LinearLayout rootView, @NonNull LineBinding line1,
      @NonNull LineBinding line2, @NonNull TextView tvMeasureDate) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.tvMeasureDate = tvMeasureDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_heart_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartDateBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      // Checks line_1 first, so when both includes are missing only line_1 is named.
      // tv_measure_date is reported only when both lines are found.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      LineBinding binding_line1 = LineBinding.bind(line1);

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }
      // Wraps the second include only after the first has been wrapped, so a failed second lookup
      // discards binding_line1.
      LineBinding binding_line2 = LineBinding.bind(line2);

      id = R.id.tv_measure_date;
      TextView tvMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDate == null) {
        break missingId;
      }

      return new ItemHeartDateBinding((LinearLayout) rootView, binding_line1, binding_line2,
          tvMeasureDate);
    }
    // getResourceName turns id into a readable name, and a NullPointerException is thrown rather
    // than returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
