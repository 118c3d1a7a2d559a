/*
 * Wraps one inflated table_item layout so callers reach its name text, its image and its
 * RelativeLayout root through typed final fields instead of repeated lookups. Both inflate
 * overloads create the view tree and hand it to bind, which finds each required child and builds
 * the instance through the private constructor. Callers may also call bind directly on a view they
 * inflated themselves.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class TableItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView foodTableName;

  @NonNull
  public final RelativeLayout rlTable;

  @NonNull
  public final ImageView tableImageView;

  private TableItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView foodTableName,
      @NonNull RelativeLayout rlTable, @NonNull ImageView tableImageView) {
    this.rootView = rootView;
    this.foodTableName = foodTableName;
    this.rlTable = rlTable;
    this.tableImageView = tableImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root from the parent's
    // layout parameters while attachment is left to the step below; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.food_table_name;
      TextView foodTableName = ViewBindings.findChildViewById(rootView, id);
      if (foodTableName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
      // the image lookup runs.
      RelativeLayout rlTable = (RelativeLayout) rootView;

      id = R.id.table_image_view;
      ImageView tableImageView = ViewBindings.findChildViewById(rootView, id);
      if (tableImageView == null) {
        break missingId;
      }

      return new TableItemBinding((RelativeLayout) rootView, foodTableName, rlTable,
          tableImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
