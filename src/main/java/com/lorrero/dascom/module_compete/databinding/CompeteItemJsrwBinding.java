/*
 * Wraps the compete_item_jsrw layout, a RelativeLayout with an icon, an included line layout and
 * three text views, in final typed fields. inflate builds the tree and passes its root to bind.
 * bind resolves each child in turn and wraps the included line in its own LineBinding, so the
 * result reaches both this layout's views and the line's binding.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.module_compete.R;

public final class CompeteItemJsrwBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds the LineBinding built from the view with id line, not that view itself.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final TextView tvRwContent;

  @NonNull
  public final TextView tvRwName;

  @NonNull
  public final TextView tvTime;

  private CompeteItemJsrwBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LineBinding line, @NonNull TextView tvRwContent, @NonNull TextView tvRwName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.tvRwContent = tvRwContent;
    this.tvRwName = tvRwName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemJsrwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemJsrwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. A true attachToParent then calls addView, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.compete_item_jsrw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemJsrwBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The line view is wrapped before tv_rw_content is looked up, so LineBinding.bind runs even
      // when a later text view turns out to be missing.
      LineBinding binding_line = LineBinding.bind(line);

      id = R.id.tv_rw_content;
      TextView tvRwContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRwContent == null) {
        break missingId;
      }

      id = R.id.tv_rw_name;
      TextView tvRwName = ViewBindings.findChildViewById(rootView, id);
      if (tvRwName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, and all five children have been found by this point.
      return new CompeteItemJsrwBinding((RelativeLayout) rootView, ivIcon, binding_line,
          tvRwContent, tvRwName, tvTime);
    }
    // With tv_rw_name absent, id was last set to R.id.tv_rw_name, so that name is reported and the
    // views and line binding built so far are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
