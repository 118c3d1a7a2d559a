/*
 * Binds the fragment_friendcircle layout, whose RelativeLayout root holds a comment input row, a
 * refreshable RecyclerView and a no-data panel. Nine children are searched by id in a fixed order.
 * rlTalkParent is not searched; it is set to the root itself, so that field and rootView refer to
 * one object. Both inflate overloads pass the inflated root to bind. bind throws a
 * NullPointerException naming the first id it cannot find, and otherwise builds the holder.
 */
package com.lorrero.dascom.module_community.databinding;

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
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

public final class FragmentFriendcircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as click listeners and visibility are
   * available on it without a cast.
   */
  @NonNull
  public final View closeInput;

  @NonNull
  public final ContainsEmojiEditText etTalkInput;

  @NonNull
  public final LinearLayout inputField;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Points to the same object as rootView, so changes made through either field act on the same
   * view.
   */
  @NonNull
  public final RelativeLayout rlTalkParent;

  @NonNull
  public final TextView sendControl;

  @NonNull
  public final SmartRefreshLayout srlLoadMore;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNoData2;

  private FragmentFriendcircleBinding(@NonNull RelativeLayout rootView, @NonNull View closeInput,
      @NonNull ContainsEmojiEditText etTalkInput, @NonNull LinearLayout inputField,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlTalkParent, @NonNull TextView sendControl,
      @NonNull SmartRefreshLayout srlLoadMore, @NonNull TextView tvNoData,
      @NonNull TextView tvNoData2) {
    this.rootView = rootView;
    this.closeInput = closeInput;
    this.etTalkInput = etTalkInput;
    this.inputField = inputField;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.rlTalkParent = rlTalkParent;
    this.sendControl = sendControl;
    this.srlLoadMore = srlLoadMore;
    this.tvNoData = tvNoData;
    this.tvNoData2 = tvNoData2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendcircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendcircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, the parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_friendcircle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendcircleBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so after a break id is the first child that was
    // not found; for example, a missing ll_no_data is reported even if tv_no_data2 is missing too.
    missingId: {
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
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      // findChildViewById looks only at descendants of rootView, which is why the root cannot be
      // found by id and is taken directly on the next line instead.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is rl_talk_parent
      RelativeLayout rlTalkParent = (RelativeLayout) rootView;

      // rl_talk_parent gets no null check and does not change id, so it can never be the id named
      // in the missing-view message.
      id = R.id.send_control;
      TextView sendControl = ViewBindings.findChildViewById(rootView, id);
      if (sendControl == null) {
        break missingId;
      }

      id = R.id.srl_loadMore;
      SmartRefreshLayout srlLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (srlLoadMore == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_no_data2;
      TextView tvNoData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rlTalkParent; the cast runs only
      // after all nine searched children were found.
      return new FragmentFriendcircleBinding((RelativeLayout) rootView, closeInput, etTalkInput,
          inputField, llNoData, recyclerView, rlTalkParent, sendControl, srlLoadMore, tvNoData,
          tvNoData2);
    }
    // getResourceName turns the id left by the break into its full resource name, so the message
    // reads by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
