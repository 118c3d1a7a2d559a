/*
 * Binds a small layout with a plain View and a TextView under a RelativeLayout root to typed
 * fields. Both inflate methods create a fresh view tree and call bind on it. bind finds line_style
 * and then tv_billboard_style, throwing on the first one missing.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempBillboardStyleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as plain View, so bind accepts any view class under line_style.
   */
  @NonNull
  public final View lineStyle;

  @NonNull
  public final TextView tvBillboardStyle;

  private TempBillboardStyleListBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineStyle, @NonNull TextView tvBillboardStyle) {
    this.rootView = rootView;
    this.lineStyle = lineStyle;
    this.tvBillboardStyle = tvBillboardStyle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempBillboardStyleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempBillboardStyleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind always sees this
    // layout's root.
    View root = inflater.inflate(R.layout.temp_billboard_style_list, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempBillboardStyleListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If line_style is missing, tv_billboard_style is never searched, and the exception names
    // line_style even if both are absent.
    missingId: {
      id = R.id.line_style;
      View lineStyle = ViewBindings.findChildViewById(rootView, id);
      if (lineStyle == null) {
        break missingId;
      }

      id = R.id.tv_billboard_style;
      TextView tvBillboardStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillboardStyle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new TempBillboardStyleListBinding((RelativeLayout) rootView, lineStyle,
          tvBillboardStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
