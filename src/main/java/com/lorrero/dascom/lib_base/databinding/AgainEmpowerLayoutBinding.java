/*
 * Binds the three text views of the again_empower_layout layout to final fields on top of a
 * RelativeLayout root. inflate inflates the layout and passes its root to bind, and bind may also
 * be called on a root inflated elsewhere. bind checks the children in the order empower_title,
 * go_empower, tip_content and throws a NullPointerException naming the first one not found.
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

public final class AgainEmpowerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empowerTitle;

  @NonNull
  public final TextView goEmpower;

  @NonNull
  public final TextView tipContent;

  /**
   * Reachable only from bind, after all three lookups succeeded, so each field is non-null.
   */
  private AgainEmpowerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView empowerTitle, @NonNull TextView goEmpower, @NonNull TextView tipContent) {
    this.rootView = rootView;
    this.empowerTitle = empowerTitle;
    this.goEmpower = goEmpower;
    this.tipContent = tipContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgainEmpowerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgainEmpowerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is the layout's root; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.again_empower_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If go_empower is missing, id still holds R.id.go_empower when the block is left, so that name
   * is reported even when tip_content is missing too.
   */
  @NonNull
  public static AgainEmpowerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empower_title;
      TextView empowerTitle = ViewBindings.findChildViewById(rootView, id);
      if (empowerTitle == null) {
        break missingId;
      }

      id = R.id.go_empower;
      TextView goEmpower = ViewBindings.findChildViewById(rootView, id);
      if (goEmpower == null) {
        break missingId;
      }

      id = R.id.tip_content;
      TextView tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new AgainEmpowerLayoutBinding((RelativeLayout) rootView, empowerTitle, goEmpower,
          tipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
