/*
 * Binds the activity_add_frequent_contacts layout to typed fields. The inflate overloads build the
 * tree and call bind, which fetches the eight required children by ID, takes the root itself as
 * main, and passes everything to the private constructor. Any absent child aborts binding with a
 * NullPointerException carrying that child's resource name.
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

public final class ActivityAddFrequentContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView contactListView;

  @NonNull
  public final ImageView ivAddContactsBack;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlContactsTitle;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvCancelContact;

  @NonNull
  public final TextView tvContactsTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Stores the references unchecked; bind is the only caller and has already ensured that none is
   * null.
   */
  private ActivityAddFrequentContactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView contactListView, @NonNull ImageView ivAddContactsBack,
      @NonNull LinearLayout llEdit, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlContactsTitle, @NonNull TextView tvAddContact,
      @NonNull TextView tvCancelContact, @NonNull TextView tvContactsTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.contactListView = contactListView;
    this.ivAddContactsBack = ivAddContactsBack;
    this.llEdit = llEdit;
    this.main = main;
    this.rlContactsTitle = rlContactsTitle;
    this.tvAddContact = tvAddContact;
    this.tvCancelContact = tvCancelContact;
    this.tvContactsTitle = tvContactsTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFrequentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated on its own, so layout_ attributes on the
    // layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFrequentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_frequent_contacts, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException. The
    // root is added only after it was inflated against that parent, so the parent decides its
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFrequentContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its ID in id before searching, so breaking out of this block leaves the
    // ID of the first missing view for the message below.
    missingId: {
      id = R.id.contact_list_view;
      ListView contactListView = ViewBindings.findChildViewById(rootView, id);
      if (contactListView == null) {
        break missingId;
      }

      id = R.id.iv_add_contacts_back;
      ImageView ivAddContactsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContactsBack == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException, but only
      // after contact_list_view, iv_add_contacts_back and ll_edit were found.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_contacts_title;
      RelativeLayout rlContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlContactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      id = R.id.tv_cancel_contact;
      TextView tvCancelContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelContact == null) {
        break missingId;
      }

      id = R.id.tv_contacts_title;
      TextView tvContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivityAddFrequentContactsBinding((RelativeLayout) rootView, contactListView,
          ivAddContactsBack, llEdit, main, rlContactsTitle, tvAddContact, tvCancelContact,
          tvContactsTitle, tvStatusBar);
    }
    // For example, with tv_cancel_contact absent, the five lookups before it succeed and id still
    // holds R.id.tv_cancel_contact. The message then ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
