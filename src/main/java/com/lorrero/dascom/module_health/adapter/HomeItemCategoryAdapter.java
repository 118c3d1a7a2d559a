/*
 * Binds one shop home page category row: the name text, a circular icon, and an animated flag
 * whose visibility depends on a per-user timestamp kept in preferences. The base adapter calls
 * convert for each visible row and supplies mContext.
 */
package com.lorrero.dascom.module_health.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_http.response.ShopHomePageResponse;
import com.lorrero.dascom.module_health.R;

import java.util.Calendar;
import java.util.List;

public class HomeItemCategoryAdapter extends BaseQuickAdapter<ShopHomePageResponse.CategoryRecBean, BaseViewHolder> {

    public HomeItemCategoryAdapter(int layoutResId, List<ShopHomePageResponse.CategoryRecBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopHomePageResponse.CategoryRecBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView iv_icon=helper.getView(R.id.iv_icon);
        GlideUtils.displayCircle(mContext,iv_icon,item.getPicUrl());

        ImageView iv_flag = helper.getView(R.id.iv_flag);
        int userId= LoginInfoSp.getInstance(mContext).getUserId();
        // The timestamp stored for the logged-in user is reduced to a yyyyMMdd string. With the
        // default 0L it formats as the epoch day, which never equals today, so the flag can still
        // show.
        String lastShown=DateUtil.formatTime1(PreferenceHelper.get(mContext,"lorrero_sp","wasc_jkbzq_"+userId,0L),"yyyyMMdd");
        String today= DateUtil.formatTime1(Calendar.getInstance().getTimeInMillis(), "yyyyMMdd");
        // All three conditions must hold. Because whole days are compared as strings, once the
        // stored time falls on today the flag stays hidden until the calendar date changes.
        if ("1".equals(item.getIsCurrency()) && !TextUtils.isEmpty(item.getIconPic()) && !today.equals(lastShown)) {
            iv_flag.setVisibility(View.VISIBLE);
            Glide.with(iv_flag.getContext())
                    .asGif()
                    .load(item.getIconPic())
                    .into(iv_flag);
        } else {
            // Setting GONE here also clears rows recycled from an item that showed the flag.
            iv_flag.setVisibility(View.GONE);
        }

    }
}
