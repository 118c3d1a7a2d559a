/*
 * Binds a table cell layout that is one TextView with no children, so the binding exposes just
 * that root, and each inflate overload ends in bind.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrero.dascom.module_health.R;

public final class ItemAiHealthMarkdownTableCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAiHealthMarkdownTableCellBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHealthMarkdownTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHealthMarkdownTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the TextView, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_ai_health_markdown_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHealthMarkdownTableCellBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException with the message rootView before the cast. A
    // non-TextView root then fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiHealthMarkdownTableCellBinding((TextView) rootView);
  }
}
