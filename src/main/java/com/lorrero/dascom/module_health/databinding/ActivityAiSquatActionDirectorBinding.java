/*
 * Binds the views of the activity_ai_squat_action_director layout into typed final fields, so
 * callers reach them without their own lookups. Callers get an instance from inflate, which
 * inflates the layout and then delegates to bind, or from bind on a view that is already inflated;
 * the constructor is private. bind looks up each required id in a fixed order and wraps the two
 * included layouts in their own binding objects. It fails on the first absent view with a
 * NullPointerException naming it. The root must be a RelativeLayout, and it is exposed both
 * through getRoot and through the field main.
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

public final class ActivityAiSquatActionDirectorBinding implements ViewBinding {
  /**
   * Same object as main; it is kept private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSquatActionBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Binding of the included plank layout, built in bind from the view with id ll_plank_view; the
   * views inside that include are reached through this object, not through fields here.
   */
  @NonNull
  public final AiPlankActionDirectorBinding llPlankView;

  @NonNull
  public final AiPushUpActionDirectorBinding llPushUpView;

  @NonNull
  public final LinearLayout llSquatAction;

  @NonNull
  public final LinearLayout llSquatView;

  @NonNull
  public final LinearLayout llTitleBar;

  /**
   * Holds the root view cast to RelativeLayout, so main and getRoot() return the same instance.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView squatBackgroundImage;

  @NonNull
  public final View squatBackgroundView;

  /**
   * The twelve tvSquat fields, like the constructor parameters, follow name order: 1, 10, 11, 12,
   * 2 through 9. Constructor arguments must be passed in that order, and a swap between two of
   * them still compiles because they share a type.
   */
  @NonNull
  public final TextView tvSquat1;

  @NonNull
  public final TextView tvSquat10;

  @NonNull
  public final TextView tvSquat11;

  @NonNull
  public final TextView tvSquat12;

  @NonNull
  public final TextView tvSquat2;

  @NonNull
  public final TextView tvSquat3;

  @NonNull
  public final TextView tvSquat4;

  @NonNull
  public final TextView tvSquat5;

  @NonNull
  public final TextView tvSquat6;

  @NonNull
  public final TextView tvSquat7;

  @NonNull
  public final TextView tvSquat8;

  @NonNull
  public final TextView tvSquat9;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAiSquatActionDirectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSquatActionBack, @NonNull RelativeLayout layoutTitle,
      @NonNull AiPlankActionDirectorBinding llPlankView,
      @NonNull AiPushUpActionDirectorBinding llPushUpView, @NonNull LinearLayout llSquatAction,
      @NonNull LinearLayout llSquatView, @NonNull LinearLayout llTitleBar,
      @NonNull RelativeLayout main, @NonNull ImageView squatBackgroundImage,
      @NonNull View squatBackgroundView, @NonNull TextView tvSquat1, @NonNull TextView tvSquat10,
      @NonNull TextView tvSquat11, @NonNull TextView tvSquat12, @NonNull TextView tvSquat2,
      @NonNull TextView tvSquat3, @NonNull TextView tvSquat4, @NonNull TextView tvSquat5,
      @NonNull TextView tvSquat6, @NonNull TextView tvSquat7, @NonNull TextView tvSquat8,
      @NonNull TextView tvSquat9, @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSquatActionBack = ivSquatActionBack;
    this.layoutTitle = layoutTitle;
    this.llPlankView = llPlankView;
    this.llPushUpView = llPushUpView;
    this.llSquatAction = llSquatAction;
    this.llSquatView = llSquatView;
    this.llTitleBar = llTitleBar;
    this.main = main;
    this.squatBackgroundImage = squatBackgroundImage;
    this.squatBackgroundView = squatBackgroundView;
    this.tvSquat1 = tvSquat1;
    this.tvSquat10 = tvSquat10;
    this.tvSquat11 = tvSquat11;
    this.tvSquat12 = tvSquat12;
    this.tvSquat2 = tvSquat2;
    this.tvSquat3 = tvSquat3;
    this.tvSquat4 = tvSquat4;
    this.tvSquat5 = tvSquat5;
    this.tvSquat6 = tvSquat6;
    this.tvSquat7 = tvSquat7;
    this.tvSquat8 = tvSquat8;
    this.tvSquat9 = tvSquat9;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSquatActionDirectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSquatActionDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing parent with false still lets the
    // inflater build layout params from it, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_ai_squat_action_director, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing-view error is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiSquatActionDirectorBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order and the block exits at the first failure, so only the first
    // missing view is ever reported, even if several are absent.
    missingId: {
      id = R.id.iv_squat_action_back;
      ImageView ivSquatActionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSquatActionBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.ll_plank_view;
      // The include is found as a plain View and then wrapped by the plank binding's own bind,
      // which resolves the views inside it.
      View llPlankView = ViewBindings.findChildViewById(rootView, id);
      if (llPlankView == null) {
        break missingId;
      }
      AiPlankActionDirectorBinding binding_llPlankView = AiPlankActionDirectorBinding.bind(llPlankView);

      id = R.id.ll_push_up_view;
      View llPushUpView = ViewBindings.findChildViewById(rootView, id);
      if (llPushUpView == null) {
        break missingId;
      }
      AiPushUpActionDirectorBinding binding_llPushUpView = AiPushUpActionDirectorBinding.bind(llPushUpView);

      id = R.id.ll_squat_action;
      LinearLayout llSquatAction = ViewBindings.findChildViewById(rootView, id);
      if (llSquatAction == null) {
        break missingId;
      }

      id = R.id.ll_squat_view;
      LinearLayout llSquatView = ViewBindings.findChildViewById(rootView, id);
      if (llSquatView == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      // main is the root itself, so it is taken by cast rather than by id lookup. A root that is
      // not a RelativeLayout throws ClassCastException here, after seven lookups have already
      // succeeded.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.squat_background_image;
      ImageView squatBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundImage == null) {
        break missingId;
      }

      id = R.id.squat_background_view;
      View squatBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (squatBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_squat_1;
      TextView tvSquat1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat1 == null) {
        break missingId;
      }

      id = R.id.tv_squat_10;
      TextView tvSquat10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat10 == null) {
        break missingId;
      }

      id = R.id.tv_squat_11;
      TextView tvSquat11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat11 == null) {
        break missingId;
      }

      id = R.id.tv_squat_12;
      TextView tvSquat12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat12 == null) {
        break missingId;
      }

      id = R.id.tv_squat_2;
      TextView tvSquat2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat2 == null) {
        break missingId;
      }

      id = R.id.tv_squat_3;
      TextView tvSquat3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat3 == null) {
        break missingId;
      }

      id = R.id.tv_squat_4;
      TextView tvSquat4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat4 == null) {
        break missingId;
      }

      id = R.id.tv_squat_5;
      TextView tvSquat5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat5 == null) {
        break missingId;
      }

      id = R.id.tv_squat_6;
      TextView tvSquat6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat6 == null) {
        break missingId;
      }

      id = R.id.tv_squat_7;
      TextView tvSquat7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat7 == null) {
        break missingId;
      }

      id = R.id.tv_squat_8;
      TextView tvSquat8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat8 == null) {
        break missingId;
      }

      id = R.id.tv_squat_9;
      TextView tvSquat9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSquat9 == null) {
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

      // rootView is cast again for the private field, so rootView and main end up holding the same
      // object.
      return new ActivityAiSquatActionDirectorBinding((RelativeLayout) rootView, ivSquatActionBack,
          layoutTitle, binding_llPlankView, binding_llPushUpView, llSquatAction, llSquatView,
          llTitleBar, main, squatBackgroundImage, squatBackgroundView, tvSquat1, tvSquat10,
          tvSquat11, tvSquat12, tvSquat2, tvSquat3, tvSquat4, tvSquat5, tvSquat6, tvSquat7,
          tvSquat8, tvSquat9, tvStatusBar, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, a missing
    // tv_squat_5 gives a message ending in id/tv_squat_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
