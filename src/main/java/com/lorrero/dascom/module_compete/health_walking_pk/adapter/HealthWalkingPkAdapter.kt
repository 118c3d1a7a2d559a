/*
 * Binds one walking PK match per list row, where each row's item is a list of participants. The
 * first participant fills the left side and also supplies the shared timestamp. The second
 * participant fills the right side. For each side, the name, the step count and the avatar are
 * set, and CompeteUtils then sets flag and state views through a chain of calls keyed on that
 * participant's state. The right side also runs extra state setters for no PK, join now, wait for
 * accept, game state and failed PK start, none of which run for the left side.
 */
package com.lorrero.dascom.module_compete.health_walking_pk.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_http.response.compete.PkResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.utils.CompeteUtils

class HealthWalkingPkAdapter :
    BaseQuickAdapter<List<PkResponse.PkListBean>, BaseViewHolder>(R.layout.item_health_walk_pk_state) {
    override fun convert(helper: BaseViewHolder, item: List<PkResponse.PkListBean>) {
        // A list of size 0 gives null for both sides and size 1 gives null on the right, so those
        // sides are skipped rather than throwing out of range.
        val data1 =
            if (item.isNotEmpty()) {
                item[0]
            } else {
                null
            }
        val data2 =
            if (item.size > 1) {
                item[1]
            } else {
                null
            }
        /*隐藏游走PK布局*/
        helper.getView<RelativeLayout>(R.id.rl_walking_pk).visibility = View.GONE
        if (data1 != null) {
            // Only the left participant's timestamp is shown; the right one's is not used.
            helper.setText(R.id.tv_pksj, data1.timestamp)
            helper.setText(R.id.tv_left_name, data1.nickname)
            /*步数*/
            if (data1.stepnumber.isNotEmpty()) {
                helper.getView<TextView>(R.id.tv_left_step).visibility = View.VISIBLE
                helper.setText(R.id.tv_left_step, data1.stepnumber)
            } else {
                helper.getView<TextView>(R.id.tv_left_step).visibility = View.GONE
            }
            /*用户头像*/
            GlideUtils.displayNoPlaceHolder(
                mContext,
                data1.ucavatar,
                helper.getView(R.id.cv_left_header)
            )
            /*胜败旗帜*/
            CompeteUtils.setVictoryFailureFlag(data1.state, helper.getView(R.id.iv_left_flag), true)
                /*皇冠*/
                .setCrown(data1.state, helper.getView(R.id.iv_left_wg))
        }
        if (data2 != null) {
            helper.setText(R.id.tv_right_name, data2.nickname)
            /*步数*/
            if (data2.stepnumber.isNotEmpty()) {
                helper.getView<TextView>(R.id.tv_right_step).visibility = View.VISIBLE
                helper.setText(R.id.tv_right_step, data2.stepnumber)
            } else {
                helper.getView<TextView>(R.id.tv_right_step).visibility = View.GONE
            }
            // Clears the recycled right avatar before the new image is loaded.
            helper.getView<CircleImageView>(R.id.cv_right_header).setImageDrawable(null)
            /*用户头像*/
            GlideUtils.displayNoPlaceHolder(
                mContext,
                data2.ucavatar,
                helper.getView(R.id.cv_right_header)
            )
            /*胜败旗帜*/
            CompeteUtils.setVictoryFailureFlag(
                data2.state,
                helper.getView(R.id.iv_right_flag),
                false
            ) /*皇冠*/
                .setCrown(data2.state, helper.getView(R.id.iv_right_wg))
                /*暂无PK*/
                .setNoPk(data2.state, helper.getView(R.id.tv_zwpk), helper.getView(R.id.ll_right_info))
                /*立即参加*/
                .setJoinNow(data2.state, null, helper.getView(R.id.tv_right_name), helper.getView(R.id.cv_right_header), false)
                /*等待接受*/
                .setWaitReceive(data2.state, helper.getView(R.id.iv_ddjs))
                /*状态*/
                .setGameState(data2.state, helper.getView(R.id.tv_bszt))
                /*发起PK失败*/
                .setStartPkFail(data2.state, helper.getView(R.id.cv_right_header))

        }
    }
}
