/*
 * Shows a server-supplied list of souvenirs for the event passed in as "aid", lets the user check
 * exactly one, and saves the choice before moving on to the next sign-up step. On creation the
 * activity sets up the list and adapter, then fetches the goods, expanding the first souvenir that
 * has specs. Tapping a souvenir's radio button unchecks every other item and records single-option
 * specs in the adapter's goodsHashMap. The Next button asks isFinish whether the checked item's
 * specs are complete and in stock. If they are, it writes the reward id and a JSON list of chosen
 * specs to SharedPreferences, then calls SportEntriesUtils.startNextStep.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.ItemDivider
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelSouvenirResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelSouvenirResponse.Re
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySelSouvenirBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportSelSouvenirAdapter
import com.lorrero.dascom.module_compete.sport_entries.bean.MaxMinBean
import com.lorrero.dascom.module_compete.sport_entries.bean.SportGoodsBean
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils
import kotlinx.coroutines.launch

class SportSelSouvenirActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySelSouvenirBinding
    /**
     * Event id read from the launch intent; sent with every request and handed to the next step.
     */
    private var aid = ""
    private lateinit var adapter: SportSelSouvenirAdapter
    /**
     * Holds the most recent response list; appended to the adapter as it is.
     */
    private var reList: List<Re>? = null
    /**
     * Starts at 4 and is replaced by the statusindex of each successful response; onClick passes
     * it to startNextStep.
     */
    var statusindex = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelSouvenirBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarUtils.setStatus(this, binding.tvStatusBar)

        // initData must run before initListener because it creates the lateinit adapter, which
        // initListener uses at once.
        initData()

        initListener()
    }

    private fun initListener() {

        binding.ivBack.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)

        // A row tap clears the adapter's isSel flag, hands it the tapped position, and scrolls
        // that row into view.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.isSel = false
            adapter.setPos(position)
            binding.rvData.smoothScrollToPosition(position)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.rb_num_one) {                      //单选纪念品

                val selectPosition = adapter.data.size
                var j = 0
                var isFlag = false

                for (i in 0 until selectPosition) {
                    if ((adapter.data[i] as Re).isChecked) {
                        if (position != i) {
                            (adapter.data[i] as Re).isChecked = false
                        } else {
                            isFlag = true
                        }
                    } else {
                        (adapter.data[i] as Re).isChecked = false
                    }
                }
                // Runs only when the tapped row was not already checked. The row is checked,
                // expanded, and marked as the adapter's current selection.
                if (!isFlag) {
                    (adapter.data[position] as Re).isChecked = true

                    (adapter.data[position] as Re).isOpen = true
                    adapter.n = position
                    adapter.isSel = true
                    (adapter.data[position] as Re).arrList.forEach { data -> //唯一规格的商品直接记录规格的sid
                        val type = position.toString() + "&" + j
                        // Only specs with isonly == 1 are recorded here. When both the maxl and
                        // the minl option are usable, the minl sid is written second and wins.
                        if (data.isonly == 1) {
                            if (data.maxl != null && !TextUtils.isEmpty(data.maxl!!.dlname) && !TextUtils.isEmpty(
                                    data.maxl!!.dlval
                                )
                            )
                                adapter.goodsHashMap[type] = data.maxl!!.sid
                            if (data.minl != null && !TextUtils.isEmpty(data.minl!!.dlname) && !TextUtils.isEmpty(
                                    data.minl!!.dlval
                                )
                            ) adapter.goodsHashMap[type] = data.minl!!.sid
                        }
                        // j advances for every spec, recorded or not, so the key index always
                        // matches the spec's position in arrList.
                        j++
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // Pull-to-refresh drops the current rows and every recorded selection in both maps, then
        // fetches the list again, so no spec chosen before the refresh counts toward isFinish.
        binding.srlRefresh.setOnRefreshListener { _ ->             //下拉刷新
            adapter.data.clear()

            adapter.isSel = true
            hashMap.clear()
            adapter.goodsHashMap.clear()
            adapter.notifyDataSetChanged()
            requestData()
        }
    }

    private fun initData() {
        SimpleHUD.showLoadingMessage(this, R.string.loading, true)
        // The companion map belongs to the class, not the instance, so it is cleared here to drop
        // entries left over from an earlier screen.
        hashMap.clear()

        binding.rvData.layoutManager = LinearLayoutManager(this)
        adapter = SportSelSouvenirAdapter(R.layout.item_sel_souvenir)
        binding.rvData.addItemDecoration(
            ItemDivider()
                .setDividerColor(ContextCompat.getColor(this, R.color.color_F6F6F6))
                .setDividerWith(25)
        )
        binding.rvData.adapter = adapter

        // getStringExtra returns null when the extra is absent, and toString then turns it into
        // the text "null".
        aid = intent.getStringExtra("aid").toString()

        requestData()
    }

    private fun requestData() {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        basePhpRequest["aid"] = aid
        // The coroutine is tied to the activity's lifecycle. The refresh indicator is stopped on
        // both the success path and the failure path.
        lifecycleScope.launch {
            try {
                val baseResult = RequestNetwork.getSelectGoods(basePhpRequest)

                binding.srlRefresh.finishRefresh()
                // The response is cast to SportSelSouvenirResponse at each use; a different type
                // would throw and end up in the catch below.
                statusindex = (baseResult.data as SportSelSouvenirResponse).statusindex

                //展开第一个有规格的纪念品
                for (i in 0 until (baseResult.data as SportSelSouvenirResponse).res.size) {
                    if ((baseResult.data as SportSelSouvenirResponse).res[i].arrList.isNotEmpty()) {
                        (baseResult.data as SportSelSouvenirResponse).res[i].isOpen = true
                        // Only the first item with a non-empty arrList is expanded.
                        break
                    }
                }
                reList = (baseResult.data as SportSelSouvenirResponse).res
                // addData appends rather than replaces, which is why the refresh listener clears
                // adapter.data first.
                adapter.addData(reList!!)
            } catch (e: Exception) {
                binding.srlRefresh.finishRefresh()
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> finish()
            binding.tvNext.id -> {
                var rewardId = 0
                var isChecked = false
                var gnum = 0
                var goodsInfo = ""
                var isfree = 0

                val goodsBeans = ArrayList<SportGoodsBean>()
                // The local values are passed in only as starting values. The real results come
                // back in the list, in the order isChecked, rewardId, isfree, type, gnum.
                val gType = isFinish(
                    adapter.data, adapter.goodsHashMap, isChecked,
                    rewardId, gnum, isfree, goodsBeans
                )
                isChecked = gType[0] as Boolean
                rewardId = gType[1] as Int
                isfree = gType[2] as Int
                val type = gType[3] as Int
                gnum = gType[4] as Int
                // A type of 1 means isFinish has already shown the "pick a spec" toast, so nothing
                // else happens here.
                if (type != 1) {
                    if (!isChecked) {
                        ToastUtils.showToastBlackBg("请选择纪念品")
                    } else if (gnum != 0 || isfree == 1 || isfree == 2) {

                        goodsInfo =
                            if (goodsBeans.isNotEmpty()) {
                                // Turns the collected SportGoodsBeans into a JSON string; an empty
                                // list is saved as an empty string.
                                GsonUtil.GsonString(goodsBeans)
                            } else ""

                        val preferences =
                            this.getSharedPreferences(SportConstant.SPORT_CONSTANT, MODE_PRIVATE)
                        val editor = preferences.edit()
                        editor.putInt(SportConstant.SPORT_REWARD_ID, rewardId)
                        editor.putString(SportConstant.SPORT_GOODS_INFO, goodsInfo)
                        editor.apply()
                        LogUtils.pInfo(
                            javaClass.simpleName,
                            "onClick: 报名系统纪念品--gsonString = $goodsInfo"
                        )
                        SportEntriesUtils.startNextStep(this, statusindex, aid)
                    } else {
                        ToastUtils.showToastBlackBg("选择的商品无货请重新选择")
                    }
                }
            }
        }
    }

    // 返回 [是否选中, 奖品id, isfree, 类型(1 规格未选全, 2 已选中), 库存]
    private fun isFinish(
        data: MutableList<Re>,
        goodsHashMap: HashMap<String, String>,
        isChecked: Boolean,
        rewardId: Int,
        gnum: Int,
        isfree: Int,
        goodsBeans: ArrayList<SportGoodsBean>
    ): ArrayList<Any> {

        var isChecked1 = isChecked
        var gnum1 = gnum
        var rewardId1 = rewardId
        var isfree1 = isfree
        var type = 0
        var i = 0

        // Only the first checked row is examined, because both branches below break out of the
        // loop. The index i tracks that row's position so it can be matched against goodsHashMap
        // key prefixes.
        flag@ for (data1 in data) {
            if (data1.isChecked) {
                isChecked1 = true
                rewardId1 = data1.id
                isfree1 = data1.isfree

                var lastTimeCount = 0
                // Counts the recorded selections whose row prefix equals i. For example, keys
                // "1&0" and "1&1" give a count of 2 for row 1, which is enough when that row has
                // two specs.
                goodsHashMap.forEach { (k, _) ->
                    val keyParts = k.split("&")
                    if (keyParts[0].toInt() == i)
                        lastTimeCount++
                }

                // When the count is at least the number of specs, each spec is checked in order.
                // An item with an empty arrList always passes this test.
                if (lastTimeCount >= data1.arrList.size) {
                    for (i1 in data1.arrList.indices) {

                        val spec = data1.arrList[i1]

                        // gnum1 ends up holding the stock of the last spec examined. A spec with
                        // zero stock stops the loop, and onClick then sees gnum as 0.
                        gnum1 = spec.gnum

                        if (gnum1 == 0) {
                            break
                        }

                        val goodsInfo = StringBuffer()

                        // Builds "name:value|" for each option whose name is not empty. A maxl of
                        // color:red and a minl of size:L become "color:red|size:L" once the
                        // trailing "|" is cut off.
                        if (!TextUtils.isEmpty(spec.maxl.dlname)) {
                            goodsInfo.append(spec.maxl.dlname + ":" + spec.maxl.dlval)
                                .append("|")
                        }
                        if (!TextUtils.isEmpty(spec.minl.dlname)) {
                            goodsInfo.append(spec.minl.dlname + ":" + spec.minl.dlval)
                                .append("|")
                        }
                        if (spec.gnum != 0 && !TextUtils.isEmpty(goodsInfo.toString())) {      //去掉末尾的"|"
                            goodsBeans.add(
                                SportGoodsBean(
                                    spec.goodsid, goodsInfo.substring(
                                        0,
                                        goodsInfo.length - 1
                                    )
                                )
                            )
                        }

                    }
                } else {
                    ToastUtils.showToastBlackBg("请选择商品规格")
                    type = 1
                    break@flag
                }

                // Type becomes 2 when the specs are complete. It stays 0 when no row is checked,
                // and isChecked is then returned as false.
                type = type or 2
                break@flag
            }
            i++
        }
        val result = ArrayList<Any>()
        result.add(isChecked1)
        result.add(rewardId1)
        result.add(isfree1)
        result.add(type)
        result.add(gnum1)
        return result
    }


    companion object {
        /**
         * Shared by every instance; within this class it is only ever cleared, in initData and on
         * refresh.
         */
        var hashMap: HashMap<String, MaxMinBean> = HashMap()

        /**
         * Starts this screen with the event id that initData later reads back under the "aid" key.
         */
        fun launchActivity(activity: Activity, aid: String) {
            val intent = Intent(activity, SportSelSouvenirActivity::class.java)
            intent.putExtra("aid", aid)
            activity.startActivity(intent)
        }
    }
}
