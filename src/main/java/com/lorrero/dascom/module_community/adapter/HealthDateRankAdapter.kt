/*
 * Binds health-ranking rows through BaseQuickAdapter: a rank number or medal, nickname, health
 * value, avatar and a praise RadioButton. Checking the button calls HealthClickPraiseRequest with
 * the time value stored by setTime. On success the row's count and item are updated, and
 * HealthDateRankActivity is told when the praised user is the logged-in user. On failure the
 * button is unchecked again. setTime should run before users can praise, or the request is sent
 * with an empty time.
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
import com.lorrero.dascom.lib_http.response.HealthRankDateResponse
import com.lorrero.dascom.lib_http.response.HealthRankResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.activity.HealthDateRankActivity
import com.lorrero.dascom.module_community.utils.HealthClickPraiseRequest

class HealthDateRankAdapter(layoutResId: Int, rankActivity: HealthDateRankActivity) :
    BaseQuickAdapter<HealthRankDateResponse.PersonalBean, BaseViewHolder>(layoutResId) {
    @JvmField
    var activity: HealthDateRankActivity = rankActivity

    /**
     * Sent with every praise request; it is empty until setTime is called.
     */
    private var time: String = ""

    /**
     * BaseQuickAdapter calls this on every bind; item is nullable here, hence the safe calls
     * throughout.
     */
    override fun convert(helper: BaseViewHolder, item: HealthRankDateResponse.PersonalBean?) {
        helper.setText(R.id.tv_num, item?.rank)
            .setText(R.id.tv_name_praise, item?.nickname)
            .setText(R.id.tv_data, item?.healthnum)

        val layout = helper.getView<View>(R.id.rl_item) as RelativeLayout
        // Only the row at layoutPosition 0 gets a 5dp top margin; the others are reset to 0
        // because holders are recycled.
        val position = helper.layoutPosition
        val layoutParams = layout.layoutParams as RecyclerView.LayoutParams
        if (position == 0) {
            layoutParams.topMargin = Utils.dp2Px(5f)
        } else {
            layoutParams.topMargin = Utils.dp2Px(0f)
        }
        layout.layoutParams = layoutParams

        val tvNum: TextView = helper.getView<View>(R.id.tv_num) as TextView
        val ivMedal: ImageView = helper.getView<View>(R.id.iv_medal) as ImageView
        // Rank strings "1", "2" and "3" hide the number and show a medal image; any other value,
        // including null, shows the text. For example, "4" shows "4" with the medal hidden.
        when (item?.rank) {
            "1" -> {
                tvNum.visibility = View.GONE
                ivMedal.visibility = View.VISIBLE
                ivMedal.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.drawable.icon_first_medal,
                        null
                    )
                )
            }
            "2" -> {
                tvNum.visibility = View.GONE
                ivMedal.visibility = View.VISIBLE
                ivMedal.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.drawable.icon_second_medal,
                        null
                    )
                )
            }
            "3" -> {
                tvNum.visibility = View.GONE
                ivMedal.visibility = View.VISIBLE
                ivMedal.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        mContext.resources,
                        R.drawable.icon_third_medal,
                        null
                    )
                )
            }
            else -> {
                tvNum.visibility = View.VISIBLE
                ivMedal.visibility = View.GONE
                tvNum.text = item?.rank
            }
        }

        val options = RequestOptions()
        // The default header image is shown when loading the logo fails.
        Glide.with(mContext)
            .load(item?.logo)
            .apply(options)
            .error(R.drawable.icon_default_header)
            .into(helper.getView<ImageView>(R.id.img_photo))

        val rbPraise = helper.getView<View>(R.id.rb_praise) as RadioButton
        // This text is the count that onSuccess later parses and increments.
        rbPraise.text = item?.giveup.toString()
        // Detach the recycled row's listener so restoring the state doesn't trigger a praise
        rbPraise.setOnCheckedChangeListener(null)
        // The button starts checked only when isgive is 1; a null item leaves it unchecked.
        rbPraise.isChecked = item != null && item.isgive == 1
        // Only a change to checked sends a request. Unchecking, as done by the error path, is
        // ignored.
        rbPraise.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The request needs userid as an Int, so the string is parsed here.
                clickPraise(item?.userid!!.toInt(), rbPraise, item)
            }
        }

    }

    /**
     * The callback works on the RadioButton and item from the bind, so the result updates the row
     * and the model it was bound with.
     */
    private fun clickPraise(userid: Int, rbPraise: RadioButton, item: HealthRankDateResponse.PersonalBean) {
        HealthClickPraiseRequest.requestPraise(
            mContext,
            userid,
            time,
            object : BaseCallBack<HealthRankResponse>(mContext) {
                override fun onSuccess(t: HealthRankResponse?) {
                    // The count is read back from the button text and increased by one: "12"
                    // becomes "13". item.giveup is also increased so a later bind shows the same
                    // number.
                    rbPraise.text = (rbPraise.text.toString().toInt() + 1).toString()
                    // The item keeps the praise, so a row bound to it again shows it
                    item.isgive = 1
                    item.giveup = item.giveup + 1
                    // Compares the praised user with the logged-in user id from LoginInfoSp; only
                    // praise of oneself notifies the activity.
                    if (userid == LoginInfoSp.getInstance(mContext).userId) {
                        activity.clickSelfPraise()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Unchecking shows the praise did not go through and lets the user check the
                    // button again to retry.
                    rbPraise.isChecked = false
                }
            })
    }

    /**
     * Stores the time sent with each later praise request; rows do not need to be rebound.
     */
    fun setTime(time: String) {
        this.time = time
    }
}
