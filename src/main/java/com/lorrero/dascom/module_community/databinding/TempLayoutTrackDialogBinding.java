/*
 * Binds the temp_layout_track_dialog layout: a RelativeLayout root with an ImageView line and
 * three TextViews for cancel, content and ok. Each inflate overload inflates the layout without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind looks up the
 * four children in the order the fields are declared and constructs the instance only if all are
 * present. The first absent child ends binding with a NullPointerException carrying its resource
 * name.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_community.R;

public final class TempLayoutTrackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ImageView, so bind fails with a ClassCastException if the view under
   * alarm_dialog_line is of an unrelated type.
   */
  @NonNull
  public final ImageView alarmDialogLine;

  @NonNull
  public final TextView tvTrackCancel;

  @NonNull
  public final TextView tvTrackContent;

  @NonNull
  public final TextView tvTrackOk;

  private TempLayoutTrackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alarmDialogLine, @NonNull TextView tvTrackCancel,
      @NonNull TextView tvTrackContent, @NonNull TextView tvTrackOk) {
    this.rootView = rootView;
    this.alarmDialogLine = alarmDialogLine;
    this.tvTrackCancel = tvTrackCancel;
    this.tvTrackContent = tvTrackContent;
    this.tvTrackOk = tvTrackOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams, and the caller must
   * attach getRoot itself.
   */
  @NonNull
  public static TempLayoutTrackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempLayoutTrackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds LayoutParams for the parent while still returning
    // the layout root for bind; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_layout_track_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempLayoutTrackDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // With tv_track_content missing, id holds R.id.tv_track_content at the break, and tv_track_ok
    // is never looked up.
    missingId: {
      id = R.id.alarm_dialog_line;
      ImageView alarmDialogLine = ViewBindings.findChildViewById(rootView, id);
      if (alarmDialogLine == null) {
        break missingId;
      }

      id = R.id.tv_track_cancel;
      TextView tvTrackCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackCancel == null) {
        break missingId;
      }

      id = R.id.tv_track_content;
      TextView tvTrackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackContent == null) {
        break missingId;
      }

      id = R.id.tv_track_ok;
      TextView tvTrackOk = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackOk == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups pass, so a wrong root type
      // surfaces as a ClassCastException rather than the missing-view error.
      return new TempLayoutTrackDialogBinding((RelativeLayout) rootView, alarmDialogLine,
          tvTrackCancel, tvTrackContent, tvTrackOk);
    }
    // getResourceName turns the failed int id into its "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
