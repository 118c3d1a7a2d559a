/*
 * Binds the dialog_low_battery_warning layout: a LinearLayout root holding two TextViews and two
 * Buttons. Either inflate overload inflates the layout and passes its root to bind. bind resolves
 * the four children by id in turn and throws on the first one absent. The binding keeps only these
 * references.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class DialogLowBatteryWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView waringDialogContent;

  /**
   * bind checks these views in the order content, negative, positive, then title, which decides
   * which id an error reports.
   */
  @NonNull
  public final Button waringDialogNegative;

  @NonNull
  public final Button waringDialogPositive;

  @NonNull
  public final TextView waringDialogTitle;

  private DialogLowBatteryWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView waringDialogContent, @NonNull Button waringDialogNegative,
      @NonNull Button waringDialogPositive, @NonNull TextView waringDialogTitle) {
    this.rootView = rootView;
    this.waringDialogContent = waringDialogContent;
    this.waringDialogNegative = waringDialogNegative;
    this.waringDialogPositive = waringDialogPositive;
    this.waringDialogTitle = waringDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLowBatteryWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot into a dialog or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLowBatteryWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root for bind. A true attachToParent then
    // relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.dialog_low_battery_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLowBatteryWarningBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If both waring_dialog_negative and waring_dialog_title are absent, the message reports only
    // waring_dialog_negative, because the later check is never reached.
    missingId: {
      id = R.id.waring_dialog_content;
      TextView waringDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (waringDialogContent == null) {
        break missingId;
      }

      id = R.id.waring_dialog_negative;
      Button waringDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (waringDialogNegative == null) {
        break missingId;
      }

      id = R.id.waring_dialog_positive;
      Button waringDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (waringDialogPositive == null) {
        break missingId;
      }

      id = R.id.waring_dialog_title;
      TextView waringDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (waringDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogLowBatteryWarningBinding((LinearLayout) rootView, waringDialogContent,
          waringDialogNegative, waringDialogPositive, waringDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
