/*
 * Binds the base_finishing_progress_item layout, a LinearLayout root holding three required text
 * views. bind finds grsj, tv_dw and tv_ms among the root's descendants and reuses the root itself
 * as llProgress, so the binding exposes four views but performs only three lookups. Both inflate
 * overloads end in bind.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class BaseFinishingProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView grsj;

  /**
   * The same object as the root returned by getRoot, not a separate child, so a change made
   * through one is seen through the other.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvDw;

  @NonNull
  public final TextView tvMs;

  private BaseFinishingProgressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView grsj,
      @NonNull LinearLayout llProgress, @NonNull TextView tvDw, @NonNull TextView tvMs) {
    this.rootView = rootView;
    this.grsj = grsj;
    this.llProgress = llProgress;
    this.tvDw = tvDw;
    this.tvMs = tvMs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFinishingProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFinishingProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the view joins the parent is left to
    // the attachToParent check.
    View root = inflater.inflate(R.layout.base_finishing_progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFinishingProgressItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grsj;
      TextView grsj = ViewBindings.findChildViewById(rootView, id);
      if (grsj == null) {
        break missingId;
      }

      // The root layout itself is the progress container.
      LinearLayout llProgress = (LinearLayout) rootView;

      // findChildViewById searches the root's children and their descendants and never matches the
      // root itself, so the root's own view cannot be found this way; llProgress above therefore
      // comes from a cast.
      id = R.id.tv_dw;
      TextView tvDw = ViewBindings.findChildViewById(rootView, id);
      if (tvDw == null) {
        break missingId;
      }

      id = R.id.tv_ms;
      TextView tvMs = ViewBindings.findChildViewById(rootView, id);
      if (tvMs == null) {
        break missingId;
      }

      return new BaseFinishingProgressItemBinding((LinearLayout) rootView, grsj, llProgress, tvDw,
          tvMs);
    }
    // Reached only through a break; id is then grsj, tv_dw or tv_ms, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
