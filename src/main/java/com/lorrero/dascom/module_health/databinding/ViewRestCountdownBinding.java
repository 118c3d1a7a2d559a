/*
 * Gives typed access to the countdown text, the label text and the skip button in the
 * view_rest_countdown layout, under a FrameLayout root. The inflate overloads inflate that layout
 * and delegate to bind. bind finds the three children in order and either builds the instance or
 * throws naming the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ViewRestCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button skipButton;

  private ViewRestCountdownBinding(@NonNull FrameLayout rootView, @NonNull TextView countdownText,
      @NonNull TextView labelText, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.labelText = labelText;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRestCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params; if attachToParent is true the root is added
    // afterwards, which fails when parent is null.
    View root = inflater.inflate(R.layout.view_rest_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRestCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.skip_button;
      // The view found must be a Button or a subclass of it, because the generic lookup's result
      // is assigned to a Button and a ClassCastException is thrown otherwise.
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ViewRestCountdownBinding((FrameLayout) rootView, countdownText, labelText,
          skipButton);
    }
    // This is reached only by a break; for instance, if skip_button is absent, the message gives
    // the full resource name of R.id.skip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
