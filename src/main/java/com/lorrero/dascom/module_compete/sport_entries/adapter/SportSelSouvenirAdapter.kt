/*
 * Lists souvenir packages for selection. The layout of each row depends on isfree: 0 is a paid
 * package with an expandable goods list, 1 is priced with no list, and 2 is priced in coins. For
 * paid packages, setPos marks a row, and the next bind of that row flips its isOpen flag unless
 * isSel is set. Each bind of a paid row attaches a new SelSouvenirGoodsAdapter. That adapter's
 * size and color callbacks write into goodsHashMap. Bounds already chosen are restored from the
 * shared SportSelSouvenirActivity.hashMap.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelSouvenirResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelSouvenirActivity

/**
 *
 * 选择纪念品适配器
 */
class SportSelSouvenirAdapter(layoutResId: Int) :
    BaseQuickAdapter<SportSelSouvenirResponse.Re, BaseViewHolder>(layoutResId) {
    /**
     * Holds the row that setPos asked to toggle. It is -1 once the toggle has been applied or when
     * no toggle is pending.
     */
    private var pos: Int = -1
    /**
     * Set together with pos by setPos. A toggle happens only while both equal the bound row. Both
     * are reset to -1 after the toggle.
     */
    var n: Int = -1
    var goodsHashMap = HashMap<String, String>()//type&goodsId  color&size存你选择的商品尺码

    //设置是否只是改变颜色，而不是因为有多宝选择，焦点改变
    var isSel: Boolean = false

    /**
     * Each bind first restores shared selections and resets the views. It then picks the layout by
     * isfree.
     */
    override fun convert(helper: BaseViewHolder, item: SportSelSouvenirResponse.Re?) {
        item?.let {
            val radioButton = helper.getView<RadioButton>(R.id.rb_num_one)
            val packImage = helper.getView<CustomRoundImageView>(R.id.iv_pack)
            val priceTag = helper.getView<TextView>(R.id.tv_money_text)
            val price = helper.getView<TextView>(R.id.tv_money)
            val arrow = helper.getView<ImageView>(R.id.show_hide_image)
            val noBuy = helper.getView<TextView>(R.id.tv_no_buy)
            val healthCoin = helper.getView<ImageView>(R.id.image_health_coin)
            radioButton.isChecked = it.isChecked
            helper.setText(R.id.tv_title, it.name)
            GlideUtils.displayNormal(mContext, helper.getView(R.id.iv_pack), it.packimg)
            //恢复已选的
            for ((key, value) in SportSelSouvenirActivity.hashMap) {
                // Keys have the form "row&index". A key "2&0" writes the stored max and min values
                // into arrList[0] of the row at position 2. A key whose parts are not integers
                // makes toInt throw.
                val keys = key.split("&")
                if (keys[0].toInt() == helper.layoutPosition) {
                    it.arrList[keys[1].toInt()].maxl.dlval = value.maxValue
                    it.arrList[keys[1].toInt()].minl.dlval = value.minValue
                }
            }
            //设置选中
            helper.addOnClickListener(R.id.rb_num_one, R.id.iv_pack)
            // Tapping the pack image opens the image pager at index 0 with the single packimg URL.
            // Nothing happens when packimg is null or empty.
            packImage.setOnClickListener { _ ->
                if (it.packimg != null && it.packimg.isNotEmpty()) {
                    val position = 0
                    val urls = arrayOf(it.packimg)
                    ARouter.getInstance().build("/module_community/activity/ImagePagerActivity")
                        .withInt("image_index", position)
                        .withCharSequenceArray("image_urls", urls).navigation()
                }
            }
            // Defaults are restored before the isfree branches. Otherwise a recycled row could
            // keep the hidden price or the disabled radio button of an earlier package.
            noBuy.visibility = View.GONE
            price.visibility = View.VISIBLE
            priceTag.visibility = View.VISIBLE
            arrow.visibility = View.VISIBLE
            radioButton.isEnabled = true
            val recyclerview = helper.getView<RecyclerView>(R.id.rv_list_goods)
            when (it.isfree) {
                0 -> {//            收费
                    price.text = it.price
                    healthCoin.visibility = View.GONE
                    priceTag.visibility = View.VISIBLE
                    if (it.arrList.isNotEmpty()) {
                        it.arrList.forEach {
                            //若其中商品有一样没货，则该纪念品旁的选择框为灰色 & 不能点击
                            if (it.gnum == 0) {
                                noBuy.visibility = View.VISIBLE
                                price.visibility = View.GONE
                                priceTag.visibility = View.GONE
                                arrow.visibility = View.GONE
                                radioButton.isEnabled = false
                            }
                        }
                        // Example: setPos(3) sets pos and n to 3 and rebinds row 3. If that row
                        // was closed, it opens, and pos and n return to -1. Later rebinds then
                        // just mirror isOpen. When isSel is true, the toggle is skipped and the
                        // row only repaints.
                        if (helper.layoutPosition == pos && n == pos && !isSel) {
                            n = -1
                            pos = -1
                            if (it.isOpen) {
                                // 已展开，点击收起
                                it.isOpen = false
                                recyclerview.visibility = View.GONE
                                arrow.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        mContext.resources,
                                        R.drawable.icon_package_list_open,
                                        null
                                    )
                                )
                                // When collapsing, the method returns before the nested adapter
                                // and its callbacks are rebuilt. The list is hidden anyway.
                                return
                            } else {
                                // 未展开，点击展开
                                it.isOpen = true
                                recyclerview.visibility = View.VISIBLE
                                arrow.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        mContext.resources,
                                        R.drawable.icon_package_list_close,
                                        null
                                    )
                                )
                            }
                        } else {
                            if (it.isOpen) {
                                recyclerview.visibility = View.VISIBLE
                                arrow.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        mContext.resources,
                                        R.drawable.icon_package_list_close,
                                        null
                                    )
                                )
                            } else {
                                recyclerview.visibility = View.GONE
                                arrow.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        mContext.resources,
                                        R.drawable.icon_package_list_open,
                                        null
                                    )
                                )
                            }
                        }
                        // The nested adapter receives this row's position and is recreated on each
                        // bind.
                        recyclerview.layoutManager = LinearLayoutManager(mContext)
                        val selSouvenirGoodsAdapter =
                            SelSouvenirGoodsAdapter(R.layout.item_sel_souvenir_goods,helper.layoutPosition)
                        recyclerview.adapter = selSouvenirGoodsAdapter
                        selSouvenirGoodsAdapter.addData(it.arrList)
                        selSouvenirGoodsAdapter.setSizeSelectClick(object :
                            SelSouvenirGoodsAdapter.SizeSelectClick {
                            override fun onSizeClick(position: String, color: String) {
                                // A size choice stores the value reported by the nested adapter
                                // under its key. A later size choice for the same key replaces it.
                                goodsHashMap.put(position, color)
                            }
                        })
                        selSouvenirGoodsAdapter.setColorSelectClickClick(object :
                            SelSouvenirGoodsAdapter.ColorSelectClick {
                            override fun onColorClick(position: String) {
                                // Choosing a color removes that key, so any size picked for the
                                // previous color is dropped.
                                goodsHashMap.remove(position)
                            }
                        })
                    } else {
                        recyclerview.visibility = View.GONE
                        noBuy.visibility = View.VISIBLE
                        price.visibility = View.GONE
                        priceTag.visibility = View.GONE
                        arrow.visibility = View.GONE
                        radioButton.isEnabled = false
                    }
                }

                1 -> {
                    price.text = it.price
                    recyclerview.visibility = View.GONE
                    arrow.visibility = View.GONE
                    healthCoin.visibility = View.GONE
                    priceTag.visibility = View.VISIBLE
                }
                2 -> {
                    recyclerview.visibility = View.GONE
                    arrow.visibility = View.GONE
                    priceTag.visibility = View.GONE
                    healthCoin.visibility = View.VISIBLE
                    price.text = it.coinprice.toString()
                }
            }
        }
    }

    /**
     * 设置当前选中的项
     */
    fun setPos(pos: Int) {
        // n and pos must both equal the row for the toggle branch in convert to run. Only that one
        // row is rebound.
        this.n = pos
        this.pos = pos
        notifyItemChanged(pos)
    }
}
