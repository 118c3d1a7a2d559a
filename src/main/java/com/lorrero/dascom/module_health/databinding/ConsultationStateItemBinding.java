/*
 * Holds typed references to the six views of the consultation_state_item layout, which sit under a
 * LinearLayout root: one CircleImageView and five TextViews. inflate builds the layout and passes
 * the root to bind. Bind looks up each view by id and builds the instance only when all six are
 * found, so every public field is non-null once an instance exists. The fields are final and set
 * once in the private constructor, so a binding stays tied to the view tree it was made from.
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

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ConsultationStateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final CircleImageView stateHeader;

  @NonNull
  public final TextView stateName;

  @NonNull
  public final TextView stateNumber;

  @NonNull
  public final TextView stateTime;

  @NonNull
  public final TextView status;

  private ConsultationStateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView replyText, @NonNull CircleImageView stateHeader,
      @NonNull TextView stateName, @NonNull TextView stateNumber, @NonNull TextView stateTime,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.replyText = replyText;
    this.stateHeader = stateHeader;
    this.stateName = stateName;
    this.stateNumber = stateNumber;
    this.stateTime = stateTime;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultationStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultationStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root from parent's layout
    // params; addView below attaches the root only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.consultation_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultationStateItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null skips the return; for example, with
    // reply_text present but state_header absent, id stays at state_header and the exception names
    // that view.
    missingId: {
      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.state_header;
      CircleImageView stateHeader = ViewBindings.findChildViewById(rootView, id);
      if (stateHeader == null) {
        break missingId;
      }

      id = R.id.state_name;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.state_number;
      TextView stateNumber = ViewBindings.findChildViewById(rootView, id);
      if (stateNumber == null) {
        break missingId;
      }

      id = R.id.state_time;
      TextView stateTime = ViewBindings.findChildViewById(rootView, id);
      if (stateTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ConsultationStateItemBinding((LinearLayout) rootView, replyText, stateHeader,
          stateName, stateNumber, stateTime, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
