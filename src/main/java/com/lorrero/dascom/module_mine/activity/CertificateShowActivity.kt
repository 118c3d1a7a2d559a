/*
 * Shows a certificate image fetched by card id and lets the user share it. onCreate inflates the
 * layout, sizes the status-bar spacer and wires the header buttons, then sends a request with the
 * intent's "cardId". On success the title is set and Glide loads the image URL as a bitmap, which
 * is written to a JPEG named by the current time; the file path is kept in pathPic. updateUi then
 * decodes that file into the zoomable image view. Sharing depends on pathPic, so it does nothing
 * until the download has been saved.
 */
package com.lorrero.dascom.module_mine.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.photoview.PhotoViewAttacher
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.FileUtils
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.mine.CardShowImg
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_mine.databinding.ActivityCertificateShowBinding
import com.lorrero.dascom.module_mine.widget.MyMedalShareDialog

import java.util.Calendar
import java.util.HashMap

class CertificateShowActivity : BaseActivity() {


    lateinit var binding: ActivityCertificateShowBinding
    /**
     * Assigned only in updateUi, so reading it before an image has loaded throws because it is
     * lateinit.
     */
    private lateinit var mAttacher: PhotoViewAttacher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertificateShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }


    private fun initView() {
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        val layoutParams = binding.tvStatusBar.layoutParams
        // The cast requires the spacer's parent to be a LinearLayout, otherwise it throws
        // ClassCastException. Setting the height to the status bar height keeps the content below
        // the bar.
        val layoutParams1 = layoutParams as LinearLayout.LayoutParams
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams1.height = statusBarHeight
        binding.tvStatusBar.layoutParams = layoutParams1
        binding.topTitle.ivShare.visibility = View.VISIBLE
        binding.topTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.topTitle.ivShare.setOnClickListener {
            initShare()
        }


    }

    private fun initShare() {
        // Returns silently while no image has been saved, so tapping share early has no effect.
        if (pathPic == null) {
            return
        }
        val map = HashMap<String, Any>()
        map["fromWhere"] = "CertificateShowActivity"
        map["ShareImg"] = pathPic!!
        map["ShareWay"] = 2
        // The dialog receives the saved file's path in the map and also a bitmap decoded fresh
        // from that same file.
        val bitmap = BitmapFactory.decodeFile(pathPic)
        val shareDialog = MyMedalShareDialog(mActivity, map, bitmap)
        shareDialog.show()
    }


    private fun initData() {
        val cardId = intent.getStringExtra("cardId")
        val imlp = ApiImpl()
        val requestParam = HttpReqParaCommon.getBasePhpRequest(mActivity)
        requestParam["cardid"] = cardId
        imlp.cardShowImg(
            object : BaseCallBack<CardShowImg>(mActivity) {
                override fun onSuccess(t: CardShowImg) {
                    binding.topTitle.tvTitle.text = t.dname
                    downLoadPic(t.img, t.type)

                }
            },
            requestParam
        )
    }

    /**
     * Stays null until the downloaded bitmap has been written to a file.
     */
    private var pathPic: String? = null;
    fun downLoadPic(url: String?, type: String?) {
        Glide.with(this)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val nowTime = Calendar.getInstance()
                    // The 14-digit yyyyMMddHHmmss stamp makes the file name change every second.
                    val format = DateUtil.formatTime1(
                        nowTime.timeInMillis,
                        "yyyyMMddHHmmss"
                    )
                    var path = FileUtils.saveCompressBitmap3(resource, "$format.jpg", 100)
                    pathPic = path
                    // The !! requires saveCompressBitmap3 to return a path; a null result throws
                    // here.
                    updateUi(pathPic!!, type)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

    }

    @SuppressLint("ResourceType", "ResourceAsColor")
    private fun updateUi(path: String, type: String?) {
        // Each call creates a new attacher for the same view.
        mAttacher = PhotoViewAttacher(binding.image)
        val bitmap = BitmapFactory.decodeFile(path)
        // Only the string "1" triggers rotation; any other value, including null, shows the bitmap
        // as decoded.
        if (TextUtils.equals(type, "1")) {
            val newBitmap = adjustPhotoRotation(bitmap, 90F) // 将原图旋转 90 度
            binding.image.setImageBitmap(newBitmap)
        } else {
            binding.image.setImageBitmap(bitmap)
        }

        binding.image.setScaleType(ImageView.ScaleType.FIT_START)
        // The view and the attacher get the same scale type, so the image is fitted and aligned to
        // the start in both.
        mAttacher.setScaleType(ImageView.ScaleType.FIT_START)
    }

    fun adjustPhotoRotation(bitmap: Bitmap, orientationDegree: Float): Bitmap {
        val m = Matrix()
        m.postRotate(orientationDegree)
        // A 90 degree turn swaps the dimensions, so an 800x600 bitmap comes back as 600x800.
        // Passing true filters the pixels while transforming.
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        return rotatedBitmap
    }
}
