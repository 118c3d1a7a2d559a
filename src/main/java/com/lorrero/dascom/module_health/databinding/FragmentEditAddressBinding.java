/*
 * Binds the fragment_edit_address layout under a RelativeLayout root. It holds a Button, three
 * EditTexts, a LinearLayout, a nested RelativeLayout and two TextViews. Each inflate path ends in
 * bind, which looks up the eight ids in order below the root. It builds the binding only when all
 * eight are present, and otherwise reports the first missing id in a NullPointerException. The
 * binding holds only view references, not any text typed into them.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class FragmentEditAddressBinding implements ViewBinding {
  /**
   * The root and rlSelectCity are both RelativeLayouts but distinct views, and only the root is
   * returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPhonenum;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final LinearLayout llEditInfo;

  @NonNull
  public final RelativeLayout rlSelectCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMobilePrefix;

  private FragmentEditAddressBinding(@NonNull RelativeLayout rootView, @NonNull Button btSave,
      @NonNull EditText etAddress, @NonNull EditText etPhonenum, @NonNull EditText etUsername,
      @NonNull LinearLayout llEditInfo, @NonNull RelativeLayout rlSelectCity,
      @NonNull TextView tvCity, @NonNull TextView tvMobilePrefix) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etAddress = etAddress;
    this.etPhonenum = etPhonenum;
    this.etUsername = etUsername;
    this.llEditInfo = llEditInfo;
    this.rlSelectCity = rlSelectCity;
    this.tvCity = tvCity;
    this.tvMobilePrefix = tvMobilePrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only shapes layout
    // parameters. addView below does the attaching and needs a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // bt_save is tried first and tv_mobile_prefix last. If the layout lacks both et_phonenum and
      // tv_city, bind stops at et_phonenum and never looks up the rest.
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_phonenum;
      EditText etPhonenum = ViewBindings.findChildViewById(rootView, id);
      if (etPhonenum == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout llEditInfo = ViewBindings.findChildViewById(rootView, id);
      if (llEditInfo == null) {
        break missingId;
      }

      id = R.id.rl_select_city;
      RelativeLayout rlSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_mobile_prefix;
      TextView tvMobilePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePrefix == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root. Any other root type fails here with
      // ClassCastException, after all eight lookups have already succeeded.
      return new FragmentEditAddressBinding((RelativeLayout) rootView, btSave, etAddress, etPhonenum,
          etUsername, llEditInfo, rlSelectCity, tvCity, tvMobilePrefix);
    }
    // id holds the failed lookup, so a missing tv_mobile_prefix yields a message ending in
    // id/tv_mobile_prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
