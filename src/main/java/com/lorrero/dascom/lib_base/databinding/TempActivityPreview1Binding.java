/*
 * Gives typed access to the views of the temp_activity_preview1 layout, whose root is a
 * RelativeLayout. Both inflate methods inflate that layout and hand the root to bind. bind looks
 * up each required child by id in a fixed order and builds the nested title binding along the way.
 * It calls the private constructor only after every lookup succeeds, so a returned binding never
 * holds a null field. A missing child makes bind throw a NullPointerException that names the first
 * absent id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.prefecture.util.HackyViewPager;

public final class TempActivityPreview1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TempImageLayoutTitleBinding layoutTitle;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final LinearLayout preview;

  @NonNull
  public final CheckBox selectOn;

  @NonNull
  public final CheckBox selectOriginal1;

  @NonNull
  public final View sp2;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView tvStatusBar;

  private TempActivityPreview1Binding(@NonNull RelativeLayout rootView,
      @NonNull TempImageLayoutTitleBinding layoutTitle, @NonNull HackyViewPager pager,
      @NonNull LinearLayout preview, @NonNull CheckBox selectOn,
      @NonNull CheckBox selectOriginal1, @NonNull View sp2, @NonNull TextView textInfo,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.pager = pager;
    this.preview = preview;
    this.selectOn = selectOn;
    this.selectOriginal1 = selectOriginal1;
    this.sp2 = sp2;
    this.textInfo = textInfo;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempActivityPreview1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempActivityPreview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout parameters; when
    // attachToParent is true the parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.temp_activity_preview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempActivityPreview1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the view that was not found; for a root without the pager, id stays R.id.pager and the
    // message names that resource.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the pager is looked up, so a child missing inside the title
      // layout throws there with the inner id, not from this block.
      TempImageLayoutTitleBinding binding_layoutTitle = TempImageLayoutTitleBinding.bind(layoutTitle);

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.preview;
      LinearLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.select_on;
      CheckBox selectOn = ViewBindings.findChildViewById(rootView, id);
      if (selectOn == null) {
        break missingId;
      }

      id = R.id.select_original1;
      CheckBox selectOriginal1 = ViewBindings.findChildViewById(rootView, id);
      if (selectOriginal1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      View sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new TempActivityPreview1Binding((RelativeLayout) rootView, binding_layoutTitle, pager,
          preview, selectOn, selectOriginal1, sp2, textInfo, tvStatusBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
