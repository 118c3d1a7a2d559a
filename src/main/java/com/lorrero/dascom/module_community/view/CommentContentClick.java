/*
 * A ClickableSpan placed over one reply's text. It keeps the post id, comment id, both names, the
 * user id and the row it was built with, and passes them unchanged to the adapter's reply listener
 * on each tap. The context argument is not stored.
 */
package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorrero.dascom.module_community.adapter.ServerFriendTalkCommentAdapter;

/**
 * The text of a reply: a tap answers its writer, handing the listener the post, the reply as the
 * father comment, the writer's name and id and the reply's row.
 */
public class CommentContentClick extends ClickableSpan {
    private final ServerFriendTalkCommentAdapter.OnToUserCommentListener mListener;
    private final String blogId;
    private final String commentId;
    private final String nickName;
    private final String toNickName;
    private final String userId;
    private final int position;

    public CommentContentClick(Context context, ServerFriendTalkCommentAdapter.OnToUserCommentListener listener, String blogId,
                               String commentId, String nickName, String toNickName, String userId, int position) {
        this.mListener = listener;
        this.blogId = blogId;
        this.commentId = commentId;
        this.nickName = nickName;
        this.toNickName = toNickName;
        this.userId = userId;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no listener, a tap does nothing.
        if (mListener != null) {
            // The last two arguments are always false and "" from this span, whatever the reply.
            mListener.onCommentListener(blogId, commentId, nickName, toNickName, userId, position, false, "");
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replacing ClickableSpan's default link colour and underline makes the reply look like
        // ordinary black text while it stays tappable.
        ds.setColor(Color.BLACK);
        ds.setUnderlineText(false);
    }
}
