/*
 * Holds references to the views of the layout_bottom_line layout: the RelativeLayout root, exposed
 * both through getRoot and as rlBottomLine, and the single TextView inside it. inflate builds the
 * tree and passes its root to bind, which casts the root and finds the text view by id. Binding
 * fails with an exception if that text view is missing.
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

public final class LayoutBottomLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, filled by a cast in bind.
   */
  @NonNull
  public final RelativeLayout rlBottomLine;

  @NonNull
  public final TextView tvBottomLine;

  private LayoutBottomLineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlBottomLine, @NonNull TextView tvBottomLine) {
    this.rootView = rootView;
    this.rlBottomLine = rlBottomLine;
    this.tvBottomLine = tvBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root instead of the parent; attaching is done
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout or the cast throws ClassCastException; that cast happens
   * before the only lookup.
   */
  @NonNull
  public static LayoutBottomLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout rlBottomLine = (RelativeLayout) rootView;

      id = R.id.tv_bottom_line;
      // findChildViewById looks only among the root's descendants, so a root that itself has id
      // tv_bottom_line does not satisfy it.
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      return new LayoutBottomLineBinding((RelativeLayout) rootView, rlBottomLine, tvBottomLine);
    }
    // Turns the missing id into its package:type/entry name, so the message ends with
    // id/tv_bottom_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
