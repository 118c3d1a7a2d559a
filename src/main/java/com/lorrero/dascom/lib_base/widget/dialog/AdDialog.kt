/*
 * Shows an advertising image in a dialog and turns a tap on it into a jump request. onCreate
 * inflates the binding, wires the close button and the ad click, then calls init. init loads the
 * image through Glide and resizes the view from the screen metrics. dismiss clears the
 * AdDialogUtils state and cancels the pending Glide target. If advertisingInfo is null, onCreate
 * returns before the ad click and the image load are set up, so only the close button works.
 */
package com.lorrero.dascom.lib_base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrero.dascom.lib_base.R
import com.lorrero.dascom.lib_base.base.AdJumpParam
import com.lorrero.dascom.lib_base.databinding.BaseAdDialogBinding
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.response.AdvertisingInfo

/**
 * description：广告弹窗
 */
class AdDialog(context: Context, var advertisingInfo: AdvertisingInfo?) : Dialog(context, R.style.app_dialog) {

    /**
     * Assigned in onCreate, before init and dismiss read it.
     */
    private lateinit var binding : BaseAdDialogBinding

    /**
     * Kept so dismiss can clear this exact Glide request; it is null before init runs and after
     * dismiss.
     */
    private var adTarget: CustomTarget<Bitmap>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseAdDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.ivClose.setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false)

        advertisingInfo?:return
        binding.ivAd.setOnClickListener {
            val adJumpParam =  AdJumpParam()
            adJumpParam.aid = advertisingInfo?.jumpTypesValue
            adJumpParam.goodsId = advertisingInfo?.jumpTypesValue
            adJumpParam.url = advertisingInfo?.url
            // The same AdvertisingInfo value fills both aid and goodsId.
            adJumpParam.pageId = "2"
            // Type 1 maps to "19" and type 2 to "20"; any other type leaves signType at the
            // AdJumpParam default.
            if(advertisingInfo?.type==1){
                adJumpParam.signType = "19"
            } else if(advertisingInfo?.type==2){
                adJumpParam.signType = "20"
            }
            adJumpParam.operateid = advertisingInfo?.operateId
            try {
                // parsed only; the result is not used
                advertisingInfo?.positionType?.toInt() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // TextUtils.equals treats null as unequal to "0", so a null jumpTypes still jumps;
            // only an exact "0" does nothing and leaves the dialog open.
            if (!TextUtils.equals("0", advertisingInfo?.jumpTypes)) {
                // The goGoodsDetail lambda is handed to advJump, which decides whether it runs.
                Utils.advJump("", advertisingInfo?.jumpTypes, adJumpParam) {
                    Utils.goGoodsDetail(advertisingInfo?.jumpTypesValue, advertisingInfo?.jumpTypesValue, "",
                            "", "","","0","HealthKnowledgeActivity", "/module_health/AdvertisePagerActivity")
                }
                dismiss()
            }
        }

        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        val wm: DisplayMetrics = context.resources.displayMetrics
        val widthPixels = wm.widthPixels
        val heightPixels = wm.heightPixels

        LogUtils.d("widthPixels:${widthPixels}, heightPixels:${heightPixels}")
        adTarget = Glide.with(binding.ivAd)
            .asBitmap()
            .load(advertisingInfo?.images)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // 获取图片的宽度
                    var width: Int = resource.getWidth()
                    // 获取图片的高度
                    var height: Int = resource.getHeight()

                    LogUtils.d("图片尺寸 width:${width}, height:${height}")
                    val layoutParams = binding.ivAd.layoutParams
                    // The width is the screen width minus 360 px, and the height keeps the image's
                    // aspect ratio with integer division. For example, 1080 px gives 720; a
                    // 600x300 image then gives 720*300/600 = 360.
                    layoutParams.width = widthPixels - 360
                    layoutParams.height = layoutParams.width * height / width

                    LogUtils.d("转换尺寸 width:${layoutParams.width}, height:${layoutParams.height}")
                    (layoutParams as RelativeLayout.LayoutParams).topMargin = heightPixels / 5
                    binding.ivAd.layoutParams = layoutParams
                    val d = BitmapDrawable(resource)
                    // The bitmap is set as the background rather than the image source.
                    binding.ivAd.setBackgroundDrawable(d)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On failure the view keeps its layout size but gets the same top margin as on
                    // success.
                    val layoutParams:ViewGroup.LayoutParams = binding.ivAd.layoutParams
                    (layoutParams as RelativeLayout.LayoutParams).topMargin = heightPixels / 5
                    binding.ivAd.layoutParams = layoutParams
                }
            })
    }

    override fun dismiss() {
        super.dismiss()
        AdDialogUtils.clearAdDialog()
        // Glide.with can throw IllegalArgumentException when the host is already destroyed; that
        // case is ignored, and the dialog has already been dismissed.
        try {
            val imageViewTarget = Glide.with(binding.ivAd)
            adTarget?.let { imageViewTarget.clear(it) }
            adTarget = null
        } catch (e: IllegalArgumentException) {
        }
    }
}
