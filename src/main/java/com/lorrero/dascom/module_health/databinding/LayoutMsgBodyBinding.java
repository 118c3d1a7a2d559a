/*
 * Binds the message-body layout: a LinearLayout root wrapping a HeightFixedListview found by ID.
 * inflate creates the view tree and passes it to bind, which either returns a binding with the
 * list set or throws naming the missing ID.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.HeightFixedListview;
import com.lorrero.dascom.module_health.R;

public final class LayoutMsgBodyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeightFixedListview lvMessage;

  private LayoutMsgBodyBinding(@NonNull LinearLayout rootView,
      @NonNull HeightFixedListview lvMessage) {
    this.rootView = rootView;
    this.lvMessage = lvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgBodyBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the only ID that can appear in the error message is
    // lv_message.
    missingId: {
      id = R.id.lv_message;
      HeightFixedListview lvMessage = ViewBindings.findChildViewById(rootView, id);
      if (lvMessage == null) {
        break missingId;
      }

      return new LayoutMsgBodyBinding((LinearLayout) rootView, lvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
