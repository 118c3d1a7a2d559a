/*
 * Binds the views of layout_new_compete_propaganda. inflate builds the tree and passes its root to
 * bind. bind looks up four required children by id, stops at the first one absent and throws, and
 * otherwise builds an immutable holder. llNewPropaganda is not looked up but is the root view
 * itself, so it and getRoot return the same object.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.NoScrollListview;
import com.lorrero.dascom.module_compete.R;

public final class LayoutNewCompetePropagandaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewMorePropaganda;

  @NonNull
  public final LinearLayout llNewPropaganda;

  @NonNull
  public final NoScrollListview lvNewPropaganda;

  @NonNull
  public final RelativeLayout rlNewPropagandaTitle;

  @NonNull
  public final TextView tvNewPropagandaTitle;

  private LayoutNewCompetePropagandaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewMorePropaganda, @NonNull LinearLayout llNewPropaganda,
      @NonNull NoScrollListview lvNewPropaganda, @NonNull RelativeLayout rlNewPropagandaTitle,
      @NonNull TextView tvNewPropagandaTitle) {
    this.rootView = rootView;
    this.ivNewMorePropaganda = ivNewMorePropaganda;
    this.llNewPropaganda = llNewPropaganda;
    this.lvNewPropaganda = lvNewPropaganda;
    this.rlNewPropagandaTitle = rlNewPropagandaTitle;
    this.tvNewPropagandaTitle = tvNewPropagandaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewCompetePropagandaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewCompetePropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so bind gets this layout's root
    // rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_compete_propaganda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewCompetePropagandaBinding bind(@NonNull View rootView) {
    // Keeps the id of the last attempted lookup so a break can report which required view was
    // absent.
    int id;
    missingId: {
      id = R.id.iv_new_more_propaganda;
      ImageView ivNewMorePropaganda = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMorePropaganda == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, since findChildViewById searches only below the
      // root; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llNewPropaganda = (LinearLayout) rootView;

      id = R.id.lv_new_propaganda;
      NoScrollListview lvNewPropaganda = ViewBindings.findChildViewById(rootView, id);
      if (lvNewPropaganda == null) {
        break missingId;
      }

      id = R.id.rl_new_propaganda_title;
      RelativeLayout rlNewPropagandaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPropagandaTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_propaganda_title;
      TextView tvNewPropagandaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPropagandaTitle == null) {
        break missingId;
      }

      return new LayoutNewCompetePropagandaBinding((LinearLayout) rootView, ivNewMorePropaganda,
          llNewPropaganda, lvNewPropaganda, rlNewPropagandaTitle, tvNewPropagandaTitle);
    }
    // Reached only after a break; if the title text view is absent, id is
    // R.id.tv_new_propaganda_title and the message ends with id/tv_new_propaganda_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
