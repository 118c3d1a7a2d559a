/*
 * Binds the dialog_applet layout under a RelativeLayout root that holds a RelativeLayout named
 * content and four TextViews. inflate builds the tree and bind resolves each view by id. An
 * instance exists only when all five are found, and the first absent id is reported by its
 * resource name in a NullPointerException.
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

public final class DialogAppletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * content is a child found by id, a separate object from the root returned by getRoot().
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvOpenApplet;

  @NonNull
  public final TextView tvShowText;

  @NonNull
  public final TextView tvTitle;

  private DialogAppletBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout content,
      @NonNull TextView tvLine, @NonNull TextView tvOpenApplet, @NonNull TextView tvShowText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.tvLine = tvLine;
    this.tvOpenApplet = tvOpenApplet;
    this.tvShowText = tvShowText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root its layout params from parent; addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_applet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets one throw path serve all five lookups; for example, a missing
    // tv_open_applet leaves id at tv_open_applet for the message.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_open_applet;
      TextView tvOpenApplet = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenApplet == null) {
        break missingId;
      }

      id = R.id.tv_show_text;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAppletBinding((RelativeLayout) rootView, content, tvLine, tvOpenApplet,
          tvShowText, tvTitle);
    }
    // Runs only after a break; getResourceName resolves the id against rootView's resources to
    // give a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
