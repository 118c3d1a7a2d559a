/*
 * Gives typed access to the single TextView reply_text inside layout auto_reply_click_item, whose
 * root is a RelativeLayout. Either inflate overload creates the layout and passes its root to
 * bind, or a caller binds an existing root. bind fails with a NullPointerException that names the
 * id if reply_text is absent.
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

public final class AutoReplyClickItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView replyText;

  private AutoReplyClickItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView replyText) {
    this.rootView = rootView;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoReplyClickItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoReplyClickItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false means parent supplies only layout params. Attaching
    // is done below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auto_reply_click_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoReplyClickItemBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block is the exit path for a failed lookup. The return inside it is reached
    // only when reply_text exists, and a break skips straight to the error that names id.
    missingId: {
      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after the lookup succeeds, so a root of another type
      // fails with ClassCastException.
      return new AutoReplyClickItemBinding((RelativeLayout) rootView, replyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
