/*
 * Binds the item_wheel_custom_text row: a text view, a selection image and the row container
 * itself. bind searches for the text and the image, stopping at the first missing one, and then
 * reuses the root as rlCustomItem, so only two ids can ever appear in the error. The result is an
 * immutable holder whose rootView and rlCustomItem point to the same RelativeLayout.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ItemWheelCustomTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView questionWheelTextView;

  @NonNull
  public final ImageView rbSelect;

  /**
   * Same object as rootView, so a listener or background set on either affects the whole row.
   */
  @NonNull
  public final RelativeLayout rlCustomItem;

  private ItemWheelCustomTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView questionWheelTextView, @NonNull ImageView rbSelect,
      @NonNull RelativeLayout rlCustomItem) {
    this.rootView = rootView;
    this.questionWheelTextView = questionWheelTextView;
    this.rbSelect = rbSelect;
    this.rlCustomItem = rlCustomItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWheelCustomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWheelCustomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout chosen here must contain question_wheel_textView and rb_select, the two ids bind
    // requires.
    View root = inflater.inflate(R.layout.item_wheel_custom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWheelCustomTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.question_wheel_textView;
      TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionWheelTextView == null) {
        break missingId;
      }

      id = R.id.rb_select;
      ImageView rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      // The container's id belongs to the root, which findChildViewById never searches because it
      // looks only below the root, so the root is cast directly and cannot be reported missing.
      RelativeLayout rlCustomItem = (RelativeLayout) rootView;

      return new ItemWheelCustomTextBinding((RelativeLayout) rootView, questionWheelTextView,
          rbSelect, rlCustomItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
