/*
 * Shows the user's medals, loaded from the server, in a list, and lets the user share an image of
 * the whole page. onCreate inflates the binding and runs initView, which sets up the status-bar
 * spacer and title actions and binds the adapter to the shared `data` list. initData then fetches
 * medals and refills that same list in place before notifying the adapter. The share icon stays
 * invisible until a non-empty result arrives. shareTo renders the scroll view into a bitmap, saves
 * it as a JPEG in a cache folder and hands the path and bitmap to a share dialog.
 */
package com.lorrero.dascom.module_mine.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.Config
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.PictureUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.mine.MyMedalAll
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.adapter.MyMedalAdapter
import com.lorrero.dascom.module_mine.databinding.ActivityMymeadalBinding
import com.lorrero.dascom.module_mine.widget.MyMedalShareDialog

import java.io.File
import java.util.Date
import java.util.HashMap

class MyMedalActivity : BaseActivity() {
    /**
     * The adapter keeps a reference to this exact list, so new results are copied into it with
     * clear/addAll rather than replacing it.
     */
    val data = ArrayList<MyMedalAll.Medal>()
    private lateinit var binding: ActivityMymeadalBinding
    private lateinit var adapter: MyMedalAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMymeadalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run first: it assigns the lateinit adapter that onSuccess calls
        // notifyDataSetChanged on.
        initView()
        initData()
    }

    private fun initData() {
        val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
        ApiImpl().myMedalAll(object : BaseCallBack<MyMedalAll>(mActivity) {
            override fun onSuccess(t: MyMedalAll) {
                if (t.medal.isNotEmpty()){
                    binding.rvMymeadal.visibility = View.VISIBLE
                    binding.title.ivShare.visibility = View.VISIBLE
                    this@MyMedalActivity.data.clear()
                    this@MyMedalActivity.data.addAll(t.medal)
                    // The first medal group's item count fills tvCount. The second group, if
                    // present, shows as a dot plus its count, so 3 items display as "•3".
                    binding.tvCount.text = t.medal[0].mdata.size.toString()
                    if (t.medal.size>1){
                        val mdata = t.medal[1].mdata.size
                        if (mdata>0){
                            binding.tvCountCertificate.visibility = View.VISIBLE
                            binding.tvCertificateDesc.visibility = View.VISIBLE
                            binding.tvCountCertificate.text = "•"+mdata
                        }else{
                            binding.tvCountCertificate.visibility = View.GONE
                            binding.tvCertificateDesc.visibility = View.GONE
                        }
                    }
                    adapter.notifyDataSetChanged()
                }else{
                    // With no groups the share icon keeps the INVISIBLE state set in initView, so
                    // there is nothing to share.
                    binding.rvMymeadal.visibility = View.GONE
                }
            }

        }, params)
    }

    private fun initView() {
        val statusHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        // The cast assumes the spacer sits in a LinearLayout. Its height is set to the status-bar
        // height because the bar is made transparent above the content.
        val layoutParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = statusHeight
        binding.tvStatusBar.layoutParams = layoutParams
        binding.title.rlTitle6.setBackgroundResource(R.drawable.mine_my_medal_title_1)
        binding.title.ivBack.setOnClickListener {
            finish()
        }
        binding.title.ivShare.visibility = View.INVISIBLE
        binding.title.ivShare.setOnClickListener {
            shareTo()
        }
        adapter = MyMedalAdapter(data)
        binding.rvMymeadal.adapter = adapter
    }

    private fun shareTo() {
        // Adding up the children's heights sizes the bitmap to the full scroll content, including
        // any part scrolled off screen.
        val h = binding.ntScrollview.getChildCount()
        var height = 0
        // Total height of the scroll view's content
        for (i in 0 until h) {
            height += binding.ntScrollview.getChildAt(i).getHeight()
        }
        // 创建对应大小的bitmap
        val bitmap = Bitmap.createBitmap(binding.ntScrollview.getWidth(), height,
                Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The background colour is painted first so areas the views leave transparent don't come
        // out black in the saved JPEG.
        canvas.drawColor(resources.getColor(R.color.common_bg))
        binding.ntScrollview.draw(canvas)
        // A millisecond timestamp keeps each shared image's file name distinct.
        val imgName =
                (DateUtil.getDateStr("yyyyMMddHHmmssSSS", Date())
                        + ".jpg")
        val picDir = Config.FILE_CACHE_PATH + "medalShare" + File.separator
        PictureUtil.saveImage(bitmap, picDir, imgName)
        val shareImg = picDir + imgName
        val paraMap = HashMap<String, Any>()
        paraMap["fromWhere"] = "MyMedalActivity"
        paraMap["ShareImg"] = shareImg
        paraMap["ShareWay"] = 2
        // The dialog receives both the saved file path in paraMap and the bitmap in memory.
        MyMedalShareDialog(mActivity, paraMap,bitmap).show()

    }

}
