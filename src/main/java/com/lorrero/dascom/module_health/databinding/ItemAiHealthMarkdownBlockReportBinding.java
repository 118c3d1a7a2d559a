/*
 * Binds a report block layout made of one TextView and nothing else, so the root is the only view
 * the binding holds, and every inflate path ends in bind.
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

public final class ItemAiHealthMarkdownBlockReportBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAiHealthMarkdownBlockReportBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHealthMarkdownBlockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHealthMarkdownBlockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_health_markdown_block_report, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHealthMarkdownBlockReportBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException message of rootView, and a view that is
    // not a TextView fails the following cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiHealthMarkdownBlockReportBinding((TextView) rootView);
  }
}
