/*
 * Shows one medal at a time in a swipeable gallery banner and lets the user share an earned medal
 * as a rendered image card. onCreate picks where the medal list comes from: a list passed through
 * the companion's static fields, a per-type medal request, or a walking-medal request keyed by
 * intent extras. updateUi builds the banner and keeps mCurrentData on the selected page, and
 * setPageContent redraws the texts, buttons and icon from it. Sharing runs from the tvShare click,
 * optionally through getBitmapCode, into shareTo, which renders the svShare layout to a bitmap,
 * saves it and opens a share dialog.
 */
package com.lorrero.dascom.module_mine.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.Constants
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.ZoneShareResponse
import com.lorrero.dascom.lib_http.response.mine.TypeMedal
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.adapter.MedalBannerAdapter
import com.lorrero.dascom.module_mine.databinding.ActivityMedalDetailBinding
import com.lorrero.dascom.module_mine.widget.MyMedalShareDialog
import com.youth.banner.listener.OnPageChangeListener
import java.io.File
import java.util.Date

class MedalDetailActivity : BaseActivity() {
    /**
     * Medal on the selected page; lateinit, so code that can run before updateUi builds a page
     * checks isInitialized first, as the tvShare click does.
     */
    lateinit var mCurrentData: TypeMedal
    private var id: String? = null
    lateinit var binding: ActivityMedalDetailBinding
    /**
     * Launch arguments live in static fields rather than intent extras, so they are shared by
     * every instance and overwritten by the latest launch or by the extras path in onCreate.
     */
    companion object {
        var mFlag = 0
        var mPosition = 0
        var mType = ""
        var mdata = ArrayList<TypeMedal>()

        /**
         * mdata is replaced only when data is non-null; a null list leaves the previous launch's
         * medals in place, and flag 2 then shows those.
         */
        fun launchActivity(activity: Activity, flag: Int, position: Int, type: String, data: ArrayList<TypeMedal>?) {
            mFlag = flag
            mPosition = position
            mType = type
            if (data != null) {
                mdata.clear()
                mdata.addAll(data)
            }
            val intent = Intent(activity, MedalDetailActivity::class.java)
            activity.startActivity(intent)
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMedalDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // A start whose from extra is "1" takes type and id from extras and forces flag 2, so the
        // later visibility rules treat it as the sport case.
        if ("1" == intent.getStringExtra("from")) {
            mType = "${intent.getStringExtra("type")}"
            id = "${intent.getStringExtra("id")}"
            mFlag = 2
            initWalkingMedal()
        } else {
            // A flag other than 1 or 2 loads nothing, so the banner stays empty and mCurrentData
            // stays uninitialized.
            if (mFlag == 1) {//所有已获得的勋章
                initData()
            } else if (mFlag == 2) {//运动获得
                updateUi(mdata)
            }
        }
    }

    private fun initView() {
        val statusbarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        val linearParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        linearParams.height = statusbarHeight
        binding.tvStatusBar.layoutParams = linearParams
        binding.title.ivBack.setOnClickListener {
            finish()
        }

        binding.tvShare.setOnClickListener {
            if (!::mCurrentData.isInitialized) return@setOnClickListener
            // A positive bmid first fetches a code image for the share card; otherwise the card is
            // shared without one. Non-numeric text counts as no bmid.
            if (mCurrentData.bmid != null && (mCurrentData.bmid!!.toIntOrNull() ?: 0) > 0) {
                getBitmapCode(mCurrentData.bmid)
            } else {
                shareTo()
            }

        }
    }

    private fun initData() {
        // Fetches the medals of mType and hands them to updateUi, which opens on the companion's
        // mPosition.
        val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
        params["type"] = mType

        object : BaseCallBack<List<TypeMedal>>(mActivity) {
            override fun onSuccess(t: List<TypeMedal>) {
                updateUi(t)
            }
        }.also {
            ApiImpl().getTypeMedal(it, params)
        }
    }

    private fun initWalkingMedal() {
        val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
        params["type"] = mType

        object : BaseCallBack<List<TypeMedal>>(mActivity) {
            override fun onSuccess(t: List<TypeMedal>) {
                // Finds the index of the first medal whose mid equals the id extra, e.g. id "7"
                // among mids "3","7" gives mPosition 1. With no match, mPosition keeps its earlier
                // static value, which updateUi then clamps.
                var i = 0
                for (medal in t) {
                    if (id == medal.mid) {
                        mPosition = i
                        break
                    }
                    i++
                }
                updateUi(t)
            }
        }.also {
            ApiImpl().getWalkingMedal(it, params)
        }
    }

    fun updateUi(mData: List<TypeMedal>) {
        // Clamps the start page to the last medal when the position is past the end; an empty
        // list builds no page.
        if (mData.isEmpty()) return
        if (mPosition >= mData.size) mPosition = mData.size - 1
        binding.banner.setStartPosition(mPosition)
        MedalBannerAdapter(mData).let {
            // mActivity is cast to LifecycleOwner, so the cast fails if the base activity is not
            // one.
            binding.banner.setAdapter(it).setBannerGalleryEffect(46, 46, 25, 0.6f)
                .addBannerLifecycleObserver(mActivity as LifecycleOwner)
            // Indexing uses the clamped mPosition, so it is inside the list.
            mCurrentData = mData[mPosition]
            setPageContent()
            // Each updateUi call adds another listener. Each listener indexes the list it was
            // built with, so mCurrentData follows the page the user swipes to.
            binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mCurrentData = mData[position]
                    setPageContent()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    /**
     * The try keeps a bad field from crashing the screen; any step after the throwing one is
     * skipped for this page.
     */
    private fun setPageContent() {
        try {
            binding.tvName.text = mCurrentData.lname
            binding.tvValue.text = mCurrentData.getcond
            binding.tvDesc.text=mCurrentData.desc
            if(mFlag == 1){
                binding.tvValue.visibility = View.VISIBLE
            }else if(mFlag == 2){
                binding.tvValue.visibility = View.GONE
            }
            // isget values other than "1" and "0" change no visibility, so those views keep the
            // state of the previous page.
            if (TextUtils.equals(mCurrentData.isget, "1"))  //已获得
            {
                binding.tvShare.visibility = View.VISIBLE
                binding.tvNoGet.visibility = View.INVISIBLE
                binding.tvTime.visibility = View.VISIBLE
                binding.tvSignUp.visibility = View.INVISIBLE
            } else if (TextUtils.equals(mCurrentData.isget, "0"))  //未获得
            {
                // A sport medal not yet earned but with a positive bmid offers sign-up instead of
                // the not-obtained label.
                if(mFlag==2 && mCurrentData.bmid!=null && (mCurrentData.bmid!!.toIntOrNull() ?: 0)>0){
                    binding.tvShare.visibility = View.INVISIBLE
                    binding.tvNoGet.visibility = View.INVISIBLE
                    binding.tvTime.visibility = View.GONE
                    binding.tvSignUp.visibility = View.VISIBLE
                }else{
                    binding.tvShare.visibility = View.INVISIBLE
                    binding.tvNoGet.visibility = View.VISIBLE
                    binding.tvTime.visibility = View.GONE
                    binding.tvSignUp.visibility = View.INVISIBLE
                }
            }
            // The listener is reset on every page change, but it reads mCurrentData when clicked.
            // The URL gets the user id appended, e.g. bmurl "x?a=1" and user 42 give
            // "x?a=1&userid=42".
            binding.tvSignUp.setOnClickListener {
                PreferenceHelper.putSpData("lorrero_sp", Constants.BASE_SIGN_INFO_TYPE, "26")
                ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                    .withString("url", mCurrentData.bmurl+"&userid="+LoginInfoSp.getInstance(mActivity).userId)
                    .withString("aid",mCurrentData.bmid).navigation()
            }
            GlideUtils.displayCustomIcon(
                mActivity,
                binding.ivCutIcon,
                mCurrentData.picurl,
                R.drawable.base_default_xunzhang
            )
            // gettime is in seconds and is scaled to milliseconds, e.g. "100" becomes 100000; null
            // gives 0. A non-numeric value throws before the text is set, so the previous page's
            // time stays.
            binding.tvTime.text =DateUtil.getDateStr("yyyy.MM.dd",(mCurrentData.gettime?.toLong()?:0)*1000)+"获得"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Requests the share info for signid aid, then loads its codeimg as a bitmap. Both a loaded
     * image and a failed load go on to shareTo; only the loaded one puts a code on the card.
     */
    private fun getBitmapCode(aid: String?) {
        val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
        params["signid"] = aid
        object : BaseCallBack<ZoneShareResponse>(mActivity) {
            override fun onSuccess(t: ZoneShareResponse) {
                GlideUtils.displayNormalCustomTarget(
                        this@MedalDetailActivity,
                        t.codeimg,
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                            ) {
                                // The code image is set before shareTo so that it is part of the
                                // rendered card.
                                binding.ivCode.setImageBitmap(resource)
                                shareTo()
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                shareTo()
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
            }
        }.also {
            ApiImpl().signShareActity(it, params)
        }
    }

    /**
     * Fills the share layout from mCurrentData and the login info, then renders it. Callers must
     * have set mCurrentData, which the tvShare click checks.
     */
    fun shareTo() {
        if (mFlag == 1) {
            binding.tvCutGainMedal.visibility = View.VISIBLE
        } else if (mFlag == 2) {
            binding.tvCutGainMedal.visibility = View.INVISIBLE
        }

        binding.tvCutName.text = mCurrentData.lname
        binding.tvCutValue.text = mCurrentData.getcond
        binding.tvCutNickName.text = LoginInfoSp.getInstance(mActivity).nickName
        // The avatar is read from a local file named by the user id; a missing or unreadable file
        // falls back to the default header drawable.
        val headBitmap = BitmapFactory.decodeFile(
            Config.path() + LoginInfoSp.getInstance(mActivity).userId + "_big.jpg"
        )
        if (headBitmap != null) {
            binding.ivCutHeader.setImageBitmap(headBitmap)
        } else {
            val drawable = resources.getDrawable(
                R.drawable.icon_defult_header
            )
            binding.ivCutHeader.setImageDrawable(drawable)
        }
        var h = 0
        var w = 0
        val childCount = binding.svShare.getChildCount()
        for (i in 0 until childCount) {
            val child = binding.svShare.getChildAt(i)
            h += child.height
        }
        // Posting defers the size read until the view's queued work has run, so the texts and
        // images just set can take part in layout. A zero width or height shows no dialog.
        binding.svShare.post(Runnable {
            h = binding.svShare.getHeight()
            w = binding.svShare.getWidth()
            if (w > 0 && h > 0) {
                val bmp =
                    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888) // 创建一个相同大小的bitmap
                val canvas = Canvas(bmp)
                binding.svShare.draw(canvas)
                // A millisecond timestamp name keeps each saved card distinct within the
                // medalShare cache folder.
                val fileName = DateUtil.getDateStr("yyyyMMddHHmmssSSS", Date()) + ".jpg"
                val strPathPic =
                    Config.FILE_CACHE_PATH + "medalShare" + File.separator
                PictureUtil.saveImage(bmp, strPathPic, fileName)
                val sb = strPathPic + fileName
                // The dialog receives both the saved file path and the in-memory bitmap; ShareWay
                // and fromWhere are passed through as given.
                val map: MutableMap<String, Any> = HashMap()
                map["mScreenWidth"] = resources.displayMetrics.widthPixels
                map["fromWhere"] = "MedalDetailActivity"
                map["ShareImg"] = sb
                map["ShareWay"] = 2
                val shareDialog = MyMedalShareDialog(this@MedalDetailActivity, map, bmp)
                shareDialog.show()
            }
        })
    }

    override fun onDestroy() {
        // Glide's hold on the icon view is released only while the activity is neither finishing
        // nor destroyed; an IllegalArgumentException from that call is ignored, and
        // super.onDestroy runs either way.
        if (!isDestroyed && !isFinishing) {
            if (binding.ivCutIcon!= null) {
                try {
                    Glide.with(mActivity).clear(binding.ivCutIcon)
                }catch (e:IllegalArgumentException){

                }

            }
        }
        super.onDestroy()
    }
}
