/*
 * Shows PK match rows from lists that hold up to two PkListBean entries, a left player and a right
 * player. convert binds the left player's time, name, steps, avatar and flag, then binds the right
 * player. The right player's state passes through a chain of CompeteUtils calls, and each call
 * receives the views it acts on. Because rows are recycled, the right side is cleared when there
 * is no right player. The join text reports the left player's id to the listener set through
 * setOnJoinClickListener.
 */
package com.lorrero.dascom.module_compete.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_http.response.compete.PkResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.utils.CompeteUtils

class PkAdapter : BaseQuickAdapter<List<PkResponse.PkListBean?>, BaseViewHolder>(R.layout
    .item_pk_state) {

    /**
     * Null until setOnJoinClickListener is called, and join taps are dropped while it is null.
     */
    private var mOnJoinClickListener: OnJoinClickListener? = null

    fun setOnJoinClickListener(onJoinClickListener:OnJoinClickListener){
        mOnJoinClickListener=onJoinClickListener
    }
    override fun convert(helper: BaseViewHolder, item: List<PkResponse.PkListBean?>) {
        // Each row is a pair: index 0 is the left player and index 1 the right one; an empty list
        // leaves the left side unbound, and a missing right player clears the right side's name,
        // steps, avatar and flags.
        val left:PkResponse.PkListBean?=if (item.isEmpty())null else item[0]
        val right:PkResponse.PkListBean?=if (item.size>1)item[1]else null
        if (left!=null){
            helper.setText(R.id.tv_pksj,left.timestamp)
            helper.setText(R.id.tv_left_name,left.nickname)
            val stepNum=left.stepnumber
            // An empty step string hides the step text instead of showing a blank field.
            if (stepNum.length>0){
                helper.getView<TextView>(R.id.tv_left_step).visibility=View.VISIBLE
                helper.setText(R.id.tv_left_step,left.stepnumber)
            }else{
                helper.getView<TextView>(R.id.tv_left_step).visibility=View.GONE
            }
            GlideUtils.displayNoPlaceHolder(mContext,left.ucavatar,helper.getView(R.id.cv_left_header))
            CompeteUtils.setVictoryFailureFlag(left.state,helper.getView(R.id.iv_left_flag),true)
                    .setCrown(left.state,helper.getView(R.id.iv_left_wg))

        }
        if (right!=null){
            helper.setText(R.id.tv_right_name,right.nickname)
            val stepnumber = right.stepnumber
            if (stepnumber.length>0){
                helper.getView<TextView>(R.id.tv_right_step).visibility=View.VISIBLE
                helper.setText(R.id.tv_right_step,right.stepnumber)
            }else{
                helper.getView<TextView>(R.id.tv_right_step).visibility=View.GONE
            }
            // Clearing the avatar before loading stops a recycled row from showing the previous
            // player's picture while the new one loads.
            helper.getView<CircleImageView>(R.id.cv_right_header).setImageDrawable(null)
            GlideUtils.displayNoPlaceHolder(mContext,
                    right.ucavatar,helper.getView(R.id.cv_right_header))
            // Each CompeteUtils call returns an object that the next call chains on, and every
            // call in the chain reads the same right.state.
            CompeteUtils.setVictoryFailureFlag(right.state,helper.getView(R.id.iv_right_flag),false)
                    .setCrown(right.state,helper.getView(R.id.iv_right_wg))
                    .setNoPk(right.state,helper.getView(R.id.tv_zwpk),helper.getView(R.id.ll_right_info))
                    .setJoinNow(right.state,helper.getView(R.id.tv_ljjr),
                            helper.getView(R.id.tv_right_name),helper.getView(R.id.cv_right_header),true)
                    .setWaitReceive(right.state,helper.getView(R.id.iv_ddjs))
                    .setGameState(right.state,helper.getView(R.id.tv_bszt))
                    .setStartPkFail(right.state,helper.getView(R.id.cv_right_header))
        }else{
            // Without this reset, a recycled row would keep the name, steps, avatar and flags of
            // the right player it showed last.
            helper.setText(R.id.tv_right_name,"")
            helper.getView<TextView>(R.id.tv_right_step).visibility=View.GONE
            helper.getView<CircleImageView>(R.id.cv_right_header).setImageDrawable(null)
            helper.getView<View>(R.id.iv_right_flag).visibility=View.GONE
            helper.getView<View>(R.id.iv_right_wg).visibility=View.GONE
        }
        // A new listener is set on every bind, replacing the one left from the row this view
        // showed before.
        helper.getView<TextView>(R.id.tv_ljjr).setOnClickListener {
            if (mOnJoinClickListener!=null){
                if (left != null) {
                    // The id sent is the left player's, captured from this bind, and nothing is
                    // sent when the row has no left player.
                    mOnJoinClickListener!!.onClickListener(left.id)
                }
            }
        }
    }

    interface OnJoinClickListener{
        fun onClickListener(id:String)
    }
}
