/*
 * Reuses the bindings of TrendCollectAdapter for talk entries and then restyles each row after the
 * base class has filled it. It sets an orange topic color, hides the function bar and the content
 * block, adds 15dp vertical margins, and sets rounded backgrounds on the row and the forward area.
 * It also shows the time text.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrero.dascom.lib_base.utils.CommonUtils;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_http.response.TrendCollectResponse;
import com.lorrero.dascom.module_mine.adapter.TrendCollectAdapter;

import java.util.List;

public class WeightManageFriendTalkAdapter extends TrendCollectAdapter {
    public WeightManageFriendTalkAdapter(Context context, List<TrendCollectResponse> talkList) {
        super(context, talkList);
    }

    @Override
    public void onBindViewHolder(TrendCollectAdapter.ViewHolder holder, int position) {
        // Must run first, because the overrides below only take effect if the base binding does
        // not reset them afterwards.
        super.onBindViewHolder(holder, position);
        holder.tv_talk.setTopicColor(Color.parseColor("#f58c28"));
        holder.ll_all_fun.setVisibility(View.GONE);
        holder.talkContentLayout.setVisibility(View.GONE);

        TrendCollectResponse talk = talkList.get(position);

        //动态整个item的背景色
        LinearLayout.LayoutParams params0 = (LinearLayout.LayoutParams) holder.ll_all_content.getLayoutParams();
        params0.topMargin = CommonUtils.dip2px(15f);
        params0.bottomMargin = CommonUtils.dip2px(15f);
        holder.ll_all_content.setLayoutParams(params0);
        holder.ll_all_content.setBackgroundResource(com.lorrero.dascom.lib_base.R.drawable.base_shape_bg_r8_fff8f3);
        holder.rl_Forward.setBackgroundResource(com.lorrero.dascom.lib_base.R.drawable.base_shape_bg_r8_f0f0f0);
        holder.tv_time.setVisibility(View.VISIBLE);

        String acttime =talk.getActtime();
        // Only the fallback path does anything: a missing, empty or literal "null" acttime becomes
        // "0" before it is formatted by DateUtil.TalkCompareToTime.
        if (!"null".equals(acttime) && !TextUtils.isEmpty(acttime)) {
        }else {
            acttime = "0";
        }
        holder.tv_time.setText(DateUtil.TalkCompareToTime(acttime));
    }
}
