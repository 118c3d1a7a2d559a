/*
 * Binds the item_message_temp_list layout: a RelativeLayout root with two TextViews and a nested
 * RelativeLayout. The inflate overloads build the tree and hand it to bind, which can also wrap a
 * view inflated elsewhere. bind looks up the three children in order and either returns a binding
 * with every field set or throws naming the first missing id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemMessageTempListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView directMessagesBtn;

  @NonNull
  public final TextView directMessagesContent;

  @NonNull
  public final RelativeLayout directMessagesRl;

  /**
   * The two TextView parameters share a type, so bind's argument order must match this list to
   * avoid silently swapping them.
   */
  private ItemMessageTempListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView directMessagesBtn, @NonNull TextView directMessagesContent,
      @NonNull RelativeLayout directMessagesRl) {
    this.rootView = rootView;
    this.directMessagesBtn = directMessagesBtn;
    this.directMessagesContent = directMessagesContent;
    this.directMessagesRl = directMessagesRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageTempListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the root suitable layout params even without attaching. When attachToParent
   * is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static ItemMessageTempListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_temp_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageTempListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // A null lookup breaks out with id still set to that view. For example, if
    // direct_messages_content is missing, the message names it after direct_messages_btn was
    // found.
    missingId: {
      id = R.id.direct_messages_btn;
      TextView directMessagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (directMessagesBtn == null) {
        break missingId;
      }

      id = R.id.direct_messages_content;
      TextView directMessagesContent = ViewBindings.findChildViewById(rootView, id);
      if (directMessagesContent == null) {
        break missingId;
      }

      id = R.id.direct_messages_rl;
      // This lookup searches below the root, so directMessagesRl is a nested RelativeLayout
      // distinct from the root one that getRoot returns.
      RelativeLayout directMessagesRl = ViewBindings.findChildViewById(rootView, id);
      if (directMessagesRl == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails with
      // ClassCastException.
      return new ItemMessageTempListBinding((RelativeLayout) rootView, directMessagesBtn,
          directMessagesContent, directMessagesRl);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
