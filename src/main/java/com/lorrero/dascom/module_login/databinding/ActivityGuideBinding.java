/*
 * Binds the guide screen layout, a RelativeLayout root holding a GifView and a
 * NoScrollClickImageView, to typed fields. inflate builds the tree and bind checks both children
 * by id in order, throwing with the missing id's resource name if either is absent.
 */
package com.lorrero.dascom.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_login.R;
import com.lorrero.dascom.module_login.widget.GifView;
import com.lorrero.dascom.module_login.widget.NoScrollClickImageView;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifView gvGuide;

  @NonNull
  public final NoScrollClickImageView ivGuide;

  /**
   * Private, so a binding exists only after bind has found both views.
   */
  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull GifView gvGuide,
      @NonNull NoScrollClickImageView ivGuide) {
    this.rootView = rootView;
    this.gvGuide = gvGuide;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it; attaching happens on the
    // next line when requested.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id set to the lookup that failed; if only the GIF view is
    // present, it holds iv_guide.
    missingId: {
      id = R.id.gv_guide;
      GifView gvGuide = ViewBindings.findChildViewById(rootView, id);
      if (gvGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      NoScrollClickImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, gvGuide, ivGuide);
    }
    // The resource name of the failing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
