/*
 * Wraps the activity_photobook_match layout so callers reach its root and five child views through
 * typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up each child by id in a fixed order and constructs the binding
 * only when all five are found. The first absent id ends the search and is reported in a
 * NullPointerException, so a returned binding never holds a null view.
 */
package com.lorrero.dascom.module_mine.databinding;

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

import com.lorrero.dascom.module_mine.R;

public final class ActivityPhotobookMatchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginHulu;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPhoneBook;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private ActivityPhotobookMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginHulu, @NonNull LinearLayout topbar, @NonNull TextView tvAgree,
      @NonNull TextView tvPhoneBook, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.loginHulu = loginHulu;
    this.topbar = topbar;
    this.tvAgree = tvAgree;
    this.tvPhoneBook = tvPhoneBook;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotobookMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotobookMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so LayoutInflater can derive the root's layout
    // params from the parent while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_photobook_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotobookMatchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both tv_agree and tv_status_bar are absent, only tv_agree
      // is named in the error.
      id = R.id.login_hulu;
      ImageView loginHulu = ViewBindings.findChildViewById(rootView, id);
      if (loginHulu == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_phoneBook;
      TextView tvPhoneBook = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBook == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with ClassCastException, not the missing-view error.
      return new ActivityPhotobookMatchBinding((RelativeLayout) rootView, loginHulu, topbar,
          tvAgree, tvPhoneBook, tvStatusBar);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so a missing tv_agree
    // reads "Missing required view with ID: <package>:id/tv_agree".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
