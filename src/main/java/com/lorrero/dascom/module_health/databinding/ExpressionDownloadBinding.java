/*
 * Binds expression_download: a RelativeLayout root holding a TextView, two LinearLayouts and a
 * ProgressBar. Either inflate method builds the tree and passes its root to bind. bind checks the
 * four child ids in order and returns an instance only when all are found, or throws naming the
 * first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ExpressionDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView downAgain;

  @NonNull
  public final LinearLayout failAgainLl;

  @NonNull
  public final ProgressBar progressDisplay;

  @NonNull
  public final LinearLayout progressLl;

  /**
   * Private, so instances are created only by bind, after each of the four views has been found
   * non-null.
   */
  private ExpressionDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView downAgain,
      @NonNull LinearLayout failAgainLl, @NonNull ProgressBar progressDisplay,
      @NonNull LinearLayout progressLl) {
    this.rootView = rootView;
    this.downAgain = downAgain;
    this.failAgainLl = failAgainLl;
    this.progressDisplay = progressDisplay;
    this.progressLl = progressLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressionDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressionDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is returned for bind. Attaching to the parent
    // is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.expression_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressionDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first view that was not
    // found. For example, with progress_display and progress_ll both absent, the message names
    // progress_display.
    missingId: {
      id = R.id.down_again;
      TextView downAgain = ViewBindings.findChildViewById(rootView, id);
      if (downAgain == null) {
        break missingId;
      }

      id = R.id.fail_again_ll;
      LinearLayout failAgainLl = ViewBindings.findChildViewById(rootView, id);
      if (failAgainLl == null) {
        break missingId;
      }

      id = R.id.progress_display;
      ProgressBar progressDisplay = ViewBindings.findChildViewById(rootView, id);
      if (progressDisplay == null) {
        break missingId;
      }

      id = R.id.progress_ll;
      LinearLayout progressLl = ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws a
      // ClassCastException here instead of the missing-id exception.
      return new ExpressionDownloadBinding((RelativeLayout) rootView, downAgain, failAgainLl,
          progressDisplay, progressLl);
    }
    // getResourceName turns the stored integer id into its package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
