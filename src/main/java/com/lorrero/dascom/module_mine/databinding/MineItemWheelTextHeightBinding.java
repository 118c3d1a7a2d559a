/*
 * Inflates or wraps the mine_item_wheel_text_height layout and keeps a typed reference to its one
 * text view alongside the LinearLayout root. bind checks that child before building the holder.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class MineItemWheelTextHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionWheelTextView;

  private MineItemWheelTextHeightBinding(@NonNull LinearLayout rootView,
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
  public static MineItemWheelTextHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, returning a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemWheelTextHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so the layout root is always what bind receives. Attaching
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_wheel_text_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemWheelTextHeightBinding bind(@NonNull View rootView) {
    int id = R.id.question_wheel_textView;
    TextView questionWheelTextView = ViewBindings.findChildViewById(rootView, id);
    // Null means no child carries question_wheel_textView; the thrown message gives its resource
    // name rather than the raw int.
    if (questionWheelTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new MineItemWheelTextHeightBinding((LinearLayout) rootView, questionWheelTextView);
  }
}
