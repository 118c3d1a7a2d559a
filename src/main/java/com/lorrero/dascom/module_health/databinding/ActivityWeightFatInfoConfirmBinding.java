/*
 * Maps the views of the activity_weight_fat_info_confirm layout onto typed public fields so a
 * screen can use them without its own id lookups. Both inflate methods build the view tree and end
 * in bind, and bind can also be called on a root inflated elsewhere. bind looks up every required
 * child by id in a fixed order and only constructs the object when all are found, so each public
 * field is non-null for the object's lifetime. If a child is absent, bind instead throws a
 * NullPointerException naming the first missing id.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title3Binding;
import com.lorrero.dascom.module_health.R;

public final class ActivityWeightFatInfoConfirmBinding implements ViewBinding {
  /**
   * The layout root. It must be a LinearLayout because bind casts the view it receives to that
   * type; a layout with another top element fails with ClassCastException, and only after every
   * child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutRetry;

  @NonNull
  public final RelativeLayout rlActivity;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlSex;

  /**
   * Holds the binding for the included title layout rather than the title view itself, so the
   * title's children are reached through this object.
   */
  @NonNull
  public final Title3Binding title;

  @NonNull
  public final TextView tvActivityReference;

  @NonNull
  public final TextView tvActivityValue;

  @NonNull
  public final TextView tvAgeReference;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvHeightReference;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvInfoConfirm;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSexReference;

  @NonNull
  public final TextView tvSexValue;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityWeightFatInfoConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutRetry, @NonNull RelativeLayout rlActivity,
      @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlSex,
      @NonNull Title3Binding title, @NonNull TextView tvActivityReference,
      @NonNull TextView tvActivityValue, @NonNull TextView tvAgeReference,
      @NonNull TextView tvAgeValue, @NonNull TextView tvHeightReference,
      @NonNull TextView tvHeightValue, @NonNull TextView tvInfoConfirm, @NonNull TextView tvPrompt,
      @NonNull TextView tvSexReference, @NonNull TextView tvSexValue, @NonNull TextView tvStart,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.layoutRetry = layoutRetry;
    this.rlActivity = rlActivity;
    this.rlAge = rlAge;
    this.rlHeight = rlHeight;
    this.rlSex = rlSex;
    this.title = title;
    this.tvActivityReference = tvActivityReference;
    this.tvActivityValue = tvActivityValue;
    this.tvAgeReference = tvAgeReference;
    this.tvAgeValue = tvAgeValue;
    this.tvHeightReference = tvHeightReference;
    this.tvHeightValue = tvHeightValue;
    this.tvInfoConfirm = tvInfoConfirm;
    this.tvPrompt = tvPrompt;
    this.tvSexReference = tvSexReference;
    this.tvSexValue = tvSexValue;
    this.tvStart = tvStart;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Returns the same root on every call; this is the view to hand to setContentView, or to add
   * yourself when inflating with attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params and nothing is
   * attached, which fits a view used directly as an activity's content.
   */
  @NonNull
  public static ActivityWeightFatInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightFatInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so parent builds layout params from the root's
    // layout_ attributes. Attaching happens separately below because inflate with attach true
    // returns the parent, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_weight_fat_info_confirm, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is constructed unless all eighteen child views are found under rootView.
   */
  @NonNull
  public static ActivityWeightFatInfoConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first is
      // reported. For example, with rl_age and tv_prompt both missing, the error names rl_age and
      // the tv_prompt check never runs.
      id = R.id.layout_retry;
      RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.rl_activity;
      RelativeLayout rlActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlActivity == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View because it is the root of an included layout; it must be checked
      // for null before Title3Binding.bind receives it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      Title3Binding titleBinding = Title3Binding.bind(title);

      id = R.id.tv_activity_reference;
      TextView tvActivityReference = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityReference == null) {
        break missingId;
      }

      id = R.id.tv_activity_value;
      TextView tvActivityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityValue == null) {
        break missingId;
      }

      id = R.id.tv_age_reference;
      TextView tvAgeReference = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeReference == null) {
        break missingId;
      }

      id = R.id.tv_age_value;
      TextView tvAgeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_height_reference;
      TextView tvHeightReference = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightReference == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_info_confirm;
      TextView tvInfoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoConfirm == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_sex_reference;
      TextView tvSexReference = ViewBindings.findChildViewById(rootView, id);
      if (tvSexReference == null) {
        break missingId;
      }

      id = R.id.tv_sex_value;
      TextView tvSexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSexValue == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of these arguments is null.
      return new ActivityWeightFatInfoConfirmBinding((LinearLayout) rootView, layoutRetry,
          rlActivity, rlAge, rlHeight, rlSex, titleBinding, tvActivityReference, tvActivityValue,
          tvAgeReference, tvAgeValue, tvHeightReference, tvHeightValue, tvInfoConfirm, tvPrompt,
          tvSexReference, tvSexValue, tvStart, tvStatusBar);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name so the message ends in, for example, id/rl_age rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
