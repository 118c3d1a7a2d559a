/*
 * Binds the activity_forward_details layout to typed fields, so callers reach its views without
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up ten child views in a fixed order, casts the root to LinearLayout and hands
 * everything to the private constructor. A binding is built only when every required view was
 * found, so each public field is final and non-null. Nothing is cached: each call to inflate or
 * bind returns a new binding over whatever views it is given.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

public final class ActivityForwardDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed only through getRoot so the root's
   * type stays LinearLayout for callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainsEmojiEditText etForwardText;

  @NonNull
  public final ImageView ivArticlePic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout rlArticle;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvPermissionsChoose;

  @NonNull
  public final TextView tvSendForward;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind calls this only after every lookup has
   * succeeded.
   */
  private ActivityForwardDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ContainsEmojiEditText etForwardText, @NonNull ImageView ivArticlePic,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull RelativeLayout rlArticle, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvPermissionsChoose, @NonNull TextView tvSendForward,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etForwardText = etForwardText;
    this.ivArticlePic = ivArticlePic;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.rlArticle = rlArticle;
    this.tvArticleTitle = tvArticleTitle;
    this.tvPermissionsChoose = tvPermissionsChoose;
    this.tvSendForward = tvSendForward;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForwardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // root's layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForwardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent. It also makes the call return the layout's own root instead of parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_forward_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForwardDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in this order and stop at the first miss. If both et_forward_text and tv_title
    // were absent, only et_forward_text would be reported.
    missingId: {
      id = R.id.et_forward_text;
      // findChildViewById searches below rootView, among its children, so a matching id on the
      // root itself is not found.
      ContainsEmojiEditText etForwardText = ViewBindings.findChildViewById(rootView, id);
      if (etForwardText == null) {
        break missingId;
      }

      id = R.id.iv_article_pic;
      ImageView ivArticlePic = ViewBindings.findChildViewById(rootView, id);
      if (ivArticlePic == null) {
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

      id = R.id.rl_article;
      RelativeLayout rlArticle = ViewBindings.findChildViewById(rootView, id);
      if (rlArticle == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_permissions_choose;
      TextView tvPermissionsChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionsChoose == null) {
        break missingId;
      }

      id = R.id.tv_send_forward;
      TextView tvSendForward = ViewBindings.findChildViewById(rootView, id);
      if (tvSendForward == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even after all ten views were found.
      return new ActivityForwardDetailsBinding((LinearLayout) rootView, etForwardText, ivArticlePic,
          ivBack, layoutTitle, rlArticle, tvArticleTitle, tvPermissionsChoose, tvSendForward,
          tvStatusBar, tvTitle);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
