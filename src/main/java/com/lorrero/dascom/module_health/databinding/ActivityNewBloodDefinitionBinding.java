/*
 * Holds typed references to the views of the activity_new_blood_definition layout, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind finds each of the ten required child views
 * by id. It builds an instance only when every one is present; otherwise it throws with the name
 * of the first missing id. The root must be a LinearLayout, and getRoot hands that same object
 * back.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;

public final class ActivityNewBloodDefinitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusTextView healthSuggest;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final NestedScrollView nslScroll;

  @NonNull
  public final CusTextView resultSuggest;

  @NonNull
  public final TextView tvCkwx;

  @NonNull
  public final TextView tvCkwxText;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CusTextView tvZbhy;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityNewBloodDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull CusTextView healthSuggest, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutTitle, @NonNull NestedScrollView nslScroll,
      @NonNull CusTextView resultSuggest, @NonNull TextView tvCkwx, @NonNull TextView tvCkwxText,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle, @NonNull CusTextView tvZbhy) {
    this.rootView = rootView;
    this.healthSuggest = healthSuggest;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.nslScroll = nslScroll;
    this.resultSuggest = resultSuggest;
    this.tvCkwx = tvCkwx;
    this.tvCkwxText = tvCkwxText;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
    this.tvZbhy = tvZbhy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBloodDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBloodDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout params and inflate
    // returns the layout's own root rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_new_blood_definition, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, so the two
      // arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBloodDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the view that was missing,
    // so the code after the block knows which one to report.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the earliest is
      // reported. For example, if both health_suggest and tv_title are missing, the message names
      // health_suggest.
      id = R.id.health_suggest;
      CusTextView healthSuggest = ViewBindings.findChildViewById(rootView, id);
      if (healthSuggest == null) {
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

      id = R.id.nsl_scroll;
      NestedScrollView nslScroll = ViewBindings.findChildViewById(rootView, id);
      if (nslScroll == null) {
        break missingId;
      }

      id = R.id.result_suggest;
      CusTextView resultSuggest = ViewBindings.findChildViewById(rootView, id);
      if (resultSuggest == null) {
        break missingId;
      }

      id = R.id.tv_ckwx;
      TextView tvCkwx = ViewBindings.findChildViewById(rootView, id);
      if (tvCkwx == null) {
        break missingId;
      }

      id = R.id.tv_ckwx_text;
      TextView tvCkwxText = ViewBindings.findChildViewById(rootView, id);
      if (tvCkwxText == null) {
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

      id = R.id.tv_zbhy;
      CusTextView tvZbhy = ViewBindings.findChildViewById(rootView, id);
      if (tvZbhy == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityNewBloodDefinitionBinding((LinearLayout) rootView, healthSuggest, ivBack,
          layoutTitle, nslScroll, resultSuggest, tvCkwx, tvCkwxText, tvStatusBar, tvTitle, tvZbhy);
    }
    // Turns the numeric id into its resource name for a readable message; getResourceName throws
    // Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
