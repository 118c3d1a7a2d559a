/*
 * Binds a zone lottery's prize list to rows of the item_zone_special_lottery_text layout, showing
 * each prize's name and content. BaseQuickAdapter holds the list and view holders; this class
 * supplies only the row layout and the per-item binding.
 */
package com.lorrero.dascom.module_compete.compete_zone.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

/**
 * The prizes of a zone's lottery: prize name and what it is.
 */
public class LotterySpecialAwardAdapter extends BaseQuickAdapter<ZoneHomeInfo.PrizeBean, BaseViewHolder> {

    public LotterySpecialAwardAdapter(@Nullable List<ZoneHomeInfo.PrizeBean> data) {
        super(R.layout.item_zone_special_lottery_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZoneHomeInfo.PrizeBean item) {
        // convert also runs for recycled rows, so both texts are set on every call and overwrite
        // the previous prize.
        helper.setText(R.id.award_name, item.getName());
        helper.setText(R.id.award_content, item.getContent());
    }
}
