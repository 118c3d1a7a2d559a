/*
 * Holds typed references to the root LinearLayout and three children of the dialog_simple_prompt
 * layout. Both inflate overloads end in bind, which resolves each child by id and constructs the
 * holder only when all are present, so a returned instance has no null fields.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class DialogSimplePromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvPrompt;

  private DialogSimplePromptBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvButton, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.line = line;
    this.tvButton = tvButton;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so root gets layout params of the parent's
    // type, yet the call returns root itself; attaching is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplePromptBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new DialogSimplePromptBinding((LinearLayout) rootView, line, tvButton, tvPrompt);
    }
    // If line is found but tv_button is not, id still holds R.id.tv_button here, so the message
    // names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
