/*
 * Wraps an inflated share_channel_item layout with a RelativeLayout root, one ImageView and two
 * plain views named startLine and endLine. inflate creates the views, and bind fetches the three
 * children in the order endLine, shareImage, startLine before building the binding through the
 * private constructor. Any missing child raises NullPointerException with its ID name.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class ShareChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any widget class under end_line is accepted without a cast failure.
   */
  @NonNull
  public final View endLine;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final View startLine;

  private ShareChannelItemBinding(@NonNull RelativeLayout rootView, @NonNull View endLine,
      @NonNull ImageView shareImage, @NonNull View startLine) {
    this.rootView = rootView;
    this.endLine = endLine;
    this.shareImage = shareImage;
    this.startLine = startLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent without attaching lets the root get LayoutParams of the parent's type.
    // addView is called only when attachToParent is true.
    View root = inflater.inflate(R.layout.share_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChannelItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.end_line;
      View endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.share_image;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.start_line;
      View startLine = ViewBindings.findChildViewById(rootView, id);
      if (startLine == null) {
        break missingId;
      }

      // This cast is the only type check on the root; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ShareChannelItemBinding((RelativeLayout) rootView, endLine, shareImage, startLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
