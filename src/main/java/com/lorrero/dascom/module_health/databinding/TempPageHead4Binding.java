/*
 * Binds temp_page_head4, a RelativeLayout root with a single required TextView; both inflate
 * overloads end in bind, which builds the binding only when that child is present.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;

public final class TempPageHead4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title4;

  /**
   * Private so that bind is the only creator, which keeps title4 non-null.
   */
  private TempPageHead4Binding(@NonNull RelativeLayout rootView, @NonNull TextView title4) {
    this.rootView = rootView;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempPageHead4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes get no LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempPageHead4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root itself for bind's RelativeLayout cast; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.temp_page_head4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempPageHead4Binding bind(@NonNull View rootView) {
    // A missing title4 throws at once with its resource name; otherwise the cast requires the root
    // to be a RelativeLayout.
    int id = R.id.title4;
    TextView title4 = ViewBindings.findChildViewById(rootView, id);
    if (title4 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TempPageHead4Binding((RelativeLayout) rootView, title4);
  }
}
