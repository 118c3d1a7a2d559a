/*
 * Renders category names in a BaseQuickAdapter list and marks at most one row as chosen by setting
 * the selected state of its text view.
 */
package com.lorrero.dascom.module_health.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_http.response.NewClassify;
import com.lorrero.dascom.module_health.R;

import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<NewClassify.ClassifyListBean, BaseViewHolder> {

    /**
     * -1 means no category is selected.
     */
    private int select = -1;

    public ClassifyAdapter(int layoutResId, List<NewClassify.ClassifyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewClassify.ClassifyListBean item) {
        helper.setText(R.id.tv_classify, item.getName());
        // Both branches set the state, so a recycled view does not keep an old selection.
        if (select == helper.getAdapterPosition()) {
            helper.getView(R.id.tv_classify).setSelected(true);
        } else {
            helper.getView(R.id.tv_classify).setSelected(false);
        }
    }

    /**
     * Redraws all rows so that the previous selection is cleared.
     */
    public void setSelect(int position) {
        this.select = position;
        notifyDataSetChanged();
    }
}
