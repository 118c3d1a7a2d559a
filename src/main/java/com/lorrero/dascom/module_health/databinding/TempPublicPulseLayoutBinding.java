/*
 * Binds the views of the temp_public_pulse_layout resource to typed, non-null fields. Both inflate
 * overloads end in bind, which also accepts a tree inflated elsewhere. bind looks up each of the
 * twenty-one child views by ID and hands them to the private constructor, so a binding exists only
 * when every view was found. The object only stores references to views owned by the inflated
 * hierarchy, and a missing ID stops construction with an exception naming it.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;

public final class TempPublicPulseLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts it to RelativeLayout, so a tree
   * whose root is another view type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout rlBloodData;

  @NonNull
  public final RelativeLayout rlNullBloodData;

  /**
   * Typed as RelativeLayout, not TextView, matching the type bind assigns for R.id.textView1.
   */
  @NonNull
  public final RelativeLayout textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  /**
   * tvHighPress, tvLowPress and tvPulseData are the three fields of the module's
   * RiseNumberTextView type; the other text fields are plain TextView.
   */
  @NonNull
  public final RiseNumberTextView tvHighPress;

  @NonNull
  public final RiseNumberTextView tvLowPress;

  @NonNull
  public final TextView tvMiddleTag;

  @NonNull
  public final TextView tvNormalBlood;

  @NonNull
  public final TextView tvPressTitile;

  @NonNull
  public final RiseNumberTextView tvPulseData;

  @NonNull
  public final TextView tvPulseFlag;

  @NonNull
  public final TextView tvPulseTitle;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TempPublicPulseLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull View line1, @NonNull RelativeLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull RelativeLayout relativeLayout5,
      @NonNull RelativeLayout rlBloodData, @NonNull RelativeLayout rlNullBloodData,
      @NonNull RelativeLayout textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull RiseNumberTextView tvHighPress,
      @NonNull RiseNumberTextView tvLowPress, @NonNull TextView tvMiddleTag,
      @NonNull TextView tvNormalBlood, @NonNull TextView tvPressTitile,
      @NonNull RiseNumberTextView tvPulseData, @NonNull TextView tvPulseFlag,
      @NonNull TextView tvPulseTitle, @NonNull TextView tvRate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line = line;
    this.line1 = line1;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.rlBloodData = rlBloodData;
    this.rlNullBloodData = rlNullBloodData;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.tvHighPress = tvHighPress;
    this.tvLowPress = tvLowPress;
    this.tvMiddleTag = tvMiddleTag;
    this.tvNormalBlood = tvNormalBlood;
    this.tvPressTitile = tvPressTitile;
    this.tvPulseData = tvPulseData;
    this.tvPulseFlag = tvPulseFlag;
    this.tvPulseTitle = tvPulseTitle;
    this.tvRate = tvRate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so root layout attributes that need a parent's
   * LayoutParams are not applied, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TempPublicPulseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempPublicPulseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: here the parent only supplies layout params.
    // Attaching by hand below keeps root as the layout's own root, whereas attaching inside
    // inflate would hand the parent to bind.
    View root = inflater.inflate(R.layout.temp_public_pulse_layout, parent, false);
    // attachToParent true needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempPublicPulseLayoutBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it. Lookups run
    // in the order shown, so when several IDs are absent only the first, say R.id.line, is
    // reported.
    missingId: {
      id = R.id.line;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null for an
      // absent ID; a view of another class with this ID throws ClassCastException at the
      // assignment.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.relativeLayout5;
      RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout5 == null) {
        break missingId;
      }

      id = R.id.rl_blood_data;
      RelativeLayout rlBloodData = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodData == null) {
        break missingId;
      }

      id = R.id.rl_null_blood_data;
      RelativeLayout rlNullBloodData = ViewBindings.findChildViewById(rootView, id);
      if (rlNullBloodData == null) {
        break missingId;
      }

      id = R.id.textView1;
      RelativeLayout textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_high_press;
      RiseNumberTextView tvHighPress = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPress == null) {
        break missingId;
      }

      id = R.id.tv_low_press;
      RiseNumberTextView tvLowPress = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPress == null) {
        break missingId;
      }

      id = R.id.tv_middle_tag;
      TextView tvMiddleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTag == null) {
        break missingId;
      }

      id = R.id.tv_normal_blood;
      TextView tvNormalBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalBlood == null) {
        break missingId;
      }

      id = R.id.tv_press_titile;
      TextView tvPressTitile = ViewBindings.findChildViewById(rootView, id);
      if (tvPressTitile == null) {
        break missingId;
      }

      id = R.id.tv_pulse_data;
      RiseNumberTextView tvPulseData = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseData == null) {
        break missingId;
      }

      id = R.id.tv_pulse_flag;
      TextView tvPulseFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseFlag == null) {
        break missingId;
      }

      id = R.id.tv_pulse_title;
      TextView tvPulseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseTitle == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded.
      return new TempPublicPulseLayoutBinding((RelativeLayout) rootView, line, line1,
          relativeLayout3, relativeLayout4, relativeLayout5, rlBloodData, rlNullBloodData,
          textView1, textView2, textView3, textView5, tvHighPress, tvLowPress, tvMiddleTag,
          tvNormalBlood, tvPressTitile, tvPulseData, tvPulseFlag, tvPulseTitle, tvRate, tvTime);
    }
    // getResourceName turns the int ID back into its full name, so a layout lacking tv_time gives
    // a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, in line with the @NonNull fields: no binding is built with a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
