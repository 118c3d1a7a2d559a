/*
 * Gives typed access to the five child views of the item_pk_message layout under its
 * RelativeLayout root: three TextViews, a CircleImageView and one view kept as a plain View.
 * inflate builds the tree and passes the root to bind. bind looks each child up by id and fails
 * with a NullPointerException naming the first id it cannot find.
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

public final class ItemPkMessageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView messageContent;

    @NonNull
    public final CircleImageView messageHeader;

    @NonNull
    public final TextView messageTime;

    @NonNull
    public final TextView pkName;

    /**
     * Declared as plain View, so any widget type under unread_red_dot satisfies bind. Callers get
     * only View methods, such as setVisibility, without casting.
     */
    @NonNull
    public final View unreadRedDot;

    /**
     * Called only from bind, after every lookup has returned non-null.
     */
    private ItemPkMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageContent,
            @NonNull CircleImageView messageHeader, @NonNull TextView messageTime, @NonNull TextView pkName,
            @NonNull View unreadRedDot) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.messageHeader = messageHeader;
        this.messageTime = messageTime;
        this.pkName = pkName;
        this.unreadRedDot = unreadRedDot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPkMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPkMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root; parent only shapes the
        // layout params.
        View root = inflater.inflate(R.layout.item_pk_message, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPkMessageBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before the lookup, so leaving the block early leaves id
        // pointing at the missing view; later ids are not checked.
        missingId: {
            id = R.id.message_content;
            TextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.message_header;
            CircleImageView messageHeader = ViewBindings.findChildViewById(rootView, id);
            if (messageHeader == null) {
                break missingId;
            }

            id = R.id.message_time;
            TextView messageTime = ViewBindings.findChildViewById(rootView, id);
            if (messageTime == null) {
                break missingId;
            }

            id = R.id.pk_name;
            TextView pkName = ViewBindings.findChildViewById(rootView, id);
            if (pkName == null) {
                break missingId;
            }

            id = R.id.unread_red_dot;
            // Because the target type is View, this lookup cannot fail with a ClassCastException;
            // only a missing id stops it.
            View unreadRedDot = ViewBindings.findChildViewById(rootView, id);
            if (unreadRedDot == null) {
                break missingId;
            }

            // messageContent, messageTime and pkName share the TextView type, so swapping them
            // against the constructor order would still compile.
            return new ItemPkMessageBinding((RelativeLayout) rootView, messageContent, messageHeader, messageTime, pkName, unreadRedDot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
