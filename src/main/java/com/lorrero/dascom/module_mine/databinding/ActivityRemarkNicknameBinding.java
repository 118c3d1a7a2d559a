/*
 * Binds the activity_remark_nickname layout, exposing a text input, a delete icon, a top bar and a
 * status-bar TextView as typed fields beside the RelativeLayout root. inflate builds the tree and
 * always finishes in bind. bind checks the four ids in order and either returns a fully populated
 * binding or throws NullPointerException naming the first id not found.
 */
package com.lorrero.dascom.module_mine.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class ActivityRemarkNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The EditText whose content the screen edits; bind guarantees it is non-null.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityRemarkNicknameBinding(@NonNull RelativeLayout rootView, @NonNull EditText input,
      @NonNull ImageView ivDelete, @NonNull LinearLayout topBar, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.input = input;
    this.ivDelete = ivDelete;
    this.topBar = topBar;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container or set it as content
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so a true attachToParent adds the root exactly once, through addView.
    View root = inflater.inflate(R.layout.activity_remark_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkNicknameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id to the error below.
    int id;
    missingId: {
      // Checked first, so an absent input is reported even when later views are missing too.
      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout for this cast to succeed.
      return new ActivityRemarkNicknameBinding((RelativeLayout) rootView, input, ivDelete, topBar,
          tvStatusBar);
    }
    // Resolves the last tried id to its resource name. If top_bar is absent after input and
    // iv_delete were found, the message ends with ":id/top_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
