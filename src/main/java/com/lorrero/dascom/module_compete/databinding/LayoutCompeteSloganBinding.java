/*
 * Binds the slogan layout, a RelativeLayout root with a single TextView. inflate builds it from
 * R.layout.layout_compete_slogan and passes it to bind, which fetches tv_slogan. bind returns a
 * binding whose rlSlogan and rootView are the same view, or throws with the resource name if
 * tv_slogan is absent.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_compete.R;

public final class LayoutCompeteSloganBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSlogan;

  @NonNull
  public final TextView tvSlogan;

  private LayoutCompeteSloganBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSlogan, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.rlSlogan = rlSlogan;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteSloganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteSloganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind. A true attachToParent
    // adds it via addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_compete_slogan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteSloganBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type fails with ClassCastException
      // even when tv_slogan exists.
      RelativeLayout rlSlogan = (RelativeLayout) rootView;
      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      return new LayoutCompeteSloganBinding((RelativeLayout) rootView, rlSlogan, tvSlogan);
    }
    // Only the tv_slogan lookup can break out, so this message always names tv_slogan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
