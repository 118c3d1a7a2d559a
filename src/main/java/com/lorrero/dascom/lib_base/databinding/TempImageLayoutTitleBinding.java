/*
 * Gives typed access to the temp_image_layout_title layout, whose RelativeLayout root holds a back
 * ImageView and three TextViews. TempActivityPreview1Binding also uses it for the view under
 * layout_title. Callers reach bind either directly with an existing root or through inflate. bind
 * checks back, pic_number, send and tv_title in that order and builds the binding only when all
 * four exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;

public final class TempImageLayoutTitleBinding implements ViewBinding {
  /**
   * The root passed to bind; when this binding is nested, it is the view found under layout_title
   * in the preview layout, not a newly inflated one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView picNumber;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvTitle;

  private TempImageLayoutTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView picNumber, @NonNull TextView send, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.picNumber = picNumber;
    this.send = send;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempImageLayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempImageLayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout parameters; attaching
    // happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_image_layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempImageLayoutTitleBinding bind(@NonNull View rootView) {
    int id;
    // A break here carries the id of the first absent child to the exception below; with back
    // missing, the message names R.id.back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.pic_number;
      TextView picNumber = ViewBindings.findChildViewById(rootView, id);
      if (picNumber == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TempImageLayoutTitleBinding((RelativeLayout) rootView, back, picNumber, send,
          tvTitle);
    }
    // Only reached after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
