/*
 * Wraps an inflated layout_dialog tree in an object whose fields point at its three RelativeLayout
 * rows and three TextViews, so callers reach them without their own id lookups. Both inflate
 * overloads end in bind, which resolves every child id before the private constructor runs, so a
 * returned binding never holds a null field. If the layout lacks any of these ids, bind throws a
 * NullPointerException naming the first missing id in lookup order.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

/**
 * Only bind creates instances, through the private constructor, and every field is final, so a
 * binding refers to the same views for its whole life.
 */
public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final RelativeLayout item2;

  @NonNull
  public final RelativeLayout item3;

  @NonNull
  public final TextView itemOne;

  @NonNull
  public final TextView itemThree;

  @NonNull
  public final TextView itemTwo;

  private LayoutDialogBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout item1,
      @NonNull RelativeLayout item2, @NonNull RelativeLayout item3, @NonNull TextView itemOne,
      @NonNull TextView itemThree, @NonNull TextView itemTwo) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by the addView below. Passing true with a null parent reaches parent.addView and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the remaining lookups and the
    // return. For example, if item1 and item2 exist but item3 does not, id holds R.id.item3 when
    // control reaches the throw, and item_one and the later ids are never checked.
    missingId: {
      id = R.id.item1;
      RelativeLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RelativeLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RelativeLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_one;
      TextView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_three;
      TextView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      TextView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The cast succeeds only when the layout root is a RelativeLayout; otherwise a
      // ClassCastException is raised here, after all six children were found.
      return new LayoutDialogBinding((RelativeLayout) rootView, item1, item2, item3, itemOne,
          itemThree, itemTwo);
    }
    // getResourceName turns the numeric id into its full resource name, package, type and entry,
    // so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
