/*
 * Gives typed access to the views of the activity_health_knowledge layout, whose root is a
 * LinearLayout. inflate builds that layout and forwards its root to bind. bind resolves nine child
 * ids and passes the results to the private constructor, so every field refers to a view found
 * under the root. A missing id ends bind with an exception naming it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ActivityHealthKnowledgeBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after casting it to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final RadioButton healthInfo;

  @NonNull
  public final RadioButton healthPreservation;

  @NonNull
  public final RadioButton healthWalking;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ActivityHealthKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull RadioButton healthInfo,
      @NonNull RadioButton healthPreservation, @NonNull RadioButton healthWalking,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.healthInfo = healthInfo;
    this.healthPreservation = healthPreservation;
    this.healthWalking = healthWalking;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.radioGroup = radioGroup;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout params declared on the root element are dropped and attaching is
    // never attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding root to parent; root is the layout's top view,
    // and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_health_knowledge, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthKnowledgeBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out with its id.
    int id;
    // Exits through break as soon as one lookup returns null, skipping the lookups after it. The
    // check order fixes which id is reported when several are absent: with both radio_group and
    // tv_title missing, radio_group is reported.
    missingId: {
      id = R.id.fl_fragment;
      // The returned view is cast to the local's type, so a view of another class under this id
      // raises ClassCastException at this line.
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.health_info;
      RadioButton healthInfo = ViewBindings.findChildViewById(rootView, id);
      if (healthInfo == null) {
        break missingId;
      }

      id = R.id.health_preservation;
      RadioButton healthPreservation = ViewBindings.findChildViewById(rootView, id);
      if (healthPreservation == null) {
        break missingId;
      }

      id = R.id.health_walking;
      RadioButton healthWalking = ViewBindings.findChildViewById(rootView, id);
      if (healthWalking == null) {
        break missingId;
      }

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

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      // rootView must be a LinearLayout here, or the cast throws once all nine lookups have
      // passed.
      return new ActivityHealthKnowledgeBinding((LinearLayout) rootView, flFragment, healthInfo,
          healthPreservation, healthWalking, ivBack, layoutTitle, radioGroup, tvStatusBar, tvTitle);
    }
    // Turns the id left by the break into its resource name; an id these resources do not know
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
