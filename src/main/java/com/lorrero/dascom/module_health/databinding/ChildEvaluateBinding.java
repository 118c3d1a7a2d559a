/*
 * Binds the child_evaluate layout, which holds one RecyclerView under a LinearLayout root. inflate
 * builds the tree, bind finds the RecyclerView by ID, and the holder exposes it as rvEvaluate,
 * with the root behind getRoot.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ChildEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEvaluate;

  private ChildEvaluateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvEvaluate) {
    this.rootView = rootView;
    this.rvEvaluate = rvEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. If attachment is asked for, it happens through addView on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.child_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is checked, so a failure here always reports rv_evaluate.
      id = R.id.rv_evaluate;
      RecyclerView rvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ChildEvaluateBinding((LinearLayout) rootView, rvEvaluate);
    }
    // Looks up the name of the missing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
