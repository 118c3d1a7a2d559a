/*
 * Wraps an inflated setting_watch_person_data layout: a LinearLayout root holding title, cancel
 * and confirm text views, a RelativeLayout button row and a WatchPersonalWheelView. Instances are
 * built only through inflate or bind. bind resolves the five children in field order and passes
 * them to the private constructor, so every public field is non-null once an instance exists. A
 * missing child raises NullPointerException naming its resource ID instead of returning a partial
 * binding.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.WatchPersonalWheelView;

public final class SettingWatchPersonDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyCancel;

  @NonNull
  public final TextView bodySure;

  @NonNull
  public final TextView bodyTitle;

  /**
   * Typed as the library's own widget class, so the layout must declare this class or a subclass
   * under person_wwv_style, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WatchPersonalWheelView personWwvStyle;

  @NonNull
  public final RelativeLayout rlBtn;

  private SettingWatchPersonDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyCancel, @NonNull TextView bodySure, @NonNull TextView bodyTitle,
      @NonNull WatchPersonalWheelView personWwvStyle, @NonNull RelativeLayout rlBtn) {
    this.rootView = rootView;
    this.bodyCancel = bodyCancel;
    this.bodySure = bodySure;
    this.bodyTitle = bodyTitle;
    this.personWwvStyle = personWwvStyle;
    this.rlBtn = rlBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingWatchPersonDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingWatchPersonDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_watch_person_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingWatchPersonDataBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup reports its name.
    int id;
    missingId: {
      id = R.id.body_cancel;
      TextView bodyCancel = ViewBindings.findChildViewById(rootView, id);
      if (bodyCancel == null) {
        break missingId;
      }

      id = R.id.body_sure;
      TextView bodySure = ViewBindings.findChildViewById(rootView, id);
      if (bodySure == null) {
        break missingId;
      }

      id = R.id.body_title;
      TextView bodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTitle == null) {
        break missingId;
      }

      id = R.id.person_wwv_style;
      WatchPersonalWheelView personWwvStyle = ViewBindings.findChildViewById(rootView, id);
      if (personWwvStyle == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      return new SettingWatchPersonDataBinding((LinearLayout) rootView, bodyCancel, bodySure,
          bodyTitle, personWwvStyle, rlBtn);
    }
    // Reached only through break, with id still holding the ID that failed; for example, rl_btn if
    // the first four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
