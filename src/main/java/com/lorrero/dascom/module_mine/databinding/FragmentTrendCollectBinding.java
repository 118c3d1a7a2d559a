/*
 * Wraps the fragment_trend_collect layout: a RelativeLayout root and seven views found inside it,
 * namely a View, a ContainsEmojiEditText, a LinearLayout, two TextViews, a RecyclerView and a
 * SmartRefreshLayout. The inflate overloads build the tree and hand it to bind, which finds these
 * children one by one in a fixed order and only then builds the holder. The root is exposed twice,
 * through getRoot and through rlTalkParent.
 */
package com.lorrero.dascom.module_mine.databinding;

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
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.utils.ContainsEmojiEditText;

public final class FragmentTrendCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View closeInput;

  @NonNull
  public final ContainsEmojiEditText etTalkInput;

  @NonNull
  public final LinearLayout inputField;

  @NonNull
  public final TextView llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the same object as rootView; bind fills it from the root itself.
   */
  @NonNull
  public final RelativeLayout rlTalkParent;

  @NonNull
  public final TextView sendControl;

  @NonNull
  public final SmartRefreshLayout srlLoadMore;

  private FragmentTrendCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull View closeInput, @NonNull ContainsEmojiEditText etTalkInput,
      @NonNull LinearLayout inputField, @NonNull TextView llNoData,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTalkParent,
      @NonNull TextView sendControl, @NonNull SmartRefreshLayout srlLoadMore) {
    this.rootView = rootView;
    this.closeInput = closeInput;
    this.etTalkInput = etTalkInput;
    this.inputField = inputField;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.rlTalkParent = rlTalkParent;
    this.sendControl = sendControl;
    this.srlLoadMore = srlLoadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrendCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params; attaching is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trend_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendCollectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. The first missing view stops the search
      // and is the one named in the error.
      id = R.id.close_input;
      View closeInput = ViewBindings.findChildViewById(rootView, id);
      if (closeInput == null) {
        break missingId;
      }

      id = R.id.et_talk_input;
      ContainsEmojiEditText etTalkInput = ViewBindings.findChildViewById(rootView, id);
      if (etTalkInput == null) {
        break missingId;
      }

      id = R.id.input_field;
      LinearLayout inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      TextView llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is this view, and ViewBindings.findChildViewById searches only below the root, so
      // the root is cast instead of looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after the first five lookups have already passed.
      RelativeLayout rlTalkParent = (RelativeLayout) rootView;

      id = R.id.send_control;
      TextView sendControl = ViewBindings.findChildViewById(rootView, id);
      if (sendControl == null) {
        break missingId;
      }

      id = R.id.srl_loadMore;
      // srlLoadMore is last, so it is reported only when all six earlier lookups succeeded.
      SmartRefreshLayout srlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (srlLoadMore == null) {
        break missingId;
      }

      return new FragmentTrendCollectBinding((RelativeLayout) rootView, closeInput, etTalkInput,
          inputField, llNoData, recyclerView, rlTalkParent, sendControl, srlLoadMore);
    }
    // For example, with send_control missing, id holds R.id.send_control and the message names
    // that entry, not srl_loadMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
