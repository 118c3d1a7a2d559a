/*
 * Binds expression_show_item: a RelativeLayout root holding one ImageView. inflate builds the tree
 * and passes its root to bind. bind finds the single child by id and throws a NullPointerException
 * naming it if it is absent.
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

public final class ExpressionShowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView singleEx;

  private ExpressionShowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView singleEx) {
    this.rootView = rootView;
    this.singleEx = singleEx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.expression_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionShowItemBinding bind(@NonNull View rootView) {
    // There is only one lookup, so no labelled block is needed; the id is already known when the
    // exception message is built.
    int id = R.id.single_ex;
    // findChildViewById returns null when rootView is not a ViewGroup. A plain-view root therefore
    // surfaces as a missing single_ex rather than a ClassCastException.
    ImageView singleEx = ViewBindings.findChildViewById(rootView, id);
    if (singleEx == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup has succeeded. A root that is a ViewGroup but not a
    // RelativeLayout fails here with a ClassCastException.
    return new ExpressionShowItemBinding((RelativeLayout) rootView, singleEx);
  }
}
