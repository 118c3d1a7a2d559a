/*
 * Provides a lazily created singleton whose one method attaches a red badge with white text to the
 * top-end corner of a given view and returns that badge.
 */
package com.lorrero.dascom.module_health.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.module_health.R;

import q.rorbin.badgeview.QBadgeView;

public class QBadgeViewUtil {
    private QBadgeView mQBadgeView;
    private final Context context;

    private static class SingleQBadgeViewUtil {
        /**
         * The holder class is initialised on the first getInstance call and the JVM runs that
         * initialisation once, so every caller gets the same instance, built with the context from
         * Utils.getContext().
         */
        private static final QBadgeViewUtil instance = new QBadgeViewUtil(Utils.getContext());
    }

    public static QBadgeViewUtil getInstance() {
        return SingleQBadgeViewUtil.instance;
    }

    private QBadgeViewUtil(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new badge and returns it; the badge is not kept referenced here.
     */
    public QBadgeView setQBadgeView(Context context, View view) {
        mQBadgeView = new QBadgeView(context);
        mQBadgeView.setBadgeGravity(Gravity.TOP | Gravity.END);//显示位置
        //设置badgeNumber的偏移量，默认(0，0)
        mQBadgeView.setGravityOffset(0f, 0.3f, true);
        mQBadgeView.setBadgePadding(3, true);//设置边距
        mQBadgeView.setBadgeTextSize(8, true);//数字大小
        // The badge colour is read through the context argument, not the one stored in the
        // singleton.
        int health_hint_red = context.getResources().getColor(R.color.health_hint_red);
        mQBadgeView.setBadgeTextColor(Color.WHITE);//数字颜色
        mQBadgeView.setBadgeBackgroundColor(health_hint_red);//背景色
        mQBadgeView.bindTarget(view);//绑定红点
        QBadgeView badgeView = mQBadgeView;
        // Clearing the field keeps the long-lived singleton from holding the last badge, and
        // through it the target view, between calls.
        mQBadgeView = null;
        return badgeView;
    }
}
