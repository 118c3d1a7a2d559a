/*
 * Binds the activity_comment_details layout. Its root is a CustomRelativeLayout, and that root
 * also serves as the talk-parent container. Around it sit a title bar, a comment ListView inside a
 * refresh layout, and an input row with an emoji-aware edit text and a send control. inflate
 * produces the root and hands it to bind. bind resolves each child by id, takes the root itself
 * for llTalkParent, and passes everything to the private constructor. A missing child makes bind
 * throw, naming the first id it could not find. Users of this class reach the views only through
 * its public final fields and getRoot.
 */
package com.lorrero.dascom.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.module_community.R;
import com.lorrero.dascom.module_community.view.ContainsEmojiEditText;

public final class ActivityCommentDetailsBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ContainsEmojiEditText etTalkInput;

  @NonNull
  public final LinearLayout inputField;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * Refers to the same object as the root, so code touching llTalkParent is touching the whole
   * screen's root layout.
   */
  @NonNull
  public final CustomRelativeLayout llTalkParent;

  @NonNull
  public final ListView lvCommentList;

  @NonNull
  public final TextView sendControl;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvStatusBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor receives the root twice, once as rootView and once as llTalkParent; bind
   * passes the same instance for both.
   */
  private ActivityCommentDetailsBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ContainsEmojiEditText etTalkInput, @NonNull LinearLayout inputField,
      @NonNull ImageView ivBack, @NonNull RelativeLayout layoutTitle,
      @NonNull CustomRelativeLayout llTalkParent, @NonNull ListView lvCommentList,
      @NonNull TextView sendControl, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvStatusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etTalkInput = etTalkInput;
    this.inputField = inputField;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.llTalkParent = llTalkParent;
    this.lvCommentList = lvCommentList;
    this.sendControl = sendControl;
    this.srlRefresh = srlRefresh;
    this.tvStatusBar = tvStatusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    // Returns the concrete CustomRelativeLayout type instead of a plain View, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is not attached here.
    View root = inflater.inflate(R.layout.activity_comment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before the lookup, so a break always leaves id pointing at the view that
    // failed. Example: if et_talk_input and input_field are found but iv_back is missing, the
    // message names iv_back.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is the talk parent, taken by cast, so this step
      // can never trigger the break. A root of any other type throws ClassCastException instead.
      CustomRelativeLayout llTalkParent = (CustomRelativeLayout) rootView;

      id = R.id.lv_comment_list;
      ListView lvCommentList = ViewBindings.findChildViewById(rootView, id);
      if (lvCommentList == null) {
        break missingId;
      }

      id = R.id.send_control;
      TextView sendControl = ViewBindings.findChildViewById(rootView, id);
      if (sendControl == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_status_bar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in llTalkParent.
      return new ActivityCommentDetailsBinding((CustomRelativeLayout) rootView, etTalkInput,
          inputField, ivBack, layoutTitle, llTalkParent, lvCommentList, sendControl, srlRefresh,
          tvStatusBar, tvTitle);
    }
    // getResourceName resolves the failing id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
