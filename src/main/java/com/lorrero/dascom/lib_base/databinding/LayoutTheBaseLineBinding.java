/*
 * Gives typed access to a small RelativeLayout tree built from R.layout.layout_the_base_line,
 * holding two line views and a TextView. inflate creates the tree and hands its root to bind,
 * which finds the two lines and the text by id and throws if any is absent. A returned instance
 * therefore never has null fields. The root is reachable through both getRoot and rlBaseLine.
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

public final class LayoutTheBaseLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * The same object as rootView: bind fills it by casting the root rather than searching its
   * children for it.
   */
  @NonNull
  public final RelativeLayout rlBaseLine;

  @NonNull
  public final TextView tvBaseLine;

  private LayoutTheBaseLineBinding(@NonNull RelativeLayout rootView, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull RelativeLayout rlBaseLine, @NonNull TextView tvBaseLine) {
    this.rootView = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.rlBaseLine = rlBaseLine;
    this.tvBaseLine = tvBaseLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheBaseLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheBaseLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. Attaching
    // happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_the_base_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheBaseLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first view not found, checked in
    // the order line_left, line_right, tv_base_line.
    missingId: {
      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException before
      // tv_base_line is looked up.
      RelativeLayout rlBaseLine = (RelativeLayout) rootView;

      id = R.id.tv_base_line;
      TextView tvBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine == null) {
        break missingId;
      }

      return new LayoutTheBaseLineBinding((RelativeLayout) rootView, lineLeft, lineRight, rlBaseLine,
          tvBaseLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
