/*
 * Binds one row of a walking PK history list, where each row item is a list of HistoryResponse
 * entries: index 0 fills the left participant's views and index 1 fills the right participant's.
 * Each side gets a name, a step count that is shown only when present, and an avatar loaded
 * through GlideUtils. Each side also gets flags that CompeteUtils sets from its state through a
 * chained call. Both sides write to the same cover and icon views, so the order in which the two
 * sides are bound decides what ends up shown.
 */
package com.lorrero.dascom.module_compete.health_walking_pk.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.compete.HistoryResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.utils.CompeteUtils

/**
 * fromWhere is only compared with "1", which decides whether the invalid-data cover is updated.
 */
class HealthWalkingPkHistoryAdapter(private var fromWhere: String?) : BaseQuickAdapter<List<HistoryResponse>, BaseViewHolder>(R.layout.item_health_walk_pk_state) {

    override fun convert(helper: BaseViewHolder, item: List<HistoryResponse>) {
        // A list with no entries leaves both sides null, so the only change is hiding
        // rl_walking_pk; a list with one entry fills the left side only; any entries after the
        // second are ignored.
        val leftAnchor = if (item.isNotEmpty()) item[0] else null
        val rightAnchor = if (item.size > 1) item[1] else null

        helper.getView<RelativeLayout>(R.id.rl_walking_pk).visibility = View.GONE
        // frameCover and icon form a single pair that the left side and the right side both write
        // to.
        val frameCover: FrameLayout = helper.getView(R.id.frame_cover)
        val icon: ImageView = helper.getView(R.id.invalid_data_icon)

        if (leftAnchor != null) {
            // The PK time is taken from the left entry only, so a row with no left entry gets no
            // time.
            helper.setText(R.id.tv_pksj, leftAnchor.timestamp)
            helper.setText(R.id.tv_left_name, leftAnchor.nickname)
            //走步数赋值
            val hasStepNumber = leftAnchor.stepnumber.isNotEmpty()
            // The step check is on the string, so "" hides the step view and "1200" shows it.
            if (hasStepNumber) {
                helper.getView<TextView>(R.id.tv_left_step).visibility = View.VISIBLE
                helper.setText(R.id.tv_left_step, leftAnchor.stepnumber)
            } else
                helper.getView<TextView>(R.id.tv_left_step).visibility = View.GONE
            //头像
            GlideUtils.displayNoPlaceHolder(mContext, leftAnchor.ucavatar,
                    helper.getView(R.id.cv_left_header))

            //胜利、失败标志，皇冠显示
            CompeteUtils.setVictoryFailureFlag(leftAnchor.state,
                    helper.getView(R.id.iv_left_flag), true)
                    .setCrown(leftAnchor.state,
                            helper.getView(R.id.iv_left_wg))

            // When fromWhere is anything other than "1", the cover and icon are not changed here.
            if (fromWhere == "1") {
                //是否不适宜显示
                if (leftAnchor.isinvalid == "1") {
                    frameCover.visibility = View.VISIBLE
                    icon.visibility = View.VISIBLE
                } else {
                    frameCover.visibility = View.GONE
                    icon.visibility = View.GONE
                }
            }
        }

        if (rightAnchor != null) {

            helper.setText(R.id.tv_right_name, rightAnchor.nickname)
            //走步数赋值
            val hasStepNumber = rightAnchor.stepnumber.isNotEmpty()
            if (hasStepNumber) {
                helper.getView<TextView>(R.id.tv_right_step).visibility = View.VISIBLE
                helper.setText(R.id.tv_right_step, rightAnchor.stepnumber)
            } else
                helper.getView<TextView>(R.id.tv_right_step).visibility = View.GONE
            //头像
            GlideUtils.displayNoPlaceHolder(mContext, rightAnchor.ucavatar,
                    helper.getView(R.id.cv_right_header))

            //胜利、失败标志，皇冠显示
            CompeteUtils.setVictoryFailureFlag(rightAnchor.state,
                    helper.getView(R.id.iv_right_flag), false)
                    .setCrown(rightAnchor.state,
                            helper.getView(R.id.iv_right_wg))
                    .setNoPk(rightAnchor.state,
                            helper.getView(R.id.tv_zwpk),
                            helper.getView(R.id.ll_right_info))
                    .setJoinNow(rightAnchor.state, null,
                            helper.getView(R.id.tv_right_name),
                            helper.getView(R.id.cv_right_header), false)
                    .setWaitReceive(rightAnchor.state,
                            helper.getView(R.id.iv_ddjs))
                    .setGameState(rightAnchor.state, helper.getView(R.id.tv_bszt))
                    .setStartPkFail(rightAnchor.state,
                            helper.getView(R.id.cv_right_header))

            // This block runs after the left side's, so when both entries exist the right side's
            // isinvalid decides the result: left "1" with right "0" ends with the cover hidden.
            if (fromWhere == "1") {
                //是否不适宜显示
                if (rightAnchor.isinvalid == "1") {
                    frameCover.visibility = View.VISIBLE
                    icon.visibility = View.VISIBLE
                } else {
                    frameCover.visibility = View.GONE
                    icon.visibility = View.GONE
                }
            }
        }
    }

}
