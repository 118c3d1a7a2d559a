/*
 * Holds typed references to the views of a lottery address form: a save button, a nested title-bar
 * binding, three text inputs for address, phone number and user name, a city-selection row with
 * its label, a mobile-prefix label, a status-bar spacer and a divider. Callers get an instance
 * through inflate, which builds the layout and then delegates to bind, or they call bind directly
 * on a view tree that is already inflated. bind resolves every view by id and stops at the first
 * id it cannot find, throwing with that id's name, so a returned binding never holds a null field.
 */
package com.lorrero.dascom.module_compete.databinding;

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

import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityLotteryAddressBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; bind casts the passed view to this type, so a layout whose
   * root is another class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  /**
   * Not the included view itself but a binding wrapped around it, so the title's own child views
   * are reached through this object.
   */
  @NonNull
  public final Title5Binding commonTitle;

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

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final View viewLine;

  private ActivityLotteryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSave, @NonNull Title5Binding commonTitle, @NonNull EditText etAddress,
      @NonNull EditText etPhonenum, @NonNull EditText etUsername,
      @NonNull RelativeLayout rlSelectCity, @NonNull TextView tvCity,
      @NonNull TextView tvMobilePrefix, @NonNull TextView tvStatusBar, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.commonTitle = commonTitle;
    this.etAddress = etAddress;
    this.etPhonenum = etPhonenum;
    this.etUsername = etUsername;
    this.rlSelectCity = rlSelectCity;
    this.tvCity = tvCity;
    this.tvMobilePrefix = tvMobilePrefix;
    this.tvStatusBar = tvStatusBar;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLotteryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: with no parent, no layout params are taken from a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLotteryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so this returns the
    // layout's own root rather than the parent; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.activity_lottery_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent is dereferenced here, so callers pass a non-null
      // parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLotteryAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labelled block;
    // the code after the block runs only on that path and turns the last id set into its resource
    // name. Lookups run in this fixed order, so if both bt_save and et_address are absent, the
    // message names bt_save.
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Wraps the included title view in its own binding so its children are reachable as typed
      // fields.
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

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

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast rather than looked up,
      // because it is the view that was passed in.
      return new ActivityLotteryAddressBinding((LinearLayout) rootView, btSave, binding_commonTitle,
          etAddress, etPhonenum, etUsername, rlSelectCity, tvCity, tvMobilePrefix, tvStatusBar,
          viewLine);
    }
    // getResourceName yields the full package:type/entry name of the failed id, and the failure is
    // reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
