/*
 * Binds the compete_item_recommend_flag layout to a single typed field. Its RelativeLayout root
 * must contain a CheckBox with id cb_text. inflate creates the views and delegates to bind, which
 * does the one lookup and either returns the binding or throws.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class CompeteItemRecommendFlagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbText;

  private CompeteItemRecommendFlagBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbText) {
    this.rootView = rootView;
    this.cbText = cbText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompeteItemRecommendFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompeteItemRecommendFlagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's own root. The optional
    // attach step below then adds it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.compete_item_recommend_flag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompeteItemRecommendFlagBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_text;
      CheckBox cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      // Reached only when cb_text was found; a root of any type other than RelativeLayout makes
      // this cast throw.
      return new CompeteItemRecommendFlagBinding((RelativeLayout) rootView, cbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
