/*
 * Binds the R.layout.item_consult_auto_reply layout, a RelativeLayout root containing one
 * auto-reply text view. Callers get an instance from inflate or bind. bind resolves that text view
 * by ID and throws, naming it, when it is absent.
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

public final class ItemConsultAutoReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView autoReplyText;

  private ItemConsultAutoReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView autoReplyText) {
    this.rootView = rootView;
    this.autoReplyText = autoReplyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultAutoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the combination that needs no container,
    // since addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultAutoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consult_auto_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultAutoReplyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // A single lookup guards this block. A null result skips construction and falls through to the
    // error path after the block, which reports auto_reply_text.
    missingId: {
      id = R.id.auto_reply_text;
      TextView autoReplyText = ViewBindings.findChildViewById(rootView, id);
      if (autoReplyText == null) {
        break missingId;
      }

      return new ItemConsultAutoReplyBinding((RelativeLayout) rootView, autoReplyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
