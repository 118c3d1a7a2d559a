/*
 * A bottom-anchored dialog lets the user pick a type from goodsData.tlist and then a subtype from
 * that entry's childList. The current choice lives in the selIndex of the two grid adapters. Each
 * choice updates the stock text and the picture. onCreate sizes the window and then calls
 * initView, which wires the listeners and ends by calling showData to fill the views from
 * goodsData. The confirm button passes both selected indices to OnItemClick and closes the dialog.
 */
package com.lorrero.dascom.module_compete.sport_entries.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.response.sport_entries.SportPackageDetilBean
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.adapter.DialogSportSelSpecificationSubtypeypeAdapter
import com.lorrero.dascom.module_compete.sport_entries.adapter.DialogSportSelSpecificationTypeAdapter

/**
 * themeResId goes to the Dialog superclass, and onItemClick is called only from the confirm
 * button.
 */
class SportSelSpecificationDialog(
    private val context: Context,
    themeResId: Int,
    private var goodsData: SportPackageDetilBean.Arr,
    private val onItemClick: OnItemClick,
) : Dialog(context, themeResId) {

    /**
     * Holds the stock text now shown in tvAllNum; showData and each accepted type or subtype click
     * overwrite it.
     */
    private var allNumText = ""

    /**
     * Set in showData when goodsData.gsubtype is not the empty string; it decides whether
     * confirming needs a subtype.
     */
    private var isHasGSubtype = false

    private lateinit var ivPic: ImageView
    private lateinit var tvPrice: TextView
    private lateinit var tvAllNum: TextView
    private lateinit var tvGtype: TextView

    private lateinit var tvGsubtype: TextView
    private lateinit var recData: RecyclerView
    private lateinit var adapter: DialogSportSelSpecificationTypeAdapter
    private lateinit var recDataChild: RecyclerView
    private lateinit var adapterChild: DialogSportSelSpecificationSubtypeypeAdapter

    private lateinit var tvAffirm: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_sport_sel_specifition)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // These attributes replace the MATCH_PARENT height set just above, so the dialog spans the
        // full width but is only as tall as its content, placed at the bottom.
        window!!.attributes.apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            window?.attributes = this
        }
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.AnimBottom)
        initView()
    }

    private fun initView() {
        ivPic = findViewById<ImageView>(R.id.iv_pic)
        tvPrice = findViewById<TextView>(R.id.tv_price)
        tvAllNum = findViewById<TextView>(R.id.tv_allNum)
        tvGtype = findViewById<TextView>(R.id.tv_gtype)
        tvGsubtype = findViewById<TextView>(R.id.tv_gsubtype)
        recData = findViewById<RecyclerView>(R.id.rec_data)
        recDataChild = findViewById<RecyclerView>(R.id.rec_dataChild)
        tvAffirm = findViewById<TextView>(R.id.tv_affirm)
        tvAffirm.setOnClickListener {
            // With no type chosen, a toast names gtype. Example: with isHasGSubtype true, type
            // index 1 and subtype index -1, the checks fall through to the else branch and the
            // toast names gsubtype. Without a subtype requirement, adapterChild.selIndex is passed
            // on as it is.
            if (adapter.selIndex < 0) {
                ToastUtils.showShortToastSafe("请选择${goodsData.gtype}")
            } else if (isHasGSubtype && adapterChild.selIndex > -1 || !isHasGSubtype) {
                onItemClick.onClick(adapter.selIndex, adapterChild.selIndex)
                dismiss()
            } else {
                ToastUtils.showShortToastSafe("请选择${goodsData.gsubtype}")
            }
        }
        // The adapters are built after the confirm listener is attached; that listener reads them
        // only when clicked, which is after initView has finished.
        adapter = DialogSportSelSpecificationTypeAdapter()
        recData.layoutManager = GridLayoutManager(context, 2)
        recData.adapter = adapter
        adapterChild = DialogSportSelSpecificationSubtypeypeAdapter()
        recDataChild.layoutManager = GridLayoutManager(context, 2)
        recDataChild.adapter = adapterChild

        // Clicking the row already selected, or a row whose number is the string "0", does
        // nothing. Otherwise the old and new rows are both redrawn.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (this.adapter.selIndex != position) {
                if (this.adapter.data[position].number != "0") {
                    val lastIndex = this.adapter.selIndex
                    this.adapter.selIndex = position
                    this.adapter.notifyItemChanged(lastIndex)
                    this.adapter.notifyItemChanged(position)
                    allNumText = "库存${this.adapter.data[this.adapter.selIndex].number}"
                    tvAllNum.text = allNumText
                    GlideUtils.displayNormal(context, ivPic, this.adapter.data[this.adapter.selIndex].image)

                    // A new type clears the subtype choice and reloads the subtypes from
                    // goodsData.tlist at the same position; this relies on the adapter holding
                    // tlist in the same order, which showData sets up.
                    adapterChild.selIndex = -1
                    adapterChild.data.clear()
                    adapterChild.addData(goodsData.tlist[position].childList)
                }
            }
        }

        // Subtypes can be picked only after a type is chosen, and zero-stock rows are skipped as
        // in the type grid. An accepted pick shows that subtype's stock and image instead.
        adapterChild.setOnItemClickListener { adapter1, view, position ->
            if (adapter.selIndex > -1) {
                if (adapterChild.selIndex != position) {
                    if (adapterChild.data[position].number != "0") {
                        val lastIndex2 = adapterChild.selIndex
                        adapterChild.selIndex = position
                        adapterChild.notifyItemChanged(lastIndex2)
                        adapterChild.notifyItemChanged(position)
                        allNumText = "库存${adapterChild.data[adapterChild.selIndex].number}"
                        tvAllNum.text = allNumText
                        GlideUtils.displayNormal(context, ivPic, adapterChild.data[adapterChild.selIndex].image)
                    }
                }
            } else {
                ToastUtils.showShortToastSafe("请选择${goodsData.gtype}")
            }
        }

        showData()
    }

    private fun showData() {
        isHasGSubtype = !(goodsData.gsubtype == "")

        GlideUtils.displayNormal(context, ivPic, goodsData.goodsimg)
        tvPrice.text = goodsData.goodsPrice
        tvGtype.text = goodsData.gtype
        allNumText = "库存${goodsData.goodsnum}"
        tvAllNum.text = allNumText
        adapter.data.clear()
        // selIndex is set before the data is added so that the first bind already shows the stored
        // type choice.
        adapter.selIndex = goodsData.indexSel
        adapter.addData(goodsData.tlist)

        // The subtype section is shown whenever tlist is non-empty, even if gsubtype is empty;
        // when indexSel is -1 the subtypes of tlist[0] are listed only if it exists.
        if (isHasGSubtype || goodsData.tlist.isNotEmpty()) {
            tvGsubtype.visibility = View.VISIBLE
            recDataChild.visibility = View.VISIBLE
            tvGsubtype.text = goodsData.gsubtype
            adapterChild.data.clear()
            // The stored subtype index is restored from the chosen type's own indexSel, together
            // with that type's childList.
            if (goodsData.indexSel > -1) {
                adapterChild.selIndex = goodsData.tlist[goodsData.indexSel].indexSel
                adapterChild.addData(goodsData.tlist[goodsData.indexSel].childList)
            } else if (goodsData.tlist.isNotEmpty()) {
                adapterChild.addData(goodsData.tlist[0].childList)
            }
        } else {
            tvGsubtype.visibility = View.GONE
            recDataChild.visibility = View.GONE
        }
    }

    /**
     * 重新设置数据
     */
    fun setGoodsData(goodsData: SportPackageDetilBean.Arr) {
        // Only the reference is replaced. The views read goodsData in showData and in the click
        // listeners.
        this.goodsData = goodsData
    }

    /**
     * Receives the adapters' selIndex values at the moment of confirmation: first the type, then
     * the subtype.
     */
    interface OnItemClick {
        fun onClick(typeIndex: Int, subtypeIndex: Int)
    }
}
