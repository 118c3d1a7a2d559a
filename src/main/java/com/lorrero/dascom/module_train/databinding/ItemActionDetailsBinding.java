/*
 * Binds the item_action_details layout, a LinearLayout root with one required TextView,
 * tv_action_details. inflate creates the view tree, and bind checks that the TextView exists
 * before wrapping both views in a binding with final fields.
 */
package com.lorrero.dascom.module_train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_train.R;

public final class ItemActionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActionDetails;

  private ItemActionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActionDetails) {
    this.rootView = rootView;
    this.tvActionDetails = tvActionDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below does that only when
    // attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the code after this block always means
    // tv_action_details was not found under rootView.
    missingId: {
      id = R.id.tv_action_details;
      TextView tvActionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDetails == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ItemActionDetailsBinding((LinearLayout) rootView, tvActionDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
