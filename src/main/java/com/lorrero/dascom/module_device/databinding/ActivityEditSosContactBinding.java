/*
 * Gives typed access to the activity_edit_sos_contact layout through final fields. Both inflate
 * overloads inflate that layout and hand the root to bind. bind looks up eighteen required
 * children by R.id in a fixed order and exposes the root itself a second time as the public field
 * main. An instance is built through the private constructor only when every lookup succeeds.
 * Otherwise the first missing id is reported in a NullPointerException, so callers never see a
 * binding with null fields.
 */
package com.lorrero.dascom.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_device.R;

public final class ActivityEditSosContactBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the incoming view to RelativeLayout both for this
   * field and for main.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText. If a view of another class is found under edit_sos_name, the assignment in
   * bind fails with ClassCastException instead of breaking out.
   */
  @NonNull
  public final EditText editSosName;

  @NonNull
  public final EditText editSosPhone;

  @NonNull
  public final ImageView ivDeleteSos;

  @NonNull
  public final ImageView ivSosBack;

  @NonNull
  public final ImageView ivSosContact;

  @NonNull
  public final ImageView ivSosSave;

  @NonNull
  public final LinearLayout llDeleteSosContact;

  @NonNull
  public final LinearLayout llEditSosContact;

  @NonNull
  public final LinearLayout llInputContact;

  @NonNull
  public final LinearLayout llSosContactSave;

  @NonNull
  public final LinearLayout llSosName;

  @NonNull
  public final LinearLayout llSosPhone;

  /**
   * The same object as rootView. bind assigns it from the root itself rather than through a
   * lookup, so it cannot be missing.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RelativeLayout rlSosTitle;

  @NonNull
  public final TextView tvDeleteSos;

  @NonNull
  public final TextView tvSosSave;

  @NonNull
  public final TextView tvSosText;

  @NonNull
  public final TextView tvSosTitle;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up argument
   * for null. The constructor only stores the references.
   */
  private ActivityEditSosContactBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editSosName, @NonNull EditText editSosPhone, @NonNull ImageView ivDeleteSos,
      @NonNull ImageView ivSosBack, @NonNull ImageView ivSosContact, @NonNull ImageView ivSosSave,
      @NonNull LinearLayout llDeleteSosContact, @NonNull LinearLayout llEditSosContact,
      @NonNull LinearLayout llInputContact, @NonNull LinearLayout llSosContactSave,
      @NonNull LinearLayout llSosName, @NonNull LinearLayout llSosPhone, @NonNull RelativeLayout main,
      @NonNull RelativeLayout rlSosTitle, @NonNull TextView tvDeleteSos, @NonNull TextView tvSosSave,
      @NonNull TextView tvSosText, @NonNull TextView tvSosTitle, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.editSosName = editSosName;
    this.editSosPhone = editSosPhone;
    this.ivDeleteSos = ivDeleteSos;
    this.ivSosBack = ivSosBack;
    this.ivSosContact = ivSosContact;
    this.ivSosSave = ivSosSave;
    this.llDeleteSosContact = llDeleteSosContact;
    this.llEditSosContact = llEditSosContact;
    this.llInputContact = llInputContact;
    this.llSosContactSave = llSosContactSave;
    this.llSosName = llSosName;
    this.llSosPhone = llSosPhone;
    this.main = main;
    this.rlSosTitle = rlSosTitle;
    this.tvDeleteSos = tvDeleteSos;
    this.tvSosSave = tvSosSave;
    this.tvSosText = tvSosText;
    this.tvSosTitle = tvSosTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSosContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container is available to build the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSosContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so the new root is returned. Attaching is left to
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_sos_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditSosContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id tracks the lookup in progress, so a break reports the first gap in this order. For
    // example, if ll_sos_name and tv_sos_title are both absent, only ll_sos_name is reported,
    // after eleven earlier lookups have succeeded.
    missingId: {
      id = R.id.edit_sos_name;
      EditText editSosName = ViewBindings.findChildViewById(rootView, id);
      if (editSosName == null) {
        break missingId;
      }

      id = R.id.edit_sos_phone;
      EditText editSosPhone = ViewBindings.findChildViewById(rootView, id);
      if (editSosPhone == null) {
        break missingId;
      }

      id = R.id.iv_delete_sos;
      ImageView ivDeleteSos = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSos == null) {
        break missingId;
      }

      id = R.id.iv_sos_back;
      ImageView ivSosBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSosBack == null) {
        break missingId;
      }

      id = R.id.iv_sos_contact;
      ImageView ivSosContact = ViewBindings.findChildViewById(rootView, id);
      if (ivSosContact == null) {
        break missingId;
      }

      id = R.id.iv_sos_save;
      ImageView ivSosSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSosSave == null) {
        break missingId;
      }

      id = R.id.ll_delete_sos_contact;
      LinearLayout llDeleteSosContact = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteSosContact == null) {
        break missingId;
      }

      id = R.id.ll_edit_sos_contact;
      LinearLayout llEditSosContact = ViewBindings.findChildViewById(rootView, id);
      if (llEditSosContact == null) {
        break missingId;
      }

      id = R.id.ll_input_contact;
      LinearLayout llInputContact = ViewBindings.findChildViewById(rootView, id);
      if (llInputContact == null) {
        break missingId;
      }

      id = R.id.ll_sos_contact_save;
      LinearLayout llSosContactSave = ViewBindings.findChildViewById(rootView, id);
      if (llSosContactSave == null) {
        break missingId;
      }

      id = R.id.ll_sos_name;
      LinearLayout llSosName = ViewBindings.findChildViewById(rootView, id);
      if (llSosName == null) {
        break missingId;
      }

      id = R.id.ll_sos_phone;
      LinearLayout llSosPhone = ViewBindings.findChildViewById(rootView, id);
      if (llSosPhone == null) {
        break missingId;
      }

      // The cast comes in the middle of the lookups, after ll_sos_phone and before rl_sos_title.
      // If the root is not a RelativeLayout, ClassCastException is thrown there and the remaining
      // ids are never checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.rl_sos_title;
      RelativeLayout rlSosTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSosTitle == null) {
        break missingId;
      }

      id = R.id.tv_delete_sos;
      TextView tvDeleteSos = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSos == null) {
        break missingId;
      }

      id = R.id.tv_sos_save;
      TextView tvSosSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSosSave == null) {
        break missingId;
      }

      id = R.id.tv_sos_text;
      TextView tvSosText = ViewBindings.findChildViewById(rootView, id);
      if (tvSosText == null) {
        break missingId;
      }

      id = R.id.tv_sos_title;
      TextView tvSosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosTitle == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups return non-null. The root is passed twice, as
      // rootView and as main.
      return new ActivityEditSosContactBinding((RelativeLayout) rootView, editSosName, editSosPhone,
          ivDeleteSos, ivSosBack, ivSosContact, ivSosSave, llDeleteSosContact, llEditSosContact,
          llInputContact, llSosContactSave, llSosName, llSosPhone, main, rlSosTitle, tvDeleteSos,
          tvSosSave, tvSosText, tvSosTitle, tvStatusBar);
    }
    // getResourceName turns the numeric id into its full resource name. For a missing tv_sos_save,
    // the message ends in id/tv_sos_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
