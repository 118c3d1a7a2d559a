/*
 * Binds the dialog_medal_community layout to typed references for eight child views: five image
 * views, two text views and a LinearLayout, all under a RelativeLayout root. The inflate overloads
 * create the tree and delegate to bind. bind resolves every id in a fixed order and only then
 * calls the private constructor, so a returned holder never has an unset field. Callers reach the
 * views through the public final fields and the top-level view through getRoot. A missing id makes
 * bind throw a NullPointerException that names the first id it could not find.
 */
package com.lorrero.dascom.lib_base.databinding;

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

import com.lorrero.dascom.lib_base.R;

/**
 * 社区勋章弹窗
 */
public final class DialogMedalCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView agreeShow;

  @NonNull
  public final ImageView btnMedalKnow;

  @NonNull
  public final ImageView btnMedalShowOff;

  @NonNull
  public final ImageView iconMedalDialogBg;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final TextView medalText;

  @NonNull
  public final TextView medalTitle;

  /**
   * A LinearLayout container found by id inside the root, so LinearLayout methods can be used on
   * it without a cast.
   */
  @NonNull
  public final LinearLayout showOffToCommunity;

  private DialogMedalCommunityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView agreeShow, @NonNull ImageView btnMedalKnow,
      @NonNull ImageView btnMedalShowOff, @NonNull ImageView iconMedalDialogBg,
      @NonNull ImageView medalImage, @NonNull TextView medalText, @NonNull TextView medalTitle,
      @NonNull LinearLayout showOffToCommunity) {
    this.rootView = rootView;
    this.agreeShow = agreeShow;
    this.btnMedalKnow = btnMedalKnow;
    this.btnMedalShowOff = btnMedalShowOff;
    this.iconMedalDialogBg = iconMedalDialogBg;
    this.medalImage = medalImage;
    this.medalText = medalText;
    this.medalTitle = medalTitle;
    this.showOffToCommunity = showOffToCommunity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; it is the view to install as dialog
    // content.
    return rootView;
  }

  @NonNull
  public static DialogMedalCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the root's layout params come from that
    // container without adding it yet; a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.dialog_medal_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalCommunityBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups follow field order, and each null result breaks out with id set to the id
    // just tried, so the constructor below runs only when every lookup succeeded.
    missingId: {
      id = R.id.agree_show;
      ImageView agreeShow = ViewBindings.findChildViewById(rootView, id);
      if (agreeShow == null) {
        break missingId;
      }

      id = R.id.btn_medal_know;
      ImageView btnMedalKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnMedalKnow == null) {
        break missingId;
      }

      id = R.id.btn_medal_show_off;
      ImageView btnMedalShowOff = ViewBindings.findChildViewById(rootView, id);
      if (btnMedalShowOff == null) {
        break missingId;
      }

      id = R.id.icon_medal_dialog_bg;
      ImageView iconMedalDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (iconMedalDialogBg == null) {
        break missingId;
      }

      id = R.id.medal_image;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.medal_text;
      TextView medalText = ViewBindings.findChildViewById(rootView, id);
      if (medalText == null) {
        break missingId;
      }

      id = R.id.medal_title;
      TextView medalTitle = ViewBindings.findChildViewById(rootView, id);
      if (medalTitle == null) {
        break missingId;
      }

      id = R.id.show_off_to_community;
      LinearLayout showOffToCommunity = ViewBindings.findChildViewById(rootView, id);
      if (showOffToCommunity == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated layout's root is a RelativeLayout; if it is not, a
      // ClassCastException is raised here.
      return new DialogMedalCommunityBinding((RelativeLayout) rootView, agreeShow, btnMedalKnow,
          btnMedalShowOff, iconMedalDialogBg, medalImage, medalText, medalTitle,
          showOffToCommunity);
    }
    // e.g. if medal_text is absent, the first five lookups pass, the sixth breaks with id equal to
    // R.id.medal_text, and the message ends in id/medal_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
