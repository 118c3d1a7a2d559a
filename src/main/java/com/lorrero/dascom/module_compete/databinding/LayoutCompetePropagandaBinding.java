/*
 * Gives direct access to the views of the propaganda section: a LinearLayout root with a title
 * row, title text, a more icon and a NoScrollListview. inflate builds the tree from
 * R.layout.layout_compete_propaganda. bind resolves the four child ids in the order
 * iv_more_propaganda, lv_propaganda, rl_propaganda_title, tv_propaganda_title. The first lookup
 * that returns null ends the search and becomes the id named in the thrown exception; otherwise a
 * binding with all fields set is returned.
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

public final class LayoutCompetePropagandaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMorePropaganda;

  /**
   * Refers to the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout llPropaganda;

  @NonNull
  public final NoScrollListview lvPropaganda;

  @NonNull
  public final RelativeLayout rlPropagandaTitle;

  @NonNull
  public final TextView tvPropagandaTitle;

  private LayoutCompetePropagandaBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMorePropaganda, @NonNull LinearLayout llPropaganda,
      @NonNull NoScrollListview lvPropaganda, @NonNull RelativeLayout rlPropagandaTitle,
      @NonNull TextView tvPropagandaTitle) {
    this.rootView = rootView;
    this.ivMorePropaganda = ivMorePropaganda;
    this.llPropaganda = llPropaganda;
    this.lvPropaganda = lvPropaganda;
    this.rlPropagandaTitle = rlPropagandaTitle;
    this.tvPropagandaTitle = tvPropagandaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetePropagandaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container builds layout params for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetePropagandaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so its return value is the section root; attaching is
    // done by addView afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_compete_propaganda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetePropagandaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more_propaganda;
      ImageView ivMorePropaganda = ViewBindings.findChildViewById(rootView, id);
      if (ivMorePropaganda == null) {
        break missingId;
      }

      // Cast instead of looked up, because the search below covers only descendants. A root that
      // is not a LinearLayout throws ClassCastException once iv_more_propaganda has been found.
      LinearLayout llPropaganda = (LinearLayout) rootView;

      id = R.id.lv_propaganda;
      NoScrollListview lvPropaganda = ViewBindings.findChildViewById(rootView, id);
      if (lvPropaganda == null) {
        break missingId;
      }

      id = R.id.rl_propaganda_title;
      RelativeLayout rlPropagandaTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlPropagandaTitle == null) {
        break missingId;
      }

      id = R.id.tv_propaganda_title;
      TextView tvPropagandaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPropagandaTitle == null) {
        break missingId;
      }

      return new LayoutCompetePropagandaBinding((LinearLayout) rootView, ivMorePropaganda,
          llPropaganda, lvPropaganda, rlPropagandaTitle, tvPropagandaTitle);
    }
    // For example, a layout that has the first two children but lacks rl_propaganda_title reports
    // rl_propaganda_title, and tv_propaganda_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
