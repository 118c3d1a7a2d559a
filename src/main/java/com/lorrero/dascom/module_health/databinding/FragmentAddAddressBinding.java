/*
 * Gives typed access to the views of the add-address fragment layout, so callers use fields
 * instead of repeated ID lookups. Either inflate method builds the tree from
 * R.layout.fragment_add_address and passes its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. It finds seven required child views and fails fast if any is absent.
 * Every field is final and set once, so an instance holds non-null references tied to a single
 * root.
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

public final class FragmentAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etPhonenum;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final RelativeLayout rlSelectCity;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvMobilePrefix;

  private FragmentAddAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText etAddress, @NonNull EditText etPhonenum, @NonNull EditText etUsername,
      @NonNull RelativeLayout rlSelectCity, @NonNull TextView tvCity,
      @NonNull TextView tvMobilePrefix) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etAddress = etAddress;
    this.etPhonenum = etPhonenum;
    this.etUsername = etUsername;
    this.rlSelectCity = rlSelectCity;
    this.tvCity = tvCity;
    this.tvMobilePrefix = tvMobilePrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root itself when asked. That keeps
    // the parent's layout params while leaving bind one root to work on. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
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

      // The cast to LinearLayout happens only after all seven lookups succeed, so a missing view
      // is reported before a wrong root class would be.
      return new FragmentAddAddressBinding((LinearLayout) rootView, btSave, etAddress, etPhonenum,
          etUsername, rlSelectCity, tvCity, tvMobilePrefix);
    }
    // id still holds the lookup that failed. For example, if bt_save is found but et_address is
    // not, the message names et_address and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
