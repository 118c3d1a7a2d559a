/*
 * Binds the point_message_board_item layout to typed references. inflate builds the view tree from
 * the layout, bind looks up each required child by id, and the private constructor stores the root
 * and the seven found views in final fields. Callers go through inflate or bind. A layout that
 * lacks any of the ids makes bind throw rather than return a partial object, so every public field
 * is non-null once an instance exists.
 */
package com.lorrero.dascom.module_compete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.module_compete.R;

public final class PointMessageBoardItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout boardRl;

    @NonNull
    public final TextView leaveMessageContent;

    @NonNull
    public final CircleImageView leaveMessageHeaderImage;

    @NonNull
    public final TextView leaveMessageHeaderName;

    @NonNull
    public final TextView leaveMessageTime;

    @NonNull
    public final RelativeLayout rlLeaveMessage;

    @NonNull
    public final View whiteLine;

    private PointMessageBoardItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boardRl,
                                         @NonNull TextView leaveMessageContent, @NonNull CircleImageView leaveMessageHeaderImage,
                                         @NonNull TextView leaveMessageHeaderName, @NonNull TextView leaveMessageTime,
                                         @NonNull RelativeLayout rlLeaveMessage, @NonNull View whiteLine) {
        this.rootView = rootView;
        this.boardRl = boardRl;
        this.leaveMessageContent = leaveMessageContent;
        this.leaveMessageHeaderImage = leaveMessageHeaderImage;
        this.leaveMessageHeaderName = leaveMessageHeaderName;
        this.leaveMessageTime = leaveMessageTime;
        this.rlLeaveMessage = rlLeaveMessage;
        this.whiteLine = whiteLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout_ attributes cannot be resolved against a
     * container and nothing is attached; the caller must add getRoot() somewhere itself.
     */
    @NonNull
    public static PointMessageBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointMessageBoardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToParent is handled separately below, so the inflater itself never attaches and
        // returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.point_message_board_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointMessageBoardItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, so if several ids are absent the exception names
            // whichever comes first here, with board_rl checked before the rest.
            id = R.id.board_rl;
            RelativeLayout boardRl = ViewBindings.findChildViewById(rootView, id);
            if (boardRl == null) {
                break missingId;
            }

            id = R.id.leave_message_content;
            TextView leaveMessageContent = ViewBindings.findChildViewById(rootView, id);
            if (leaveMessageContent == null) {
                break missingId;
            }

            id = R.id.leave_message_header_image;
            CircleImageView leaveMessageHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (leaveMessageHeaderImage == null) {
                break missingId;
            }

            id = R.id.leave_message_header_name;
            TextView leaveMessageHeaderName = ViewBindings.findChildViewById(rootView, id);
            if (leaveMessageHeaderName == null) {
                break missingId;
            }

            id = R.id.leave_message_time;
            TextView leaveMessageTime = ViewBindings.findChildViewById(rootView, id);
            if (leaveMessageTime == null) {
                break missingId;
            }

            id = R.id.rl_leave_message;
            RelativeLayout rlLeaveMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlLeaveMessage == null) {
                break missingId;
            }

            id = R.id.white_line;
            View whiteLine = ViewBindings.findChildViewById(rootView, id);
            if (whiteLine == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
            // ClassCastException here, after all seven lookups have succeeded.
            return new PointMessageBoardItemBinding((RelativeLayout) rootView, boardRl, leaveMessageContent,
                    leaveMessageHeaderImage, leaveMessageHeaderName, leaveMessageTime, rlLeaveMessage, whiteLine);
        }
        // Reached only by a break, so id still holds the id of the lookup that returned null.
        // getResourceName turns it into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
