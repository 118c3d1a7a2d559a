/*
 * Binds the activity_sugar_manage layout under a LinearLayout root, pairing a nested Title2Binding
 * for the included block with three plain views. bind resolves imageView4, then the include root,
 * then textView8 and tv_status_bar, and returns an instance only when each is present.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.Title2Binding;
import com.lorrero.dascom.module_health.R;

public final class ActivitySugarManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * A nested binding rather than a view, created in bind from the view found under R.id.include.
   */
  @NonNull
  public final Title2Binding include;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvStatusBar;

  private ActivitySugarManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView4, @NonNull Title2Binding include,
      @NonNull TextView textView8, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.include = include;
    this.textView8 = textView8;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySugarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySugarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sugar_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySugarManageBinding bind(@NonNull View rootView) {
    // Any missing view jumps out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as plain View because it is only checked for presence here and then handed whole to
      // Title2Binding.bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before textView8 and tv_status_bar are searched, so any exception from
      // Title2Binding.bind propagates out of this method instead of the missing-id message for a
      // later view.
      Title2Binding binding_include = Title2Binding.bind(include);

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // binding_include is stored in place of the raw include view; the root cast requires a
      // LinearLayout.
      return new ActivitySugarManageBinding((LinearLayout) rootView, imageView4, binding_include,
          textView8, tvStatusBar);
    }
    // If imageView4 is absent, id still equals R.id.imageView4 here and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
