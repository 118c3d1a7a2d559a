/*
 * Holds typed references to the views of the compete menu popup layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from
 * R.layout.layout_compete_menu_popup and hand it to bind. bind resolves each child by id and
 * either returns a new instance with every field set or throws when one id is absent. Fields are
 * final and set once in the private constructor, so a binding never changes after creation.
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
import com.lorrero.dascom.module_compete.customview.CircleTextView;

public final class LayoutCompeteMenuPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for an id, so this
   * view can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlCompeteMenu;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final CircleTextView tvCard;

  @NonNull
  public final CircleTextView tvFullCard;

  @NonNull
  public final CircleTextView tvRegulation;

  @NonNull
  public final CircleTextView tvShare;

  @NonNull
  public final CircleTextView tvTask;

  @NonNull
  public final TextView tvUnreadTaskMark;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutCompeteMenuPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCompeteMenu, @NonNull RelativeLayout rlTask,
      @NonNull CircleTextView tvCard, @NonNull CircleTextView tvFullCard,
      @NonNull CircleTextView tvRegulation, @NonNull CircleTextView tvShare,
      @NonNull CircleTextView tvTask, @NonNull TextView tvUnreadTaskMark) {
    this.rootView = rootView;
    this.rlCompeteMenu = rlCompeteMenu;
    this.rlTask = rlTask;
    this.tvCard = tvCard;
    this.tvFullCard = tvFullCard;
    this.tvRegulation = tvRegulation;
    this.tvShare = tvShare;
    this.tvTask = tvTask;
    this.tvUnreadTaskMark = tvUnreadTaskMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompeteMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompeteMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so that the returned view is the layout's own root rather than
    // parent, which bind needs; parent is still used to build layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_compete_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompeteMenuPopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception below, with id still
    // holding the id that failed. Lookups run in the order written, so only the first missing view
    // is reported.
    missingId: {
      // Throws ClassCastException if the given root is not a RelativeLayout, before any child
      // lookup runs.
      RelativeLayout rlCompeteMenu = (RelativeLayout) rootView;

      id = R.id.rl_task;
      // findChildViewById searches the views below rootView, so the root's own id is never matched
      // here.
      RelativeLayout rlTask = ViewBindings.findChildViewById(rootView, id);
      if (rlTask == null) {
        break missingId;
      }

      id = R.id.tv_card;
      CircleTextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_full_card;
      CircleTextView tvFullCard = ViewBindings.findChildViewById(rootView, id);
      if (tvFullCard == null) {
        break missingId;
      }

      id = R.id.tv_regulation;
      CircleTextView tvRegulation = ViewBindings.findChildViewById(rootView, id);
      if (tvRegulation == null) {
        break missingId;
      }

      id = R.id.tv_share;
      CircleTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_task;
      CircleTextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_unread_task_mark;
      TextView tvUnreadTaskMark = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadTaskMark == null) {
        break missingId;
      }

      return new LayoutCompeteMenuPopupBinding((RelativeLayout) rootView, rlCompeteMenu, rlTask,
          tvCard, tvFullCard, tvRegulation, tvShare, tvTask, tvUnreadTaskMark);
    }
    // getResourceName turns the failing id into its full resource name; for example, a layout
    // lacking tv_card gives a message ending in id/tv_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
