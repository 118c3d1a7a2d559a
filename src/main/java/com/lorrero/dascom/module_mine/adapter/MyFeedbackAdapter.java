/*
 * Binds each feedback entry into a row. Its content and date go into text views, and a status
 * label gets a small right-hand arrow plus a text and color chosen from the numeric status string.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_http.response.MyFeedbackListResponse;
import com.lorrero.dascom.module_mine.R;

import java.util.List;

public class MyFeedbackAdapter extends BaseQuickAdapter<MyFeedbackListResponse.ListBean, BaseViewHolder> {
    public MyFeedbackAdapter(int layoutResId, List<MyFeedbackListResponse.ListBean> data) {
        //初始化布局
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFeedbackListResponse.ListBean item) {
        //装载数据
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getFeeddate());

        TextView tvStatus = helper.getView(R.id.tv_status);
        Drawable drawable = mContext.getResources().getDrawable(
                R.drawable.icon_arrow);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, dp2px(mContext, 5), dp2px(mContext, 7));
        tvStatus.setCompoundDrawables(null, null, drawable, null);
        try {
            // Status "0" shows the submitted label in gray and "1" the replied label in its own
            // color. Any other number, an empty string, or a non-numeric value caught below leaves
            // the label's text and color as the row last had them.
            if (!TextUtils.isEmpty(item.getStatus())) {
                int status = Integer.parseInt(item.getStatus());
                if (status == 0) {
                    tvStatus.setText("已提交反馈");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                } else if (status == 1) {
                    tvStatus.setText("已答复");
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_f58c28));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts dp to pixels with the screen density, rounding to the nearest pixel: at density
     * 2.75, 5 dp gives 5 × 2.75 + 0.5 = 14.25, cut to 14.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
