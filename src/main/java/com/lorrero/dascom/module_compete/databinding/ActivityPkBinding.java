/*
 * Binds the activity_pk layout, rooted at a LinearLayout, to typed references for its twenty
 * children, two of which are included sub-layouts wrapped in their own bindings. inflate builds
 * the tree and calls bind, which resolves the children by id in a fixed order. For the two
 * included views, bind first checks that the container view exists and then calls the nested
 * binding's bind on it, so that step runs as part of this one. Any child found missing here ends
 * binding with a NullPointerException; otherwise the result's fields are all assigned once and
 * cannot change.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.databinding.Title5Binding;
import com.lorrero.dascom.module_compete.R;

public final class ActivityPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PKResult;

  /**
   * Binding for the included title view, built by Title5Binding.bind from the common_title view
   * rather than stored as a raw view.
   */
  @NonNull
  public final Title5Binding commonTitle;

  @NonNull
  public final TextView groupSquare;

  @NonNull
  public final LinearLayout llPkxz;

  /**
   * Binding for the included pk_mine_two view, built by ItemPkStateBinding.bind; its inner views
   * are reached through that object's own fields.
   */
  @NonNull
  public final ItemPkStateBinding pkMineTwo;

  @NonNull
  public final RelativeLayout rlGroupPage;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlNoDataGroup;

  @NonNull
  public final RelativeLayout rlPkResultPage;

  @NonNull
  public final RecyclerView rvGroupSquare;

  @NonNull
  public final RecyclerView rvPkList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvFqpk;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvPkgc;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvWdpk;

  @NonNull
  public final TextView tvWqpk;

  /**
   * Held as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind passes in the two nested bindings rather than their container views, along with
   * eighteen direct views.
   */
  private ActivityPkBinding(@NonNull LinearLayout rootView, @NonNull TextView PKResult,
      @NonNull Title5Binding commonTitle, @NonNull TextView groupSquare,
      @NonNull LinearLayout llPkxz, @NonNull ItemPkStateBinding pkMineTwo,
      @NonNull RelativeLayout rlGroupPage, @NonNull RelativeLayout rlNoData,
      @NonNull RelativeLayout rlNoDataGroup, @NonNull RelativeLayout rlPkResultPage,
      @NonNull RecyclerView rvGroupSquare, @NonNull RecyclerView rvPkList,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvCenter, @NonNull TextView tvFqpk,
      @NonNull TextView tvGz, @NonNull TextView tvPkgc, @NonNull TextView tvStatusBar,
      @NonNull TextView tvWdpk, @NonNull TextView tvWqpk, @NonNull View viewLine) {
    this.rootView = rootView;
    this.PKResult = PKResult;
    this.commonTitle = commonTitle;
    this.groupSquare = groupSquare;
    this.llPkxz = llPkxz;
    this.pkMineTwo = pkMineTwo;
    this.rlGroupPage = rlGroupPage;
    this.rlNoData = rlNoData;
    this.rlNoDataGroup = rlNoDataGroup;
    this.rlPkResultPage = rlPkResultPage;
    this.rvGroupSquare = rvGroupSquare;
    this.rvPkList = rvPkList;
    this.srlRefresh = srlRefresh;
    this.tvCenter = tvCenter;
    this.tvFqpk = tvFqpk;
    this.tvGz = tvGz;
    this.tvPkgc = tvPkgc;
    this.tvStatusBar = tvStatusBar;
    this.tvWdpk = tvWdpk;
    this.tvWqpk = tvWqpk;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation; the caller attaches getRoot() where it wants it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the inflated root rather than the parent, which is
    // what bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_pk, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.PK_result;
      TextView PKResult = ViewBindings.findChildViewById(rootView, id);
      if (PKResult == null) {
        break missingId;
      }

      id = R.id.common_title;
      // Looked up as a plain View because only its nested binding is kept; the null check here
      // covers just the container itself.
      View commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }
      // Runs the nested bind at once, before any later id of this layout is looked up, so whatever
      // that call raises surfaces ahead of the remaining checks such as group_square.
      Title5Binding binding_commonTitle = Title5Binding.bind(commonTitle);

      id = R.id.group_square;
      TextView groupSquare = ViewBindings.findChildViewById(rootView, id);
      if (groupSquare == null) {
        break missingId;
      }

      id = R.id.ll_pkxz;
      LinearLayout llPkxz = ViewBindings.findChildViewById(rootView, id);
      if (llPkxz == null) {
        break missingId;
      }

      id = R.id.pk_mine_two;
      View pkMineTwo = ViewBindings.findChildViewById(rootView, id);
      if (pkMineTwo == null) {
        break missingId;
      }
      // Same pattern for the second include: the container was checked just above, and
      // ItemPkStateBinding.bind runs before rl_group_page is searched.
      ItemPkStateBinding binding_pkMineTwo = ItemPkStateBinding.bind(pkMineTwo);

      id = R.id.rl_group_page;
      RelativeLayout rlGroupPage = ViewBindings.findChildViewById(rootView, id);
      if (rlGroupPage == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_no_data_group;
      RelativeLayout rlNoDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataGroup == null) {
        break missingId;
      }

      id = R.id.rl_pk_result_page;
      RelativeLayout rlPkResultPage = ViewBindings.findChildViewById(rootView, id);
      if (rlPkResultPage == null) {
        break missingId;
      }

      id = R.id.rv_group_square;
      RecyclerView rvGroupSquare = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupSquare == null) {
        break missingId;
      }

      id = R.id.rv_pk_list;
      RecyclerView rvPkList = ViewBindings.findChildViewById(rootView, id);
      if (rvPkList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // The lookup is generic, so the refresh layout from the third-party library is found the
      // same way as platform widgets. A view with this id but another type would throw
      // ClassCastException at this assignment.
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_fqpk;
      TextView tvFqpk = ViewBindings.findChildViewById(rootView, id);
      if (tvFqpk == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_pkgc;
      TextView tvPkgc = ViewBindings.findChildViewById(rootView, id);
      if (tvPkgc == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_wdpk;
      TextView tvWdpk = ViewBindings.findChildViewById(rootView, id);
      if (tvWdpk == null) {
        break missingId;
      }

      id = R.id.tv_wqpk;
      TextView tvWqpk = ViewBindings.findChildViewById(rootView, id);
      if (tvWqpk == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root cast requires the tree's top view
      // to be a LinearLayout.
      return new ActivityPkBinding((LinearLayout) rootView, PKResult, binding_commonTitle,
          groupSquare, llPkxz, binding_pkMineTwo, rlGroupPage, rlNoData, rlNoDataGroup,
          rlPkResultPage, rvGroupSquare, rvPkList, srlRefresh, tvCenter, tvFqpk, tvGz, tvPkgc,
          tvStatusBar, tvWdpk, tvWqpk, viewLine);
    }
    // Example: with PK_result and common_title present and the title's nested bind returning, but
    // group_square missing, id is R.id.group_square and the message ends with its full name in
    // package:id/group_square form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
