/*
 * Wraps the item_topic_community layout, rooted at a RelativeLayout, in a holder for its two image
 * views, three TextViews and an included line layout. bind checks the children in a fixed order,
 * stops at the first missing id with a NullPointerException naming it, and otherwise builds the
 * holder. The included view_line is exposed as a LineBinding created from that view rather than as
 * a raw View, and rlView is the root itself.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.databinding.LineBinding;
import com.lorrero.dascom.lib_base.widget.RoundAngleImageView;
import com.lorrero.dascom.module_community.R;

@SuppressWarnings("all")
public final class ItemTopicCommunityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHot;

  /**
   * Typed as RoundAngleImageView, so the img_pic view in this layout must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RoundAngleImageView imgPic;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvBq;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvTopic;

  /**
   * Holder for the included layout, built by LineBinding.bind from the view with id view_line.
   */
  @NonNull
  public final LineBinding viewLine;

  private ItemTopicCommunityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgHot,
      @NonNull RoundAngleImageView imgPic, @NonNull RelativeLayout rlView, @NonNull TextView tvBq,
      @NonNull TextView tvJoin, @NonNull TextView tvTopic, @NonNull LineBinding viewLine) {
    this.rootView = rootView;
    this.imgHot = imgHot;
    this.imgPic = imgPic;
    this.rlView = rlView;
    this.tvBq = tvBq;
    this.tvJoin = tvJoin;
    this.tvTopic = tvTopic;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_topic_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicCommunityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_pic;
      RoundAngleImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      RelativeLayout rlView = (RelativeLayout) rootView;

      id = R.id.tv_bq;
      TextView tvBq = ViewBindings.findChildViewById(rootView, id);
      if (tvBq == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The include is looked up as a plain View and checked for null like the others before it is
      // wrapped.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }
      // Any exception thrown by LineBinding.bind leaves this method directly; the missingId path
      // covers only the lookups made in this method.
      LineBinding binding_viewLine = LineBinding.bind(viewLine);

      return new ItemTopicCommunityBinding((RelativeLayout) rootView, imgHot, imgPic, rlView, tvBq,
          tvJoin, tvTopic, binding_viewLine);
    }
    // id holds whichever lookup failed, for example view_line when the five earlier ones were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
