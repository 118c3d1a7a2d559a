/*
 * Two ways to fill the same text view, and each call replaces the whole text. setDataByArray
 * builds a SpannableStringBuilder with one CommentNameClick span per name and turns on
 * LinkMovementMethod so that taps reach the spans. setLocalDataByArray builds a plain string with
 * no spans. Both put SEPARATOR only between names.
 */
package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorrero.dascom.lib_db.entity.PraiseInfo;
import com.lorrero.dascom.lib_http.response.FriendCircleResponse;

import java.util.List;

/**
 * The line of users who liked a post, their names joined by "，". Names from the server open the
 * user's posts when tapped (see CommentNameClick); names from the local cache are plain text.
 */
public class PraiseWidget extends AppCompatTextView {

    private static final String SEPARATOR = "，";

    public PraiseWidget(Context context) {
        super(context);
    }

    public PraiseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataByArray(List<FriendCircleResponse.ListBean.CommentsBean.Praise> praiseList) {
        // This form passes null for pageType and type. CommentNameClick's "4"/"5" check then never
        // matches, so every name here opens the user's posts.
        setDataByArray(praiseList, null, null);
    }

    public void setDataByArray(List<FriendCircleResponse.ListBean.CommentsBean.Praise> praiseList, String pageType, String type) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (FriendCircleResponse.ListBean.CommentsBean.Praise praise : praiseList) {
            // The separator goes before every name except the first, so three names give "A，B，C"
            // with two separators.
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            // A null nickname is shown as empty text, while the span still receives the raw value.
            String name = praise.getNickname() == null ? "" : praise.getNickname();
            // start is read before the name is appended, so the span covers just this name and not
            // the separator before it.
            int start = builder.length();
            builder.append(name);
            builder.setSpan(new CommentNameClick(getContext(), praise.getNickname(), praise.getUserid(), praise.getUcavatar(), pageType, type, null),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
        // ClickableSpan taps are delivered only through a movement method such as
        // LinkMovementMethod. Without this line the names would not respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Produces plain text. It does not reset a movement method left by an earlier setDataByArray
     * call.
     */
    public void setLocalDataByArray(List<PraiseInfo> praiseList) {
        StringBuilder builder = new StringBuilder();
        for (PraiseInfo praise : praiseList) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(praise.getNickname() == null ? "" : praise.getNickname());
        }
        setText(builder.toString());
    }
}
