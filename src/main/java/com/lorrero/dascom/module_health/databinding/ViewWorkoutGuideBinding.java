/*
 * Exposes the instruction text, match percentage text, match progress bar and silhouette image of
 * the view_workout_guide layout as final fields under a FrameLayout root. inflate produces the
 * layout and calls bind. bind looks up each child by id and either constructs the instance or
 * throws a NullPointerException naming the first absent id. The binding holds references only and
 * sets no values on them.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class ViewWorkoutGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextView matchPercentageText;

  @NonNull
  public final ProgressBar matchProgress;

  @NonNull
  public final ImageView silhouetteImage;

  private ViewWorkoutGuideBinding(@NonNull FrameLayout rootView,
      @NonNull TextView instructionText, @NonNull TextView matchPercentageText,
      @NonNull ProgressBar matchProgress, @NonNull ImageView silhouetteImage) {
    this.rootView = rootView;
    this.instructionText = instructionText;
    this.matchPercentageText = matchPercentageText;
    this.matchProgress = matchProgress;
    this.silhouetteImage = silhouetteImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_workout_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.match_percentage_text;
      TextView matchPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (matchPercentageText == null) {
        break missingId;
      }

      id = R.id.match_progress;
      // The view found must be a ProgressBar or a subclass of it, or the assignment fails with
      // ClassCastException.
      ProgressBar matchProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchProgress == null) {
        break missingId;
      }

      id = R.id.silhouette_image;
      ImageView silhouetteImage = ViewBindings.findChildViewById(rootView, id);
      if (silhouetteImage == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed, and the root must be a FrameLayout for
      // the cast.
      return new ViewWorkoutGuideBinding((FrameLayout) rootView, instructionText,
          matchPercentageText, matchProgress, silhouetteImage);
    }
    // id still holds the value of the failed lookup; for example, a missing silhouette_image after
    // the other three were found puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
