/*
 * Gives typed access to the temp_image_layout_foot layout, whose root is a RelativeLayout holding
 * a preview TextView, a View under sp2 and a folder TextView. inflate creates the layout and
 * forwards the root to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first id it cannot find. The binding is constructed only when
 * all three children are present.
 */
package com.lorrero.dascom.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.R;

public final class TempImageLayoutFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView preview;

  @NonNull
  public final View sp2;

  @NonNull
  public final TextView textFolder;

  private TempImageLayoutFootBinding(@NonNull RelativeLayout rootView, @NonNull TextView preview,
      @NonNull View sp2, @NonNull TextView textFolder) {
    this.rootView = rootView;
    this.preview = preview;
    this.sp2 = sp2;
    this.textFolder = textFolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempImageLayoutFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempImageLayoutFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.temp_image_layout_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempImageLayoutFootBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search so that a break reports the view that was missing; for
    // example, a root without text_folder leaves id at R.id.text_folder.
    missingId: {
      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.sp2;
      View sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.text_folder;
      TextView textFolder = ViewBindings.findChildViewById(rootView, id);
      if (textFolder == null) {
        break missingId;
      }

      // Cast of the root to RelativeLayout; a different root type throws ClassCastException even
      // though all children were found.
      return new TempImageLayoutFootBinding((RelativeLayout) rootView, preview, sp2, textFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
