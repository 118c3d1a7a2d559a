/*
 * Shows a package's goods and lets the user pick a spec for each before moving on to the info
 * form. Callers start it through launchActivity, which passes the aid, pid and from extras that
 * initData reads. requestData loads the package detail in a coroutine, clears every selection
 * index to -1 and fills the adapter, and swipe-to-refresh repeats the same load. Each row's spec
 * dialog writes its chosen indices into the shared packageData. apendData then turns those indices
 * into spec strings, saves them with the package id to shared preferences, and opens
 * SportInfoFormActivity.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportPackageDetilBean
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySelSpecificationBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportSelSpecificaitonAdapter
import com.lorrero.dascom.module_compete.sport_entries.bean.SportGoodsBean
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.dialog.SportSelSpecificationDialog
import kotlinx.coroutines.launch

class SportSelSpecificationActivity : BaseActivity() {

    private lateinit var binding :ActivitySelSpecificationBinding

    private var aid: String? = "" //活动id
    private var pid: String? = "" // 相关ID
    private var from: String? = "" //保存来源

    lateinit var adapter: SportSelSpecificaitonAdapter

    /**
     * Set only after a successful load, so any code that reads it before then would throw;
     * apendData checks isInitialized first.
     */
    lateinit var packageData :SportPackageDetilBean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelSpecificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.setStatus(this,binding.tvStatusBar,false)
        initData()
        initView()
    }

    private fun initData() {
        aid = intent.getStringExtra("aid")
        pid = intent.getStringExtra("pid")
        from = intent.getStringExtra("from")

        // Shown before the first request is sent.
        SimpleHUD.showLoadingMessage(this, R.string.loading, true)

        binding.rvData.layoutManager = LinearLayoutManager(this)
        adapter = SportSelSpecificaitonAdapter()
        binding.rvData.adapter = adapter

        requestData()
    }

    private fun requestData() {
        val httpReq = HttpReqParaCommon.getBasePhpRequest(this)
        httpReq["aid"] = aid
        httpReq["pid"] = pid

        lifecycleScope.launch {

            try {
                val result = RequestNetwork.getpackagedetil(httpReq)
                if (result.data != null) {
                    // Replaces the whole model on each refresh, which drops any spec choices made
                    // before.
                    packageData = result.data as SportPackageDetilBean
                    packageData.arrList.forEach {
                        // -1 means nothing is chosen at that level; typeString appends a part only
                        // when an index is above -1.
                        it.indexSel = -1
                        if(it.tlist.isNotEmpty()){
                            it.tlist.forEach { tlist ->
                                tlist.indexSel = -1
                            }
                        }
                    }
                    binding.tvResName.text = packageData.name

                    Log.i("BOBO", "requestData: $packageData")
                    // Clearing first keeps a refresh from appending a second copy of the rows.
                    adapter.data.clear()
                    adapter.addData(packageData.arrList)
                }
            } catch (e: Exception) {
                ToastUtils.showShortToast(e.message)
            }

            // Runs after both success and a caught failure, so the refresh spinner always stops.
            binding.srlRefresh.finishRefresh()
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSubmit.setOnClickListener {
            Log.e("BOBO", "initView: 下单支付" )

            apendData()
        }

        binding.srlRefresh.setOnRefreshListener {
            requestData()
        }

        adapter.setOnItemClickListener { adapter, view, i ->
            Log.e("BOBO", "initView: 商品信息" + i )

        }

        adapter.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.tv_specifition->{
                    Log.e("BOBO", "规格弹框: " )
                    // The dialog gets the row's own bean, and its callback writes back into that
                    // same row at position i.
                    SportSelSpecificationDialog(
                        this,
                        R.style.myDialog2,
                        packageData.arrList[i],
                        object : SportSelSpecificationDialog.OnItemClick {
                            override fun onClick(typeIndex: Int, subtypeIndex: Int) {
                                // Example: typeIndex 1 and subtypeIndex 0 set the row's indexSel
                                // to 1 and tlist[1].indexSel to 0, so typeString later reads
                                // tlist[1] and childList[0] of it.
                                packageData.arrList[i].isSelected = true
                                packageData.arrList[i].indexSel = typeIndex
                                packageData.arrList[i].tlist[typeIndex].indexSel = subtypeIndex

                                adapter.notifyItemChanged(i)
                            }
                        }).show()
                }
            }
        }
    }

    private fun apendData(){
        // Guards against a submit tap before the first load has finished.
        if (!::packageData.isInitialized) return
        val listGood = ArrayList<SportGoodsBean>()

        packageData.arrList.forEach {
            // When isfree is "1", rows with no spec pass this check; typeString then returns an
            // empty string and the row is skipped.
            if(it.isSelected || packageData.isfree == "1"){
                val typeInfo = typeString(it)
                if(!TextUtils.isEmpty(typeInfo)){
                    listGood?.add(SportGoodsBean(it.goodsid.toInt(),typeInfo))
                }
            }else{
                //未选择规格
                ToastUtils.showShortToastSafe("请选择规格")
                // forEach is inline, so this return leaves apendData itself: the first row without
                // a spec stops the submit, and nothing is saved or launched.
                return
            }
        }

        // If no row produced a spec string, an empty string is stored instead of a JSON array.
        var addCartStr:String = if (listGood.isNotEmpty()){
            GsonUtil.GsonString(listGood)
        }else{
            ""
        }
        
        getSharedPreferences(SportConstant.SPORT_CONSTANT, MODE_PRIVATE).edit().apply {
            putInt(SportConstant.SPORT_REWARD_ID, packageData.id.toInt())
            putString(SportConstant.SPORT_GOODS_INFO, addCartStr)
            // apply() writes in the background; the values are already in memory when the next
            // screen starts.
            apply()
        }

        // If aid is null, the preferences are still saved but no screen opens.
        aid?.let {
            SportInfoFormActivity.launchActivity(this, it, "success",from)
        }
    }

    /**
     * Builds "gtype:color", plus "|gsubtype:size" when a sub-spec is chosen, and returns an empty
     * string when indexSel is -1.
     */
    private fun typeString(item: SportPackageDetilBean.Arr):String{
        val typeInfo:StringBuffer = StringBuffer()

        if(item.indexSel > -1){
            typeInfo.append(item.gtype).append(":").append(item.tlist[item.indexSel].color)
            if(item.tlist[item.indexSel].indexSel > -1){
                // Example: with indexSel 1 and tlist[1].indexSel 2, this appends the size of
                // tlist[1].childList[2].
                typeInfo.append("|").append(item.gsubtype).append(":").append(item.tlist[item.indexSel].childList[item.tlist[item.indexSel].indexSel].size)
            }
        }

        return typeInfo.toString()
    }

    companion object {
        /**
         * The extra keys here must match the keys initData reads.
         */
        fun launchActivity(activity: Activity, aid: String, pid: String,from: String?) {
            val intent = Intent(activity, SportSelSpecificationActivity::class.java)
            intent.putExtra("aid", aid)
            intent.putExtra("pid", pid)
            intent.putExtra("from", from)
            activity.startActivity(intent)
        }
    }
}
