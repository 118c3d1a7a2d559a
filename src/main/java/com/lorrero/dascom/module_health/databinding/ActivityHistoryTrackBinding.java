/*
 * Binds the activity_history_track layout, whose RelativeLayout root also serves as the
 * rlCutScenes field. inflate builds the tree and passes its root to bind. bind resolves the other
 * children by id in a fixed order and throws a NullPointerException naming the first absent one.
 * The title bar views, the two TabRadioButton fields with their RadioGroup, and the content
 * container are all kept in final fields, so a returned object has no null view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.module_health.R;

public final class ActivityHistoryTrackBinding implements ViewBinding {
  /**
   * The same object as rlCutScenes: both are the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivActionLeft;

  @NonNull
  public final ImageView ivActionRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * Both radio buttons are looked up from the root on their own. bind does not check that they sit
   * inside radioGroup.
   */
  @NonNull
  public final TabRadioButton radioBtnUnUpload;

  @NonNull
  public final TabRadioButton radioBtnUpload;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * This field is not looked up by id; it is the root view itself.
   */
  @NonNull
  public final RelativeLayout rlCutScenes;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind passes the same reference for rootView and rlCutScenes.
   */
  private ActivityHistoryTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivActionLeft,
      @NonNull ImageView ivActionRight, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout llSwitch,
      @NonNull TabRadioButton radioBtnUnUpload, @NonNull TabRadioButton radioBtnUpload,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlCutScenes,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivActionLeft = ivActionLeft;
    this.ivActionRight = ivActionRight;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llSwitch = llSwitch;
    this.radioBtnUnUpload = radioBtnUnUpload;
    this.radioBtnUpload = radioBtnUpload;
    this.radioGroup = radioGroup;
    this.rlCutScenes = rlCutScenes;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params until it is added
   * to a container.
   */
  @NonNull
  public static ActivityHistoryTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is the explicit addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing id throws after the root has already joined the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryTrackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the id that was not found for
    // the throw below.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_action_left;
      ImageView ivActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivActionLeft == null) {
        break missingId;
      }

      id = R.id.iv_action_right;
      ImageView ivActionRight = ViewBindings.findChildViewById(rootView, id);
      if (ivActionRight == null) {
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

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.radioBtn_un_upload;
      TabRadioButton radioBtnUnUpload = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnUnUpload == null) {
        break missingId;
      }

      id = R.id.radioBtn_upload;
      TabRadioButton radioBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnUpload == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly. This step
      // cannot fail, so no id is stored for it and no break can happen here.
      RelativeLayout rlCutScenes = (RelativeLayout) rootView;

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

      // rootView is cast again here; it is the same object as rlCutScenes.
      return new ActivityHistoryTrackBinding((RelativeLayout) rootView, content, ivActionLeft,
          ivActionRight, ivBack, layoutTitle, llSwitch, radioBtnUnUpload, radioBtnUpload,
          radioGroup, rlCutScenes, tvStatusBar, tvTitle);
    }
    // If tv_title is absent, id still holds R.id.tv_title from its assignment, so the message
    // names that id. The root's own id is never reported, since no lookup sets id for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
