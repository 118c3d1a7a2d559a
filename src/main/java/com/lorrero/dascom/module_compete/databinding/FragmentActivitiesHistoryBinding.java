/*
 * Binds the fragment_activities_history layout, a RelativeLayout root holding a RecyclerView and a
 * TextView. inflate builds the tree, and bind resolves rv_history, then tv_hint. bind returns a
 * holder with both as final fields, or throws with the name of whichever id is missing first.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class FragmentActivitiesHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from rv_history; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvHint;

  private FragmentActivitiesHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params from parent without
    // attaching it. With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_activities_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesHistoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If rv_history is missing, tv_hint is never searched, and the message names rv_history even
    // when tv_hint is also absent.
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragmentActivitiesHistoryBinding((RelativeLayout) rootView, rvHistory, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
