/*
 * Binds the views of the activity_health_behavior_index layout to typed, final fields, so callers
 * reach them without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind directly on a root inflated from this layout.
 * bind looks up every required id in a fixed order and wraps the two included sub-layouts in their
 * own binding classes. It then either returns a fully populated binding or throws, naming the
 * first id it could not find. All fields are set once in the private constructor, so a binding
 * stays tied to the single view tree it was built from.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.lorrero.dascom.module_health.view.RadarView;

public final class ActivityHealthBehaviorIndexBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot. bind casts the root it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView behaviorScroll;

  @NonNull
  public final TextView content;

  @NonNull
  public final CircleImageView headerImage;

  @NonNull
  public final ImageView healthBehaviorBackgroundImage;

  /**
   * Held as a plain View, so only the base View API is available without a cast.
   */
  @NonNull
  public final View healthBehaviorBackgroundView;

  /**
   * Holds a nested binding for the included layout rather than the include's root view; the
   * included views are reached through this object.
   */
  @NonNull
  public final IndexScoreEvaluateToolBinding indexScoreEvaluate;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llNameTime;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RelativeLayout radarViewRl;

  @NonNull
  public final TextView recommend;

  @NonNull
  public final RelativeLayout recommendRead;

  @NonNull
  public final TextView seeMore;

  @NonNull
  public final LinearLayout shareQrLl;

  @NonNull
  public final LinearLayout shareSuggestions;

  @NonNull
  public final CusTextView shareSuggestionsContent;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView shareTime;

  /**
   * Like indexScoreEvaluate, a nested binding that wraps the view found under R.id.title.
   */
  @NonNull
  public final BehaviorTitleBinding title;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Private, so instances come only from bind, which passes the root plus one non-null reference
   * per field after every lookup has succeeded.
   */
  private ActivityHealthBehaviorIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView behaviorScroll, @NonNull TextView content,
      @NonNull CircleImageView headerImage, @NonNull ImageView healthBehaviorBackgroundImage,
      @NonNull View healthBehaviorBackgroundView,
      @NonNull IndexScoreEvaluateToolBinding indexScoreEvaluate, @NonNull ListView listView,
      @NonNull LinearLayout llNameTime, @NonNull TextView nickName, @NonNull ImageView qrCode,
      @NonNull RadarView radarView, @NonNull RelativeLayout radarViewRl,
      @NonNull TextView recommend, @NonNull RelativeLayout recommendRead,
      @NonNull TextView seeMore, @NonNull LinearLayout shareQrLl,
      @NonNull LinearLayout shareSuggestions, @NonNull CusTextView shareSuggestionsContent,
      @NonNull TextView shareText, @NonNull TextView shareTime, @NonNull BehaviorTitleBinding title,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.behaviorScroll = behaviorScroll;
    this.content = content;
    this.headerImage = headerImage;
    this.healthBehaviorBackgroundImage = healthBehaviorBackgroundImage;
    this.healthBehaviorBackgroundView = healthBehaviorBackgroundView;
    this.indexScoreEvaluate = indexScoreEvaluate;
    this.listView = listView;
    this.llNameTime = llNameTime;
    this.nickName = nickName;
    this.qrCode = qrCode;
    this.radarView = radarView;
    this.radarViewRl = radarViewRl;
    this.recommend = recommend;
    this.recommendRead = recommendRead;
    this.seeMore = seeMore;
    this.shareQrLl = shareQrLl;
    this.shareSuggestions = shareSuggestions;
    this.shareSuggestionsContent = shareSuggestionsContent;
    this.shareText = shareText;
    this.shareTime = shareTime;
    this.title = title;
    this.tvStatusBar = tvStatusBar;
  }

  /**
   * Returns the same root that was passed to bind, typed as RelativeLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The inflated root therefore takes no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityHealthBehaviorIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthBehaviorIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root, and
    // attaches it by hand below. Passing parent still lets the inflater build layout params from
    // it. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_health_behavior_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout. It either returns a binding with every
   * field filled or throws; it never returns a partly filled one.
   */
  @NonNull
  public static ActivityHealthBehaviorIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in the shared variable, so breaking out of this labelled
    // block leaves id holding the view that was missing. Only the first missing id in this order
    // is reported, and later ids are not checked. ViewBindings.findChildViewById searches below
    // rootView and yields null when the id is absent.
    missingId: {
      id = R.id.behavior_scroll;
      ScrollView behaviorScroll = ViewBindings.findChildViewById(rootView, id);
      if (behaviorScroll == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_image;
      CircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.health_behavior_background_image;
      ImageView healthBehaviorBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (healthBehaviorBackgroundImage == null) {
        break missingId;
      }

      id = R.id.health_behavior_background_view;
      View healthBehaviorBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (healthBehaviorBackgroundView == null) {
        break missingId;
      }

      id = R.id.index_score_evaluate;
      View indexScoreEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (indexScoreEvaluate == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so IndexScoreEvaluateToolBinding.bind is
      // never handed a null view.
      IndexScoreEvaluateToolBinding binding_indexScoreEvaluate = IndexScoreEvaluateToolBinding.bind(indexScoreEvaluate);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_name_time;
      LinearLayout llNameTime = ViewBindings.findChildViewById(rootView, id);
      if (llNameTime == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.radar_view;
      RadarView radarView = ViewBindings.findChildViewById(rootView, id);
      if (radarView == null) {
        break missingId;
      }

      id = R.id.radar_view_rl;
      RelativeLayout radarViewRl = ViewBindings.findChildViewById(rootView, id);
      if (radarViewRl == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.recommend_read;
      RelativeLayout recommendRead = ViewBindings.findChildViewById(rootView, id);
      if (recommendRead == null) {
        break missingId;
      }

      id = R.id.see_more;
      TextView seeMore = ViewBindings.findChildViewById(rootView, id);
      if (seeMore == null) {
        break missingId;
      }

      id = R.id.share_qr_ll;
      LinearLayout shareQrLl = ViewBindings.findChildViewById(rootView, id);
      if (shareQrLl == null) {
        break missingId;
      }

      id = R.id.share_suggestions;
      LinearLayout shareSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (shareSuggestions == null) {
        break missingId;
      }

      id = R.id.share_suggestions_content;
      CusTextView shareSuggestionsContent = ViewBindings.findChildViewById(rootView, id);
      if (shareSuggestionsContent == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.share_time;
      TextView shareTime = ViewBindings.findChildViewById(rootView, id);
      if (shareTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Same two steps as indexScoreEvaluate: check the include's root for null, then wrap it in
      // BehaviorTitleBinding.
      BehaviorTitleBinding binding_title = BehaviorTitleBinding.bind(title);

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The cast throws a ClassCastException
      // if rootView is not a RelativeLayout.
      return new ActivityHealthBehaviorIndexBinding((RelativeLayout) rootView, behaviorScroll,
          content, headerImage, healthBehaviorBackgroundImage, healthBehaviorBackgroundView,
          binding_indexScoreEvaluate, listView, llNameTime, nickName, qrCode, radarView,
          radarViewRl, recommend, recommendRead, seeMore, shareQrLl, shareSuggestions,
          shareSuggestionsContent, shareText, shareTime, binding_title, tvStatusBar);
    }
    // getResourceName turns the numeric id left from the failed lookup into its full resource
    // name. For example, if only the radar view is absent, id still holds R.id.radar_view and the
    // message ends with a name of the form package:id/radar_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never receive a binding with any null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
