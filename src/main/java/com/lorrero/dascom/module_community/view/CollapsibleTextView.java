package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.TextUtil;
import com.lorrero.dascom.module_community.activity.TopicSquareActivity;

import java.util.List;
import java.util.Map;

/**
 * The text of a post. setFullString shows the whole text; once it is laid out, a text longer than
 * mCollapsedLines lines is cut by applyState(false) to those lines ending in "...阅读全文" (a tap on
 * such a text opens the post). setIsTopicString shows a text with its topics ("#name#", listed in
 * the post's topic field as a JSON array of {"id", "topicname"}) as links to the topic square,
 * and the app's faces ("[name]") as pictures.
 */
public class CollapsibleTextView extends AppCompatTextView {

    public static final String READ_ALL = "阅读全文";
    private static final String ELLIPSIS = "...";
    private static final int LINK_COLOR = Color.parseColor("#576B95");

    public int mCollapsedLines = 5;
    private String mFullString = "";

    public CollapsibleTextView(Context context) {
        super(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFullString(String fullString) {
        mFullString = fullString == null ? "" : fullString;
        setText(mFullString);
    }

    /**
     * true: the whole text. false: the first mCollapsedLines lines of the laid-out whole text,
     * shortened to leave room for "...阅读全文".
     */
    public SpannableString applyState(boolean expanded) {
        Layout layout = getLayout();
        if (expanded || layout == null || layout.getLineCount() <= mCollapsedLines) {
            return new SpannableString(mFullString);
        }
        int end = Math.min(layout.getLineEnd(mCollapsedLines - 1), mFullString.length());
        int cut = Math.max(0, end - (ELLIPSIS + READ_ALL).length());
        String shown = mFullString.substring(0, cut);
        while (shown.endsWith("\n")) {
            shown = shown.substring(0, shown.length() - 1);
        }
        SpannableString collapsed = new SpannableString(shown + ELLIPSIS + READ_ALL);
        collapsed.setSpan(new ForegroundColorSpan(LINK_COLOR), collapsed.length() - READ_ALL.length(), collapsed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return collapsed;
    }

    public void setIsTopicString(String topic, String pageType, String text, String type, final String from) {
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(topic) && JsonUtil.isJson(topic)) {
            List<Map<String, Object>> topics = JsonUtil.GsonToListMaps(topic);
            for (Map<String, Object> one : topics) {
                String name = (String) one.get("topicname");
                final String topicId = String.valueOf(one.get("id"));
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                int index = text.indexOf(name);
                while (index != -1) {
                    spannable.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Intent intent = new Intent(getContext(), TopicSquareActivity.class);
                            intent.putExtra("topicId", topicId);
                            intent.putExtra("from", from);
                            getContext().startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(LINK_COLOR);
                            ds.setUnderlineText(false);
                        }
                    }, index, index + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index = text.indexOf(name, index + name.length());
                }
            }
        }
        if (text.endsWith(ELLIPSIS + READ_ALL)) {
            spannable.setSpan(new ForegroundColorSpan(LINK_COLOR), text.length() - READ_ALL.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(TextUtil.parseEmoJi(getContext(), spannable));
    }
}
