/*
 * Inflates the item_dialog_sport_sel_specifition layout, or wraps a view already inflated from it,
 * and exposes its ConstraintLayout root and a single TextView. Both inflate overloads end in bind,
 * which builds the instance only once tv_speName is found and otherwise throws
 * NullPointerException naming that id.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class ItemDialogSportSelSpecifitionBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpeName;

  private ItemDialogSportSelSpecifitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpeName) {
    this.rootView = rootView;
    this.tvSpeName = tvSpeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSportSelSpecifitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSportSelSpecifitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_sport_sel_specifition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSportSelSpecifitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the error path can report only tv_speName.
    missingId: {
      id = R.id.tv_speName;
      TextView tvSpeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeName == null) {
        break missingId;
      }

      return new ItemDialogSportSelSpecifitionBinding((ConstraintLayout) rootView, tvSpeName);
    }
    // Only reached when tv_speName was not found; the message ends in id/tv_speName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
