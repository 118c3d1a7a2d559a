/*
 * Gives typed access to the views of temp_health_glucose_tagmodify, a layout rooted at a
 * LinearLayout that includes a WheelView from the base library. Both inflate overloads funnel into
 * bind, which checks the thirteen required children in declaration order and only then calls the
 * private constructor. The first absent id aborts the whole bind with a NullPointerException that
 * names it.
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

import com.lorrero.dascom.lib_base.widget.wheel.WheelView;
import com.lorrero.dascom.module_health.R;

public final class TempHealthGlucoseTagmodifyBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the base library's WheelView; bind's lookup casts on assignment, so a different view
   * class under the city id raises ClassCastException.
   */
  @NonNull
  public final WheelView city;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvGlucoseLevel;

  @NonNull
  public final TextView tvGlucoseTag;

  @NonNull
  public final TextView tvGlucoseValue;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOnePointTime;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind and every field is non-null.
   */
  private TempHealthGlucoseTagmodifyBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView city, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView1,
      @NonNull TextView textView4, @NonNull TextView tvCancle, @NonNull TextView tvGlucoseLevel,
      @NonNull TextView tvGlucoseTag, @NonNull TextView tvGlucoseValue, @NonNull TextView tvOk,
      @NonNull TextView tvOnePointTime, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.city = city;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.relativeLayout1 = relativeLayout1;
    this.textView1 = textView1;
    this.textView4 = textView4;
    this.tvCancle = tvCancle;
    this.tvGlucoseLevel = tvGlucoseLevel;
    this.tvGlucoseTag = tvGlucoseTag;
    this.tvGlucoseValue = tvGlucoseValue;
    this.tvOk = tvOk;
    this.tvOnePointTime = tvOnePointTime;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempHealthGlucoseTagmodifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root's layout attributes without LayoutParams until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempHealthGlucoseTagmodifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view as the layout
    // root, which bind casts to LinearLayout; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.temp_health_glucose_tagmodify, parent, false);
    // A null parent combined with attachToParent true throws here, so callers must supply a parent
    // when they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempHealthGlucoseTagmodifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every lookup so the label break leaves it pointing at the failing view.
    // Example: with city and iv_back found but layout_title absent, the third check breaks and the
    // message reports layout_title.
    missingId: {
      id = R.id.city;
      WheelView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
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

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_glucoseLevel;
      TextView tvGlucoseLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseLevel == null) {
        break missingId;
      }

      id = R.id.tv_glucoseTag;
      TextView tvGlucoseTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseTag == null) {
        break missingId;
      }

      id = R.id.tv_glucoseValue;
      TextView tvGlucoseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucoseValue == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_onePointTime;
      TextView tvOnePointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePointTime == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new TempHealthGlucoseTagmodifyBinding((LinearLayout) rootView, city, ivBack,
          layoutTitle, relativeLayout1, textView1, textView4, tvCancle, tvGlucoseLevel, tvGlucoseTag,
          tvGlucoseValue, tvOk, tvOnePointTime, tvStatusBar);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
