/*
 * Shows each image URL of one feedback entry in its row's iv_img through GlideUtils.displayNormal;
 * FeedbackDetailsAdapter creates one per row for its nested grid.
 */
package com.lorrero.dascom.module_mine.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.module_mine.R;

import java.util.List;

public class FeedbackDetailsImagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackDetailsImagerAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String o) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        GlideUtils.displayNormal(mContext,iv_img,o);
    }
}
