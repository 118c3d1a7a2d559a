/*
 * Holds typed references to a message board screen: a title row with a back button, title text and
 * status-bar spacer, a template ListView, a text input area with an edit field, send and close
 * controls, and a further view under tran_bg. The root is a CustomRelativeLayout, and customRl is
 * that same root rather than a looked-up child, so getRoot() and customRl refer to one object.
 * inflate creates the tree unattached and delegates to bind. bind resolves the eleven child views
 * in a fixed order and throws on the first one that is absent.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.utils.CustomRelativeLayout;
import com.lorrero.dascom.module_compete.R;

public final class ActivityMessageBoardBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView boardStatusBar;

  @NonNull
  public final TextView boardTitle;

  @NonNull
  public final ImageView closeMessageInput;

  /**
   * Same object as rootView; bind assigns it from the passed root instead of searching for it.
   */
  @NonNull
  public final CustomRelativeLayout customRl;

  @NonNull
  public final EditText inputChatEdittext;

  @NonNull
  public final RelativeLayout inputModelRl;

  @NonNull
  public final RelativeLayout inputTextRl;

  @NonNull
  public final ImageView ivBoardBack;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared as TextView, so the view under send_message_btn must be a TextView or a subclass.
   */
  @NonNull
  public final TextView sendMessageBtn;

  @NonNull
  public final ListView templateListView;

  @NonNull
  public final View tranBg;

  private ActivityMessageBoardBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView boardStatusBar, @NonNull TextView boardTitle,
      @NonNull ImageView closeMessageInput, @NonNull CustomRelativeLayout customRl,
      @NonNull EditText inputChatEdittext, @NonNull RelativeLayout inputModelRl,
      @NonNull RelativeLayout inputTextRl, @NonNull ImageView ivBoardBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView sendMessageBtn,
      @NonNull ListView templateListView, @NonNull View tranBg) {
    this.rootView = rootView;
    this.boardStatusBar = boardStatusBar;
    this.boardTitle = boardTitle;
    this.closeMessageInput = closeMessageInput;
    this.customRl = customRl;
    this.inputChatEdittext = inputChatEdittext;
    this.inputModelRl = inputModelRl;
    this.inputTextRl = inputTextRl;
    this.ivBoardBack = ivBoardBack;
    this.rlTitle = rlTitle;
    this.sendMessageBtn = sendMessageBtn;
    this.templateListView = templateListView;
    this.tranBg = tranBg;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the CustomRelativeLayout root
    // itself, which bind then casts.
    View root = inflater.inflate(R.layout.activity_message_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBoardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id first, so on a null result the break leaves the id of the failing lookup
    // for the error message.
    missingId: {
      id = R.id.board_status_bar;
      TextView boardStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (boardStatusBar == null) {
        break missingId;
      }

      id = R.id.board_title;
      TextView boardTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardTitle == null) {
        break missingId;
      }

      id = R.id.close_message_input;
      ImageView closeMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (closeMessageInput == null) {
        break missingId;
      }

      // No lookup happens here: the root is the custom layout, so it is cast directly and id stays
      // at the last looked-up value, close_message_input. A root of another class throws
      // ClassCastException at this point, before the remaining lookups run.
      CustomRelativeLayout customRl = (CustomRelativeLayout) rootView;

      id = R.id.input_chat_edittext;
      EditText inputChatEdittext = ViewBindings.findChildViewById(rootView, id);
      if (inputChatEdittext == null) {
        break missingId;
      }

      id = R.id.input_model_rl;
      RelativeLayout inputModelRl = ViewBindings.findChildViewById(rootView, id);
      if (inputModelRl == null) {
        break missingId;
      }

      id = R.id.input_text_rl;
      RelativeLayout inputTextRl = ViewBindings.findChildViewById(rootView, id);
      if (inputTextRl == null) {
        break missingId;
      }

      id = R.id.iv_board_back;
      ImageView ivBoardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBoardBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.send_message_btn;
      TextView sendMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBtn == null) {
        break missingId;
      }

      id = R.id.template_list_view;
      ListView templateListView = ViewBindings.findChildViewById(rootView, id);
      if (templateListView == null) {
        break missingId;
      }

      id = R.id.tran_bg;
      View tranBg = ViewBindings.findChildViewById(rootView, id);
      if (tranBg == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as customRl, and
      // both are the same instance.
      return new ActivityMessageBoardBinding((CustomRelativeLayout) rootView, boardStatusBar,
          boardTitle, closeMessageInput, customRl, inputChatEdittext, inputModelRl, inputTextRl,
          ivBoardBack, rlTitle, sendMessageBtn, templateListView, tranBg);
    }
    // Example: if send_message_btn is missing, the eight lookups before it succeed, id is left at
    // R.id.send_message_btn, and that name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
