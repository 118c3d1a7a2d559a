/*
 * Gives typed access to the item_dial_center layout, whose LinearLayout root holds a
 * RoundAngleImageView, four ImageViews, two TextViews and an inner LinearLayout. The inflate
 * overloads build the view tree and hand its root to bind. bind checks each required child in a
 * fixed order and either returns one instance holding all eight views or throws, naming the first
 * id it could not find.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_device.R;

public final class ItemDialCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the lib_base RoundAngleImageView widget rather than a plain ImageView, so callers get
   * that class's own methods without casting.
   */
  @NonNull
  public final RoundAngleImageView currentDial;

  @NonNull
  public final TextView dialInfoMore;

  @NonNull
  public final ImageView ivDialTitle;

  @NonNull
  public final ImageView ivSelectArrow;

  @NonNull
  public final ImageView ivStandbyOne;

  @NonNull
  public final ImageView ivStandbyTwo;

  /**
   * An inner container, a separate object from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llDialMore;

  @NonNull
  public final TextView tvDialTitle;

  private ItemDialCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView currentDial, @NonNull TextView dialInfoMore,
      @NonNull ImageView ivDialTitle, @NonNull ImageView ivSelectArrow,
      @NonNull ImageView ivStandbyOne, @NonNull ImageView ivStandbyTwo,
      @NonNull LinearLayout llDialMore, @NonNull TextView tvDialTitle) {
    this.rootView = rootView;
    this.currentDial = currentDial;
    this.dialInfoMore = dialInfoMore;
    this.ivDialTitle = ivDialTitle;
    this.ivSelectArrow = ivSelectArrow;
    this.ivStandbyOne = ivStandbyOne;
    this.ivStandbyTwo = ivStandbyTwo;
    this.llDialMore = llDialMore;
    this.tvDialTitle = tvDialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root; attaching, if asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.item_dial_center, parent, false);
    // parent is nullable in the signature, but attachToParent true needs a non-null parent for
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialCenterBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.current_dial;
      // findChildViewById is generic, so the result is cast on assignment; a view of another class
      // under current_dial would throw ClassCastException instead of reaching the null check.
      RoundAngleImageView currentDial = ViewBindings.findChildViewById(rootView, id);
      if (currentDial == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when more than one child is missing: the first
      // in this sequence wins.
      id = R.id.dial_info_more;
      TextView dialInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (dialInfoMore == null) {
        break missingId;
      }

      id = R.id.iv_dial_title;
      ImageView ivDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDialTitle == null) {
        break missingId;
      }

      id = R.id.iv_select_arrow;
      ImageView ivSelectArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArrow == null) {
        break missingId;
      }

      id = R.id.iv_standby_one;
      ImageView ivStandbyOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStandbyOne == null) {
        break missingId;
      }

      id = R.id.iv_standby_two;
      ImageView ivStandbyTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStandbyTwo == null) {
        break missingId;
      }

      id = R.id.ll_dial_more;
      LinearLayout llDialMore = ViewBindings.findChildViewById(rootView, id);
      if (llDialMore == null) {
        break missingId;
      }

      id = R.id.tv_dial_title;
      TextView tvDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialTitle == null) {
        break missingId;
      }

      // All eight children exist at this point; the root itself must be a LinearLayout for this
      // cast to succeed.
      return new ItemDialCenterBinding((LinearLayout) rootView, currentDial, dialInfoMore,
          ivDialTitle, ivSelectArrow, ivStandbyOne, ivStandbyTwo, llDialMore, tvDialTitle);
    }
    // For example, if only ll_dial_more is absent, id holds that id here and the message ends with
    // "<package>:id/ll_dial_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
