/*
 * Gives typed access to the two text views of the item_issue_analyze layout. Both inflate
 * overloads hand the inflated root to bind. bind finds tv_text and then tv_text_to, and builds the
 * binding only when both exist. The first missing view stops the process with an exception naming
 * its id.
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

import com.lorrero.dascom.module_health.R;

public final class ItemIssueAnalyzeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextTo;

  private ItemIssueAnalyzeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText,
      @NonNull TextView tvTextTo) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTextTo = tvTextTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIssueAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIssueAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. A null parent together with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_issue_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIssueAnalyzeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break leaves this block and lands on the throw below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_to;
      TextView tvTextTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTo == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemIssueAnalyzeBinding((LinearLayout) rootView, tvText, tvTextTo);
    }
    // For example, if only tv_text_to is missing, tv_text was found first and the message reads
    // "Missing required view with ID: <package>:id/tv_text_to".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
