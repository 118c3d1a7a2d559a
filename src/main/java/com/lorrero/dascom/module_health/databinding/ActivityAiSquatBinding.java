/*
 * Binds the activity_ai_squat layout, a RelativeLayout root holding a CameraSourcePreview, a title
 * RelativeLayout, a back ImageView and a status-bar TextView, into typed final fields. inflate
 * builds the layout and calls bind. bind casts the root, finds the four required children by id,
 * and throws a NullPointerException naming the first one absent.
 */
package com.lorrero.dascom.module_health.databinding;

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

import com.lorrero.dascom.module_health.R;
import com.lorrero.sdk.googlesports.CameraSourcePreview;

public final class ActivityAiSquatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * findChildViewById's result is cast to this type on assignment, so a view with this id but of
   * another class fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final CameraSourcePreview previewView;

  @NonNull
  public final RelativeLayout rlSquatTitle;

  @NonNull
  public final ImageView squatBack;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityAiSquatBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull CameraSourcePreview previewView, @NonNull RelativeLayout rlSquatTitle,
      @NonNull ImageView squatBack, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.main = main;
    this.previewView = previewView;
    this.rlSquatTitle = rlSquatTitle;
    this.squatBack = squatBack;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiSquatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSquatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, parent only supplies layout params; attaching is done by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ai_squat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSquatBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Here the root is cast before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.preview_view;
      CameraSourcePreview previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_squat_title;
      RelativeLayout rlSquatTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSquatTitle == null) {
        break missingId;
      }

      id = R.id.squat_back;
      ImageView squatBack = ViewBindings.findChildViewById(rootView, id);
      if (squatBack == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      return new ActivityAiSquatBinding((RelativeLayout) rootView, main, previewView, rlSquatTitle,
          squatBack, tvStatusBar);
    }
    // id still holds the lookup that failed; for example, a layout lacking preview_view yields a
    // message ending in id/preview_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
