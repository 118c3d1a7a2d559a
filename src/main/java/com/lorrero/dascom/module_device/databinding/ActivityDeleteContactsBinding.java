/*
 * Gives typed access to the delete-contacts screen: a list, select-all and back images, three
 * linear containers, a title bar and text views under a RelativeLayout root. bind checks each
 * required id in the order of the fields and returns a holder only when all are present. Otherwise
 * it throws a NullPointerException with the resource name of the first missing id. The main field
 * is the root view itself, so it needs no lookup and is never the missing one.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityDeleteContactsBinding implements ViewBinding {
  /**
   * Holds the very object also exposed as main; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView delListView;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivDelContactsBack;

  @NonNull
  public final LinearLayout llAllChecked;

  @NonNull
  public final LinearLayout llDelContact;

  @NonNull
  public final LinearLayout llDelSure;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlDelContactsTitle;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelContactsTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private; bind is the only caller and passes nothing until every required view is found.
   */
  private ActivityDeleteContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView delListView, @NonNull ImageView ivAll,
      @NonNull ImageView ivDelContactsBack, @NonNull LinearLayout llAllChecked,
      @NonNull LinearLayout llDelContact, @NonNull LinearLayout llDelSure,
      @NonNull RelativeLayout main, @NonNull RelativeLayout rlDelContactsTitle,
      @NonNull TextView tvAll, @NonNull TextView tvDelContactsTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.delListView = delListView;
    this.ivAll = ivAll;
    this.ivDelContactsBack = ivDelContactsBack;
    this.llAllChecked = llAllChecked;
    this.llDelContact = llDelContact;
    this.llDelSure = llDelSure;
    this.main = main;
    this.rlDelContactsTitle = rlDelContactsTitle;
    this.tvAll = tvAll;
    this.tvDelContactsTitle = tvDelContactsTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; parent, when given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_delete_contacts, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null one with attachToParent true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteContactsBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id names the missing view.
    int id;
    missingId: {
      id = R.id.del_list_view;
      // Searches the root's descendants for the id; null means the id is absent from the inflated
      // tree.
      ListView delListView = ViewBindings.findChildViewById(rootView, id);
      if (delListView == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.iv_del_contacts_back;
      ImageView ivDelContactsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDelContactsBack == null) {
        break missingId;
      }

      id = R.id.ll_all_checked;
      LinearLayout llAllChecked = ViewBindings.findChildViewById(rootView, id);
      if (llAllChecked == null) {
        break missingId;
      }

      id = R.id.ll_del_contact;
      LinearLayout llDelContact = ViewBindings.findChildViewById(rootView, id);
      if (llDelContact == null) {
        break missingId;
      }

      id = R.id.ll_del_sure;
      LinearLayout llDelSure = ViewBindings.findChildViewById(rootView, id);
      if (llDelSure == null) {
        break missingId;
      }

      // findChildViewById does not test the root itself, so main comes from casting rootView; a
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // lookups run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_del_contacts_title;
      RelativeLayout rlDelContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDelContactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_del_contacts_title;
      TextView tvDelContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelContactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Every lookup succeeded, so no field is null; main and the first argument are the same
      // object.
      return new ActivityDeleteContactsBinding((RelativeLayout) rootView, delListView, ivAll,
          ivDelContactsBack, llAllChecked, llDelContact, llDelSure, main, rlDelContactsTitle, tvAll,
          tvDelContactsTitle, tvStatusBar);
    }
    // For example, if ll_del_sure is absent the lookups stop there, id keeps R.id.ll_del_sure, and
    // the message ends with id/ll_del_sure even though later views may be missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
