/*
 * Holds typed references to the views of the activity_height_measure layout, so callers use fields
 * instead of repeated id lookups. Instances come only from bind. It is called either directly on
 * an existing view tree or through the inflate overloads, which inflate the layout and then pass
 * its root to bind. bind looks up each required id below the root and stops at the first one that
 * is absent. It then throws with that id's resource name, so a returned object has every field
 * set. The title area is kept as a nested Title2Binding built from the found view, not as a plain
 * view.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_health.R;

/**
 * All fields are final and set once in the private constructor, so every reference stays fixed for
 * the life of the object.
 */
public final class ActivityHeightMeasureBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. If the layout root is some other type, the
   * cast at the end of bind throws ClassCastException, and it does so only after every lookup has
   * passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not the raw view. The view found under height_title is handed to Title2Binding.bind,
   * and the binding it returns is kept here.
   */
  @NonNull
  public final Title2Binding heightTitle;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgError;

  @NonNull
  public final ImageView ivImgSuccess;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final LinearLayout llDiscard;

  @NonNull
  public final LinearLayout llHint1;

  @NonNull
  public final LinearLayout llHint2;

  @NonNull
  public final LinearLayout llSaveData;

  @NonNull
  public final LinearLayout llUploadAgain;

  @NonNull
  public final LinearLayout llUploadSuccess;

  @NonNull
  public final LinearLayout llWait;

  @NonNull
  public final NestedScrollView scrollview1;

  @NonNull
  public final NestedScrollView scrollview2;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUploadAgain;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * after checking it is non-null. The parameter order must match the call at the end of bind,
   * because many arguments share a type and a swap would still compile.
   */
  private ActivityHeightMeasureBinding(@NonNull LinearLayout rootView,
      @NonNull Title2Binding heightTitle, @NonNull ImageView ivImg, @NonNull ImageView ivImgError,
      @NonNull ImageView ivImgSuccess, @NonNull ImageView ivLoad, @NonNull LinearLayout llDiscard,
      @NonNull LinearLayout llHint1, @NonNull LinearLayout llHint2,
      @NonNull LinearLayout llSaveData, @NonNull LinearLayout llUploadAgain,
      @NonNull LinearLayout llUploadSuccess, @NonNull LinearLayout llWait,
      @NonNull NestedScrollView scrollview1, @NonNull NestedScrollView scrollview2,
      @NonNull TextView tvAgain, @NonNull TextView tvConnect, @NonNull TextView tvDetail,
      @NonNull TextView tvHeight, @NonNull TextView tvSave, @NonNull TextView tvState1,
      @NonNull TextView tvState2, @NonNull TextView tvStatusBar, @NonNull TextView tvUploadAgain) {
    this.rootView = rootView;
    this.heightTitle = heightTitle;
    this.ivImg = ivImg;
    this.ivImgError = ivImgError;
    this.ivImgSuccess = ivImgSuccess;
    this.ivLoad = ivLoad;
    this.llDiscard = llDiscard;
    this.llHint1 = llHint1;
    this.llHint2 = llHint2;
    this.llSaveData = llSaveData;
    this.llUploadAgain = llUploadAgain;
    this.llUploadSuccess = llUploadSuccess;
    this.llWait = llWait;
    this.scrollview1 = scrollview1;
    this.scrollview2 = scrollview2;
    this.tvAgain = tvAgain;
    this.tvConnect = tvConnect;
    this.tvDetail = tvDetail;
    this.tvHeight = tvHeight;
    this.tvSave = tvSave;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
    this.tvStatusBar = tvStatusBar;
    this.tvUploadAgain = tvUploadAgain;
  }

  /**
   * Returns the very view object that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a container the inflater creates no layout
   * params for the root, so its layout_* attributes take effect only once some parent adds it.
   */
  @NonNull
  public static ActivityHeightMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_height_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id still throws even though the root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order and returns only when all of them resolve. When several are
   * absent, only the first in that order is reported.
   */
  @NonNull
  public static ActivityHeightMeasureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw after it, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.height_title;
      // findChildViewById searches the root's descendants, not the root itself, so every id here
      // must belong to a view inside the layout.
      View heightTitle = ViewBindings.findChildViewById(rootView, id);
      if (heightTitle == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so any failure raised
      // inside Title2Binding.bind surfaces before a later missing id could be reported.
      Title2Binding binding_heightTitle = Title2Binding.bind(heightTitle);

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_error;
      ImageView ivImgError = ViewBindings.findChildViewById(rootView, id);
      if (ivImgError == null) {
        break missingId;
      }

      id = R.id.iv_img_success;
      ImageView ivImgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSuccess == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ll_discard;
      LinearLayout llDiscard = ViewBindings.findChildViewById(rootView, id);
      if (llDiscard == null) {
        break missingId;
      }

      id = R.id.ll_hint_1;
      LinearLayout llHint1 = ViewBindings.findChildViewById(rootView, id);
      if (llHint1 == null) {
        break missingId;
      }

      id = R.id.ll_hint_2;
      LinearLayout llHint2 = ViewBindings.findChildViewById(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = R.id.ll_save_data;
      LinearLayout llSaveData = ViewBindings.findChildViewById(rootView, id);
      if (llSaveData == null) {
        break missingId;
      }

      id = R.id.ll_upload_again;
      LinearLayout llUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAgain == null) {
        break missingId;
      }

      id = R.id.ll_upload_success;
      LinearLayout llUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSuccess == null) {
        break missingId;
      }

      id = R.id.ll_wait;
      LinearLayout llWait = ViewBindings.findChildViewById(rootView, id);
      if (llWait == null) {
        break missingId;
      }

      id = R.id.scrollview_1;
      NestedScrollView scrollview1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview1 == null) {
        break missingId;
      }

      id = R.id.scrollview_2;
      NestedScrollView scrollview2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollview2 == null) {
        break missingId;
      }

      id = R.id.tv_again;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_state_1;
      TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
      if (tvState1 == null) {
        break missingId;
      }

      id = R.id.tv_state_2;
      TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvState2 == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_upload_again;
      TextView tvUploadAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadAgain == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so each @NonNull field receives a real
      // view.
      return new ActivityHeightMeasureBinding((LinearLayout) rootView, binding_heightTitle, ivImg,
          ivImgError, ivImgSuccess, ivLoad, llDiscard, llHint1, llHint2, llSaveData, llUploadAgain,
          llUploadSuccess, llWait, scrollview1, scrollview2, tvAgain, tvConnect, tvDetail, tvHeight,
          tvSave, tvState1, tvState2, tvStatusBar, tvUploadAgain);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, if iv_load is absent, the lookups for height_title
    // through iv_img_success pass, id is left at R.id.iv_load, and the message ends with
    // id/iv_load.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
