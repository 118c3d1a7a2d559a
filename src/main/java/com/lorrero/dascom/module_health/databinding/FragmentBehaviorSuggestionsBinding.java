/*
 * Gives typed access to the nine views of the behavior-suggestions fragment layout and its
 * LinearLayout root. Both inflate methods build R.layout.fragment_behavior_suggestions and pass
 * the root to bind. bind looks up each required view in constructor order and either wraps all of
 * them in a new instance or throws naming the first ID it could not find. Two of the fields are
 * TagFlowLayout views from the zhy flowlayout library and one is this module's CusTextView.
 */
package com.lorrero.dascom.module_health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.view.CusTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentBehaviorSuggestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so any other root class
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView compareUp;

  /**
   * TagFlowLayout comes from the com.zhy.view.flowlayout library. Both down_gridView and
   * up_gridView must hold that class despite their gridView names.
   */
  @NonNull
  public final TagFlowLayout downGridView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView indexTrend;

  @NonNull
  public final LinearLayout llGridView;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final ImageView openCloseDetail;

  /**
   * CusTextView is this module's own class. The view under suggestions_content must be a
   * CusTextView or a subclass of it.
   */
  @NonNull
  public final CusTextView suggestionsContent;

  @NonNull
  public final TagFlowLayout upGridView;

  /**
   * Only bind calls this. downGridView and upGridView share a type, as do img and openCloseDetail,
   * so swapping arguments in bind would compile while crossing the fields.
   */
  private FragmentBehaviorSuggestionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView compareUp, @NonNull TagFlowLayout downGridView, @NonNull ImageView img,
      @NonNull TextView indexTrend, @NonNull LinearLayout llGridView, @NonNull LinearLayout llWeek,
      @NonNull ImageView openCloseDetail, @NonNull CusTextView suggestionsContent,
      @NonNull TagFlowLayout upGridView) {
    this.rootView = rootView;
    this.compareUp = compareUp;
    this.downGridView = downGridView;
    this.img = img;
    this.indexTrend = indexTrend;
    this.llGridView = llGridView;
    this.llWeek = llWeek;
    this.openCloseDetail = openCloseDetail;
    this.suggestionsContent = suggestionsContent;
    this.upGridView = upGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBehaviorSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBehaviorSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind sees this layout's root. It adds to parent
    // afterwards only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_behavior_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBehaviorSuggestionsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.compare_up;
      TextView compareUp = ViewBindings.findChildViewById(rootView, id);
      if (compareUp == null) {
        break missingId;
      }

      // The constant keeps the layout's mixed-case spelling, down_gridView, as do ll_gridView and
      // up_gridView below.
      id = R.id.down_gridView;
      TagFlowLayout downGridView = ViewBindings.findChildViewById(rootView, id);
      if (downGridView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.index_trend;
      TextView indexTrend = ViewBindings.findChildViewById(rootView, id);
      if (indexTrend == null) {
        break missingId;
      }

      id = R.id.ll_gridView;
      LinearLayout llGridView = ViewBindings.findChildViewById(rootView, id);
      if (llGridView == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.open_close_detail;
      ImageView openCloseDetail = ViewBindings.findChildViewById(rootView, id);
      if (openCloseDetail == null) {
        break missingId;
      }

      id = R.id.suggestions_content;
      CusTextView suggestionsContent = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsContent == null) {
        break missingId;
      }

      id = R.id.up_gridView;
      TagFlowLayout upGridView = ViewBindings.findChildViewById(rootView, id);
      if (upGridView == null) {
        break missingId;
      }

      // Reached only once all nine lookups are non-null. The root cast to LinearLayout follows
      // them.
      return new FragmentBehaviorSuggestionsBinding((LinearLayout) rootView, compareUp,
          downGridView, img, indexTrend, llGridView, llWeek, openCloseDetail, suggestionsContent,
          upGridView);
    }
    // For example, if img is missing, id is R.id.img here and the message names img. index_trend
    // and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
