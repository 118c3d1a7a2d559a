/*
 * Holds the full post text and shows it whole, or cut to mCollapsedLines lines and ended with the
 * ellipsis and the read-all link. Collapsing measures the current Layout, so applyState only
 * re-shows the full text until the view has been laid out with it. setFullString or
 * setIsTopicString should come first. applyState builds a new spannable from plain text, so the
 * topic colour from setIsTopicString is not carried into its result.
 */
package com.lorrero.dascom.lib_base.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 动态正文：超过mCollapsedLines行时收起成"...阅读全文"，话题名以"#话题#"高亮放在正文前。
 */
public class CollapsibleBaseTextView extends AppCompatTextView {

    protected static final String ELLIPSIS = "...";
    protected static final String READ_ALL = "阅读全文";
    protected static final int HIGHLIGHT_COLOR = Color.parseColor("#f58c28");

    /**
     * 收起时显示的行数
     */
    public int mCollapsedLines = 4;

    protected String mFullString = "";

    /**
     * 话题名高亮的颜色
     */
    protected int mTopicColor = HIGHLIGHT_COLOR;

    public CollapsibleBaseTextView(Context context) {
        this(context, null);
    }

    public CollapsibleBaseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullString(String fullString) {
        // Null becomes "", so applyState never calls substring on null.
        mFullString = fullString == null ? "" : fullString;
        setText(mFullString);
    }

    public void setTopicColor(int topicColor) {
        mTopicColor = topicColor;
    }

    public String getFullString() {
        return mFullString;
    }

    /**
     * @param expanded true显示全文；false收起到mCollapsedLines行并在末尾加"...阅读全文"
     * @return 显示的文字
     */
    public SpannableString applyState(boolean expanded) {
        String shown = mFullString;
        Layout layout = getLayout();
        // With no layout yet, or when the text fits within the limit, the full string is shown.
        if (!expanded && layout != null && layout.getLineCount() > mCollapsedLines) {
            // The offset just past the last kept line; with 4 lines this is the end of line index
            // 3.
            int end = layout.getLineEnd(mCollapsedLines - 1);
            // 给"...阅读全文"腾出位置
            int cut = Math.max(0, end - (ELLIPSIS.length() + READ_ALL.length()));
            // The cut backs off by the suffix length, 3 + 4 = 7 characters. For a line end of 120,
            // the cut is 113 and characters 0 to 112 are kept.
            String head = mFullString.substring(0, cut);
            // A trailing newline would push the suffix onto a line of its own, so it is dropped.
            if (head.endsWith("\n")) {
                head = head.substring(0, head.length() - 1);
            }
            shown = head + ELLIPSIS + READ_ALL;
        }
        SpannableString spannable = new SpannableString(shown);
        highlightReadAll(spannable);
        setText(spannable);
        return spannable;
    }

    /**
     * 显示话题和正文：有话题时在正文前加"#话题# "并高亮
     */
    public void setIsTopicString(String topic, String content) {
        String prefix = TextUtils.isEmpty(topic) ? "" : "#" + topic + "# ";
        mFullString = prefix + content;
        SpannableString spannable = new SpannableString(mFullString);
        if (prefix.length() > 0) {
            // The end index prefix.length() - 1 leaves the trailing space uncoloured: for topic
            // "run" the prefix "#run# " has 6 characters, and indices 0 to 4 are coloured.
            spannable.setSpan(new ForegroundColorSpan(mTopicColor), 0, prefix.length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        highlightReadAll(spannable);
        setText(spannable);
    }

    protected void highlightReadAll(SpannableString spannable) {
        String text = spannable.toString();
        // Matches only text that ends with the ellipsis plus the link, as applyState's collapsed
        // branch produces.
        if (text.endsWith(ELLIPSIS + READ_ALL)) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), text.length() - READ_ALL.length(),
                    text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
