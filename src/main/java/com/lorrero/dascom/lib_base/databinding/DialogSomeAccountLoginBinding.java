/*
 * Binds the dialog_some_account_login layout: a RelativeLayout root holding a list, two nested
 * RelativeLayouts, a title and two text views. Callers either go through one of the two inflate
 * overloads or hand an already inflated view to bind. Every path runs the six id lookups in bind
 * and returns a holder whose fields stay fixed for its lifetime. The holder keeps no other state
 * and does no listener wiring, so callers attach adapters and click handlers to the exposed
 * fields.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class DialogSomeAccountLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView accountListView;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView someAccountLoginTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginCancel;

  private DialogSomeAccountLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView accountListView, @NonNull RelativeLayout rlButton,
      @NonNull RelativeLayout rlDialog, @NonNull TextView someAccountLoginTitle,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginCancel) {
    this.rootView = rootView;
    this.accountListView = accountListView;
    this.rlButton = rlButton;
    this.rlDialog = rlDialog;
    this.someAccountLoginTitle = someAccountLoginTitle;
    this.tvLogin = tvLogin;
    this.tvLoginCancel = tvLoginCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSomeAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view: with a null parent and no attach, the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSomeAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_some_account_login, parent, false);
    // Skipped unless attachToParent is true; the child is added after inflation so the method
    // still returns a binding over root, not over the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSomeAccountLoginBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception reports only
      // account_list_view or whichever comes first.
      id = R.id.account_list_view;
      ListView accountListView = ViewBindings.findChildViewById(rootView, id);
      if (accountListView == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = ViewBindings.findChildViewById(rootView, id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.some_account_login_title;
      TextView someAccountLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (someAccountLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_cancel;
      TextView tvLoginCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCancel == null) {
        break missingId;
      }

      // The root cast relies on the layout's top element being a RelativeLayout, matching
      // getRoot's return type.
      return new DialogSomeAccountLoginBinding((RelativeLayout) rootView, accountListView, rlButton,
          rlDialog, someAccountLoginTitle, tvLogin, tvLoginCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
