/*
 * Binds the R.layout.item_consult_chat_image layout, a RelativeLayout root holding a time text
 * view and two parallel groups of views prefixed student and teacher. Each group has a chat image,
 * a CircleImageView header and its own container, and the student side also has a send-fail image.
 * inflate produces the hierarchy and passes it to bind, which resolves all eight children. A
 * binding is created only when every one of them is found; nothing is stored until all lookups
 * succeed.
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

public final class ItemConsultChatImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView consultTimeImage;

  @NonNull
  public final ImageView studentChatImage;

  @NonNull
  public final CircleImageView studentHeaderImage;

  /**
   * The student container is a LinearLayout while the teacher container below is a RelativeLayout,
   * so code handling both cannot treat them as the same type.
   */
  @NonNull
  public final LinearLayout studentRlImage;

  @NonNull
  public final ImageView studentSendFailImage;

  @NonNull
  public final ImageView teacherChatImage;

  @NonNull
  public final CircleImageView teacherHeaderImage;

  @NonNull
  public final RelativeLayout teacherRlImage;

  private ItemConsultChatImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView consultTimeImage, @NonNull ImageView studentChatImage,
      @NonNull CircleImageView studentHeaderImage, @NonNull LinearLayout studentRlImage,
      @NonNull ImageView studentSendFailImage, @NonNull ImageView teacherChatImage,
      @NonNull CircleImageView teacherHeaderImage, @NonNull RelativeLayout teacherRlImage) {
    this.rootView = rootView;
    this.consultTimeImage = consultTimeImage;
    this.studentChatImage = studentChatImage;
    this.studentHeaderImage = studentHeaderImage;
    this.studentRlImage = studentRlImage;
    this.studentSendFailImage = studentSendFailImage;
    this.teacherChatImage = teacherChatImage;
    this.teacherHeaderImage = teacherHeaderImage;
    this.teacherRlImage = teacherRlImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultChatImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultChatImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs. Attaching to
    // parent follows only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_consult_chat_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultChatImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // The eight lookups run in the order below, and each one ends the block on failure. For
    // example, a missing student_rl_image means the send-fail and all teacher lookups never run,
    // and the error names student_rl_image.
    missingId: {
      id = R.id.consult_time_image;
      TextView consultTimeImage = ViewBindings.findChildViewById(rootView, id);
      if (consultTimeImage == null) {
        break missingId;
      }

      id = R.id.student_chat_image;
      ImageView studentChatImage = ViewBindings.findChildViewById(rootView, id);
      if (studentChatImage == null) {
        break missingId;
      }

      id = R.id.student_header_image;
      CircleImageView studentHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (studentHeaderImage == null) {
        break missingId;
      }

      id = R.id.student_rl_image;
      LinearLayout studentRlImage = ViewBindings.findChildViewById(rootView, id);
      if (studentRlImage == null) {
        break missingId;
      }

      id = R.id.student_send_fail_image;
      ImageView studentSendFailImage = ViewBindings.findChildViewById(rootView, id);
      if (studentSendFailImage == null) {
        break missingId;
      }

      id = R.id.teacher_chat_image;
      ImageView teacherChatImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherChatImage == null) {
        break missingId;
      }

      id = R.id.teacher_header_image;
      CircleImageView teacherHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeaderImage == null) {
        break missingId;
      }

      id = R.id.teacher_rl_image;
      RelativeLayout teacherRlImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherRlImage == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the NonNull annotations on the fields;
      // the root cast still requires a RelativeLayout.
      return new ItemConsultChatImageBinding((RelativeLayout) rootView, consultTimeImage,
          studentChatImage, studentHeaderImage, studentRlImage, studentSendFailImage,
          teacherChatImage, teacherHeaderImage, teacherRlImage);
    }
    // Runs only after a break, with id set to the last ID that was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
