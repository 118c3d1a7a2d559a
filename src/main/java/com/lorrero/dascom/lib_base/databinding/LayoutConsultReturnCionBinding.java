/*
 * Gives typed access to one plain view and two TextViews under the RelativeLayout root of
 * R.layout.layout_consult_return_cion. bind checks the three ids in turn and builds the binding
 * only when all are found. Both inflate overloads create the tree from the layout resource and
 * pass it to bind.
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

public final class LayoutConsultReturnCionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView returnCoinText;

  @NonNull
  public final TextView tvStart;

  private LayoutConsultReturnCionBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView returnCoinText, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.line = line;
    this.returnCoinText = returnCoinText;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConsultReturnCionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConsultReturnCionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. Passing parent only lets the inflater build layout
    // params that fit it, so the root keeps its declared size once added.
    View root = inflater.inflate(R.layout.layout_consult_return_cion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConsultReturnCionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.return_coin_text;
      TextView returnCoinText = ViewBindings.findChildViewById(rootView, id);
      if (returnCoinText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // tv_start is checked last, so a tree missing both line and tv_start is reported as missing
      // line.
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Binding to a root that is not a RelativeLayout throws ClassCastException here, after all
      // three lookups succeed.
      return new LayoutConsultReturnCionBinding((RelativeLayout) rootView, line, returnCoinText,
          tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
