/*
 * Shows a list of prize images, each sized to the screen width while keeping its aspect ratio, and
 * opens a lottery page when one is tapped. onBindViewHolder passes the adapter's Activity to each
 * holder, which uses it for screen metrics, dp conversion and the stored user id. Glide loads each
 * image as a Bitmap. The request listener, not Glide's target, then applies the resized layout
 * parameters and sets the image.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.response.sport_entries.PersonSignDetail
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.CompeteItemActivitiesPrizeBinding

class CompeteItemActivitiesPrizeAdapter(var mActivity: Activity, var listData: List<PersonSignDetail.lotteryBean>) :
    RecyclerView.Adapter<CompeteItemActivitiesPrizeAdapter.PrizeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        return PrizeViewHolder(
            CompeteItemActivitiesPrizeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        holder.bindData(mActivity, listData[position])
    }

    class PrizeViewHolder(var binding: CompeteItemActivitiesPrizeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(mActivity: Activity, lottery: PersonSignDetail.lotteryBean) {
            Glide.with(binding.ivImg.context).asBitmap()
                .placeholder(R.drawable.temp_ad_default)
                .load(lottery.imgurl)
                .addListener(object : RequestListener<Bitmap?> {
                    override fun onResourceReady(
                        resource: Bitmap?,
                        model: Any?,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (null != resource) {
                            val bitmapWidth = resource.width
                            val bitmapHeight = resource.height
                            // The left margin is read from the view's current params. The new
                            // params reuse it on both sides, so a recycled view keeps the same
                            // margin.
                            val layoutParams = binding.ivImg.getLayoutParams()
                            val marLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                            val marginLeft = marLayoutParams?.leftMargin ?: 0
                            var width = mActivity.resources.displayMetrics.widthPixels - marginLeft * 2
                            // Height keeps the bitmap's ratio using integer math. On a 1080 px
                            // screen with a 30 px margin, width is 1020, and a 600 x 300 bitmap
                            // gives 300 * 1020 / 600 = 510.
                            val height = bitmapHeight * width / bitmapWidth
                            LogUtils.d("bitmapWidth:" + bitmapWidth + ",  bitmapHeight:" + bitmapHeight + ",  width:" + width + ",   height:" + height)
                            // These params replace the view's existing ones, with a 10 dp top
                            // margin converted to pixels and the left margin mirrored on the
                            // right.
                            val lp = RelativeLayout.LayoutParams(width, height)
                            lp.topMargin =
                                CommonUtils.dip2px(mActivity, 10F)
                            lp.leftMargin = marginLeft
                            lp.rightMargin = marginLeft
                            binding.ivImg.layoutParams = lp
                            binding.ivImg.setImageDrawable(BitmapDrawable(resource))
                        }
                        // Returning true tells Glide the resource was handled, so Glide does not
                        // set it on the target itself, which is why the drawable is set above.
                        return true
                    }

                    override fun onLoadFailed(
                        e: GlideException?, model: Any?,
                        target: Target<Bitmap?>?, isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide's target as usual.
                        return false
                    }
                }).into(binding.ivImg)
            binding.ivImg.setOnClickListener {
                // Status "1" opens the lottery page with the access token, user id and status bar
                // height appended to lottery.url using '&', so they extend the query the URL
                // already carries. Any other status only shows a toast with lottery.timestamp.
                if (lottery.status=="1"){
                    //活动进行中
                    ARouter.getInstance().build("/module_compete/newcompete/NewCompeteLotteryActivity").withString("nextPageUrl",lottery.url + "&accessToken=" + Config.ACCESSTOKEN + "&userid="+ LoginInfoSp.getInstance(mActivity).getUserId() + "&statusBarHeight=" + Utils.getStatusBarHeight()).navigation()
                }else{
                    ToastUtils.showCommonToastBg("活动时间为${lottery.timestamp}")
                }
            }
        }
    }
}
