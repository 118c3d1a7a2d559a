/*
 * Binds the fragment_device_select layout, rooted in a NestedScrollView. It exposes an ImageView,
 * a RadioGroup, five RadioButtons and two TextViews. bind resolves these nine child ids in a fixed
 * order under the root and passes them to the private constructor. The first absent id ends the
 * lookup with an exception that names it, and every field is assigned once.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbBfua;

  @NonNull
  public final RadioButton rbBlood;

  @NonNull
  public final RadioButton rbNgsp;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbSugar;

  /**
   * The group is held as its own field, and each RadioButton is looked up from the root on its own
   * rather than through the group.
   */
  @NonNull
  public final RadioGroup rgDeviceSelect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvText1;

  private FragmentDeviceSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivIcon, @NonNull RadioButton rbBfua, @NonNull RadioButton rbBlood,
      @NonNull RadioButton rbNgsp, @NonNull RadioButton rbOther, @NonNull RadioButton rbSugar,
      @NonNull RadioGroup rgDeviceSelect, @NonNull TextView tvConfirm, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rbBfua = rbBfua;
    this.rbBlood = rbBlood;
    this.rbNgsp = rbNgsp;
    this.rbOther = rbOther;
    this.rbSugar = rbSugar;
    this.rgDeviceSelect = rgDeviceSelect;
    this.tvConfirm = tvConfirm;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout parameters. addView
    // below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // iv_icon is tried first, so a layout lacking both iv_icon and tv_confirm reports iv_icon.
      // The radio ids follow in the order bfua, blood, ngsp, other, sugar, then the group and the
      // two texts.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rb_bfua;
      RadioButton rbBfua = ViewBindings.findChildViewById(rootView, id);
      if (rbBfua == null) {
        break missingId;
      }

      id = R.id.rb_blood;
      RadioButton rbBlood = ViewBindings.findChildViewById(rootView, id);
      if (rbBlood == null) {
        break missingId;
      }

      id = R.id.rb_ngsp;
      RadioButton rbNgsp = ViewBindings.findChildViewById(rootView, id);
      if (rbNgsp == null) {
        break missingId;
      }

      id = R.id.rb_other;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rb_sugar;
      RadioButton rbSugar = ViewBindings.findChildViewById(rootView, id);
      if (rbSugar == null) {
        break missingId;
      }

      id = R.id.rg_device_select;
      RadioGroup rgDeviceSelect = ViewBindings.findChildViewById(rootView, id);
      if (rgDeviceSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast. getRoot then returns it with that type,
      // so callers can use it as a scroll view without casting.
      return new FragmentDeviceSelectBinding((NestedScrollView) rootView, ivIcon, rbBfua, rbBlood,
          rbNgsp, rbOther, rbSugar, rgDeviceSelect, tvConfirm, tvText1);
    }
    // When a break fires, id holds the id whose lookup failed. For example, R.id.rb_ngsp gives a
    // message ending in id/rb_ngsp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
