/*
 * Gives typed access to the views of the item_consult_chat_text layout: a time label, a student
 * side with avatar, text and a send-failure icon, and a teacher side with avatar and text. Callers
 * either call inflate, which builds the layout and passes its root to bind, or call bind directly
 * on a view already inflated from that layout. bind resolves all eight children before
 * constructing anything, so every public field is non-null once an instance exists.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;

public final class ItemConsultChatTextBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which returns it
   * with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView consultTimeText;

  @NonNull
  public final TextView studentChatText;

  @NonNull
  public final CircleImageView studentHeaderText;

  /**
   * A LinearLayout, unlike the teacher-side container, which is a RelativeLayout; code that
   * changes layout params on either must use the matching LayoutParams class.
   */
  @NonNull
  public final LinearLayout studentRlText;

  @NonNull
  public final ImageView studentSendFail;

  @NonNull
  public final TextView teacherChatText;

  @NonNull
  public final CircleImageView teacherHeaderText;

  @NonNull
  public final RelativeLayout teacherRlText;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private ItemConsultChatTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView consultTimeText, @NonNull TextView studentChatText,
      @NonNull CircleImageView studentHeaderText, @NonNull LinearLayout studentRlText,
      @NonNull ImageView studentSendFail, @NonNull TextView teacherChatText,
      @NonNull CircleImageView teacherHeaderText, @NonNull RelativeLayout teacherRlText) {
    this.rootView = rootView;
    this.consultTimeText = consultTimeText;
    this.studentChatText = studentChatText;
    this.studentHeaderText = studentHeaderText;
    this.studentRlText = studentRlText;
    this.studentSendFail = studentSendFail;
    this.teacherChatText = teacherChatText;
    this.teacherHeaderText = teacherHeaderText;
    this.teacherRlText = teacherRlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams from the root's XML layout
    // attributes, so use the three-argument overload when the row goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout attributes become LayoutParams. Attaching
    // is left to addView below, so the root returned here is the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_consult_chat_text, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultChatTextBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it. At that point id
    // still holds the resource id of the view that was not found.
    missingId: {
      id = R.id.consult_time_text;
      // Lookups run in this fixed order, and only the first missing view is reported.
      TextView consultTimeText = ViewBindings.findChildViewById(rootView, id);
      if (consultTimeText == null) {
        break missingId;
      }

      id = R.id.student_chat_text;
      TextView studentChatText = ViewBindings.findChildViewById(rootView, id);
      if (studentChatText == null) {
        break missingId;
      }

      id = R.id.student_header_text;
      CircleImageView studentHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (studentHeaderText == null) {
        break missingId;
      }

      id = R.id.student_rl_text;
      LinearLayout studentRlText = ViewBindings.findChildViewById(rootView, id);
      if (studentRlText == null) {
        break missingId;
      }

      id = R.id.student_send_fail;
      ImageView studentSendFail = ViewBindings.findChildViewById(rootView, id);
      if (studentSendFail == null) {
        break missingId;
      }

      id = R.id.teacher_chat_text;
      TextView teacherChatText = ViewBindings.findChildViewById(rootView, id);
      if (teacherChatText == null) {
        break missingId;
      }

      id = R.id.teacher_header_text;
      CircleImageView teacherHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeaderText == null) {
        break missingId;
      }

      id = R.id.teacher_rl_text;
      RelativeLayout teacherRlText = ViewBindings.findChildViewById(rootView, id);
      if (teacherRlText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException, even after every child was found.
      return new ItemConsultChatTextBinding((RelativeLayout) rootView, consultTimeText,
          studentChatText, studentHeaderText, studentRlText, studentSendFail, teacherChatText,
          teacherHeaderText, teacherRlText);
    }
    // Reached only through a break. For example, if student_send_fail is absent, the first four
    // lookups succeed, id equals R.id.student_send_fail, and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
