/*
 * Binds the item_evaluate_flag layout, whose RelativeLayout root must contain one TextView with id
 * tv_evaluation_flag. inflate builds the tree and passes it to bind. bind either returns an
 * instance holding that TextView or throws, naming the missing id.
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

public final class ItemEvaluateFlagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEvaluationFlag;

  private ItemEvaluateFlagBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEvaluationFlag) {
    this.rootView = rootView;
    this.tvEvaluationFlag = tvEvaluationFlag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_evaluate_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateFlagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_evaluation_flag;
      TextView tvEvaluationFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationFlag == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with a ClassCastException instead of
      // the missing-view message.
      return new ItemEvaluateFlagBinding((RelativeLayout) rootView, tvEvaluationFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
