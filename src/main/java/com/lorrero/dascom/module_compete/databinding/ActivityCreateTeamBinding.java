/*
 * Binds the views of the activity_create_team layout. Its RelativeLayout root holds an EditText,
 * an image view, a RelativeLayout, a switch, a nested title section and two text views. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up each id in order.
 * bind returns a binding only when all ids are found; otherwise it throws a NullPointerException
 * naming the first missing id. The title field differs from the others: it holds a Title2Binding
 * built over the found view rather than the view itself.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout llLoadHeader;

  @NonNull
  public final Switch swJoin;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvSubmit;

  private ActivityCreateTeamBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTeamName,
      @NonNull ImageView ivHeader, @NonNull RelativeLayout llLoadHeader, @NonNull Switch swJoin,
      @NonNull Title2Binding title, @NonNull TextView tvStatusBar, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etTeamName = etTeamName;
    this.ivHeader = ivHeader;
    this.llLoadHeader = llLoadHeader;
    this.swJoin = swJoin;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is what bind receives, so inflation never attaches. Attaching
    // is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_load_header;
      RelativeLayout llLoadHeader = ViewBindings.findChildViewById(rootView, id);
      if (llLoadHeader == null) {
        break missingId;
      }

      id = R.id.sw_join;
      Switch swJoin = ViewBindings.findChildViewById(rootView, id);
      if (swJoin == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View, so the type of the found view is left to Title2Binding.bind,
      // called below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check above, so Title2Binding.bind always receives a found view.
      // Anything it throws is not caught by the labeled block and reaches the caller as is.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityCreateTeamBinding((RelativeLayout) rootView, etTeamName, ivHeader,
          llLoadHeader, swJoin, binding_title, tvStatusBar, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
