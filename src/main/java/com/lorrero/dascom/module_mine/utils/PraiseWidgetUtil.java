/*
 * A text view that shows the nicknames of a collected post's likers as one line. setDataByArray
 * rebuilds the whole text on each call.
 */
package com.lorrero.dascom.module_mine.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorrero.dascom.lib_http.response.TrendCollectResponse;

import java.util.List;

/**
 * The line under a collected post naming the users who liked it, their names joined by "，".
 */
public class PraiseWidgetUtil extends AppCompatTextView {

    private static final String SEPARATOR = "，";

    public PraiseWidgetUtil(Context context) {
        super(context);
    }

    public PraiseWidgetUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseWidgetUtil(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDataByArray(List<TrendCollectResponse.CommentsBean.PraiseBean> praiseList) {
        StringBuilder builder = new StringBuilder();
        // praiseList must not be null; an empty list leaves the view with empty text.
        for (TrendCollectResponse.CommentsBean.PraiseBean praise : praiseList) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            // A null nickname adds no text, but its separator is still added, so the names A,
            // null, B give "A，，B".
            builder.append(praise.getNickname() == null ? "" : praise.getNickname());
        }
        setText(builder);
    }
}
