/*
 * Loads the targets for the activity id passed in the launch intent, lets the user pick exactly
 * one and, on next, saves the picked target id to shared preferences and opens the next step.
 * onCreate inflates the layout, sizes the status bar placeholder, then initData binds the list and
 * fetches items in a lifecycle coroutine. The item click listener keeps a single selection, and
 * onClick reads it back. The fetched result is kept in a field because navigation needs its
 * statusindex.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.ItemDivider
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.sport_entries.SportEntriesSelTargetResponse
import com.lorrero.dascom.lib_http.result.BaseResult
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySportEntriesSelTargetBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportEntriesSelTargetAdapter
import com.lorrero.dascom.module_compete.sport_entries.constant.SportConstant
import com.lorrero.dascom.module_compete.sport_entries.utils.SportEntriesUtils
import kotlinx.coroutines.launch

class SportEntriesSelTargetActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySportEntriesSelTargetBinding
    /**
     * Set only when the request returns without throwing; it stays null while loading is still
     * running or after a failure.
     */
    private var result: BaseResult<SportEntriesSelTargetResponse>? = null
    private val adapter = SportEntriesSelTargetAdapter()

    /**
     * Filled from the "aid" intent extra in initData and reused both for the request and for the
     * next step.
     */
    private var aid: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySportEntriesSelTargetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // init runs after setContentView because it edits the layout params of a view in the
        // inflated binding.
        this.init()
        this.initData()
        this.initListener()
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)

        // Single selection: uncheck every item, then check the tapped one
        adapter.setOnItemClickListener { listadapter, view, position ->
            for (item in listadapter.data.indices) {
                (listadapter.data[item] as SportEntriesSelTargetResponse.EntriesTarget).isChecked =
                    false
            }
            (listadapter.data[position] as SportEntriesSelTargetResponse.EntriesTarget).isChecked =
                true
            // The whole list is refreshed because the row that was checked before can be anywhere
            // in it.
            listadapter.notifyDataSetChanged()
        }

    }


    private fun initData() {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        binding.rvList.addItemDecoration(
            ItemDivider()
                .setDividerColor(ContextCompat.getColor(this, R.color.color_ededed))
                .setDividerWith(
                    SmartUtil.dp2px(1f)
                )
        )
        binding.rvList.adapter = adapter

        SimpleHUD.showLoadingMessage(this, "加载中...", true)

        // The !! throws if the activity is started without this extra, so launchActivity is the
        // expected entry point.
        aid = intent.getStringExtra("aid")!!


        lifecycleScope.launch {
            val para = HttpReqParaCommon.getBasePhpRequest(this@SportEntriesSelTargetActivity)
            para["aid"] = aid
            try {
                result = RequestNetwork.getActivityItems(para)
                // Checks the first item by default so that next has a selection. An empty list
                // throws here, and the catch below logs the error and shows it as a toast, leaving
                // the list empty.
                result!!.data.list[0].isChecked = true
                adapter.addData(result!!.data.list)
            } catch (e: Exception) {
                Log.e("getActivityItems", "initData: ${e.message}")
                ToastUtils.showShortToast(e.message)
            }
        }
    }

    private fun init() {
        // The placeholder view is given exactly the status bar height, so the content below it
        // starts that far down.
        val statusBarHeight1: Int = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        val params = binding.tvStatusBar.layoutParams as RelativeLayout.LayoutParams
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT
        params.height = statusBarHeight1
        binding.tvStatusBar.layoutParams = params
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id -> {
                finish()
            }

            binding.tvNext.id -> {
                var tid = ""
                // Takes the first checked item, and the click listener leaves at most one checked.
                // If none is checked, tid stays empty. A checked item with a null tid throws at
                // the !!.
                for (item in adapter.data.indices) {
                    if ((adapter.data[item] as SportEntriesSelTargetResponse.EntriesTarget).isChecked) {
                        tid =
                            (adapter.data[item] as SportEntriesSelTargetResponse.EntriesTarget).tid!!
                        break
                    }
                }
                val sp = getSharedPreferences(
                    SportConstant.SPORT_CONSTANT,
                    MODE_PRIVATE
                ).edit()
                sp.putString(SportConstant.SPORT_TARGET_ID, tid)
                sp.apply()

                // If loading failed or has not finished, only the preference is written and the
                // screen does not move on.
                val response = result?.data
                if (response != null) {
                    SportEntriesUtils.startNextStep(
                        this,
                        response.statusindex,
                        aid,
                        "1"
                    )
                }
            }

        }
    }


    companion object {
        /**
         * Puts aid into the intent extra that initData requires.
         */
        fun launchActivity(context: Context, aid: String) {
            val intent = Intent(context, SportEntriesSelTargetActivity::class.java)
            intent.putExtra("aid", aid) // 添加要传递的 aid 参数
            context.startActivity(intent)
        }
    }
}
