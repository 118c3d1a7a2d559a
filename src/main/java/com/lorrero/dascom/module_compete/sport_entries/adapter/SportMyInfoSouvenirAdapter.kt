/*
 * Lists the souvenir orders on the user's own registration info screen. Each row shows the order
 * name and a label, and nests a vertical list of that order's goods through
 * SportMyInfoSouvenirGoodsAdapter.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse
import com.lorrero.dascom.module_compete.R

/**
 *
 * 我的报名信息-纪念品选择
 */
class SportMyInfoSouvenirAdapter :
    BaseQuickAdapter<SportMyInfoResponse.Order, BaseViewHolder>(R.layout.item_my_info_souvenir) {
    override fun convert(helper: BaseViewHolder, item: SportMyInfoResponse.Order?) {
        item?.let {
            helper.setText(R.id.tv_souvenir, it.name)
            // Labels are numbered only when there is more than one order. With three orders, the
            // second row reads "纪念品2：". A single order gets the plain label.
            helper.setText(
                R.id.textView2,
                if (data.size > 1) "纪念品" + (helper.layoutPosition + 1) + "：" else "纪念品："
            )
            //商品列表
            val recyclerView = helper.getView<RecyclerView>(R.id.goodsRecy)
            // A fresh goods adapter is attached on every bind. The nested list is therefore
            // rebuilt from this order's goods and never carries rows from a recycled order.
            val souvenirGoodsAdapter = SportMyInfoSouvenirGoodsAdapter()
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = souvenirGoodsAdapter
            souvenirGoodsAdapter.addData(it.goods)
        }

    }
}
