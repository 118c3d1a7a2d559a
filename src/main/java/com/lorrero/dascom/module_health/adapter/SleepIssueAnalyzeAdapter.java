/*
 * Binds each item, itself a list of sleep-analysis entries, to one row holding two tag texts side
 * by side. Both texts are registered as child-click targets for BaseQuickAdapter's item child
 * click listener.
 */
package com.lorrero.dascom.module_health.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_http.response.SleepAnalyzeResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class SleepIssueAnalyzeAdapter extends BaseQuickAdapter<List<SleepAnalyzeResponse.InfoBean>, BaseViewHolder> {

    public SleepIssueAnalyzeAdapter(int layoutResId, List<List<SleepAnalyzeResponse.InfoBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<SleepAnalyzeResponse.InfoBean> item) {
        TextView tvText = helper.getView(R.id.tv_text);
        TextView tvTextTo = helper.getView(R.id.tv_text_to);

        helper.addOnClickListener(R.id.tv_text,R.id.tv_text_to);

        // The right text is hidden when the item has fewer than two entries; with none, both texts
        // keep whatever they showed before.
        tvTextTo.setVisibility(item.size()<2?View.GONE:View.VISIBLE);
        // Even indexes write the left text and odd ones the right, so later tags overwrite earlier
        // ones, e.g. three tags leave tag 2 on the left and tag 1 on the right.
        for (int i = 0 ; i<item.size();i++){
            String tag = item.get(i).getTag();
            if (i%2==0){//偶数放在左侧
                helper.setText(R.id.tv_text, tag);
            }else {//奇数放在右侧
                helper.setText(R.id.tv_text_to, tag);
            }
        }
    }
}
