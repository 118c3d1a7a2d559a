/*
 * Gives typed, final access to the views of the activity_my_consultation layout, which include a
 * ListView and a LinearLayout. Inflation through either inflate overload ends in bind, and bind
 * can also wrap a tree that is already inflated. It resolves five child ids in order and builds
 * the instance only when all are found. Otherwise it throws with the name of the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityMyConsultationBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConsultationBack;

  @NonNull
  public final ListView myConsultationListView;

  @NonNull
  public final LinearLayout noConsulting;

  @NonNull
  public final RelativeLayout rlConsultationTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Only bind calls this, after all five views are found, so every field is set and non-null.
   */
  private ActivityMyConsultationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConsultationBack, @NonNull ListView myConsultationListView,
      @NonNull LinearLayout noConsulting, @NonNull RelativeLayout rlConsultationTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.ivConsultationBack = ivConsultationBack;
    this.myConsultationListView = myConsultationListView;
    this.noConsulting = noConsulting;
    this.rlConsultationTitle = rlConsultationTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, giving a detached tree for the caller to place.
   */
  @NonNull
  public static ActivityMyConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only shapes layout params. addView then
    // attaches the root if attachToParent is true, before bind wraps it.
    View root = inflater.inflate(R.layout.activity_my_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from iv_consultation_back to tv_status_bar. For example, if no_consulting is
   * absent, the first two lookups pass, id is set to R.id.no_consulting, and the exception reports
   * that name.
   */
  @NonNull
  public static ActivityMyConsultationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_consultation_back;
      ImageView ivConsultationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivConsultationBack == null) {
        break missingId;
      }

      id = R.id.my_consultation_listView;
      ListView myConsultationListView = ViewBindings.findChildViewById(rootView, id);
      if (myConsultationListView == null) {
        break missingId;
      }

      id = R.id.no_consulting;
      LinearLayout noConsulting = ViewBindings.findChildViewById(rootView, id);
      if (noConsulting == null) {
        break missingId;
      }

      id = R.id.rl_consultation_title;
      RelativeLayout rlConsultationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlConsultationTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // All five lookups succeeded. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityMyConsultationBinding((RelativeLayout) rootView, ivConsultationBack,
          myConsultationListView, noConsulting, rlConsultationTitle, tvStatusBar);
    }
    // Only a break leads here, so id is the first id that could not be found, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
