/*
 * Binds the four views that layout activity_invite_friend must provide to public final fields,
 * with the included title wrapped in a Title3Binding. inflate creates the view tree and forwards
 * its root to bind. bind resolves each id in turn and throws on the first one that is absent, so a
 * returned instance never has an unset field.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title3Binding;
import com.lorrero.dascom.lib_base.widget.EditTextWithDel;
import com.lorrero.dascom.module_compete.R;

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the library widget EditTextWithDel, so a view of an unrelated class under
   * et_team_name throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final EditTextWithDel etTeamName;

  @NonNull
  public final ListView lvFriendList;

  @NonNull
  public final Title3Binding title;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextWithDel etTeamName, @NonNull ListView lvFriendList,
      @NonNull Title3Binding title, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.etTeamName = etTeamName;
    this.lvFriendList = lvFriendList;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand below; passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still runs after an attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.et_team_name;
      EditTextWithDel etTeamName = ViewBindings.findChildViewById(rootView, id);
      if (etTeamName == null) {
        break missingId;
      }

      id = R.id.lv_friend_list;
      ListView lvFriendList = ViewBindings.findChildViewById(rootView, id);
      if (lvFriendList == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title include is bound into Title3Binding before tv_status_bar is checked.
      Title3Binding binding_title = Title3Binding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ActivityInviteFriendBinding((LinearLayout) rootView, etTeamName, lvFriendList,
          binding_title, tvStatusBar);
    }
    // Names the id the failed lookup left behind, as a full resource name, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
