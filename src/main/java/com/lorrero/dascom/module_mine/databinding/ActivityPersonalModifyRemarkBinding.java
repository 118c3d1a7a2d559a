/*
 * Binds activity_personal_modify_remark: a RelativeLayout root holding an EditText, an inner
 * RelativeLayout, a LinearLayout title bar and a status-bar TextView. inflate builds the tree and
 * passes its root to bind. bind resolves the four children by id in a fixed order and either
 * returns an instance with every field set or throws naming the first id it cannot find.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityPersonalModifyRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain EditText, so the typed text is read through getText.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout topbar5;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityPersonalModifyRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText input, @NonNull RelativeLayout relativeLayout1,
      @NonNull LinearLayout topbar5, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.input = input;
    this.relativeLayout1 = relativeLayout1;
    this.topbar5 = topbar5;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalModifyRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalModifyRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root for bind's cast. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_personal_modify_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalModifyRemarkBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its id is reported below.
    int id;
    missingId: {
      // input is checked first. If input and topbar5 are both absent, only input is reported.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.topbar5;
      LinearLayout topbar5 = ViewBindings.findChildViewById(rootView, id);
      if (topbar5 == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. relativeLayout1 is a child looked up by id, not the
      // root itself.
      return new ActivityPersonalModifyRemarkBinding((RelativeLayout) rootView, input,
          relativeLayout1, topbar5, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
