/*
 * Builds typed references to the activity_pk_object layout: a title binding, a team-name text
 * field, a close image, an empty-state container, a list, a refresh wrapper and two text views.
 * The inflate overloads create the tree and pass it to bind. bind checks each id in a fixed order
 * and either builds the instance through the private constructor or throws for the first id it
 * cannot find. An instance holds only views that passed that check, and it never changes after
 * construction.
 */
package com.lorrero.dascom.module_compete.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityPkObjectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a raw view: the child under common_title is wrapped by Title5Binding.bind before any other
   * lookup runs.
   */
  @NonNull
  public final Title5Binding commonTitle;

  /**
   * bind assigns the looked-up view straight to this type, so a view of a different class at
   * et_team_name throws ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final EditText etTeamName;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvTeamList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so every instance comes from bind, after each argument has passed its null check.
   */
  private ActivityPkObjectBinding(@NonNull LinearLayout rootView,
      @NonNull Title5Binding commonTitle, @NonNull EditText etTeamName,
      @NonNull ImageView imgClose, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvTeamList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvNext, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etTeamName = etTeamName;
    this.imgClose = imgClose;
    this.rlNoData = rlNoData;
    this.rvTeamList = rvTeamList;
    this.srlRefresh = srlRefresh;
    this.tvNext = tvNext;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, such as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while still inflating detached lets the inflater build layout params from
    // it; the view is added only after that, when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_pk_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkObjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so at any break id names the view that just failed.
      // Example: if img_close is absent, the title and et_team_name pass, id becomes
      // R.id.img_close, and only that name is reported.
      id = R.id.common_title;
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Runs before the other lookups, so the title binding is built even when a later view turns
      // out to be missing and the method throws.
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_team_list;
      RecyclerView rvTeamList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast assumes the layout's top view
      // is a LinearLayout.
      return new ActivityPkObjectBinding((LinearLayout) rootView, binding_commonTitle, etTeamName,
          imgClose, rlNoData, rvTeamList, srlRefresh, tvNext, tvStatusBar);
    }
    // getResourceName gives the package-qualified name, such as "package:id/tv_next", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
