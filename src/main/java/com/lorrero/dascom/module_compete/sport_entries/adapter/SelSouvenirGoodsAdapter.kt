/*
 * Binds each souvenir goods item of one sport entry to a list row with a title, a count, an image
 * and up to two parameter rows: a major one from maxl and a minor one from minl. Tapping a
 * parameter row calls requestSelGoodsDetail, which fetches the options on the host activity's
 * lifecycleScope, shows them in a bottom dialog and passes the picked in-stock option back through
 * an OnParamClick callback. The click callbacks then redraw the row, write the choice into the
 * item data and into SportSelSouvenirActivity.hashMap under the key sportIndex&position, and
 * notify the ColorSelectClick, SizeSelectClick and OnParamClick listeners. The minor row can be
 * picked only after a major value is shown, and a new major value clears the minor one.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.CustomRoundImageView
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelSouvenirResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportSouvenirGoodsDetailResponse
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelSouvenirActivity
import com.lorrero.dascom.module_compete.sport_entries.bean.MaxMinBean
import com.lorrero.dascom.module_compete.sport_entries.utils.SportBottomDialog
import kotlinx.coroutines.launch

/**
 * sportIndex is the prefix of every key this adapter writes to the hashMap and passes to
 * listeners, so keys from different sports differ as long as each adapter gets its own index.
 */
class SelSouvenirGoodsAdapter(
    layoutResId: Int,
    var sportIndex: Int
) : BaseQuickAdapter<SportSelSouvenirResponse.Re.Arr, BaseViewHolder>(layoutResId) {

    /**
     * Told of every pick from either row, after the row has been redrawn; while null, nobody is
     * told.
     */
    private var onParamClick: OnParamClick? = null
    fun setOnParamClick(onParamClick: OnParamClick) {
        this.onParamClick = onParamClick
    }

    /**
     * Called only when a new, different major value is picked on an item that also has a minor
     * row, with the item's key, for example "2&3".
     */
    private var colorSelectClick: ColorSelectClick? = null
    fun setColorSelectClickClick(colorSelectClick: ColorSelectClick) {
        this.colorSelectClick = colorSelectClick
    }

    /**
     * Called with the item key and the picked option's sid when the choice is complete: a major
     * pick on an item without a minor row, or any minor pick.
     */
    private var sizeSelectClick: SizeSelectClick? = null
    fun setSizeSelectClick(sizeSelectClick: SizeSelectClick) {
        this.sizeSelectClick = sizeSelectClick
    }

    /**
     * A null item leaves the row as it was last bound. Values of isonly other than 0 and 1 skip
     * both branches below, so the parameter rows keep whatever state the recycled view had from an
     * earlier item.
     */
    override fun convert(helper: BaseViewHolder, t: SportSelSouvenirResponse.Re.Arr?) {
        if (t == null) {
            return
        }
        // The count shows as "×" plus gnum, so gnum 2 gives "×2"; later picks rewrite it from the
        // picked option's gnum.
        helper.setText(R.id.tv_title, t.goodsname)
            .setText(R.id.tv_num, "×" + t.gnum)
        // The big_* views, held in the ...Small variables, show the major parameter maxl; the
        // small_* views, held in typeAll, typeKey, linearLayout, tv_value and textView, show the
        // minor parameter minl. textView is an ImageView holding the row's icon.
        val typeAllSmall = helper.getView<LinearLayout>(R.id.big_type_all)
        val typeKeySmall = helper.getView<TextView>(R.id.tv_param_to_key)
        val typeValueSmall = helper.getView<LinearLayout>(R.id.big_type_Linear)
        val tvAllSmall = helper.getView<TextView>(R.id.tv_param_to_value)
        val typeImageSmall = helper.getView<ImageView>(R.id.big_image)
        val typeAll = helper.getView<LinearLayout>(R.id.small_type_all)
        val typeKey = helper.getView<TextView>(R.id.tv_param_key)
        val linearLayout = helper.getView<LinearLayout>(R.id.small_type_Linear)
        val tv_value = helper.getView<TextView>(R.id.tv_param_value)
        val textView = helper.getView<ImageView>(R.id.small_image)
        // imageView and ivImg below both resolve iv_img; this reference gets the tap that opens
        // the image pager.
        val imageView = helper.getView<CustomRoundImageView>(R.id.iv_img)
        val gooodsLine = helper.getView<View>(R.id.goods_line)
        /*
          maxl:大类数据
          minl:小类数据
          isonly  是否显示参数 选择框   0：可选     1：不可选
        * */
        if (t.isonly == 0) {
            if (t.minl != null) {  //小类  参数类型 展示状态
                // In selectable mode a named minor parameter always shows. An empty value draws
                // the placeholder in white on big_type_bg_shape with the normal icon; a filled
                // value draws grey text with no background and the down arrow.
                if (!TextUtils.isEmpty(t.minl!!.dlname) ) {
                    typeAll.visibility = View.VISIBLE
                    typeKey.text = t.minl!!.dlname + ": "
                    if (TextUtils.isEmpty(t.minl!!.dlval)) {
                        tv_value.text = "请选择"
                        tv_value.setTextColor(Color.WHITE)
                        linearLayout.background = ResourcesCompat.getDrawable(
                            mContext.resources,
                            R.drawable.big_type_bg_shape,
                            null
                        )
                        textView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mContext.resources,
                                R.drawable.icon_goods_type_normal,
                                null
                            )
                        )
                    } else if (!TextUtils.isEmpty(t.minl!!.dlval)) {
                        tv_value.text = t.minl!!.dlval
                        tv_value.setTextColor(mContext.resources.getColor(R.color.color_7d7c7c))
                        linearLayout.background = null
                        textView.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mContext.resources,
                                R.drawable.compete_icon_arrow_down,
                                null
                            )
                        )
                    }
                }else{
                    typeAll.visibility = View.GONE
                }
            }else{
                typeAll.visibility = View.GONE
            }

            // The same rules as the minor row above, applied to the major row.
            if (t.maxl != null) {  //大类  参数类型 展示状态
                if (!TextUtils.isEmpty(t.maxl!!.dlname) ) {
                    typeAllSmall.visibility = View.VISIBLE
                    typeKeySmall.text = t.maxl!!.dlname + ": "
                    if (TextUtils.isEmpty(t.maxl!!.dlval)) {
                        tvAllSmall.text = "请选择"
                        tvAllSmall.setTextColor(Color.WHITE)
                        typeValueSmall.background = ResourcesCompat.getDrawable(
                            mContext.resources,
                            R.drawable.big_type_bg_shape,
                            null
                        )
                        typeImageSmall.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mContext.resources,
                                R.drawable.icon_goods_type_normal,
                                null
                            )
                        )
                    } else if (!TextUtils.isEmpty(t.maxl!!.dlval)) {
                        tvAllSmall.text = t.maxl!!.dlval
                        tvAllSmall.setTextColor(mContext.resources.getColor(R.color.color_7d7c7c))
                        typeValueSmall.background = null
                        typeImageSmall.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mContext.resources,
                                R.drawable.compete_icon_arrow_down,
                                null
                            )
                        )
                    }
                }else{
                    typeAllSmall.visibility = View.GONE
                }
            }else{
                typeAllSmall.visibility = View.GONE
            }

        } else if (t.isonly == 1) {
            // In read-only mode a row shows only when both its name and its value are set, always
            // in the filled style; the tap handlers below return at once for these items.
            if (t.minl != null) {
                if (!TextUtils.isEmpty(t.minl!!.dlname) &&  !TextUtils.isEmpty(t.minl!!.dlval)) {
                    typeAll.visibility = View.VISIBLE
                    typeKey.text = t.minl!!.dlname + ": "
                    tv_value.text = t.minl!!.dlval
                    tv_value.setTextColor(mContext.resources.getColor(R.color.color_7d7c7c))
                    linearLayout.background = null
                    textView.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            mContext.resources,
                            R.drawable.compete_icon_arrow_down,
                            null
                        )
                    )
                }else{
                    typeAll.visibility = View.GONE
                }
            }else{
                typeAll.visibility = View.GONE
            }
            if (t.maxl != null) {
                if (!TextUtils.isEmpty(t.maxl!!.dlname) &&  !TextUtils.isEmpty(t.maxl!!.dlval) ) {
                    typeAllSmall.visibility = View.VISIBLE
                    typeKeySmall.text = t.maxl!!.dlname + ": "
                    tvAllSmall.text = t.maxl!!.dlval
                    tvAllSmall.setTextColor(mContext.resources.getColor(R.color.color_7d7c7c))
                    typeValueSmall.background = null
                    typeImageSmall.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            mContext.resources,
                            R.drawable.compete_icon_arrow_down,
                            null
                        )
                    )
                }else{
                    typeAllSmall.visibility = View.GONE
                }
            }else{
                typeAllSmall.visibility = View.GONE
            }
        }
        // The divider is hidden on the last item only and shown on every other position.
        if (helper.layoutPosition == data.size - 1) {
            gooodsLine.visibility = View.GONE
        } else {
            gooodsLine.visibility = View.VISIBLE
        }
        // The same iv_img view as imageView, loaded with goodsimg through GlideUtils.
        val ivImg = helper.getView<ImageView>(R.id.iv_img)
        GlideUtils.displayNormal(
            mContext,
            ivImg,
            t.goodsimg
        )
        // Registers the image and both parameter rows for the adapter's item child click handling.
        helper.addOnClickListener(
            R.id.iv_img,
            R.id.big_type_all,
            R.id.small_type_all
        )
        // Opens the image pager at the first image, with detailimg copied into a CharSequence
        // array; a null or empty detailimg makes the tap do nothing.
        imageView.setOnClickListener {
            if (t.detailimg != null && t.detailimg!!.isNotEmpty()) {
                var ss = arrayOfNulls<CharSequence>(t.detailimg!!.size)
                var index = 0
                for (str in t.detailimg!!) {
                    ss[index] = str
                    index++
                }
                ARouter.getInstance()
                    .build("/module_community/activity/ImagePagerActivity")
                    .withInt("image_index", 0)
                    .withCharSequenceArray("image_urls", ss)
                    .navigation()
            }
        }

        //大类点击
        typeAllSmall.setOnClickListener {
            // Read-only items ignore the tap. The row is visible only when maxl is non-null, which
            // the maxl!! calls rely on. helper.layoutPosition is read when the tap and the later
            // pick happen, not at bind time, so keys follow the item's current position.
            if (t.isonly == 1) return@setOnClickListener
            // Type "1" asks for the major options; the empty mval is left out of the request.
            requestSelGoodsDetail(
                t.goodsid.toString(),
                t.maxl!!.dlname,
                "1",
                "",
                helper.layoutPosition.toString(),
                object : OnParamClick {
                    override fun onClick(response: SportSouvenirGoodsDetailResponse) {
                        // Stores a fresh bean keyed as sportIndex&position, for example "2&3" for
                        // item 3 of sport 2. It replaces any earlier entry and keeps the item's
                        // current minor value; a changed major value blanks it below.
                        var maxMinBean = MaxMinBean(response.dlval.toString(), t.minl?.dlval ?: "")
                        //将所选参数存放到hashmap内
                        SportSelSouvenirActivity.hashMap.put(
                            sportIndex.toString() + "&" + helper.layoutPosition,
                            maxMinBean
                        )
                        // With a minor row present, work is done only when the picked major
                        // differs from the shown one; picking the shown value again leaves the
                        // row, the data and the count as they are.
                        if (t.minl != null && !TextUtils.isEmpty(t.minl!!.dlname)) {
                            typeAll.visibility = View.VISIBLE
                            // Compares the new label with the row's text before it changes below.
                            // With maxl.dlname "Color" and "Red" shown, picking "Blue" gives
                            // "Color: Blue" against "Color: Red", so they differ. While the
                            // placeholder is shown, any pick differs.
                            if (t.maxl!!.dlname + ": " + response.dlval != typeKeySmall.text.toString() + tvAllSmall.text.toString()) {
                                //所选大类与当前显示不同时  清空小类
                                data[helper.layoutPosition].minl!!.dlval = ""

                                // Resets the minor row to the placeholder style so it matches the
                                // cleared value.
                                typeKey.text = t.minl!!.dlname + ": "
                                tv_value.text = "请选择"
                                tv_value.setTextColor(Color.WHITE)
                                linearLayout.background = ResourcesCompat.getDrawable(
                                    mContext.resources,
                                    R.drawable.big_type_bg_shape,
                                    null
                                )
                                textView.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        mContext.resources,
                                        R.drawable.icon_goods_type_normal,
                                        null
                                    )
                                )

                                // The bean was just replaced a few lines above, so this lookup
                                // finds that new entry and blanks its minor value.
                                if (SportSelSouvenirActivity.hashMap.get(
                                        sportIndex.toString() + "&" + helper.layoutPosition
                                    ) != null
                                ) {
                                    var maxMinBean1 = SportSelSouvenirActivity.hashMap.get(
                                        sportIndex.toString() + "&" + helper.layoutPosition
                                    ) as MaxMinBean?
                                    maxMinBean1?.minValue = ""
                                }

                                // Redraws the major row with the picked value in the filled style.
                                typeKeySmall.text = t.maxl!!.dlname + ": "
                                tvAllSmall.text = response.dlval
                                tvAllSmall.setTextColor(mContext.resources.getColor(R.color.color_7d7c7c))
                                typeValueSmall.background = null
                                typeImageSmall.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        mContext.resources,
                                        R.drawable.compete_icon_arrow_down,
                                        null
                                    )
                                )
                                // Writes the pick and its gnum into the item so a later rebind
                                // through convert shows the same state.
                                t.maxl!!.dlval = response.dlval
                                t.gnum = response.gnum
                                data[helper.layoutPosition].maxl = t.maxl
                                //大类信息改变 小类清空
                                helper.setText(R.id.tv_num, "×" + response.gnum)
                                // Only the key is passed here; the minor choice is still empty at
                                // this point.
                                colorSelectClick?.onColorClick(
                                    sportIndex.toString() + "&" + helper.layoutPosition
                                )
                            }
                        } else {//直接赋值
                            // Without a minor row the major pick completes the choice. It is
                            // applied without comparing it to the shown value, and the option's
                            // sid goes to sizeSelectClick.
                            typeKeySmall.text = t.maxl!!.dlname + ": "
                            tvAllSmall.text = response.dlval
                            tvAllSmall.setTextColor(mContext.resources.getColor(R.color.color_7d7c7c))
                            typeValueSmall.background = null
                            typeImageSmall.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    mContext.resources,
                                    R.drawable.compete_icon_arrow_down,
                                    null
                                )
                            )

                            t.maxl!!.dlval = response.dlval
                            t.gnum = response.gnum
                            data[helper.layoutPosition].maxl = t.maxl
                            helper.setText(R.id.tv_num, "×" + response.gnum)

                            sizeSelectClick?.onSizeClick(
                                sportIndex.toString() + "&" + helper.layoutPosition,
                                response.sid.toString()
                            )
                        }

                        // Runs for every major pick, including one that repeats the shown value.
                        onParamClick?.onClick(response)

                    }

                }
            )
        }


        //规格点击
        typeAll.setOnClickListener {
            // Read-only items ignore the tap.
            if (t.isonly == 1) return@setOnClickListener
            // The minor row opens only when the major row shows a value. With maxl.dlname "Color"
            // and the placeholder shown, both sides read "Color: " plus the placeholder, so the
            // else branch asks for the major value instead. The check reads the row's text, not
            // t.maxl.dlval.
            if (t.maxl!!.dlname + ": " + "请选择" != typeKeySmall.text.toString() + tvAllSmall.text.toString()) {//已经选择了大类才可以选择规格
                // Type "2" asks for the minor options that go with the shown major value, sent as
                // mval.
                requestSelGoodsDetail(
                    t.goodsid.toString(),
                    t.minl!!.dlname,
                    "2",
                    t.maxl!!.dlval,
                    helper.layoutPosition.toString(),
                    object : OnParamClick {
                        override fun onClick(response: SportSouvenirGoodsDetailResponse) {
                            // A minor pick always applies, even when it repeats the shown value.
                            typeKey.text = t.minl!!.dlname + ": "
                            tv_value.text = response.dlval
                            tv_value.setTextColor(mContext.resources.getColor(R.color.color_7d7c7c))
                            linearLayout.background = null
                            textView.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    mContext.resources,
                                    R.drawable.compete_icon_arrow_down,
                                    null
                                )
                            )
                            t.minl!!.dlval = response.dlval
                            t.gnum = response.gnum
                            helper.setText(R.id.tv_num, "×" + response.gnum)
                            data[helper.layoutPosition].minl = t.minl
                            // Both listeners run before the hashMap entry below gets the new minor
                            // value, so a listener that reads the entry still sees the previous
                            // minValue.
                            onParamClick?.onClick(response)
                            sizeSelectClick?.onSizeClick(
                                sportIndex.toString() + "&" + helper.layoutPosition,
                                response.sid.toString()
                            )

                            // Updates the bean stored by a major pick. If the item has no entry
                            // under its key yet, the minor value is not recorded in the hashMap.
                            if (SportSelSouvenirActivity.hashMap.get(sportIndex.toString() + "&" + helper.layoutPosition) != null) {
                                var maxMinBean = SportSelSouvenirActivity.hashMap.get(
                                    sportIndex.toString() + "&" + helper.layoutPosition
                                ) as MaxMinBean?
                                maxMinBean?.minValue = response.dlval.toString()
                            }

                        }

                    }
                )
            } else {
                ToastUtils.showToastBgShort("请先选择" + t.maxl!!.dlname)
            }
        }
    }

    /*
       dlval  参数值
       gnum   库存状态  1：有货    0：无货
    * */

    /*
    *  goodsid   --- 商品id
            type      --- 类型   1：大类   2：小类
             mval     --- 大类参数    type=2  必输
    * */
    private fun requestSelGoodsDetail(
        goodsid: String,
        dlName: String,
        type: String,
        mval: String = "",
        selectIndex: String,
        onParamClick: OnParamClick,
        isShow: Boolean = true
    ) {
        // Starts from the common base parameters and adds goodsid and type; mval is added only
        // when it is non-empty, so a major request carries no mval.
        var param = HttpReqParaCommon.getBasePhpRequest(mContext)
        param.put("goodsid", goodsid as Any)
        param.put("type", type as Any)
        if (!TextUtils.isEmpty(mval)) {
            param.put("mval", mval as Any)
        }
        (mContext as AppCompatActivity).lifecycleScope.launch {
            // The request runs in a coroutine on the host activity's lifecycleScope, which needs
            // mContext to be an AppCompatActivity. Any exception thrown inside, including from the
            // request, ends in the toast below.
            try {
                val baseResult =
                    RequestNetwork.getGoodsDteil(param)
                // A null data ends the request without a dialog or a callback.
                if (baseResult.data != null) {
                    val dataBeans: List<SportSouvenirGoodsDetailResponse> =
                        baseResult.data as List<SportSouvenirGoodsDetailResponse>
                    // The labels keep the order of dataBeans, so the index the picker reports maps
                    // straight back to the matching bean.
                    val dlNameValueSize = ArrayList<String>()
                    for (bean in dataBeans) {
                        dlNameValueSize.add(bean.dlval)
                    }
                    // The lambda given here does nothing; picks are handled by the picker click
                    // set next. selectIndex is the item's position as a string.
                    val selectBottomDialog = SportBottomDialog.showGoodsDetail(
                        mContext, dlName, dlNameValueSize, selectIndex
                    ) { _, _, _, _ -> }
                    // An out-of-stock option (gnum 0) shows a toast and keeps the dialog open; any
                    // other gnum hands the bean to onParamClick and closes the dialog.
                    selectBottomDialog?.setPickerViewClick { index, _, _ ->
                        if (dataBeans[index].gnum == 0) {
                            ToastUtils.showToastBgShort("选择的商品无货请重新选择")
                        } else {
                            onParamClick.onClick(dataBeans[index])
                            selectBottomDialog.dismiss()
                        }
                    }

                    // Both calls in this adapter keep the default true, so the dialog is shown.
                    // With false, the first option with gnum 1 is passed on without a dialog, and
                    // nothing happens if no option has stock.
                    if (isShow) {
                        selectBottomDialog?.show()
                    } else {
                        var cl = dataBeans.find { it.gnum == 1 }
                        if (cl != null) {
                            // find returns the first bean with gnum 1, so this index points at
                            // that same first in-stock option.
                            var index = dataBeans.indexOf(cl)
                            onParamClick.onClick(dataBeans[index])
                        }
                    }

                }
            } catch (e: Exception) {
                // A failure shows the exception message as a short toast; the row and the
                // listeners are left untouched.
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    /**
     * 列表的参数点击事件
     */
    public interface OnParamClick {
        /**
         * Receives the option the user picked, with its dlval, gnum and sid.
         */
        fun onClick(item: SportSouvenirGoodsDetailResponse)
    }

    /**
     * 大类改变且存在小类时回调
     */
    public interface ColorSelectClick {
        /**
         * pos is the sportIndex&position key of the changed item.
         */
        fun onColorClick(pos: String)
    }

    /**
     * 规格选定后回调
     */
    public interface SizeSelectClick {
        /**
         * pos is the same sportIndex&position key; color carries the picked option's sid.
         */
        fun onSizeClick(pos: String, color: String)
    }
}
