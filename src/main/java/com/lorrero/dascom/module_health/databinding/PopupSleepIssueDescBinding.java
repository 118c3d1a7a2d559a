/*
 * Wraps popup_sleep_issue_desc, a ScrollView root holding four text views for a close control, a
 * title and two content blocks. inflate builds the tree and passes it to bind. bind finds the four
 * ids in sequence and throws a NullPointerException naming the first one it cannot find.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class PopupSleepIssueDescBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentSuggest;

  @NonNull
  public final TextView tvTitle;

  private PopupSleepIssueDescBinding(@NonNull ScrollView rootView, @NonNull TextView btnClose,
      @NonNull TextView tvContent, @NonNull TextView tvContentSuggest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.tvContentSuggest = tvContentSuggest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSleepIssueDescBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the ScrollView root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSleepIssueDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_sleep_issue_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSleepIssueDescBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be named in the exception.
    int id;
    // tv_content_suggest is looked up between tv_content and tv_title. If only it and tv_title are
    // missing, the message names tv_content_suggest.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_suggest;
      TextView tvContentSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvContentSuggest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView or the cast throws ClassCastException.
      return new PopupSleepIssueDescBinding((ScrollView) rootView, btnClose, tvContent,
          tvContentSuggest, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
