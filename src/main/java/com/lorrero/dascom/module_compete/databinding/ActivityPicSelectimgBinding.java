/*
 * Wraps the activity_pic_selectimg layout, whose top view is a RelativeLayout, in an object of
 * typed view references. Both inflate overloads build the tree and end in bind. bind searches
 * under the root for each of twelve required children by id in a fixed order, throws naming the
 * first one absent, and otherwise constructs the binding. Callers then reach the views, such as
 * the theme text input, the grid view and the submit controls, as fields, and reach the root
 * through getRoot.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityPicSelectimgBinding implements ViewBinding {
  /**
   * Root RelativeLayout; private so callers use getRoot, which already returns the narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTheme;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final GridView noScrollGridView;

  @NonNull
  public final ImageView pictureAgreeShow;

  @NonNull
  public final LinearLayout submitPictureCommunity;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvPicTips;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all twelve lookups have returned views; each field is then fixed
   * for the binding's lifetime.
   */
  private ActivityPicSelectimgBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTheme, @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull GridView noScrollGridView, @NonNull ImageView pictureAgreeShow,
      @NonNull LinearLayout submitPictureCommunity, @NonNull TextView tvCenter,
      @NonNull TextView tvPicTips, @NonNull TextView tvStatusBar, @NonNull TextView tvSubmit,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editTheme = editTheme;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.noScrollGridView = noScrollGridView;
    this.pictureAgreeShow = pictureAgreeShow;
    this.submitPictureCommunity = submitPictureCommunity;
    this.tvCenter = tvCenter;
    this.tvPicTips = tvPicTips;
    this.tvStatusBar = tvStatusBar;
    this.tvSubmit = tvSubmit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPicSelectimgBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPicSelectimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false whatever the caller asked. Passing parent only supplies layout params,
    // and attaching through addView ensures bind always receives the inflated root rather than the
    // parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_pic_selectimg, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPicSelectimgBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup share one error path after it, while id carries
    // which lookup failed.
    missingId: {
      id = R.id.edit_theme;
      EditText editTheme = ViewBindings.findChildViewById(rootView, id);
      if (editTheme == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.no_scroll_grid_view;
      GridView noScrollGridView = ViewBindings.findChildViewById(rootView, id);
      if (noScrollGridView == null) {
        break missingId;
      }

      id = R.id.picture_agree_show;
      ImageView pictureAgreeShow = ViewBindings.findChildViewById(rootView, id);
      if (pictureAgreeShow == null) {
        break missingId;
      }

      id = R.id.submit_picture_community;
      LinearLayout submitPictureCommunity = ViewBindings.findChildViewById(rootView, id);
      if (submitPictureCommunity == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_pic_tips;
      TextView tvPicTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPicTips == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only a tree in which all twelve ids resolve reaches this line. The root cast then throws
      // ClassCastException unless the top view is a RelativeLayout.
      return new ActivityPicSelectimgBinding((RelativeLayout) rootView, editTheme, ivBack,
          layoutTitle, noScrollGridView, pictureAgreeShow, submitPictureCommunity, tvCenter,
          tvPicTips, tvStatusBar, tvSubmit, tvTips, tvTitle);
    }
    // getResourceName turns the failed id into package:id/name form; for example, the name ends in
    // id/tv_tips if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
