/*
 * Binds the six views that layout activity_join_team must provide to public final fields, with the
 * included title wrapped in a Title2Binding. inflate builds the tree and passes its root to bind.
 * bind checks et_team_name, pl_team_list, title, tv_load_more, tv_no_data and tv_status_bar in
 * that order and throws on the first that is absent, so a returned instance has every field set.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityJoinTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText here, whereas the invite-friend binding types its field for the same
   * et_team_name id as EditTextWithDel; each layout decides the actual class.
   */
  @NonNull
  public final EditText etTeamName;

  /**
   * Declared as ListView, so the view under pl_team_list must be a ListView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ListView plTeamList;

  @NonNull
  public final Title2Binding title;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityJoinTeamBinding(@NonNull LinearLayout rootView, @NonNull EditText etTeamName,
      @NonNull ListView plTeamList, @NonNull Title2Binding title, @NonNull TextView tvLoadMore,
      @NonNull TextView tvNoData, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.etTeamName = etTeamName;
    this.plTeamList = plTeamList;
    this.title = title;
    this.tvLoadMore = tvLoadMore;
    this.tvNoData = tvNoData;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true requires a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the lookups run in the order listed, if tv_load_more and tv_no_data were both absent,
   * only tv_load_more would be named in the exception.
   */
  @NonNull
  public static ActivityJoinTeamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.et_team_name;
      EditText etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.pl_team_list;
      ListView plTeamList = ViewBindings.findChildViewById(rootView, id);
      if (plTeamList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included title in its binding before the three text views are checked.
      Title2Binding binding_title = Title2Binding.bind(title);

      id = R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; it casts rootView to LinearLayout, so a root of
      // another type throws ClassCastException here.
      return new ActivityJoinTeamBinding((LinearLayout) rootView, etTeamName, plTeamList,
          binding_title, tvLoadMore, tvNoData, tvStatusBar);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
