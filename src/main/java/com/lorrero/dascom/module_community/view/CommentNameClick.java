package com.lorrero.dascom.module_community.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorrero.dascom.module_community.activity.PersonCircleActivity;

/**
 * A user's name in a comment or like line: a tap opens that user's posts, as a tap on a row's head
 * picture does, so not in the lists of type "4" and "5", where head pictures open nothing either.
 */
public class CommentNameClick extends ClickableSpan {
    private final Context mContext;
    private final String nickName;
    private final String userId;
    private final String headerUrl;
    private final String pageType;
    private final String type;
    private final String from;

    public CommentNameClick(Context context, String nickName, String userId, String headerUrl, String pageType, String type, String from) {
        this.mContext = context;
        this.nickName = nickName;
        this.userId = userId;
        this.headerUrl = headerUrl;
        this.pageType = pageType;
        this.type = type;
        this.from = from;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if ("4".equals(type) || "5".equals(type)) {
            return;
        }
        Intent intent = new Intent(mContext, PersonCircleActivity.class);
        intent.putExtra("headerUrl", headerUrl);
        intent.putExtra("niceName", nickName);
        intent.putExtra("userId", userId);
        mContext.startActivity(intent);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#576B95"));
        ds.setUnderlineText(false);
    }
}
