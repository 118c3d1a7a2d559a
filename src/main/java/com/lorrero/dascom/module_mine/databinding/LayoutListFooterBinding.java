/*
 * Binds layout_list_footer: a LinearLayout root holding a FrameLayout named Layout, a ProgressBar,
 * a LinearLayout named loading and a TextView. Both inflate overloads end in bind, which checks
 * Layout, footprogress, loading and tv_msg in that order. A binding exists only when all four were
 * found, and the first missing one is reported through a NullPointerException.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_mine.R;

public final class LayoutListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capital L of its id R.id.Layout, so in calling code it reads like a type
   * name; it is still an instance field reached as binding.Layout.
   */
  @NonNull
  public final FrameLayout Layout;

  @NonNull
  public final ProgressBar footprogress;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView tvMsg;

  private LayoutListFooterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout Layout,
      @NonNull ProgressBar footprogress, @NonNull LinearLayout loading, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.Layout = Layout;
    this.footprogress = footprogress;
    this.loading = loading;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the footer root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent for addView
    // below.
    View root = inflater.inflate(R.layout.layout_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // If both footprogress and tv_msg are absent, the break at footprogress ends the search and
    // only footprogress is reported.
    missingId: {
      id = R.id.Layout;
      FrameLayout Layout = ViewBindings.findChildViewById(rootView, id);
      if (Layout == null) {
        break missingId;
      }

      id = R.id.footprogress;
      ProgressBar footprogress = ViewBindings.findChildViewById(rootView, id);
      if (footprogress == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all four children were found before it
      // runs.
      return new LayoutListFooterBinding((LinearLayout) rootView, Layout, footprogress, loading,
          tvMsg);
    }
    // Turns id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
