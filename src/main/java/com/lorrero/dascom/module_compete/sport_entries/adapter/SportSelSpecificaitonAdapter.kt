/*
 * Lists the goods of a package with name and image, plus a spec label built from the chosen color
 * and size. Clicks on the spec label go to the adapter's child click listener. The label text
 * comes from the goods' indexSel into tlist and that entry's own indexSel into childList.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.sport_entries.SportPackageDetilBean
import com.lorrero.dascom.module_compete.R

/**
 *
 * 选择规格适配器
 */
class SportSelSpecificaitonAdapter() :
    BaseQuickAdapter<SportPackageDetilBean.Arr, BaseViewHolder>(R.layout.item_sel_specifition_goods) {
    override fun convert(helper: BaseViewHolder, item: SportPackageDetilBean.Arr?) {
        item?.let {
            helper.setText(R.id.tv_title, it.goodsname)
            helper.setText(R.id.tv_specifition, typeString(it))
            //加载图片
            if (it.goodsimg.isNotEmpty()) {
                GlideUtils.displayNormal(mContext, helper.getView(R.id.iv_img), it.goodsimg)
            } else {
                // An empty image URL clears the view, so a recycled row does not keep an earlier
                // picture.
                helper.getView<ImageView>(R.id.iv_img).setImageDrawable(null)
            }
            helper.addOnClickListener(R.id.tv_specifition)
        }
    }

    /**
     * 选择的类型---》颜色;尺码
     */
    private fun typeString(goods: SportPackageDetilBean.Arr): String {
        // With goods.indexSel 1, tlist[1].color "Red", tlist[1].indexSel 0 and childList[0].size
        // "L", the result is "Red;L". With no size chosen the result is just "Red". With no color
        // chosen it is the "请选择" prompt.
        val buffer = StringBuffer()
        Log.e(TAG, "typeString: 小标为多少？" + goods.indexSel)
        if (goods.indexSel > -1) {
            buffer.append(goods.tlist[goods.indexSel].color)
            if (goods.tlist[goods.indexSel].indexSel > -1) {
                buffer.append(";").append(goods.tlist[goods.indexSel].childList[goods.tlist[goods.indexSel].indexSel].size)
            }
        }
        return if (TextUtils.isEmpty(buffer)) "请选择" else buffer.toString()
    }
}
