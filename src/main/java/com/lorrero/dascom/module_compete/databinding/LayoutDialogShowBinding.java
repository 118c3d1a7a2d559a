/*
 * Binds the views of the layout_dialog_show layout to typed fields, so callers can reach the
 * dialog's title and content text, web view, checkbox, divider view and confirm text without doing
 * their own lookups. The inflate methods build the view tree from the layout resource and pass it
 * to bind. bind looks up every required child by id and either returns a binding with every field
 * set or throws an exception naming the first id it could not find. The root must be a
 * RelativeLayout, and that same object is stored both as the root and as agreeDialog.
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

public final class LayoutDialogShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout object as rootView, because bind casts the root itself rather
   * than searching for a child.
   */
  @NonNull
  public final RelativeLayout agreeDialog;

  @NonNull
  public final View agreeLine;

  @NonNull
  public final CheckBox btnAgreeDue;

  @NonNull
  public final TextView tvAgreeContent;

  @NonNull
  public final TextView tvAgreeOk;

  @NonNull
  public final TextView tvAgreeTitle;

  @NonNull
  public final WebView webviewAgreeContent;

  private LayoutDialogShowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout agreeDialog, @NonNull View agreeLine,
      @NonNull CheckBox btnAgreeDue, @NonNull TextView tvAgreeContent,
      @NonNull TextView tvAgreeOk, @NonNull TextView tvAgreeTitle,
      @NonNull WebView webviewAgreeContent) {
    this.rootView = rootView;
    this.agreeDialog = agreeDialog;
    this.agreeLine = agreeLine;
    this.btnAgreeDue = btnAgreeDue;
    this.tvAgreeContent = tvAgreeContent;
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
  public static LayoutDialogShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root. The root is attached below only when attachToParent is true, and in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogShowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. For
    // example, a layout without tv_agree_ok exits the block with id equal to R.id.tv_agree_ok, and
    // no binding is built.
    missingId: {
      // This cast runs before any child lookup and does not change id, so a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout agreeDialog = (RelativeLayout) rootView;

      id = R.id.agree_line;
      View agreeLine = ViewBindings.findChildViewById(rootView, id);
      if (agreeLine == null) {
        break missingId;
      }

      id = R.id.btn_agree_due;
      CheckBox btnAgreeDue = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeDue == null) {
        break missingId;
      }

      id = R.id.tv_agree_content;
      TextView tvAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeContent == null) {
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

      return new LayoutDialogShowBinding((RelativeLayout) rootView, agreeDialog, agreeLine,
          btnAgreeDue, tvAgreeContent, tvAgreeOk, tvAgreeTitle, webviewAgreeContent);
    }
    // getResourceName turns the failing id into a package:type/entry string, so the message reads
    // like "Missing required view with ID: <package>:id/tv_agree_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
