/*
 * Gives typed access to the views of the activity_friendtalking layout, whose root is this
 * project's FullScreenLinearLayout. inflate builds the tree detached and passes it to bind. bind
 * resolves the send button, input field, included title bar, refresh list, list container and
 * status text in order. The root is exposed twice, as getRoot() and as llBg, and any missing child
 * stops binding with an error naming its id.
 */
package com.lorrero.dascom.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_mine.R;
import com.lorrero.dascom.module_mine.widget.FullScreenLinearLayout;

public final class ActivityFriendtalkingBinding implements ViewBinding {
    @NonNull
    private final FullScreenLinearLayout rootView;

    @NonNull
    public final Button btSendTalk;

    @NonNull
    public final EditText etSendTalk;

    /**
     * Binding of the included title bar, built from the view found under fragment_head; it is not
     * a view itself.
     */
    @NonNull
    public final LayoutMineTitleBarBinding fragmentHead;

    /**
     * Same object as the root: bind assigns the cast root view here, so changes made through llBg
     * and through getRoot() affect one view.
     */
    @NonNull
    public final FullScreenLinearLayout llBg;

    /**
     * Pull-to-refresh list from the shared base library; bind requires the view under refresh_view
     * to be of this type.
     */
    @NonNull
    public final PullToRefreshListView refreshView;

    @NonNull
    public final RelativeLayout rlTalkList;

    @NonNull
    public final TextView tvStatusBar;

    private ActivityFriendtalkingBinding(
            @NonNull FullScreenLinearLayout rootView,
            @NonNull Button btSendTalk, @NonNull EditText etSendTalk,
            @NonNull LayoutMineTitleBarBinding fragmentHead,
            @NonNull FullScreenLinearLayout llBg,
            @NonNull PullToRefreshListView refreshView, @NonNull RelativeLayout rlTalkList,
            @NonNull TextView tvStatusBar) {
        this.rootView = rootView;
        this.btSendTalk = btSendTalk;
        this.etSendTalk = etSendTalk;
        this.fragmentHead = fragmentHead;
        this.llBg = llBg;
        this.refreshView = refreshView;
        this.rlTalkList = rlTalkList;
        this.tvStatusBar = tvStatusBar;
    }

    @Override
    @NonNull
    public FullScreenLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendtalkingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendtalkingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the FullScreenLinearLayout root and
        // not the parent; attaching, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_friendtalking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendtalkingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bt_send_talk;
            Button btSendTalk = ViewBindings.findChildViewById(rootView, id);
            if (btSendTalk == null) {
                break missingId;
            }

            id = R.id.et_send_talk;
            EditText etSendTalk = ViewBindings.findChildViewById(rootView, id);
            if (etSendTalk == null) {
                break missingId;
            }

            id = R.id.fragment_head;
            View fragmentHead = ViewBindings.findChildViewById(rootView, id);
            if (fragmentHead == null) {
                break missingId;
            }
            // The nested binding is made before the remaining lookups, so it is discarded if a
            // later view is missing.
            LayoutMineTitleBarBinding binding_fragmentHead = LayoutMineTitleBarBinding.bind(fragmentHead);

            // llBg gets no lookup and no null check because it is the root itself; a root of
            // another class fails here with ClassCastException.
            FullScreenLinearLayout llBg = (FullScreenLinearLayout) rootView;

            id = R.id.refresh_view;
            PullToRefreshListView refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rl_talk_list;
            RelativeLayout rlTalkList = ViewBindings.findChildViewById(rootView, id);
            if (rlTalkList == null) {
                break missingId;
            }

            id = R.id.tv_status_bar;
            TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusBar == null) {
                break missingId;
            }

            // Reached only after every lookup returned non-null; the cast root serves both as
            // rootView and, through llBg, as a public field.
            return new ActivityFriendtalkingBinding((FullScreenLinearLayout) rootView, btSendTalk, etSendTalk, binding_fragmentHead, llBg, refreshView, rlTalkList, tvStatusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
