/*
 * Fetches the start-time confirmation for the activity id passed as "aid" and uses the returned
 * type to choose which fragment fills flContent. That type is also saved to shared preferences
 * under SPORT_CONFIRMTIME_TYPE. A later call to next saves the chosen time and passes statusindex
 * and aid to SportEntriesUtils.startNextStep. Until the request has succeeded, confirmTime stays
 * null and next does nothing.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.sport_entries.ConfirmTime
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.databinding.ActivitySelectStartTimeBinding
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.fragment.PreStartTimeFragment
import com.lorrero.dascom.module_compete.sport_entries.fragment.SelectStartTimeFragment
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils

/**
 * 选择确定时间的页面，在活动没有开始之前
 */
class SelectStartTimeActivity : BaseActivity() {
    /**
     * Being lazy, inflation waits until setContentView in onCreate, after super.onCreate, when
     * layoutInflater is ready.
     */
    private val binding: ActivitySelectStartTimeBinding by lazy {
        ActivitySelectStartTimeBinding.inflate(
            layoutInflater
        )
    }
    var confirmTime: ConfirmTime? = null
    var aid: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)
        binding.topTitle.tvTitle.text = "确认活动开始时间"
        binding.topTitle.ivBack.setOnClickListener { finish() }
        initData()
    }

    fun initData() {
        // A missing extra becomes the text "null", because toString is called on a nullable value.
        aid = (intent?.getStringExtra("aid")).toString()
        // The request holds the common base parameters plus aid.
        val request = HttpReqParaCommon.getBasePhpRequest(this)
        request.put("aid", aid)
        ApiImpl().confirmTime(object : BaseCallBack<ConfirmTime>(this) {
            override fun onSuccess(t: ConfirmTime) {
                goPage(t)
            }
        }, request)
    }

    fun goPage(t: ConfirmTime) {
        confirmTime = t
        val type = t.type
        // The type is saved before the fragment is chosen, so it is stored even when no branch
        // below matches.
        getSharedPreferences(SportConstant.SPORT_CONSTANT, Context.MODE_PRIVATE).edit()
            .putInt(SportConstant.SPORT_CONFIRMTIME_TYPE, type).apply()
        // Type 1 shows PreStartTimeFragment and type 2 shows SelectStartTimeFragment; any other
        // type leaves the container empty.
        when (type) {
            1 -> {
                //直接进入，进入开始时间
                supportFragmentManager.beginTransaction()
                    .replace(binding.flContent.id, PreStartTimeFragment.newInstance("", ""))
                    .commitAllowingStateLoss()
            }
            2 -> {
                supportFragmentManager.beginTransaction()
                    .replace(binding.flContent.id, SelectStartTimeFragment.newInstance("", ""))
                    .commitAllowingStateLoss()
            }
        }
    }

    fun next(time: String) {
        if (confirmTime != null) {
            // An empty time keeps the value saved earlier, and the next step still runs.
            if (!TextUtils.isEmpty(time)) {
                //每次点击报名时间刷新，
                getSharedPreferences(
                    SportConstant.SPORT_CONSTANT,
                    Context.MODE_PRIVATE
                ).edit()
                    .putString(SportConstant.SPORT_SELECT_TIME, time)
                    .apply()
            }
            SportEntriesUtils.startNextStep(this, confirmTime!!.statusindex, aid)
        }

    }

}
