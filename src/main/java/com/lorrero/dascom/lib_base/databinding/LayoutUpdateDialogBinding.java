/*
 * Exposes the views of R.layout.layout_update_dialog: a ScrollView, a TextView and three
 * RelativeLayout containers under a RelativeLayout root. inflate creates the tree and passes its
 * root to bind. bind looks up the five children in turn and either builds an instance holding all
 * of them or throws, naming the first one it could not find. Callers reach the top-level view
 * through getRoot.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id content, found among the root's descendants. Because it is typed
   * ScrollView, a view with that id of another class fails the cast in bind.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final RelativeLayout layoutNotUpdate;

  @NonNull
  public final RelativeLayout layoutUpdate;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView updateText;

  private LayoutUpdateDialogBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView content,
      @NonNull RelativeLayout layoutNotUpdate, @NonNull RelativeLayout layoutUpdate,
      @NonNull RelativeLayout rlBottom, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.content = content;
    this.layoutNotUpdate = layoutNotUpdate;
    this.layoutUpdate = layoutUpdate;
    this.rlBottom = rlBottom;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static LayoutUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order content, layout_not_update, layout_update, rl_bottom,
    // update_text. For example, if rl_bottom is absent, id holds R.id.rl_bottom at the break and
    // update_text is never looked up.
    missingId: {
      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_not_update;
      RelativeLayout layoutNotUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotUpdate == null) {
        break missingId;
      }

      id = R.id.layout_update;
      RelativeLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.update_text;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast here, so a root of another
      // class throws ClassCastException.
      return new LayoutUpdateDialogBinding((RelativeLayout) rootView, content, layoutNotUpdate,
          layoutUpdate, rlBottom, updateText);
    }
    // Reached only by a break; it converts the stored id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
