/*
 * Binds the activity_selectimg layout to typed view references. inflate builds the view tree from
 * that layout and hands its root to bind. bind looks up ten required child views by ID and wraps
 * them, with the root, in one object whose fields never change. Callers reach the root through
 * getRoot and the children through the public final fields. A missing child stops binding with a
 * NullPointerException naming its ID, so a half-filled binding is never returned.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivitySelectimgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activitySelectimgSend;

  @NonNull
  public final ImageView articleAgreeShow;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText editTheme;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final GridView noScrollgridview;

  @NonNull
  public final LinearLayout submitArticleCommunity;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null
   * checks.
   */
  private ActivitySelectimgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activitySelectimgSend, @NonNull ImageView articleAgreeShow,
      @NonNull ImageView back, @NonNull EditText editTheme, @NonNull EditText etContent,
      @NonNull RelativeLayout layoutTitle, @NonNull GridView noScrollgridview,
      @NonNull LinearLayout submitArticleCommunity, @NonNull ScrollView svContent,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.activitySelectimgSend = activitySelectimgSend;
    this.articleAgreeShow = articleAgreeShow;
    this.back = back;
    this.editTheme = editTheme;
    this.etContent = etContent;
    this.layoutTitle = layoutTitle;
    this.noScrollgridview = noScrollgridview;
    this.submitArticleCommunity = submitArticleCommunity;
    this.svContent = svContent;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectimgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the layout's root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectimgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag forced to false so that the root view is returned rather than
    // the parent. The parent, when given, only supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_selectimg, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller passing true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectimgBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the exception message uses it.
    int id;
    // A miss on any lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below. The lookups run in a fixed order and stop at the first absent
    // view.
    missingId: {
      id = R.id.activity_selectimg_send;
      // findChildViewById searches the views under rootView and returns null when none of them has
      // this ID.
      TextView activitySelectimgSend = ViewBindings.findChildViewById(rootView, id);
      if (activitySelectimgSend == null) {
        break missingId;
      }

      id = R.id.article_agree_show;
      ImageView articleAgreeShow = ViewBindings.findChildViewById(rootView, id);
      if (articleAgreeShow == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_theme;
      EditText editTheme = ViewBindings.findChildViewById(rootView, id);
      if (editTheme == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.noScrollgridview;
      GridView noScrollgridview = ViewBindings.findChildViewById(rootView, id);
      if (noScrollgridview == null) {
        break missingId;
      }

      id = R.id.submit_article_community;
      LinearLayout submitArticleCommunity = ViewBindings.findChildViewById(rootView, id);
      if (submitArticleCommunity == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivitySelectimgBinding((RelativeLayout) rootView, activitySelectimgSend,
          articleAgreeShow, back, editTheme, etContent, layoutTitle, noScrollgridview,
          submitArticleCommunity, svContent, tvStatusBar);
    }
    // Example: if et_content is absent, id still equals R.id.et_content, and getResourceName gives
    // its full name in package:id/et_content form, so the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
