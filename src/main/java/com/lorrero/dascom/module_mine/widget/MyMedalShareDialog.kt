/*
 * Shows a bottom-anchored, full-window dialog that previews a medal or certificate image and lets
 * the user share or save it. The constructor wires every button to this class's onClick and picks
 * the preview from the "fromWhere" entry of mParameters. onClick closes the dialog first and then
 * routes by view id to WeChat sharing, postImage or saving to a file. The bitmap and the
 * "ShareImg" path in mParameters are read again at click time, so both must stay valid while the
 * dialog is open.
 */
package com.lorrero.dascom.module_mine.widget

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lorrero.dascom.lib_base.base.ShareCommunityDialog
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.FileUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.wechatshare.WechatShareManager
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.databinding.MineLayoutMeadalShareBinding
import java.util.Calendar

/**
 * describe：分享勋章弹窗
 */
class MyMedalShareDialog(mContext: Activity, mParameters: Map<String, Any>, bitmap: Bitmap) : ShareCommunityDialog(mContext, R.style.DialogStyleBottom), View.OnClickListener {
    /**
     * Held as public vars, so onClick uses whatever values these fields hold when a button is
     * tapped.
     */
    var mContext:Activity = mContext
    var mParameters: Map<String, Any> = mParameters
    var bitmap:Bitmap = bitmap
    private var shareBitmap: Bitmap? = null
    private var shareManager: WechatShareManager? = null
    var binding = MineLayoutMeadalShareBinding.inflate(layoutInflater)
    init {
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        window?.setWindowAnimations(R.style.AnimBottom)
        //返回按钮
        binding.ivBack.setOnClickListener(this)
        //分享区域宽度设为屏幕宽度
        val layoutParams: ViewGroup.LayoutParams = binding.shartPart.layoutParams
        // The cast requires shartPart's parent to be a FrameLayout; any other parent type throws
        // ClassCastException while the dialog is being built.
        val parameterss = layoutParams as FrameLayout.LayoutParams
        parameterss.width = mContext.resources.displayMetrics.widthPixels
        binding.shartPart.layoutParams = parameterss
        //微信分享好友
        binding.idIvWechat.setOnClickListener(this)
        //微信分享朋友圈
        binding.idIvWechatFriends.setOnClickListener(this)
        //分享万步链圈
        binding.idIvLorrero.setOnClickListener(this)
        //保存图片到本地
        binding.rlSavePic.setOnClickListener(this)
        //设置点击背景空白处dialog消失
        setCanceledOnTouchOutside(true)
        shareManager = WechatShareManager.getInstance(mContext)//微信分享
        // Only these three "fromWhere" values fill the preview; any other value, or a missing key,
        // leaves ivCut empty and shareBitmap null.
        if ("MyMedalActivity" == mParameters["fromWhere"] || "MedalDetailActivity" == mParameters["fromWhere"]) {
            shareBitmap = if (this.bitmap == null) BitmapFactory.decodeFile(mParameters["ShareImg"] as String) else this.bitmap
            binding.ivCut.setImageBitmap(this.bitmap)
        } else if ("CertificateShowActivity" == mParameters["fromWhere"]) {
            // Only the certificate case makes the save button visible here.
            binding.rlSavePic.visibility = View.VISIBLE
            shareBitmap = if (this.bitmap == null) BitmapFactory.decodeFile(mParameters["ShareImg"] as String) else this.bitmap
            binding.ivCut.setImageBitmap(this.bitmap)
        }
    }

    override fun onClick(v: View) {
        // Dismissing before the branch closes the dialog even when the WeChat check below returns
        // early.
        dismiss()
        when(v.id) {
            R.id.id_iv_wechat -> {
                if (!Utils.isWeixinAvilible(mContext)) {
                    SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端")
                    return
                }
                if ("MyMedalActivity" == mParameters["fromWhere"] || "MedalDetailActivity" == mParameters["fromWhere"] || "CertificateShowActivity" == mParameters["fromWhere"]) {
                    // Scales to a fixed 1200 x 1929 whatever the source size, so an image of
                    // another aspect ratio is stretched; shareBitmap is replaced on every tap.
                    shareBitmap = Bitmap.createScaledBitmap(this.bitmap, 1200, 1929, true)
                    // Passes 0 for the friend button, while the moments branch passes 1 with
                    // otherwise identical code.
                    shareManager!!.shareByWebchat(shareBitmap, mParameters, 0)
                }
            }
            R.id.id_iv_WechatFriends -> {
                if (!Utils.isWeixinAvilible(mContext)) {
                    SimpleHUD.showInfoMessage(mContext, "您尚未安装微信客户端")
                    return
                }
                if ("MyMedalActivity" == mParameters["fromWhere"] || "MedalDetailActivity" == mParameters["fromWhere"] || "CertificateShowActivity" == mParameters["fromWhere"]) {
                    shareBitmap = Bitmap.createScaledBitmap(this.bitmap, 1200, 1929, true)
                    shareManager!!.shareByWebchat(shareBitmap, mParameters, 1)
                }
            }
            R.id.id_iv_lorrero -> {
                // Casting with as String throws if "ShareImg" is missing or not a String.
                val shareImg = mParameters["ShareImg"] as String
                postImage(mContext, shareImg)
            }
            R.id.rl_save_pic -> {
                // The timestamp, to the second, is passed to saveBitmap, so two saves within the
                // same second get the same value.
                val time = DateUtil.formatTime1(Calendar.getInstance().timeInMillis, "yyyy-MM-dd HH:mm:ss")
                FileUtils.saveBitmap(mContext, bitmap, time)
                ToastUtils.showCommonToastBg("保存成功")
                dismiss()
            }
        }
    }
}
