/*
 * Binds temp_item_wheel_text, a LinearLayout root with one required TextView; both inflate
 * overloads end in bind, which either wraps the root and that child or throws.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class TempItemWheelTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionWheelTextView;

  /**
   * Private so that only bind creates instances, keeping questionWheelTextView non-null.
   */
  private TempItemWheelTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionWheelTextView) {
    this.rootView = rootView;
    this.questionWheelTextView = questionWheelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempItemWheelTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root get no LayoutParams until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempItemWheelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the LinearLayout root itself; the addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.temp_item_wheel_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempItemWheelTextBinding bind(@NonNull View rootView) {
    // A missing question_wheel_textView throws immediately, naming its resource entry; on success
    // the root must be a LinearLayout or the cast throws ClassCastException.
    int id = R.id.question_wheel_textView;
    TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
    if (questionWheelTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TempItemWheelTextBinding((LinearLayout) rootView, questionWheelTextView);
  }
}
