/*
 * Binds expression_show_system_item: a RelativeLayout root with one ImageView. inflate builds the
 * tree and hands its root to bind. bind looks up the one child id and throws a
 * NullPointerException carrying that id's resource name when it is missing.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ExpressionShowSystemItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView singleExSystem;

  private ExpressionShowSystemItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView singleExSystem) {
    this.rootView = rootView;
    this.singleExSystem = singleExSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionShowSystemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionShowSystemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind. The parent still
    // supplies layout parameters and is attached below only when asked, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.expression_show_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionShowSystemItemBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block. The id is fixed, so the message can be built right
    // where the null is seen.
    int id = R.id.single_ex_system;
    // If rootView is not a ViewGroup, findChildViewById yields null, and the error is reported as
    // a missing single_ex_system.
    ImageView singleExSystem = ViewBindings.findChildViewById(rootView, id);
    if (singleExSystem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is a ViewGroup but not a RelativeLayout throws a ClassCastException here, after
    // the lookup has passed.
    return new ExpressionShowSystemItemBinding((RelativeLayout) rootView, singleExSystem);
  }
}
