/*
 * Binds the layout_nocansubmit_dialog layout to typed fields for four required children and its
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up line, prompt_text, tv_end and tv_result_hint in that order, and builds the binding only
 * when all four are found; otherwise it throws with the first missing id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutNocansubmitDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so no field is ever null.
   */
  private LayoutNocansubmitDialogBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView promptText, @NonNull TextView tvEnd, @NonNull TextView tvResultHint) {
    this.rootView = rootView;
    this.line = line;
    this.promptText = promptText;
    this.tvEnd = tvEnd;
    this.tvResultHint = tvResultHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNocansubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNocansubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the root itself; attaching is done by the addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_nocansubmit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNocansubmitDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks straight to the throw, so only the first missing view is reported:
    // with prompt_text and tv_result_hint both absent, the message names prompt_text.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.prompt_text;
      TextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      // Reached when all four children exist. The cast fails if the layout's root is not a
      // RelativeLayout.
      return new LayoutNocansubmitDialogBinding((RelativeLayout) rootView, line, promptText, tvEnd,
          tvResultHint);
    }
    // The numeric id is turned into its resource name so that the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
