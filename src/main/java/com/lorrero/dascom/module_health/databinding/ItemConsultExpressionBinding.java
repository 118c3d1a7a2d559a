/*
 * Binds the item_consult_expression layout, which has the same two-sided shape as the text chat
 * row. Here the student and teacher content are ImageViews, the time label is
 * recordTimeExpression, and the failure icon is sendFailExpression. inflate builds the view tree
 * and delegates to bind, which checks the eight required children in order. bind throws on the
 * first missing child, so a partly bound instance never exists. The result exposes the root as a
 * RelativeLayout and each child as a final public field.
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

public final class ItemConsultExpressionBinding implements ViewBinding {
  /**
   * Kept private so the ViewBinding getRoot method is the single way out, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recordTimeExpression;

  /**
   * Its name carries no student or teacher prefix, but lookup treats it like the others: it is
   * required and must be a descendant of the root.
   */
  @NonNull
  public final ImageView sendFailExpression;

  @NonNull
  public final ImageView studentChatExpression;

  @NonNull
  public final CircleImageView studentHeaderExpression;

  @NonNull
  public final LinearLayout studentRlExpression;

  @NonNull
  public final ImageView teacherChatExpression;

  @NonNull
  public final CircleImageView teacherHeaderExpression;

  @NonNull
  public final RelativeLayout teacherRlExpression;

  /**
   * Private; bind is the only caller, and it reaches this line only after every argument has been
   * found.
   */
  private ItemConsultExpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recordTimeExpression, @NonNull ImageView sendFailExpression,
      @NonNull ImageView studentChatExpression, @NonNull CircleImageView studentHeaderExpression,
      @NonNull LinearLayout studentRlExpression, @NonNull ImageView teacherChatExpression,
      @NonNull CircleImageView teacherHeaderExpression,
      @NonNull RelativeLayout teacherRlExpression) {
    this.rootView = rootView;
    this.recordTimeExpression = recordTimeExpression;
    this.sendFailExpression = sendFailExpression;
    this.studentChatExpression = studentChatExpression;
    this.studentHeaderExpression = studentHeaderExpression;
    this.studentRlExpression = studentRlExpression;
    this.teacherChatExpression = teacherChatExpression;
    this.teacherHeaderExpression = teacherHeaderExpression;
    this.teacherRlExpression = teacherRlExpression;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent-derived LayoutParams; prefer the full overload
    // for list items.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. That root is
    // the view bind needs.
    View root = inflater.inflate(R.layout.item_consult_expression, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultExpressionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then breaks out on null. The code after the block therefore
    // knows which view was missing without keeping a separate flag.
    missingId: {
      id = R.id.record_time_expression;
      // findChildViewById returns null both when the id is absent and when rootView is not a
      // ViewGroup, so a non-container root fails at this first lookup.
      TextView recordTimeExpression = ViewBindings.findChildViewById(rootView, id);
      if (recordTimeExpression == null) {
        break missingId;
      }

      id = R.id.send_fail_expression;
      ImageView sendFailExpression = ViewBindings.findChildViewById(rootView, id);
      if (sendFailExpression == null) {
        break missingId;
      }

      id = R.id.student_chat_expression;
      ImageView studentChatExpression = ViewBindings.findChildViewById(rootView, id);
      if (studentChatExpression == null) {
        break missingId;
      }

      id = R.id.student_header_expression;
      CircleImageView studentHeaderExpression = ViewBindings.findChildViewById(rootView, id);
      if (studentHeaderExpression == null) {
        break missingId;
      }

      id = R.id.student_rl_expression;
      LinearLayout studentRlExpression = ViewBindings.findChildViewById(rootView, id);
      if (studentRlExpression == null) {
        break missingId;
      }

      id = R.id.teacher_chat_expression;
      ImageView teacherChatExpression = ViewBindings.findChildViewById(rootView, id);
      if (teacherChatExpression == null) {
        break missingId;
      }

      id = R.id.teacher_header_expression;
      CircleImageView teacherHeaderExpression = ViewBindings.findChildViewById(rootView, id);
      if (teacherHeaderExpression == null) {
        break missingId;
      }

      id = R.id.teacher_rl_expression;
      RelativeLayout teacherRlExpression = ViewBindings.findChildViewById(rootView, id);
      if (teacherRlExpression == null) {
        break missingId;
      }

      // Casting the root happens last. A layout whose root is not a RelativeLayout passes every
      // lookup and then fails here with ClassCastException.
      return new ItemConsultExpressionBinding((RelativeLayout) rootView, recordTimeExpression,
          sendFailExpression, studentChatExpression, studentHeaderExpression, studentRlExpression,
          teacherChatExpression, teacherHeaderExpression, teacherRlExpression);
    }
    // Converts the failing numeric id to its package:type/name form, which is the text appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
