/*
 * Binds the views of the activity_new_compete_billboard layout to typed final fields, so callers
 * can reach twelve children without calling findViewById themselves. Both inflate overloads read
 * the layout and pass the new root to bind. bind looks up each required id under that root and
 * builds the object through the private constructor only once all twelve are found. A missing id
 * ends bind with a NullPointerException that names it, so no instance ever holds an empty field.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ActivityNewCompeteBillboardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to RelativeLayout, and getRoot hands it out. The root
   * is kept separately from the child fields because it is never looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView billboardTitle;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout myPrizeTitle;

  @NonNull
  public final WebView newCompeteWebView;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvUnreadTaskMark;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so instances come only from bind, either directly or through inflate. It stores its
   * arguments as given and validates nothing itself.
   */
  private ActivityNewCompeteBillboardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView billboardTitle, @NonNull TextView defaultBackgroundGrayText,
      @NonNull ImageView ivBack, @NonNull ImageView ivMenu, @NonNull ImageView ivShare,
      @NonNull RelativeLayout myPrizeTitle, @NonNull WebView newCompeteWebView,
      @NonNull RelativeLayout rlRight, @NonNull TextView tvClose, @NonNull TextView tvStatusBar,
      @NonNull TextView tvUnreadTaskMark, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.billboardTitle = billboardTitle;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.myPrizeTitle = myPrizeTitle;
    this.newCompeteWebView = newCompeteWebView;
    this.rlRight = rlRight;
    this.tvClose = tvClose;
    this.tvStatusBar = tvStatusBar;
    this.tvUnreadTaskMark = tvUnreadTaskMark;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the layout_ attributes on the XML root
   * are not turned into LayoutParams. A caller adding the root somewhere must supply those.
   */
  @NonNull
  public static ActivityNewCompeteBillboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewCompeteBillboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent while always asking the inflater not to attach. The root still gets
    // LayoutParams built for the parent's type, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_new_compete_billboard, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly. Attaching happens before bind, so root is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewCompeteBillboardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in field order, and only the first missing one is reported. For example,
    // with iv_menu and tv_close both absent, the message names iv_menu.
    missingId: {
      id = R.id.billboard_title;
      TextView billboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (billboardTitle == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.my_prize_title;
      RelativeLayout myPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPrizeTitle == null) {
        break missingId;
      }

      id = R.id.new_compete_webView;
      WebView newCompeteWebView = ViewBindings.findChildViewById(rootView, id);
      if (newCompeteWebView == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_unread_task_mark;
      TextView tvUnreadTaskMark = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTaskMark == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if the root itself is not a RelativeLayout.
      return new ActivityNewCompeteBillboardBinding((RelativeLayout) rootView, billboardTitle,
          defaultBackgroundGrayText, ivBack, ivMenu, ivShare, myPrizeTitle, newCompeteWebView,
          rlRight, tvClose, tvStatusBar, tvUnreadTaskMark, viewBottomLine);
    }
    // Only a break from the block gets here, so id is the failed lookup, and getResourceName
    // renders it in package:type/entry form. The label and this String may share a name because
    // Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
