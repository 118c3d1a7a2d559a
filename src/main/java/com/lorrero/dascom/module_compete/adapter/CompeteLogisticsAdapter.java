/*
 * Lists the reward goods of a contest entry with a shipping status per item. State 1 shows an
 * awaiting-shipment label and state 2 a view-logistics label. Tapping the label on a state-2 item
 * calls showLogisticsInfo. That method either toasts why there is nothing to show or opens a
 * dialog with the carrier name and tracking id, whose confirm button copies the id.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_http.response.OneDayCompeteResponse;
import com.lorrero.dascom.module_compete.R;

import java.util.List;

public class CompeteLogisticsAdapter extends BaseQuickAdapter<OneDayCompeteResponse.BminfoBean.RewardsBean, BaseViewHolder> {


    public CompeteLogisticsAdapter(List<OneDayCompeteResponse.BminfoBean.RewardsBean> data) {
        super(R.layout.compete_item_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OneDayCompeteResponse.BminfoBean.RewardsBean item) {
        helper.setText(R.id.tv_logistics_value, item.getGoodsName());

        // These values are captured at bind time, so the tap handler acts on this item even after
        // the row is recycled.
        final int state = item.getState();
        final String isVirtual = item.getIsVirtual();
        final String logisticsName = item.getLogisticsName();
        String logisticsId = item.getLogisticsId();
        // States other than 1 and 2 clear the status text that the recycled view already had.
        if (1 == state) {
            helper.setText(R.id.tv_logistics_state, "待发货");
        } else if (2 == state) {
            helper.setText(R.id.tv_logistics_state, "查看物流");
        } else {
            helper.setText(R.id.tv_logistics_state, "");
        }
        // The listener is set for every state, but only state 2 does anything; taps on other rows
        // are ignored.
        helper.setOnClickListener(R.id.tv_logistics_state, v -> {
            if (2 == state) {
                // The name and id are joined with a newline, e.g. "SF" and "123" give "SF\n123"; a
                // null name appears as the text "null".
                showLogisticsInfo(isVirtual, logisticsName + "\n" + logisticsId, logisticsId);
            }
        });
    }

    public void showLogisticsInfo(String isVirtual, String info, String logisticsId) {
        // Virtual rewards stop here with a "no logistics needed" toast, even when they carry a
        // tracking id.
        if ("1".equals(isVirtual)) {
            ToastUtils.showToastBg("无需物流");
            return;
        }
        // From convert the info string always has the newline, so the tracking id check decides
        // this case; a null id counts as empty.
        if (TextUtils.isEmpty(info) || TextUtils.isEmpty(logisticsId)) {
            ToastUtils.showToastBg("暂无物流信息");
            return;
        }
        CommonDialog dialog = new CommonDialog(mContext, "logistics");
        dialog.tv_result_hint.setText(info);
        dialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                dialog.dismiss();
            }

            @Override
            public void confirmListener(String dataStr) {
                dialog.dismiss();
                // Only the tracking id is copied, without the carrier name, and the toast reports
                // whether the copy succeeded.
                boolean result = Utils.copyToClipboard(mContext, logisticsId);
                ToastUtils.showShortToast(result ? "复制成功" : "复制失败");
            }
        });
        dialog.show();
    }
}
