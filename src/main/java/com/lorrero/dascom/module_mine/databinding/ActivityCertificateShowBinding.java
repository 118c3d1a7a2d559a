/*
 * Gives typed access to the views of R.layout.activity_certificate_show: an ImageView, a
 * ProgressBar, a TextView and an included title layout. The inflate overloads inflate the layout
 * and hand its root to bind. bind finds each view by id, wraps the included title's root in
 * Title2Binding and then builds the instance. If a view is missing, bind stops with a
 * NullPointerException that names the first missing id.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_mine.R;

public final class ActivityCertificateShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  /**
   * This field holds the wrapper binding for the include, not the include's view. The view found
   * under R.id.top_title is the root of that wrapper.
   */
  @NonNull
  public final Title2Binding topTitle;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityCertificateShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar loading, @NonNull Title2Binding topTitle,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
    this.topTitle = topTitle;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificateShowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificateShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens afterwards through addView, not through the inflater. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_certificate_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificateShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. A break therefore leaves the id of the first missing
    // view for the message below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The found view is not kept by itself. Title2Binding.bind wraps it, and the wrapper becomes
      // the topTitle field.
      Title2Binding binding_topTitle = Title2Binding.bind(topTitle);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ActivityCertificateShowBinding((LinearLayout) rootView, image, loading,
          binding_topTitle, tvStatusBar);
    }
    // Converts the numeric id into its resource name, so the exception text shows the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
