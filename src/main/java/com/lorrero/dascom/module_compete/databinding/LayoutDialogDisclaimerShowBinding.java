/*
 * Binds the disclaimer dialog layout: a RelativeLayout root holding a View, a CheckBox, an inner
 * RelativeLayout, two TextViews and a WebView, each found by id. inflate creates the tree from the
 * layout resource and hands its root to bind. bind returns an instance with all fields set or
 * throws. agreeDialog is the root itself, so it and getRoot refer to one object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutDialogDisclaimerShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout agreeDialog;

  /**
   * Declared as plain View, so a view of any class with agree_line matches.
   */
  @NonNull
  public final View agreeLine;

  @NonNull
  public final CheckBox btnAgreeDue;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAgreeOk;

  @NonNull
  public final TextView tvAgreeTitle;

  @NonNull
  public final WebView webviewAgreeContent;

  /**
   * Private; only bind calls it, after all seven views are found.
   */
  private LayoutDialogDisclaimerShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout agreeDialog, @NonNull View agreeLine, @NonNull CheckBox btnAgreeDue,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvAgreeOk,
      @NonNull TextView tvAgreeTitle, @NonNull WebView webviewAgreeContent) {
    this.rootView = rootView;
    this.agreeDialog = agreeDialog;
    this.agreeLine = agreeLine;
    this.btnAgreeDue = btnAgreeDue;
    this.rlContent = rlContent;
    this.tvAgreeOk = tvAgreeOk;
    this.tvAgreeTitle = tvAgreeTitle;
    this.webviewAgreeContent = webviewAgreeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDisclaimerShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params from the resource are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDisclaimerShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching waits for the addView below, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_disclaimer_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDisclaimerShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout agreeDialog = (RelativeLayout) rootView;

      id = R.id.agree_line;
      View agreeLine = ViewBindings.findChildViewById(rootView, id);
      if (agreeLine == null) {
        break missingId;
      }

      id = R.id.btn_agree_due;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment,
      // not the missing-view error.
      CheckBox btnAgreeDue = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeDue == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_agree_ok;
      TextView tvAgreeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeOk == null) {
        break missingId;
      }

      id = R.id.tv_agree_title;
      TextView tvAgreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTitle == null) {
        break missingId;
      }

      id = R.id.webview_agree_content;
      WebView webviewAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewAgreeContent == null) {
        break missingId;
      }

      return new LayoutDialogDisclaimerShowBinding((RelativeLayout) rootView, agreeDialog, agreeLine,
          btnAgreeDue, rlContent, tvAgreeOk, tvAgreeTitle, webviewAgreeContent);
    }
    // Each lookup assigns id before searching, so id holds the one that failed, for example
    // R.id.webview_agree_content when only the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
