/*
 * Binds each item, a list of tag beans, into a row of up to two labels, tv_text and tv_text_to,
 * and registers both for child-click callbacks. Entries at even indexes write tv_text and entries
 * at odd indexes write tv_text_to, so with three entries the third overwrites the first. Each
 * label's background is the "low" drawable when its tag contains '偏低' or '偏瘦', and the "height"
 * drawable otherwise.
 */
package com.lorrero.dascom.module_health.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_http.response.WeightMagIndexResponse;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class WeightIssueAnalyzeAdapter extends BaseQuickAdapter<List<WeightMagIndexResponse.TagsBean>, BaseViewHolder> {
    public WeightIssueAnalyzeAdapter(int layoutResId, List<List<WeightMagIndexResponse.TagsBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<WeightMagIndexResponse.TagsBean> breakdownList) {
        TextView tv_text0 = helper.getView(R.id.tv_text);
        TextView tv_text0to = helper.getView(R.id.tv_text_to);

        helper.addOnClickListener(R.id.tv_text);
        helper.addOnClickListener(R.id.tv_text_to);

        // The second label is hidden for lists with fewer than two entries, so a single tag shows
        // only tv_text.
        if (breakdownList.size() >= 2){
            tv_text0to.setVisibility(View.VISIBLE);
        }else{
            tv_text0to.setVisibility(View.GONE);
        }

        for (int i=0 ; i<breakdownList.size() ; i++){

            String tag = breakdownList.get(i).getTag();
            if (i%2 == 0){
                helper.setText(R.id.tv_text,tag);
                // getTag must not return null here, since contains is called on it directly.
                if (tag.contains("偏低") || tag.contains("偏瘦")){
                    tv_text0.setBackgroundResource(R.drawable.shape_issue_analyze_text_color_low);
                }else{
                    tv_text0.setBackgroundResource(R.drawable.shape_issue_analyze_text_color_height);
                }
            }else {
                helper.setText(R.id.tv_text_to,tag);
                if (tag.contains("偏低") || tag.contains("偏瘦")){
                    tv_text0to.setBackgroundResource(R.drawable.shape_issue_analyze_text_color_low);
                }else {
                    tv_text0to.setBackgroundResource(R.drawable.shape_issue_analyze_text_color_height);
                }
            }
        }
    }
}
