/*
 * Holds the root RelativeLayout and the chat_last_time TextView of an item_rv_last_time tree. Both
 * inflate overloads build the tree and hand it to bind, which finds the single child by id and
 * throws when it is absent.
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

public final class ItemRvLastTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatLastTime;

  private ItemRvLastTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatLastTime) {
    this.rootView = rootView;
    this.chatLastTime = chatLastTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvLastTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true; the addView below does the attaching,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_rv_last_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root containing a TextView with id chat_last_time. With only one
   * lookup, a failure always names chat_last_time.
   */
  @NonNull
  public static ItemRvLastTimeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, carrying its id.
    int id;
    missingId: {
      id = R.id.chat_last_time;
      TextView chatLastTime = ViewBindings.findChildViewById(rootView, id);
      if (chatLastTime == null) {
        break missingId;
      }

      return new ItemRvLastTimeBinding((RelativeLayout) rootView, chatLastTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
