/*
 * Gives typed access to the views of the activity_information_safe layout, whose root is a
 * LinearLayout. The included title is wrapped in Title8Binding from the base library. inflate
 * creates the view tree, and bind looks up each required view in order. bind stops at the first
 * missing id with an exception naming it; otherwise it builds the immutable instance that getRoot
 * exposes.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title8Binding;
import com.lorrero.dascom.module_mine.R;

public final class ActivityInformationSafeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlPersonalInformationList;

  @NonNull
  public final RelativeLayout rlThirdInformationList;

  /**
   * A binding for the included layout at topTitle rather than a plain view, so the title's
   * children are reached through this object.
   */
  @NonNull
  public final Title8Binding topTitle;

  /**
   * Private so that only bind creates instances, and only after all four lookups have succeeded.
   */
  private ActivityInformationSafeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCancelAccount, @NonNull RelativeLayout rlPersonalInformationList,
      @NonNull RelativeLayout rlThirdInformationList, @NonNull Title8Binding topTitle) {
    this.rootView = rootView;
    this.rlCancelAccount = rlCancelAccount;
    this.rlPersonalInformationList = rlPersonalInformationList;
    this.rlThirdInformationList = rlThirdInformationList;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the returned view is this layout's root. Attaching
    // happens next, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_information_safe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationSafeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the throw below can name the view that broke the block.
    int id;
    missingId: {
      id = R.id.rl_cancel_account;
      RelativeLayout rlCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_personal_information_list;
      RelativeLayout rlPersonalInformationList = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalInformationList == null) {
        break missingId;
      }

      id = R.id.rl_third_information_list;
      RelativeLayout rlThirdInformationList = ViewBindings.findChildViewById(rootView, id);
      if (rlThirdInformationList == null) {
        break missingId;
      }

      id = R.id.topTitle;
      // topTitle is looked up last, so a missing row is reported before any problem with the
      // title.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // Title8Binding.bind receives the found include root, and only its result is stored.
      Title8Binding binding_topTitle = Title8Binding.bind(topTitle);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityInformationSafeBinding((LinearLayout) rootView, rlCancelAccount,
          rlPersonalInformationList, rlThirdInformationList, binding_topTitle);
    }
    // Turns the numeric id into its resource name, so a missing rl_cancel_account, for example, is
    // reported by that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
