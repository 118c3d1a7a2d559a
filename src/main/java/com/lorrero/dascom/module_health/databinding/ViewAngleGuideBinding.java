/*
 * Binds the view_angle_guide layout, a FrameLayout root with three required text views and one
 * image view. inflate builds the tree and passes it to bind, which resolves the four children in a
 * fixed order. bind returns the binding only if all four are present, and otherwise throws naming
 * the first one it could not find.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ViewAngleGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView angleText;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextView statusText;

  private ViewAngleGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView angleText,
      @NonNull ImageView guideImage, @NonNull TextView instructionText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.angleText = angleText;
    this.guideImage = guideImage;
    this.instructionText = instructionText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAngleGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAngleGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching applies the parent's layout parameters to the root. The explicit
    // addView below does the attaching, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.view_angle_guide, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true needs a non-null parent, because addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAngleGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is angle_text, guide_image, instruction_text, status_text. For example, if
    // guide_image and status_text are both missing, the exception names guide_image and
    // status_text is never searched for.
    missingId: {
      id = R.id.angle_text;
      TextView angleText = ViewBindings.findChildViewById(rootView, id);
      if (angleText == null) {
        break missingId;
      }

      id = R.id.guide_image;
      ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All four children were found. The cast requires the root to be a FrameLayout.
      return new ViewAngleGuideBinding((FrameLayout) rootView, angleText, guideImage,
          instructionText, statusText);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
