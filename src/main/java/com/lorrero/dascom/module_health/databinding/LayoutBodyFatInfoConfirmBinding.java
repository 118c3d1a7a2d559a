/*
 * Holds direct references to the views of the layout_body_fat_info_confirm layout, so callers
 * reach them without repeated id lookups. Callers get an instance from either inflate method or
 * from bind on a view that is already inflated. inflate builds the view tree and hands its root to
 * bind, which finds each required child by id and passes them all to the private constructor. The
 * root view also serves as the layoutInfoConfirm field. After construction the object only hands
 * out the same final references and keeps no other state.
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

import com.lorrero.dascom.module_health.R;

public final class LayoutBodyFatInfoConfirmBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as layoutInfoConfirm.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not a child, because bind fills it by casting the root
   * view.
   */
  @NonNull
  public final LinearLayout layoutInfoConfirm;

  /**
   * Each child field below is non-null once construction succeeds, since bind refuses to build the
   * object if any lookup fails.
   */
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

  /**
   * Only bind calls this, and only after every lookup has succeeded; the argument order must match
   * the call at the end of bind.
   */
  private LayoutBodyFatInfoConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInfoConfirm, @NonNull RelativeLayout layoutRetry,
      @NonNull RelativeLayout rlActivity, @NonNull RelativeLayout rlAge,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlSex,
      @NonNull TextView tvActivityReference, @NonNull TextView tvActivityValue,
      @NonNull TextView tvAgeReference, @NonNull TextView tvAgeValue,
      @NonNull TextView tvHeightReference, @NonNull TextView tvHeightValue,
      @NonNull TextView tvInfoConfirm, @NonNull TextView tvPrompt,
      @NonNull TextView tvSexReference, @NonNull TextView tvSexValue, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.layoutInfoConfirm = layoutInfoConfirm;
    this.layoutRetry = layoutRetry;
    this.rlActivity = rlActivity;
    this.rlAge = rlAge;
    this.rlHeight = rlHeight;
    this.rlSex = rlSex;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutBodyFatInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBodyFatInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent; the parent, if given, still supplies the root's layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.layout_body_fat_info_confirm, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast below throws ClassCastException; every other
   * field is found among its descendants, and the first id that comes back null ends the search
   * and becomes an exception.
   */
  @NonNull
  public static LayoutBodyFatInfoConfirmBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById searches only the root's
      // children and their descendants, never the root itself.
      LinearLayout layoutInfoConfirm = (LinearLayout) rootView;

      // The sixteen ids are checked in a fixed order, so if both tv_age_value and tv_start are
      // absent, the exception names tv_age_value and the later checks never run.
      id = R.id.layout_retry;
      // The result is cast to the variable's type, so a view that has this id but a different
      // class fails with ClassCastException instead of taking the missing-view path.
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

      // Reached only when all sixteen lookups passed; the root is passed twice, once as rootView
      // and once as layoutInfoConfirm.
      return new LayoutBodyFatInfoConfirmBinding((LinearLayout) rootView, layoutInfoConfirm,
          layoutRetry, rlActivity, rlAge, rlHeight, rlSex, tvActivityReference, tvActivityValue,
          tvAgeReference, tvAgeValue, tvHeightReference, tvHeightValue, tvInfoConfirm, tvPrompt,
          tvSexReference, tvSexValue, tvStart);
    }
    // Converts the numeric id left by the failed check into its full resource name, in
    // package:type/entry form, so the message shows which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; if tv_start is absent, for example,
    // the message ends in id/tv_start.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
