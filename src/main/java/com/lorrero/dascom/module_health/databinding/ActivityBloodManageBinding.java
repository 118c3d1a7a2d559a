/*
 * Binds the activity_blood_manage layout. Both inflate methods create the view tree and hand it to
 * bind, which looks up three views and one included layout by ID before constructing the object.
 * The included layout is not exposed as a plain view: bind passes it to Title2Binding.bind and
 * stores the resulting binding in include. A missing ID stops binding and throws, naming that ID.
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

public final class ActivityBloodManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  /**
   * Holds the binding for the included title layout, so its child views are reached through this
   * object rather than through the root.
   */
  @NonNull
  public final Title2Binding include;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityBloodManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView4, @NonNull Title2Binding include, @NonNull TextView textView8,
      @NonNull TextView tvStatusBar) {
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
  public static ActivityBloodManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes this return the
    // layout's root instead of parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout is first located as a plain View and checked for null like the other
      // views; only then is it wrapped.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapping happens before the textView8 lookup, so Title2Binding.bind runs even when a later
      // lookup fails.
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

      return new ActivityBloodManageBinding((LinearLayout) rootView, imageView4, binding_include,
          textView8, tvStatusBar);
    }
    // id holds the first ID whose lookup returned null; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
