/*
 * Exposes the temp_club_more_activity layout as typed fields: a search input with its icons, a
 * content container, a pull-to-refresh list, a status bar view and an included header. Each
 * inflate overload ends in bind, which looks up eight IDs in a fixed order. On success it passes
 * the found views, with the header wrapped in a TempActivityHeadBinding, to the private
 * constructor. It throws on the first ID that has no view.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_community.R;

public final class TempClubMoreActivityBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearInput;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView defaultBackgroundGrayText;

  @NonNull
  public final EditText inputActivitySearch;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Holds a nested binding for the included header rather than the header view itself; callers
   * reach the header's children through it.
   */
  @NonNull
  public final TempActivityHeadBinding layoutTitle;

  @NonNull
  public final PullToRefreshListView pull2refresh;

  @NonNull
  public final TextView tvStatusBar;

  /**
   * Called only from bind and only with views that were all found, so no field is ever null.
   */
  private TempClubMoreActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearInput, @NonNull RelativeLayout content,
      @NonNull TextView defaultBackgroundGrayText, @NonNull EditText inputActivitySearch,
      @NonNull ImageView ivSearch, @NonNull TempActivityHeadBinding layoutTitle,
      @NonNull PullToRefreshListView pull2refresh, @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.content = content;
    this.defaultBackgroundGrayText = defaultBackgroundGrayText;
    this.inputActivitySearch = inputActivitySearch;
    this.ivSearch = ivSearch;
    this.layoutTitle = layoutTitle;
    this.pull2refresh = pull2refresh;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempClubMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempClubMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below so bind works on the inflated root
    // either way. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.temp_club_more_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempClubMoreActivityBinding bind(@NonNull View rootView) {
    // Because id is assigned before each lookup, it names the missing view after a break. If
    // content and iv_search are both absent, content is checked first and is the one reported.
    int id;
    missingId: {
      id = R.id.clear_input;
      ImageView clearInput = ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.default_background_gray_text;
      TextView defaultBackgroundGrayText = ViewBindings.findChildViewById(rootView, id);
      if (defaultBackgroundGrayText == null) {
        break missingId;
      }

      id = R.id.input_activity_search;
      // Assigning the generic result to an EditText casts it, so a view of another class under
      // this ID throws ClassCastException instead of the missing-view error.
      EditText inputActivitySearch = ViewBindings.findChildViewById(rootView, id);
      if (inputActivitySearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Only the header's presence is checked here; the nested bind on the next line resolves its
      // children.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      TempActivityHeadBinding binding_layoutTitle = TempActivityHeadBinding.bind(layoutTitle);

      id = R.id.pull_2refresh;
      PullToRefreshListView pull2refresh = ViewBindings.findChildViewById(rootView, id);
      if (pull2refresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Reached only when all eight IDs were found; the root cast assumes a LinearLayout.
      return new TempClubMoreActivityBinding((LinearLayout) rootView, clearInput, content,
          defaultBackgroundGrayText, inputActivitySearch, ivSearch, binding_layoutTitle,
          pull2refresh, tvStatusBar);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
