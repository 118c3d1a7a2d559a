/*
 * Binds the pre_listview_item row layout, the same layout PreNoticAdapter inflates. It exposes
 * three labels, two value texts and two inner LinearLayout sections. bind checks all seven
 * children in a fixed order and throws on the first absent one. A row layout missing any of them
 * therefore cannot be bound, even though PreNoticAdapter itself looks up only three of them.
 */
package com.lorrero.dascom.module_uploads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_uploads.R;

public final class PreListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * PreNoticAdapter finds this same id and writes the entity's executed time into it.
   */
  @NonNull
  public final TextView idPreMinuteValue;

  /**
   * PreNoticAdapter finds this same id and writes the trimmed min-max strength range into it.
   */
  @NonNull
  public final TextView idPreStepValue;

  /**
   * PreNoticAdapter finds this same id and writes the numbered task label into it.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  /**
   * Found by id like the texts; part1 and part2 must both exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout part1;

  @NonNull
  public final LinearLayout part2;

  private PreListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idPreMinuteValue, @NonNull TextView idPreStepValue, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull LinearLayout part1,
      @NonNull LinearLayout part2) {
    this.rootView = rootView;
    this.idPreMinuteValue = idPreMinuteValue;
    this.idPreStepValue = idPreStepValue;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.part1 = part1;
    this.part2 = part2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next and only on request, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pre_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreListviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are tried in this order, so when several views are absent the error names
      // id_pre_minute_value before the others.
      id = R.id.id_pre_minute_value;
      TextView idPreMinuteValue = ViewBindings.findChildViewById(rootView, id);
      if (idPreMinuteValue == null) {
        break missingId;
      }

      id = R.id.id_pre_step_value;
      TextView idPreStepValue = ViewBindings.findChildViewById(rootView, id);
      if (idPreStepValue == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.part1;
      LinearLayout part1 = ViewBindings.findChildViewById(rootView, id);
      if (part1 == null) {
        break missingId;
      }

      id = R.id.part2;
      LinearLayout part2 = ViewBindings.findChildViewById(rootView, id);
      if (part2 == null) {
        break missingId;
      }

      // All seven lookups passed; the root is cast to LinearLayout for getRoot.
      return new PreListviewItemBinding((LinearLayout) rootView, idPreMinuteValue, idPreStepValue,
          label1, label2, label3, part1, part2);
    }
    // Builds the message from the last id assigned, e.g. a missing part2 alone gives a name ending
    // in id/part2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
