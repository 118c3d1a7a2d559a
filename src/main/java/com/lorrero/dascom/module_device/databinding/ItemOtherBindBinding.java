/*
 * Gives typed access to the item_other_bind layout: a LinearLayout root holding an image, a
 * divider view and two texts. Both inflate overloads pass the new root to bind. bind resolves the
 * four ids in a fixed order and then builds the instance, so every field is non-null once
 * construction succeeds.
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

public final class ItemOtherBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOtherBind;

  /**
   * line is typed as a plain View, so anything beyond the basic View methods needs a cast by the
   * caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvOtherBind;

  @NonNull
  public final TextView tvToBind;

  private ItemOtherBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOtherBind,
      @NonNull View line, @NonNull TextView tvOtherBind, @NonNull TextView tvToBind) {
    this.rootView = rootView;
    this.ivOtherBind = ivOtherBind;
    this.line = line;
    this.tvOtherBind = tvOtherBind;
    this.tvToBind = tvToBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that parent supplies layout params. It is added
    // only when attachToParent is true, so passing a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.item_other_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order iv_other_bind, line, tv_other_bind, tv_to_bind. The first id
    // that is absent is the one reported.
    missingId: {
      id = R.id.iv_other_bind;
      ImageView ivOtherBind = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherBind == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_other_bind;
      TextView tvOtherBind = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBind == null) {
        break missingId;
      }

      id = R.id.tv_to_bind;
      TextView tvToBind = ViewBindings.findChildViewById(rootView, id);
      if (tvToBind == null) {
        break missingId;
      }

      return new ItemOtherBindBinding((LinearLayout) rootView, ivOtherBind, line, tvOtherBind,
          tvToBind);
    }
    // For example, if line is present but tv_other_bind is not, id equals R.id.tv_other_bind and
    // the message ends with ":id/tv_other_bind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
