/*
 * Binds a layout whose RelativeLayout root holds a single Banner. inflate creates the view tree
 * and then hands it to bind, which finds the banner by id and treats the root itself as
 * rlHeaderSelect. If the banner is absent, bind throws instead of returning a partial binding.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.youth.banner.Banner;

@SuppressWarnings("all")
public final class LayoutHeaderSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlHeaderSelect;

  private LayoutHeaderSelectBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RelativeLayout rlHeaderSelect) {
    this.rootView = rootView;
    this.banner = banner;
    this.rlHeaderSelect = rlHeaderSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters. The explicit addView below does the attaching, and
    // it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_header_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout rlHeaderSelect = (RelativeLayout) rootView;

      return new LayoutHeaderSelectBinding((RelativeLayout) rootView, banner, rlHeaderSelect);
    }
    // The banner is the only lookup, so any failure reported here names R.id.banner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
