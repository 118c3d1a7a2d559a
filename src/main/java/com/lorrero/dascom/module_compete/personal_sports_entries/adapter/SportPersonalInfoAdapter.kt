/*
 * Binds SportMyInfoResponse.Order rows into item_my_info_souvenir, setting the order name, a label
 * and a nested list of its goods. A null item leaves the recycled row unchanged.
 */
package com.lorrero.dascom.module_compete.personal_sports_entries.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportMyInfoSouvenirGoodsAdapter

class SportPersonalInfoAdapter :
    BaseQuickAdapter<SportMyInfoResponse.Order, BaseViewHolder>(R.layout.item_my_info_souvenir) {

    override fun convert(helper: BaseViewHolder, item: SportMyInfoResponse.Order?) {
        item?.let {
            helper.setText(R.id.tv_souvenir, item.name)

            val souvenirTv = helper.getView<TextView>(R.id.textView2)
            val souveniTv = helper.getView<TextView>(R.id.tv_souvenir)
            // layoutPosition counts every row the RecyclerView lays out, including any header. So
            // only the very first row gets the 奖品: label, and every later order is labeled 周边纪念品:.
            if (helper.layoutPosition == 0){
                souvenirTv.text = "奖品:"
                souveniTv.text = item.name
            }else {
                souvenirTv.text = "周边纪念品:"
                souveniTv.text = item.name
            }
            val recyclerView = helper.getView<RecyclerView>(R.id.goodsRecy)

            // A null or empty goods list hides the nested RecyclerView. Otherwise a new
            // SportMyInfoSouvenirGoodsAdapter and layout manager are created on each bind, so
            // goods from a recycled row never carry over.
            if (item.goods?.isNotEmpty() == true){

                recyclerView.visibility = View.VISIBLE
                val souvenirAdapter = SportMyInfoSouvenirGoodsAdapter()
                recyclerView.layoutManager = LinearLayoutManager(mContext)
                recyclerView.adapter = souvenirAdapter
                souvenirAdapter.addData(item.goods!!)
            }else{
                recyclerView.visibility = View.GONE
            }
        }
    }
}
