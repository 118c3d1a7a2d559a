/*
 * Binds the health_item_height_no_more_data layout: a RelativeLayout root, also exposed as
 * rlBaseLine, with two plain views lineLeft and lineRight and a text view tvBaseLine. inflate
 * produces the tree and calls bind. bind looks up line_left, line_right and tv_base_line in that
 * order and throws a NullPointerException naming the first one that is absent.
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

public final class HealthItemHeightNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  /**
   * The same object as the root, not a child view.
   */
  @NonNull
  public final RelativeLayout rlBaseLine;

  @NonNull
  public final TextView tvBaseLine;

  private HealthItemHeightNoMoreDataBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull RelativeLayout rlBaseLine,
      @NonNull TextView tvBaseLine) {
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
  public static HealthItemHeightNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthItemHeightNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.health_item_height_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthItemHeightNoMoreDataBinding bind(@NonNull View rootView) {
    int id;
    // If line_right is absent, the break leaves id at R.id.line_right. getResourceName then turns
    // it into its package:id/line_right form for the message.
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

      // Taken from the root by cast, because findChildViewById looks only below the root and
      // cannot find the root's own id that way.
      RelativeLayout rlBaseLine = (RelativeLayout) rootView;

      id = R.id.tv_base_line;
      TextView tvBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseLine == null) {
        break missingId;
      }

      // The root field and rlBaseLine both receive the same RelativeLayout reference.
      return new HealthItemHeightNoMoreDataBinding((RelativeLayout) rootView, lineLeft, lineRight,
          rlBaseLine, tvBaseLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
