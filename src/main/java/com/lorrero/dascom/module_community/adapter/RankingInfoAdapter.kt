/*
 * Binds step-count friend ranking rows in a RecyclerView quick adapter: rank or medal, name, step
 * count, avatar and a praise button. Checking the praise button calls clickPraise, which sends a
 * praise request carrying the rank date last passed to setTime. A successful request increments
 * the shown count, updates the row's bean and, if the praised user is the logged-in user, notifies
 * the owning activity. A failed request unchecks the button. Until setTime is called, the request
 * sends an empty date.
 */
package com.lorrero.dascom.module_community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.StepFriendRankResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.activity.RankingInfoActivity

class RankingInfoAdapter(layoutResId: Int, var activity: RankingInfoActivity) : BaseQuickAdapter<StepFriendRankResponse.ResUserRankBean, BaseViewHolder>(layoutResId) {
    /**
     * The rank date sent with every praise request; it stays empty until setTime is called.
     */
    private var time = ""
    override fun convert(helper: BaseViewHolder, item: StepFriendRankResponse.ResUserRankBean?) {
        helper.setText(R.id.tv_num, item?.ranknum.toString())
                .setText(R.id.tv_name_praise, item?.nickname)
                .setText(R.id.tv_data, item?.stepnumber.toString())

        var rl_item = helper.getView<RelativeLayout>(R.id.rl_item)
        //为第一条数据的layout添加margin 单位px
        var layoutPosition = helper.layoutPosition
        var lp = rl_item.layoutParams as RecyclerView.LayoutParams
        if (layoutPosition == 0) {
            lp.topMargin = Utils.dp2Px(5f)
        } else {
            lp.topMargin = Utils.dp2Px(0f)
        }
        rl_item.layoutParams = lp

        var tvNum = helper.getView<TextView>(R.id.tv_num)
        var ivMedal = helper.getView<ImageView>(R.id.iv_medal);
        // Ranks 1 to 3 hide the number and show a gold, silver or bronze medal drawable. Any other
        // rank hides the medal and shows the number; for example, rank 4 shows "4".
        when (item?.ranknum) {
            1 -> {
                tvNum.visibility = View.GONE
                ivMedal.visibility = View.VISIBLE
                ivMedal.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.icon_first_medal, null))
            }
            2 -> {
                tvNum.visibility = View.GONE
                ivMedal.visibility = View.VISIBLE
                ivMedal.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.icon_second_medal, null))
            }
            3 -> {
                tvNum.visibility = View.GONE
                ivMedal.visibility = View.VISIBLE
                ivMedal.setImageDrawable(ResourcesCompat.getDrawable(mContext.resources, R.drawable.icon_third_medal, null))
            }
            else -> {
                tvNum.visibility = View.VISIBLE
                ivMedal.visibility = View.GONE
                tvNum.text = item?.ranknum.toString()
            }
        }
        val options = RequestOptions()
        Glide.with(mContext).load(item?.avatar).apply(options)
                .error(R.drawable.icon_default_header)
                .into(helper.getView(R.id.img_photo))
        val rbPraise = helper.getView<RadioButton>(R.id.rb_praise)
        // The praise count is shown as the button's text; onSuccess later parses this text to get
        // the new count.
        rbPraise.setText(item?.praisenum.toString())
        // a recycled view still carries the previous item's listener
        rbPraise.setOnCheckedChangeListener(null)
        // With the listener removed, restoring the saved checked state does not send a praise
        // request.
        rbPraise.isChecked = item?.praiseflag == 1
        rbPraise.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                var toUserId = item?.userid
                clickPraise(toUserId!!, rbPraise)
            }
        }
    }

    /**
     * Sends a praise for userId using the common request parameters plus the target user and the
     * rank date, then updates the button from the response.
     */
    private fun clickPraise(userId: Int, rbPraise: RadioButton) {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext)
        basePhpRequest["touserid"] = userId
        basePhpRequest["rankdate"] = time

        val api: Api = ApiImpl()
        api.communityStepPraise(object : BaseCallBack<CommonResponse>(mContext) {
            override fun onSuccess(t: CommonResponse?) {
                // The new count comes from the button's current text; for example, "7" becomes 8.
                val newCount = rbPraise.text.toString().toInt() + 1
                rbPraise.setText(newCount.toString())
                // Keep the row's data in step, so a rebind shows the praised state and count.
                val bean = data.firstOrNull { it.userid == userId }
                if (bean != null) {
                    bean.praiseflag = 1
                    bean.praisenum = newCount
                }
                // Praising your own row also changes your own totals, so the activity is told to
                // refresh them.
                if (userId == LoginInfoSp.getInstance(mContext).userId) {
                    activity.clickOneselfPraise()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Unchecking after a failure does not send a new request, because the listener
                // ignores an unchecked state.
                rbPraise.isChecked = false
            }
        }, basePhpRequest)
    }

    /**
     * Sets the rank date used by later praise requests; rows that are already shown are not
     * rebound.
     */
    fun setTime(time: String) {
        this.time = time
    }
}
