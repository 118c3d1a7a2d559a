/*
 * Binds activity_personal_material: a LinearLayout root holding three included sections, each
 * wrapped in its own nested binding, plus a status-bar TextView. inflate builds the tree and
 * passes the root to bind. bind finds each section as a plain View and hands it to the matching
 * binding's bind before moving to the next id. The first absent id ends the search, and its
 * resource name is thrown.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityPersonalMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings, not Views, so the views inside each section are reached through these
   * objects' fields.
   */
  @NonNull
  public final LorreroPersoninfoBinding layoutWeb;

  @NonNull
  public final LayoutFriendDetailsWebBinding layoutWebTo;

  /**
   * Unlike the LinearLayout fields named topbar2 in the other bindings, this one is a
   * LayoutMineTitleBarBinding, so its views are reached through its fields.
   */
  @NonNull
  public final LayoutMineTitleBarBinding topbar2;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityPersonalMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull LorreroPersoninfoBinding layoutWeb, @NonNull LayoutFriendDetailsWebBinding layoutWebTo,
      @NonNull LayoutMineTitleBarBinding topbar2, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.layoutWeb = layoutWeb;
    this.layoutWebTo = layoutWebTo;
    this.topbar2 = topbar2;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind's LinearLayout cast. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalMaterialBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its id is reported below.
    int id;
    missingId: {
      id = R.id.layoutWeb;
      // Each section follows the same steps: find, check for null, then bind. Any error from a
      // nested bind therefore appears before the next id is looked up.
      View layoutWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeb == null) {
        break missingId;
      }
      LorreroPersoninfoBinding binding_layoutWeb = LorreroPersoninfoBinding.bind(layoutWeb);

      // The resource id layoutWeb_to maps to the field layoutWebTo.
      id = R.id.layoutWeb_to;
      View layoutWebTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebTo == null) {
        break missingId;
      }
      LayoutFriendDetailsWebBinding binding_layoutWebTo = LayoutFriendDetailsWebBinding.bind(layoutWebTo);

      id = R.id.topbar2;
      View topbar2 = ViewBindings.findChildViewById(rootView, id);
      if (topbar2 == null) {
        break missingId;
      }
      LayoutMineTitleBarBinding binding_topbar2 = LayoutMineTitleBarBinding.bind(topbar2);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. The root must be a LinearLayout for this cast.
      return new ActivityPersonalMaterialBinding((LinearLayout) rootView, binding_layoutWeb,
          binding_layoutWebTo, binding_topbar2, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
