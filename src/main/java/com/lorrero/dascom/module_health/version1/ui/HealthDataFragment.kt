package com.lorrero.dascom.module_health.version1.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.ConfirmGenderResponse
import com.lorrero.dascom.lib_http.response.health.HealthData
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.activity.ConfirmGenderActivity
import com.lorrero.dascom.module_health.activity.UricAcidActivity
import com.lorrero.dascom.module_health.databinding.FragmentHealthDataListBinding
import com.lorrero.dascom.module_health.utils.SharedPreferencesUtils
import com.lorrero.dascom.module_health.version1.adapter.HealthDataAdapter

/**
 * The data centre's cards (a child of HealthFragment): two cards a row, in the order and choice
 * the user saved in HealthCardActivity, each with its newest reading; a tap opens the card's
 * screen. initData() reloads the cards (HealthFragment calls it when the cards change).
 */
class HealthDataFragment : BaseFragment() {
    private var binding: FragmentHealthDataListBinding? = null
    private val data: MutableList<HealthData.HealthDataItem> = ArrayList()
    private var adapter: HealthDataAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentHealthDataListBinding.inflate(inflater, container, false)
        binding = b
        b.rvDataList.layoutManager = object : GridLayoutManager(mActivity, 2) {
            override fun canScrollVertically(): Boolean = false
        }
        adapter = HealthDataAdapter(this, mActivity, data)
        b.rvDataList.adapter = adapter
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    fun initData() {
        val request = HttpReqParaCommon.getJavaRequest(mActivity)
        ApiImpl().healthData(object : BaseCallBack<HealthData>(mActivity, false) {
            override fun onSuccess(t: HealthData) {
                data.clear()
                data.addAll(t)
                adapter?.notifyDataSetChanged()
            }
        }, request)
    }

    /**
     * The uric acid card: its readings are judged by sex, so a user whose sex is not confirmed
     * confirms it first. The state and sex are kept per user for the pages that read them.
     */
    fun userUricGender() {
        val userId = LoginInfoSp.getInstance(mActivity).userId
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        map["userid"] = userId
        ApiImpl().getConfirmStatus(object : BaseCallBack<List<ConfirmGenderResponse>>(mActivity) {
            override fun onSuccess(t: List<ConfirmGenderResponse>) {
                if (t.isEmpty()) {
                    return
                }
                val type = t[0].type
                val sex = t[0].sex
                SharedPreferencesUtils.setParam(mActivity, "GENDERSTATUS$userId", type)
                SharedPreferencesUtils.setParam(mActivity, "GENDER$userId", sex)
                if ("1" == type) {
                    startActivity(Intent(mActivity, UricAcidActivity::class.java))
                } else if (type.isNullOrEmpty() || "0" == type) {
                    startActivity(Intent(mActivity, ConfirmGenderActivity::class.java))
                }
            }
        }, map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
