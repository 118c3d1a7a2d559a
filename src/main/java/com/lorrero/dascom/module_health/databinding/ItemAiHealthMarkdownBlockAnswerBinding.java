/*
 * Binds a layout whose top view is a single TextView with no children, so the binding holds only
 * that root, and both inflate overloads end in bind, which checks and casts it.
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

public final class ItemAiHealthMarkdownBlockAnswerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemAiHealthMarkdownBlockAnswerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiHealthMarkdownBlockAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiHealthMarkdownBlockAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so the view passed to bind is the TextView itself, not
    // the parent.
    View root = inflater.inflate(R.layout.item_ai_health_markdown_block_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiHealthMarkdownBlockAnswerBinding bind(@NonNull View rootView) {
    // Turns a null argument into a NullPointerException with the message rootView, despite the
    // non-null annotation. The cast then requires the view to be a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiHealthMarkdownBlockAnswerBinding((TextView) rootView);
  }
}
