/*
 * Gives typed access to the item_frequent_contact layout, a LinearLayout root holding name and
 * phone texts, a selection image, a hint text and a divider view. inflate builds the tree and
 * passes its root to bind. bind looks up all five children in a fixed order and returns an
 * instance only when every one is present; otherwise it throws naming the first missing id.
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

import com.lorrero.dascom.module_device.R;

public final class ItemFrequentContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactPhone;

  @NonNull
  public final ImageView selectContact;

  @NonNull
  public final TextView tvAddTip;

  /**
   * Kept as a plain View, so whatever view class carries view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private ItemFrequentContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactName, @NonNull TextView contactPhone,
      @NonNull ImageView selectContact, @NonNull TextView tvAddTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contactName = contactName;
    this.contactPhone = contactPhone;
    this.selectContact = selectContact;
    this.tvAddTip = tvAddTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind needs;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_frequent_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentContactBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // contact_name is checked first and view_line last.
      id = R.id.contact_name;
      // Each result is cast to the local's type on assignment, so a view of another class under
      // one of these ids throws ClassCastException instead of reaching the null check.
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone;
      TextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.select_contact;
      ImageView selectContact = ViewBindings.findChildViewById(rootView, id);
      if (selectContact == null) {
        break missingId;
      }

      id = R.id.tv_add_tip;
      TextView tvAddTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All five children were found; the root must be a LinearLayout for this cast to succeed.
      return new ItemFrequentContactBinding((LinearLayout) rootView, contactName, contactPhone,
          selectContact, tvAddTip, viewLine);
    }
    // For example, a layout lacking only tv_add_tip reports "Missing required view with ID:
    // <package>:id/tv_add_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
