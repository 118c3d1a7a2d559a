/*
 * Binds a table item whose top view is a HorizontalScrollView wrapping a TableLayout, so a table
 * wider than its space can scroll sideways. Inflation passes the new tree to bind. bind builds the
 * binding only when the table is found below the scroll view, and otherwise throws a
 * NullPointerException that names the absent id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ItemAiHealthMarkdownTableBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The one child exposed for filling. Rows are expected to be added to it by callers, since the
   * binding adds none.
   */
  @NonNull
  public final TableLayout tableMarkdown;

  private ItemAiHealthMarkdownTableBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TableLayout tableMarkdown) {
    this.rootView = rootView;
    this.tableMarkdown = tableMarkdown;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHealthMarkdownTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHealthMarkdownTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_health_markdown_table, parent, false);
    // This manual attach needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHealthMarkdownTableBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.table_markdown;
      // The lookup searches below the scroll view. A view with this id that is not a TableLayout
      // throws a ClassCastException on assignment.
      TableLayout tableMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (tableMarkdown == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a HorizontalScrollView.
      return new ItemAiHealthMarkdownTableBinding((HorizontalScrollView) rootView, tableMarkdown);
    }
    // Only reached after the break, when id still holds table_markdown, so the message always
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
