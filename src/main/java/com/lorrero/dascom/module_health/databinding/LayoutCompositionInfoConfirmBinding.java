/*
 * Binds the views of the layout_composition_info_confirm layout, whose root is a LinearLayout, to
 * final typed fields. The inflate overloads inflate the layout with the parent used only for
 * layout params, attach it by hand if asked, and then call bind. bind takes the root itself as
 * layoutCompositionInfoConfirm, then finds the twelve children by ID in order. It either returns a
 * complete binding or throws a NullPointerException naming the first ID it could not find.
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

/**
 * 功能描述：信息确认Layout.
 */
public final class LayoutCompositionInfoConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root to LinearLayout and stores it here as well as in
   * rootView, so this field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout layoutCompositionInfoConfirm;

  @NonNull
  public final RelativeLayout layoutRetry;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlSex;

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
   * The constructor is private, so instances only come from bind, which passes it views that are
   * all non-null.
   */
  private LayoutCompositionInfoConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCompositionInfoConfirm,
      @NonNull RelativeLayout layoutRetry, @NonNull RelativeLayout rlAge,
      @NonNull RelativeLayout rlHeight, @NonNull RelativeLayout rlSex,
      @NonNull TextView tvAgeReference, @NonNull TextView tvAgeValue,
      @NonNull TextView tvHeightReference, @NonNull TextView tvHeightValue,
      @NonNull TextView tvInfoConfirm, @NonNull TextView tvPrompt,
      @NonNull TextView tvSexReference, @NonNull TextView tvSexValue,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.layoutCompositionInfoConfirm = layoutCompositionInfoConfirm;
    this.layoutRetry = layoutRetry;
    this.rlAge = rlAge;
    this.rlHeight = rlHeight;
    this.rlSex = rlSex;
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

  @NonNull
  public static LayoutCompositionInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached root with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompositionInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.layout_composition_info_confirm, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompositionInfoConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout fails here
      // with ClassCastException, not with the missing-ID message.
      LinearLayout layoutCompositionInfoConfirm = (LinearLayout) rootView;

      // From here on, id is set before each lookup so that a break carries the missing ID out of
      // the block; the first absent view ends the search.
      id = R.id.layout_retry;
      RelativeLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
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

      // The root is cast again for rootView; it is the same object as
      // layoutCompositionInfoConfirm.
      return new LayoutCompositionInfoConfirmBinding((LinearLayout) rootView,
          layoutCompositionInfoConfirm, layoutRetry, rlAge, rlHeight, rlSex, tvAgeReference,
          tvAgeValue, tvHeightReference, tvHeightValue, tvInfoConfirm, tvPrompt, tvSexReference,
          tvSexValue, tvStart);
    }
    // getResourceName maps the integer id back to its name, so the exception message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
