/*
 * Holds typed references to the three TextViews of the recipe layout, under a LinearLayout root.
 * inflate builds the tree and passes it to bind, which finds each TextView by id in order and only
 * then calls the private constructor, so all three fields are non-null.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvNetException;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityRecipeBinding(@NonNull LinearLayout rootView, @NonNull TextView textView1,
      @NonNull TextView tvNetException, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.tvNetException = tvNetException;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must attach the root itself.
   */
  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not parent, reaches bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A break skips the return and reaches the throw, with id naming the missing view.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Example: if tv_net_exception is absent, textView1 is found first, then id is
      // R.id.tv_net_exception at the break and the message names id/tv_net_exception.
      id = R.id.tv_net_exception;
      TextView tvNetException = ViewBindings.findChildViewById(rootView, id);
      if (tvNetException == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or this line throws
      // ClassCastException.
      return new ActivityRecipeBinding((LinearLayout) rootView, textView1, tvNetException,
          tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
