/*
 * Shows a daily check-in card with a background image, dates, a text passage and the user's step
 * figures, and lets the user hide step rows and share the card as an image. onViewCreated sizes
 * the card, builds a three-row toggle list, wires the share buttons and then calls initData. The
 * network callback in initData passes the response to updateUi, which fills the text views and
 * hands the image URL to updatePic. Every share path renders the card through getBitmap, so the
 * shared image shows only the rows that are visible at that moment.
 */
package com.lorrero.dascom.module_community.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.base.ShareCommunityDialog
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.community.GetDailySign
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.adapter.DaySignMainAdapter
import com.lorrero.dascom.module_community.databinding.FragmentDaySignMainBinding
import com.lorrero.dascom.module_community.entity.DaySignMain

import java.io.File
import java.util.ArrayList
import java.util.Date

class DaySignMainFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDaySignMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDaySignMainBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val widthPixels = resources.displayMetrics.widthPixels

        // Posting defers the work until after layout, so the measured height is real rather than
        // zero.
        binding.rlShareContent.post {
            //适配背景图大小
            val height = binding.rlShareContent.height
            // Keeps the card at a 272:482 width-to-height ratio; for example, a height of 964
            // gives a width of 544.
            val width = (height * 272) / 482

            // Replaces the card's existing layout params with a fixed width and height, centred
            // horizontally.
            val params = LinearLayout.LayoutParams(width, height)
            params.gravity = Gravity.CENTER_HORIZONTAL
            binding.rlShareContent.layoutParams = params
            LogUtils.d("height:$height,  widthPixels:$widthPixels")
        }
        // Insertion order matters: the click callback treats positions 0, 1 and 2 as the today,
        // cumulative and consecutive step rows.
        val list = ArrayList<DaySignMain>()
        list.add(
            DaySignMain(
                "隐藏今日步数",
                R.drawable.community_jrbs,
                true
            )
        )
        list.add(
            DaySignMain(
                "隐藏累计万步天数",
                R.drawable.community_ljts,
                true
            )
        )

        list.add(
            DaySignMain(
                "隐藏连续万步天数",
                R.drawable.community_lxts,
                true
            )
        )

        val adapter = DaySignMainAdapter(list)
        binding.rvList.adapter = adapter
        adapter.setItemClick(object :DaySignMainAdapter.OnItemClick{
            override fun callBack(position: Int) {
                // Each known position flips isShow, swaps its label between the hide and show
                // wording, and sets the matching row to GONE or VISIBLE. Any other position
                // changes nothing but is still notified.
                when(position){
                    0 ->{
                        if(list[position].isShow){
                            list[position].desc="显示今日步数"
                            binding.llDayStep.visibility=View.GONE
                            list[position].isShow=false
                        }else{
                            list[position].desc="隐藏今日步数"
                            binding.llDayStep.visibility=View.VISIBLE
                            list[position].isShow=true
                        }
                    }
                    1 ->{
                        if(list[position].isShow){
                            list[position].desc="显示累计万步天数"
                            binding.llDayCount.visibility=View.GONE
                            list[position].isShow=false
                        }else{
                            list[position].desc="隐藏累计万步天数"
                            binding.llDayCount.visibility=View.VISIBLE
                            list[position].isShow=true
                        }
                    }
                    2 ->{
                        if(list[position].isShow){
                            list[position].desc="显示连续万步天数"
                            binding.llDayContinuous.visibility=View.GONE
                            list[position].isShow=false
                        }else{
                            list[position].desc="隐藏连续万步天数"
                            binding.llDayContinuous.visibility=View.VISIBLE
                            list[position].isShow=true
                        }
                    }
                }
                // Redraws only the clicked row so its new label appears.
                adapter.notifyItemChanged(position)
            }

        })

        //分享到微信好友
        binding.share.ivShareWechat.setOnClickListener {
            // The final argument to shareByWebchat is 0 here and 1 in the moments handler;
            // otherwise the two handlers are the same.
            val map = hashMapOf<String, Any?>().apply {
                put("ShareWay", 2)
            }
            // getBitmap returns null if the card has not been laid out yet, and that null is
            // passed on as it is.
            var bitmap = getBitmap()
            WechatShareManager.getInstance(mActivity).shareByWebchat(bitmap, map, 0)
        }
        //分享到微信朋友圈
        binding.share.ivShareWechatFriends.setOnClickListener {
            val map = hashMapOf<String, Any?>().apply {
                put("ShareWay", 2)
            }
            var bitmap = getBitmap()
            WechatShareManager.getInstance(mActivity).shareByWebchat(bitmap, map, 1)
        }
        //分享到社区
        binding.share.ivShareCommunity.setOnClickListener {

            var bitmap = getBitmap()
            // The name holds only the four-digit year plus ".jpg", so every save within the same
            // year uses the same file name in the temp folder.
            var fileName = "${
                DateUtil.getDateStr(
                    "yyyy",
                    Date()
                )
            }.jpg"
            val saveFolder: String = Config.EXTERNAL_CACHE_PATH + "temp" + File.separator
            PictureUtil.saveImage(bitmap, saveFolder, fileName)
            // The dialog receives the full path of the image just saved.
            val shareDialog = ShareDialog()
            shareDialog.postImage(mActivity, saveFolder + fileName)
        }
        initData()
    }

    fun initData() {
        // Builds the shared base request parameters from the activity before the daily-sign call.
        var requst = HttpReqParaCommon.getBasePhpRequest(mActivity)
        ApiImpl().getDailySign(object : BaseCallBack<GetDailySign>(mActivity) {
            // Only the success path is handled here; other outcomes are left to BaseCallBack.
            override fun onSuccess(getDailySign: GetDailySign) {
                //更新数据
                updateUi(getDailySign)
            }
        }, requst)
    }


    fun updateUi(dailySign: GetDailySign) {
        updatePic(dailySign.imgurl)
        binding.tvTime.text = dailySign.date
        binding.tvTime1.text = dailySign.solar
        binding.tvDesc.text = dailySign.copy
        binding.tvDayStep.text = dailySign.stepnumber
        binding.tvDayCount.text = dailySign.millionstepday
        binding.tvDayContinuous.text = dailySign.continuousmillion
        GlideUtils.displayHeaderNormal(
            binding.cvUserHeader.context,
            binding.cvUserHeader,
            dailySign.ucavatar
        )
        binding.tvNiceName.text = dailySign.nickname

        // Builds the registration-days line with the day count in orange between white text,
        // followed by a second white line.
        val tv23="<font color=\"#ffffff\">和万步相约的 </font>"+"<font color=\"#f58c28\">"+ dailySign.regdays +
                "</font><font color=\"#ffffff\"> 天</font>"+"<br><font color=\"#ffffff\">快来一起打卡健康生活吧</font></br>"


        binding.tvLorreroDay.text =Html.fromHtml(tv23)
    }

    fun updatePic(url: String) {
        // A loading HUD appears when the load starts and is dismissed on either success or
        // failure.
        GlideUtils.displayNormalCustomTarget(context, url, object : CustomTarget<Bitmap>() {
            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)

                SimpleHUD.showLoadingMessage(context, "加载中...", true)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                SimpleHUD.dismiss()
                // The bitmap is cropped to fill the background view rather than letterboxed.
                binding.ivBackground.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.ivBackground.setImageBitmap(resource)
            }

            // No cleanup runs when Glide clears the target.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                SimpleHUD.dismiss()
            }
        })


    }

    fun updateBitmap(path: String) {
        // An empty path leaves the background unchanged.
        if (!TextUtils.isEmpty(path)) {
            // decodeFile gives back null when the file is missing or cannot be decoded; the
            // background then stays as it is.
            val bitmap: Bitmap = BitmapFactory.decodeFile(path) ?: return

            binding.ivBackground.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivBackground.setImageBitmap(bitmap)
        }
    }

    /**
     * Returns null while the card has no width or height. Otherwise it draws the card into an
     * RGB_565 bitmap, which has no alpha channel, and scales it to two-thirds size. For example,
     * 544x964 becomes 362x642 after integer division.
     */
    fun getBitmap(): Bitmap? {
        if (binding.rlShareContent.width <= 0) return null
        if (binding.rlShareContent.height <= 0) return null
        var bitmap = Bitmap.createBitmap(

            binding.rlShareContent.width,
            binding.rlShareContent.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // Renders the card's current view tree, including any rows the user has hidden.
        binding.rlShareContent.draw(canvas)
        bitmap = Bitmap.createScaledBitmap(
            bitmap,
            binding.rlShareContent.width * 2 / 3,
            binding.rlShareContent.height * 2 / 3,
            true
        )
        return bitmap
    }

    /**
     * Binds ShareCommunityDialog to this fragment's activity so the community share button can
     * post the saved image.
     */
    inner class ShareDialog : ShareCommunityDialog(mActivity)
    override fun onDestroyView() {
        /**
         * Clears the avatar's Glide request only while the activity is still alive. An
         * IllegalArgumentException is swallowed so that super.onDestroyView still runs.
         */
        try {
            lifecycleActivity?.let {
                if (!it.isDestroyed && !it.isFinishing) {
                    Glide.with(binding.cvUserHeader.context).clear(binding.cvUserHeader)
                }
            }
        } catch (e: IllegalArgumentException) {
        }
        super.onDestroyView()
    }
}
