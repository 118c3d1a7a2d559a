/*
 * Binds the image detail layout, a RelativeLayout root with a ViewPager, an indicator TextView and
 * a save TextView. inflate builds the tree and passes it to bind, which requires all three ids and
 * throws with the resource name of the first one it cannot find.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorrero.dascom.module_community.R;

public final class LayoutImageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicator;

  /**
   * The pager is only located here. It has no adapter until the caller sets one, and this class
   * does not keep the indicator text in step with page changes.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvSave;

  private LayoutImageDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView indicator,
      @NonNull ViewPager pager, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. Passing attachToParent as true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks indicator, then pager, then tv_save. For example, a layout missing both pager and
    // tv_save reports only pager, because the first failed lookup breaks out.
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a RelativeLayout throws ClassCastException even
      // after all three views were found.
      return new LayoutImageDetailBinding((RelativeLayout) rootView, indicator, pager, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
