/*
 * Binds one row of match history, where each row's item is a list whose first element is the left
 * player and whose second is the right player. Each side is filled only when its element exists,
 * so a one-element list leaves the right side untouched. Both sides get a name, an optional step
 * count, an avatar, a win/lose flag and a crown, all from the entry's state through CompeteUtils.
 * Only the right entry's state drives the row-wide status views such as tv_zwpk, tv_ljjr, iv_ddjs
 * and tv_bszt.
 */
package com.lorrero.dascom.module_compete.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.compete.HistoryResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.utils.CompeteUtils

class PkHistoryAdapter : BaseQuickAdapter<List<HistoryResponse>, BaseViewHolder>(R.layout.item_pk_state) {


    override fun convert(helper: BaseViewHolder, item: List<HistoryResponse>) {
        //对战数据
        val left = if (item.isNotEmpty()) item[0] else null
        val right = if (item.size > 1) item[1] else null
        //对战结果
        if (left != null) {
            // The row's time comes only from the left entry.
            helper.setText(R.id.tv_pksj, left.timestamp)
            helper.setText(R.id.tv_left_name, left.nickname)
            // An empty step string collapses the step view with GONE instead of showing blank
            // text, and both branches set visibility because rows are reused.
            if (left.stepnumber.isNotEmpty()) {
                helper.getView<TextView>(R.id.tv_left_step).visibility = View.VISIBLE
                helper.setText(R.id.tv_left_step, left.stepnumber)
            } else {
                helper.getView<TextView>(R.id.tv_left_step).visibility = View.GONE
            }
            GlideUtils.displayNoPlaceHolder(mContext, left.ucavatar, helper.getView(R.id.cv_left_header))
            //判断输赢旗帜
            CompeteUtils.setVictoryFailureFlag(left.state, helper.getView(R.id.iv_left_flag), true)
            //判断是否有皇冠
            CompeteUtils.setCrown(left.state, helper.getView(R.id.iv_left_wg))
        }
        if (right != null) {
            helper.setText(R.id.tv_right_name, right.nickname)
            if (right.stepnumber.isNotEmpty()) {
                helper.getView<TextView>(R.id.tv_right_step).visibility = View.VISIBLE
                helper.setText(R.id.tv_right_step, right.stepnumber)
            } else {
                helper.getView<TextView>(R.id.tv_right_step).visibility = View.GONE
            }
            GlideUtils.displayNoPlaceHolder(mContext, right.ucavatar, helper.getView(R.id.cv_right_header))
            // The last argument is true for the left flag and false here, which lets CompeteUtils
            // tell the two sides apart.
            CompeteUtils.setVictoryFailureFlag(right.state, helper.getView(R.id.iv_right_flag), false)
            CompeteUtils.setCrown(right.state, helper.getView(R.id.iv_right_wg))
            CompeteUtils.setNoPk(right.state, helper.getView(R.id.tv_zwpk), helper.getView(R.id.ll_right_info))
            CompeteUtils.setJoinNow(right.state, helper.getView(R.id.tv_ljjr), helper.getView(R.id.tv_right_name), helper.getView(R.id.cv_right_header), false)
            CompeteUtils.setWaitReceive(right.state, helper.getView(R.id.iv_ddjs))
            CompeteUtils.setGameState(right.state, helper.getView<TextView>(R.id.tv_bszt))
            CompeteUtils.setStartPkFail(right.state, helper.getView(R.id.cv_right_header))
        }
    }
}
