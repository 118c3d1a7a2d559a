/*
 * Gives typed access to the views of layout_disclaimer: a LinearLayout root containing a CheckBox
 * and three TextViews. inflate inflates the layout and passes its root to bind, which callers may
 * also call directly. bind checks the four child ids in order and returns a binding only if all
 * are present; otherwise it throws with the resource name of the first missing id.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class LayoutDisclaimerBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvResultHint;

  /**
   * Private, so bind is the only path to an instance, and all four child lookups have succeeded by
   * then.
   */
  private LayoutDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView tvDisclaimer, @NonNull TextView tvEnd, @NonNull TextView tvResultHint) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvDisclaimer = tvDisclaimer;
    this.tvEnd = tvEnd;
    this.tvResultHint = tvResultHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the parent, if any, only sets
    // its LayoutParams.
    View root = inflater.inflate(R.layout.layout_disclaimer, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDisclaimerBinding bind(@NonNull View rootView) {
    // Always holds the id being checked, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The lookup result is assigned to a CheckBox variable, so a view with this id of another
      // type would fail with ClassCastException rather than the missing-id exception.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      // The root's type is checked only here, after all lookups; a root that is not a LinearLayout
      // throws ClassCastException.
      return new LayoutDisclaimerBinding((LinearLayout) rootView, checkbox, tvDisclaimer, tvEnd,
          tvResultHint);
    }
    // Builds the message from the id's full resource name, for example one ending in id/tv_end
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
