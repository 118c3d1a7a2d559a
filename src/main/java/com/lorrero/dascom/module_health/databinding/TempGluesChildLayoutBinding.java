/*
 * Holds typed references to the views of the temp_glues_child_layout resource, whose root is a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a root they already have. bind looks up twenty required
 * child ids in a fixed order and builds an instance only when every one is found; otherwise it
 * throws, naming the first absent id. Once built, the object just hands out the views it was
 * given, and getRoot returns the same root that bind received.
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
import com.lorrero.dascom.module_health.view.GlucoseView;
import com.lorrero.dascom.module_health.view.RiseNumberTextView;

public final class TempGluesChildLayoutBinding implements ViewBinding {
  /**
   * Root of the hierarchy, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gluePrescri;

  @NonNull
  public final TextView healthGlucoseResult;

  @NonNull
  public final TextView healthGlucoseTypeValue;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llIsnormal;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout rlKongfu;

  @NonNull
  public final RelativeLayout rlNullData;

  @NonNull
  public final RelativeLayout rlShowData;

  /**
   * Typed as the module's GlucoseView; the generic lookup in bind casts to this type on
   * assignment, so a view of another class under that id fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final GlucoseView rlShowGlucoseView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Same cast rule as the GlucoseView field: a view under tv_Gluesvalue that is not a
   * RiseNumberTextView fails at assignment in bind.
   */
  @NonNull
  public final RiseNumberTextView tvGluesvalue;

  @NonNull
  public final TextView tvSelecType;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView viewline;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * field is non-null.
   */
  private TempGluesChildLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gluePrescri, @NonNull TextView healthGlucoseResult,
      @NonNull TextView healthGlucoseTypeValue, @NonNull View line, @NonNull View line1,
      @NonNull LinearLayout llIsnormal, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout rlKongfu, @NonNull RelativeLayout rlNullData,
      @NonNull RelativeLayout rlShowData, @NonNull GlucoseView rlShowGlucoseView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull RiseNumberTextView tvGluesvalue, @NonNull TextView tvSelecType,
      @NonNull TextView tvTime, @NonNull TextView viewline) {
    this.rootView = rootView;
    this.gluePrescri = gluePrescri;
    this.healthGlucoseResult = healthGlucoseResult;
    this.healthGlucoseTypeValue = healthGlucoseTypeValue;
    this.line = line;
    this.line1 = line1;
    this.llIsnormal = llIsnormal;
    this.relativeLayout1 = relativeLayout1;
    this.rlKongfu = rlKongfu;
    this.rlNullData = rlNullData;
    this.rlShowData = rlShowData;
    this.rlShowGlucoseView = rlShowGlucoseView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.tvGluesvalue = tvGluesvalue;
    this.tvSelecType = tvSelecType;
    this.tvTime = tvTime;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempGluesChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the resource's root get no LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempGluesChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards: the parent still
    // supplies LayoutParams, and the call returns the inflated root rather than the parent, which
    // bind needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.temp_glues_child_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempGluesChildLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the view that was not
    // found. Example: if glue_prescri is present but health_glucose_result is absent, the second
    // check breaks with id equal to R.id.health_glucose_result, and the message names that entry.
    missingId: {
      id = R.id.glue_prescri;
      RelativeLayout gluePrescri = ViewBindings.findChildViewById(rootView, id);
      if (gluePrescri == null) {
        break missingId;
      }

      id = R.id.health_glucose_result;
      TextView healthGlucoseResult = ViewBindings.findChildViewById(rootView, id);
      if (healthGlucoseResult == null) {
        break missingId;
      }

      id = R.id.health_glucose_type_value;
      TextView healthGlucoseTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (healthGlucoseTypeValue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_isnormal;
      LinearLayout llIsnormal = ViewBindings.findChildViewById(rootView, id);
      if (llIsnormal == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_kongfu;
      RelativeLayout rlKongfu = ViewBindings.findChildViewById(rootView, id);
      if (rlKongfu == null) {
        break missingId;
      }

      id = R.id.rl_null_data;
      RelativeLayout rlNullData = ViewBindings.findChildViewById(rootView, id);
      if (rlNullData == null) {
        break missingId;
      }

      id = R.id.rl_show_data;
      RelativeLayout rlShowData = ViewBindings.findChildViewById(rootView, id);
      if (rlShowData == null) {
        break missingId;
      }

      id = R.id.rl_showGlucoseView;
      GlucoseView rlShowGlucoseView = ViewBindings.findChildViewById(rootView, id);
      if (rlShowGlucoseView == null) {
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

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_Gluesvalue;
      RiseNumberTextView tvGluesvalue = ViewBindings.findChildViewById(rootView, id);
      if (tvGluesvalue == null) {
        break missingId;
      }

      id = R.id.tv_selecType;
      TextView tvSelecType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelecType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewline;
      TextView viewline = ViewBindings.findChildViewById(rootView, id);
      if (viewline == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout root itself
      // to be a RelativeLayout and throws ClassCastException for any other root.
      return new TempGluesChildLayoutBinding((RelativeLayout) rootView, gluePrescri,
          healthGlucoseResult, healthGlucoseTypeValue, line, line1, llIsnormal, relativeLayout1,
          rlKongfu, rlNullData, rlShowData, rlShowGlucoseView, textView2, textView3, textView5,
          textView6, textView7, tvGluesvalue, tvSelecType, tvTime, viewline);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that wants to catch a bad layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
