/*
 * Binds the views of the activity_confirmation layout to typed final fields, so callers can reach
 * them without their own lookups. Callers get an instance from one of the inflate methods, which
 * inflate the layout and pass the root to bind. They can also call bind directly on a tree that is
 * already inflated. bind fetches each required view in turn and then either builds the holder or
 * throws, naming the first id it could not find. Once built, every field refers to a view inside
 * the tree returned by getRoot.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.PingFangSCTextView;
import com.lorrero.dascom.module_health.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. An instance only holds
 * references and does no inflation of its own.
 */
public final class ActivityConfirmationBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot. It is the same object as
   * activityConfirmation, because bind takes both from rootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind takes it straight from the cast root, so it can never cause a
   * missing-view failure of its own.
   */
  @NonNull
  public final RelativeLayout activityConfirmation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final View lineDown;

  @NonNull
  public final View lineMiddle;

  @NonNull
  public final View lineUp;

  @NonNull
  public final PingFangSCTextView pftvBirthday;

  @NonNull
  public final PingFangSCTextView pftvHeight;

  @NonNull
  public final PingFangSCTextView pftvWeight;

  @NonNull
  public final RadioButton rbBoy;

  @NonNull
  public final RadioButton rbEasy;

  @NonNull
  public final RadioButton rbGirl;

  @NonNull
  public final RadioButton rbHard;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView tvAlready;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleChange;

  /**
   * Private, so bind is the only path that builds an instance. bind calls it only after every
   * lookup has returned a non-null view, and the arguments are stored as given.
   */
  private ActivityConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConfirmation, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull View lineDown, @NonNull View lineMiddle,
      @NonNull View lineUp, @NonNull PingFangSCTextView pftvBirthday,
      @NonNull PingFangSCTextView pftvHeight, @NonNull PingFangSCTextView pftvWeight,
      @NonNull RadioButton rbBoy, @NonNull RadioButton rbEasy, @NonNull RadioButton rbGirl,
      @NonNull RadioButton rbHard, @NonNull RadioButton rbMiddle, @NonNull RadioGroup rgChoose,
      @NonNull RadioGroup rgSex, @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlWeight, @NonNull TextView tvAlready, @NonNull TextView tvStatusBar,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvTitleChange) {
    this.rootView = rootView;
    this.activityConfirmation = activityConfirmation;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.lineDown = lineDown;
    this.lineMiddle = lineMiddle;
    this.lineUp = lineUp;
    this.pftvBirthday = pftvBirthday;
    this.pftvHeight = pftvHeight;
    this.pftvWeight = pftvWeight;
    this.rbBoy = rbBoy;
    this.rbEasy = rbEasy;
    this.rbGirl = rbGirl;
    this.rbHard = rbHard;
    this.rbMiddle = rbMiddle;
    this.rgChoose = rgChoose;
    this.rgSex = rgSex;
    this.rlBirthday = rlBirthday;
    this.rlHeight = rlHeight;
    this.rlWeight = rlWeight;
    this.tvAlready = tvAlready;
    this.tvStatusBar = tvStatusBar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleChange = tvTitleChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are generated for that container, but never
    // lets inflate attach it. Attachment is done below by hand, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor call and falls
    // through to the error path with id still holding the failing resource id.
    missingId: {
      // The root is cast before any lookup. A layout whose top view is not a RelativeLayout
      // therefore fails here with a ClassCastException rather than with the missing-view message.
      RelativeLayout activityConfirmation = (RelativeLayout) rootView;

      id = R.id.iv_back;
      // Lookups run in field-name order, and the first null stops the rest. For example, if both
      // line_up and tv_tips were absent, only line_up would be named in the exception.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_down;
      View lineDown = ViewBindings.findChildViewById(rootView, id);
      if (lineDown == null) {
        break missingId;
      }

      id = R.id.line_middle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.line_up;
      View lineUp = ViewBindings.findChildViewById(rootView, id);
      if (lineUp == null) {
        break missingId;
      }

      id = R.id.pftv_birthday;
      PingFangSCTextView pftvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (pftvBirthday == null) {
        break missingId;
      }

      id = R.id.pftv_height;
      PingFangSCTextView pftvHeight = ViewBindings.findChildViewById(rootView, id);
      if (pftvHeight == null) {
        break missingId;
      }

      id = R.id.pftv_weight;
      PingFangSCTextView pftvWeight = ViewBindings.findChildViewById(rootView, id);
      if (pftvWeight == null) {
        break missingId;
      }

      id = R.id.rb_boy;
      RadioButton rbBoy = ViewBindings.findChildViewById(rootView, id);
      if (rbBoy == null) {
        break missingId;
      }

      id = R.id.rb_easy;
      RadioButton rbEasy = ViewBindings.findChildViewById(rootView, id);
      if (rbEasy == null) {
        break missingId;
      }

      id = R.id.rb_girl;
      RadioButton rbGirl = ViewBindings.findChildViewById(rootView, id);
      if (rbGirl == null) {
        break missingId;
      }

      id = R.id.rb_hard;
      RadioButton rbHard = ViewBindings.findChildViewById(rootView, id);
      if (rbHard == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.tv_already;
      TextView tvAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvAlready == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_change;
      TextView tvTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChange == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The second cast of rootView cannot
      // fail here, because the same cast already succeeded at the top of the block.
      return new ActivityConfirmationBinding((RelativeLayout) rootView, activityConfirmation,
          ivBack, layoutTitle, lineDown, lineMiddle, lineUp, pftvBirthday, pftvHeight, pftvWeight,
          rbBoy, rbEasy, rbGirl, rbHard, rbMiddle, rgChoose, rgSex, rlBirthday, rlHeight, rlWeight,
          tvAlready, tvStatusBar, tvTips, tvTitle, tvTitleChange);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
