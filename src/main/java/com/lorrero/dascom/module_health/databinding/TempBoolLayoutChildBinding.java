/*
 * Binds the temp_bool_layout_child layout: a LinearLayout root holding a flag area, a BloodView,
 * three text views and an included pulse sub-layout. bind finds each child by id in a fixed order.
 * For the included layout it finds the container view and hands it to
 * TempPublicPulseLayoutBinding.bind, so the pulseLayout field exposes a nested binding, not a raw
 * view. inflate only creates the tree and delegates to bind, and the private constructor means
 * every instance has passed all these checks.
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
import com.lorrero.dascom.module_health.view.BloodView;

public final class TempBoolLayoutChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout llFlag;

  /**
   * Holds a nested binding object for the included layout; reach the pulse views through its
   * fields and its root view through its getRoot.
   */
  @NonNull
  public final TempPublicPulseLayoutBinding pulseLayout;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final BloodView rlShow;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private TempBoolLayoutChildBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llFlag, @NonNull TempPublicPulseLayoutBinding pulseLayout,
      @NonNull RelativeLayout relativeLayout1, @NonNull BloodView rlShow,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.llFlag = llFlag;
    this.pulseLayout = pulseLayout;
    this.relativeLayout1 = relativeLayout1;
    this.rlShow = rlShow;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempBoolLayoutChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempBoolLayoutChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; adding to it is done explicitly below when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_bool_layout_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempBoolLayoutChildBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_flag;
      RelativeLayout llFlag = ViewBindings.findChildViewById(rootView, id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.pulse_layout;
      // Typed as a plain View because only the include's container is needed here; the nested bind
      // finds its children.
      View pulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayout == null) {
        break missingId;
      }
      // The nested bind runs before relativeLayout1 and the rest are looked up; if it throws, that
      // exception leaves this method directly and the later ids are never checked.
      TempPublicPulseLayoutBinding binding_pulseLayout = TempPublicPulseLayoutBinding.bind(pulseLayout);

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_show;
      // The lookup is generic, so its result is assigned straight to the BloodView type; a view
      // with this id of another class would fail with ClassCastException.
      BloodView rlShow = ViewBindings.findChildViewById(rootView, id);
      if (rlShow == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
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

      return new TempBoolLayoutChildBinding((LinearLayout) rootView, llFlag, binding_pulseLayout,
          relativeLayout1, rlShow, textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
