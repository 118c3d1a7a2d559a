/*
 * Binds the activity_indeicators_details layout to typed references for a back image, a title bar
 * container and four text views. The inflate overloads create the tree and pass its root to bind.
 * bind checks each id in turn before calling the private constructor, so a returned binding never
 * holds a null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Fields are final and set once, mirroring the layout ids with underscores dropped.
 */
public final class ActivityIndeicatorsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView tvIndexDetails;

  @NonNull
  public final TextView tvIssueDetails;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives references already checked by bind; it does no validation of its own.
   */
  private ActivityIndeicatorsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView tvIndexDetails, @NonNull TextView tvIssueDetails,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.tvIndexDetails = tvIndexDetails;
    this.tvIssueDetails = tvIssueDetails;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndeicatorsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndeicatorsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // adding it.
    View root = inflater.inflate(R.layout.activity_indeicators_details, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in declaration order; the first absent one decides the reported id.
   */
  @NonNull
  public static ActivityIndeicatorsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup, skipping construction.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_index_details;
      TextView tvIndexDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexDetails == null) {
        break missingId;
      }

      id = R.id.tv_issue_details;
      TextView tvIssueDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDetails == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new ActivityIndeicatorsDetailsBinding((LinearLayout) rootView, ivBack, layoutTitle,
          tvIndexDetails, tvIssueDetails, tvStatusBar, tvTitle);
    }
    // For example, if tv_issue_details and tv_title are both missing, the message names
    // tv_issue_details, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
