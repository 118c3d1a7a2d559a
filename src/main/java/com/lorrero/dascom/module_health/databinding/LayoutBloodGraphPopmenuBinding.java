/*
 * Binds the layout_blood_graph_popmenu layout, whose root is a RadioGroup, to typed references for
 * five RadioButtons. inflate creates the views, and bind finds each button in order and builds the
 * binding only if all five exist. If a button is missing, bind throws a NullPointerException
 * naming the first absent ID. getRoot returns the RadioGroup type directly, so callers need no
 * cast.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

/**
 * Unlike the LinearLayout-rooted bindings, the root has no field of its own apart from rootView.
 */
public final class LayoutBloodGraphPopmenuBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton tvAverageBlood;

  @NonNull
  public final RadioButton tvBaseBlood;

  @NonNull
  public final RadioButton tvBeforeSleepBlood;

  @NonNull
  public final RadioButton tvMorningBlood;

  @NonNull
  public final RadioButton tvPulseBlood;

  private LayoutBloodGraphPopmenuBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton tvAverageBlood, @NonNull RadioButton tvBaseBlood,
      @NonNull RadioButton tvBeforeSleepBlood, @NonNull RadioButton tvMorningBlood,
      @NonNull RadioButton tvPulseBlood) {
    this.rootView = rootView;
    this.tvAverageBlood = tvAverageBlood;
    this.tvBaseBlood = tvBaseBlood;
    this.tvBeforeSleepBlood = tvBeforeSleepBlood;
    this.tvMorningBlood = tvMorningBlood;
    this.tvPulseBlood = tvPulseBlood;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBloodGraphPopmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBloodGraphPopmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's root is returned. When attachToParent is
    // true, the root is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_blood_graph_popmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five buttons in a fixed order; the first one not found stops the search.
   */
  @NonNull
  public static LayoutBloodGraphPopmenuBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can name the missing button.
    int id;
    missingId: {
      // Any break from this block skips the return and falls to the exception below.
      id = R.id.tv_average_blood;
      RadioButton tvAverageBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageBlood == null) {
        break missingId;
      }

      id = R.id.tv_base_blood;
      RadioButton tvBaseBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseBlood == null) {
        break missingId;
      }

      id = R.id.tv_before_sleep_blood;
      RadioButton tvBeforeSleepBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeSleepBlood == null) {
        break missingId;
      }

      id = R.id.tv_morning_blood;
      RadioButton tvMorningBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningBlood == null) {
        break missingId;
      }

      id = R.id.tv_pulse_blood;
      RadioButton tvPulseBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseBlood == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RadioGroup, even when all
      // five buttons were found.
      return new LayoutBloodGraphPopmenuBinding((RadioGroup) rootView, tvAverageBlood, tvBaseBlood,
          tvBeforeSleepBlood, tvMorningBlood, tvPulseBlood);
    }
    // For example, if tv_base_blood is found but tv_before_sleep_blood is not, id holds
    // R.id.tv_before_sleep_blood and the message ends with :id/tv_before_sleep_blood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
