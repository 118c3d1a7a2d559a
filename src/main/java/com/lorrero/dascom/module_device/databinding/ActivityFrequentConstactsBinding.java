/*
 * Gives typed access to the activity_frequent_constacts layout through final fields. Both inflate
 * overloads inflate that layout and pass the root to bind. bind looks up fifteen required children
 * by R.id in a fixed order and exposes the root itself again as the public field main. An instance
 * is created through the private constructor only when every lookup succeeds. Otherwise binding
 * stops at the first missing id and throws NullPointerException naming it.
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

public final class ActivityFrequentConstactsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the incoming view to RelativeLayout for both this
   * field and main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ListView. If a view of another class is found under contact_home_list_view, the
   * assignment in bind fails with ClassCastException instead of breaking out.
   */
  @NonNull
  public final ListView contactHomeListView;

  @NonNull
  public final ImageView ivContactsBack;

  @NonNull
  public final ImageView ivContactsNo;

  @NonNull
  public final ImageView ivDeleteContact;

  @NonNull
  public final ImageView ivSosContact;

  @NonNull
  public final LinearLayout llAddContact;

  @NonNull
  public final LinearLayout llDeleteContact;

  @NonNull
  public final LinearLayout llEditContact;

  @NonNull
  public final LinearLayout llNoContact;

  /**
   * The same object as rootView. bind takes it from the root itself without a lookup, so it is
   * never reported missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlContactsTitle;

  @NonNull
  public final RelativeLayout rlEmergencyContact;

  @NonNull
  public final TextView sosContactContent;

  @NonNull
  public final TextView tvContactsTitle;

  @NonNull
  public final TextView tvDeleteContact;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind after every looked-up argument has been checked for
   * null.
   */
  private ActivityFrequentConstactsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView contactHomeListView, @NonNull ImageView ivContactsBack,
      @NonNull ImageView ivContactsNo, @NonNull ImageView ivDeleteContact,
      @NonNull ImageView ivSosContact, @NonNull LinearLayout llAddContact,
      @NonNull LinearLayout llDeleteContact, @NonNull LinearLayout llEditContact,
      @NonNull LinearLayout llNoContact, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlContactsTitle, @NonNull RelativeLayout rlEmergencyContact,
      @NonNull TextView sosContactContent, @NonNull TextView tvContactsTitle,
      @NonNull TextView tvDeleteContact, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.contactHomeListView = contactHomeListView;
    this.ivContactsBack = ivContactsBack;
    this.ivContactsNo = ivContactsNo;
    this.ivDeleteContact = ivDeleteContact;
    this.ivSosContact = ivSosContact;
    this.llAddContact = llAddContact;
    this.llDeleteContact = llDeleteContact;
    this.llEditContact = llEditContact;
    this.llNoContact = llNoContact;
    this.main = main;
    this.rlContactsTitle = rlContactsTitle;
    this.rlEmergencyContact = rlEmergencyContact;
    this.sosContactContent = sosContactContent;
    this.tvContactsTitle = tvContactsTitle;
    this.tvDeleteContact = tvDeleteContact;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentConstactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container is available to build the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentConstactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the new root is returned. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_frequent_constacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentConstactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id tracks the lookup in progress, so a break names the first gap in order. For example, with
    // ll_no_contact and tv_status_bar both absent, the message names ll_no_contact, the ninth id
    // checked.
    missingId: {
      id = R.id.contact_home_list_view;
      ListView contactHomeListView = ViewBindings.findChildViewById(rootView, id);
      if (contactHomeListView == null) {
        break missingId;
      }

      id = R.id.iv_contacts_back;
      ImageView ivContactsBack = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsBack == null) {
        break missingId;
      }

      id = R.id.iv_contacts_no;
      ImageView ivContactsNo = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsNo == null) {
        break missingId;
      }

      id = R.id.iv_delete_contact;
      ImageView ivDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteContact == null) {
        break missingId;
      }

      id = R.id.iv_sos_contact;
      ImageView ivSosContact = ViewBindings.findChildViewById(rootView, id);
      if (ivSosContact == null) {
        break missingId;
      }

      id = R.id.ll_add_contact;
      LinearLayout llAddContact = ViewBindings.findChildViewById(rootView, id);
      if (llAddContact == null) {
        break missingId;
      }

      id = R.id.ll_delete_contact;
      LinearLayout llDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteContact == null) {
        break missingId;
      }

      id = R.id.ll_edit_contact;
      LinearLayout llEditContact = ViewBindings.findChildViewById(rootView, id);
      if (llEditContact == null) {
        break missingId;
      }

      id = R.id.ll_no_contact;
      LinearLayout llNoContact = ViewBindings.findChildViewById(rootView, id);
      if (llNoContact == null) {
        break missingId;
      }

      // The cast comes between ll_no_contact and rl_contacts_title. If the root is not a
      // RelativeLayout, ClassCastException is thrown there before the last six ids are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_contacts_title;
      RelativeLayout rlContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlContactsTitle == null) {
        break missingId;
      }

      id = R.id.rl_emergency_contact;
      RelativeLayout rlEmergencyContact = ViewBindings.findChildViewById(rootView, id);
      if (rlEmergencyContact == null) {
        break missingId;
      }

      id = R.id.sos_contact_content;
      TextView sosContactContent = ViewBindings.findChildViewById(rootView, id);
      if (sosContactContent == null) {
        break missingId;
      }

      id = R.id.tv_contacts_title;
      TextView tvContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_contact;
      TextView tvDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteContact == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null. The root is passed twice, as
      // rootView and as main.
      return new ActivityFrequentConstactsBinding((RelativeLayout) rootView, contactHomeListView,
          ivContactsBack, ivContactsNo, ivDeleteContact, ivSosContact, llAddContact,
          llDeleteContact, llEditContact, llNoContact, main, rlContactsTitle, rlEmergencyContact,
          sosContactContent, tvContactsTitle, tvDeleteContact, tvStatusBar);
    }
    // getResourceName turns the numeric id into its full resource name. For a missing
    // iv_contacts_no, the message ends in id/iv_contacts_no.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
