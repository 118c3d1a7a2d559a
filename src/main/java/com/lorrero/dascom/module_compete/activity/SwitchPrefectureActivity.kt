/*
 * Lets the user pick an activity area from a list supplied by the server, then saves that choice.
 * initData loads the areas into the list that backs the adapter. updateAreaId posts the chosen
 * areaId. When the server answers res "1", it hands areaImg and areaId back to the calling
 * activity with result code 2002 and closes. Any other answer leaves the screen open and returns
 * nothing.
 */
package com.lorrero.dascom.module_compete.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.SaveNewArea
import com.lorrero.dascom.lib_http.response.compete.UareaList
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.adapter.SwitchPrefectureAdapter
import com.lorrero.dascom.module_compete.databinding.ActivitySwitchPrefectureBinding

class SwitchPrefectureActivity : BaseActivity() {
    private val binding: ActivitySwitchPrefectureBinding by lazy {
        ActivitySwitchPrefectureBinding.inflate(layoutInflater)
    }
    /**
     * This is the same list instance the adapter was given, so it is cleared and refilled rather
     * than reassigned.
     */
    var data: ArrayList<UareaList> = arrayListOf()
    var adapter: SwitchPrefectureAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)
        binding.topTitle.tvTitle.text = "我的活动专区"
        binding.topTitle.ivBack.setOnClickListener {
            this.finish()
        }
        binding.rvList.layoutManager = LinearLayoutManager(this)
        adapter = SwitchPrefectureAdapter(this, data)
        binding.rvList.adapter = adapter
        initData()
    }

    fun initData() {
        val hashMap = HttpReqParaCommon.getBasePhpRequest(this)
        ApiImpl().uAreaList(object : BaseCallBack<List<UareaList>>(this) {
            override fun onSuccess(t: List<UareaList>) {
                // Replaces the whole list, so repeated loads do not duplicate entries.
                data.clear()
                data.addAll(t)
                adapter?.notifyDataSetChanged()
            }

        }, hashMap)

    }

     /**
      * Saves the chosen area on the server before returning it; the caller receives the item's
      * image and id only after the server confirms.
      */
     fun updateAreaId(item: UareaList) {
        val hashMap = HttpReqParaCommon.getBasePhpRequest(this)
        hashMap.put("areaId", item.areaId)
        ApiImpl().saveNewArea(object : BaseCallBack<SaveNewArea>(this){
            override fun onSuccess(t: SaveNewArea) {
                if (t.res == "1") {
                    val intent = Intent()
                    intent.putExtra("areaImg", item.areaImg)
                    intent.putExtra("areaId", item.areaId)
                    // Callers read the result under code 2002, with extras areaImg and areaId.
                    setResult(2002, intent)
                    this@SwitchPrefectureActivity.finish()
                }
            }

        }, hashMap)
    }

}
