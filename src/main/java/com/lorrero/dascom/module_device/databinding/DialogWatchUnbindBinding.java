/*
 * Gives typed, final references to the views of the dialog_watch_unbind layout, rooted in a
 * LinearLayout, so callers reach them without repeated id lookups. Both inflate overloads end in
 * bind, which is also the entry point for a tree inflated elsewhere. bind resolves every required
 * id and calls the private constructor only once all of them were found, so no field of an
 * instance is null. A missing id instead ends in a NullPointerException that names it.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class DialogWatchUnbindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView unbindWatchContent1;

  @NonNull
  public final TextView unbindWatchContent2;

  @NonNull
  public final TextView unbindWatchContent3;

  @NonNull
  public final Button unbindWatchNegative;

  @NonNull
  public final Button unbindWatchPositive;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this, after every lookup succeeded; arguments are positional and several share
   * a type, so swapping two of them would still compile but bind the wrong views.
   */
  private DialogWatchUnbindBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull TextView unbindWatchContent1,
      @NonNull TextView unbindWatchContent2, @NonNull TextView unbindWatchContent3,
      @NonNull Button unbindWatchNegative, @NonNull Button unbindWatchPositive,
      @NonNull View view1) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.unbindWatchContent1 = unbindWatchContent1;
    this.unbindWatchContent2 = unbindWatchContent2;
    this.unbindWatchContent3 = unbindWatchContent3;
    this.unbindWatchNegative = unbindWatchNegative;
    this.unbindWatchPositive = unbindWatchPositive;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the next lines, and when attachToParent is true parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_watch_unbind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchUnbindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block so that after any break it still holds the id
    // whose lookup failed. Lookups run in field order and stop at the first null, so if both
    // images were absent only imageView1 would be named.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.unbind_watch_content1;
      TextView unbindWatchContent1 = ViewBindings.findChildViewById(rootView, id);
      if (unbindWatchContent1 == null) {
        break missingId;
      }

      id = R.id.unbind_watch_content2;
      TextView unbindWatchContent2 = ViewBindings.findChildViewById(rootView, id);
      if (unbindWatchContent2 == null) {
        break missingId;
      }

      id = R.id.unbind_watch_content3;
      TextView unbindWatchContent3 = ViewBindings.findChildViewById(rootView, id);
      if (unbindWatchContent3 == null) {
        break missingId;
      }

      id = R.id.unbind_watch_negative;
      Button unbindWatchNegative = ViewBindings.findChildViewById(rootView, id);
      if (unbindWatchNegative == null) {
        break missingId;
      }

      id = R.id.unbind_watch_positive;
      Button unbindWatchPositive = ViewBindings.findChildViewById(rootView, id);
      if (unbindWatchPositive == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a tree with all ids present but another root
      // class fails here with ClassCastException.
      return new DialogWatchUnbindBinding((LinearLayout) rootView, imageView1, imageView2,
          unbindWatchContent1, unbindWatchContent2, unbindWatchContent3, unbindWatchNegative,
          unbindWatchPositive, view1);
    }
    // getResourceName maps the numeric id back to package:type/entry form, so a missing
    // unbind_watch_positive gives a message ending in id/unbind_watch_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
