/*
 * Shows a two-column grid of souvenirs for the event id in the launch intent and lets the user
 * select one in-stock item. On confirm it opens the specification screen with that item's pid.
 * onCreate runs initData, which builds the adapter, before initView attaches listeners to it, so
 * that order is required. The list loads in a lifecycle-scoped coroutine on start and on each
 * pull-to-refresh, and every load resets the selection to -1.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivitySelSouvenirAgainBinding
import com.lorrero.dascom.module_compete.sport_entries.adapter.SportSelSouvenirAgainAdapter
import kotlinx.coroutines.launch

/**
 * 选购纪念品(再次选择规格)
 * 启动方式
SportSelSouvenirAgainActivity.launchActivity(this, aid, title)
 */
class SportSelSouvenirAgainActivity : BaseActivity() {

    private lateinit var binding: ActivitySelSouvenirAgainBinding
    /**
     * initData replaces this with the "aid" extra, which can be null; the confirm button then does
     * nothing.
     */
    private var aid: String? = ""
    private var title: String? = null
    /**
     * This comes from a "from" extra that launchActivity does not set, so it is null when the
     * screen is started that way. It is passed on unchanged to the specification screen.
     */
    private var from: String? = ""

    private lateinit var adapter: SportSelSouvenirAgainAdapter

    companion object {
        /**
         * 启动
         * @param activity
         * @param aid
         *              String	赛事id
         * @param title
         *              String	页面标题
         */
        fun launchActivity(activity: Activity, aid: String, title: String) {
            val intent = Intent(activity, SportSelSouvenirAgainActivity::class.java)
            intent.putExtra("aid", aid)
            intent.putExtra("title", title)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelSouvenirAgainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)
        initData()
        initView()
    }

    private fun initData() {
        //获取数据
        this.aid = intent.getStringExtra("aid")
        this.title = intent.getStringExtra("title")
        from = intent.getStringExtra("from")

        // 显示加载中
        SimpleHUD.showLoadingMessage(this@SportSelSouvenirAgainActivity, R.string.loading, true)

        //recyclerView
        binding.rvData.layoutManager = GridLayoutManager(this, 2)
        adapter = SportSelSouvenirAgainAdapter(R.layout.item_sel_souvenir_again)
        binding.rvData.adapter = adapter

        //请求数据
        requestData()
    }

    private fun initView() {
        // A null or empty title extra falls back to the default title string resource.
        binding.tvTitle.text = if (TextUtils.isEmpty(title)) getString(R.string.str_activity_sel_sou_aga_title) else title

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvAffirm.setOnClickListener {
            Log.e("BOBO", "initView: 选规格")
            // A selIndex of -1 means nothing is selected, which is the state after each load.
            if (adapter.selIndex <= -1) {
                return@setOnClickListener
            }
            aid?.let { aid -> SportSelSpecificationActivity.launchActivity(this, aid, adapter.data[adapter.selIndex].pid, from) }
        }

        adapter.setOnItemClickListener { _, view, i ->
            Log.e("BOBO", "initView: 商品信息" + i)
            // Items whose number is 0 cannot be selected, and tapping the item that is already
            // selected changes nothing.
            if (this.adapter.data[i].number == 0) {
                return@setOnItemClickListener
            }
            if (this.adapter.selIndex == i) {
                return@setOnItemClickListener
            } else {
                // The old index is kept so that its row's tick can be cleared after the new row is
                // marked. When getViewByPosition returns null for that row, nothing is cleared.
                val selIndex = this.adapter.selIndex
                this.adapter.selIndex = i
                val view = view.findViewById<ImageView>(com.lorrero.dascom.module_compete.R.id.iv_selection)
                GlideUtils.displayNormal(this, view, R.drawable.icon_souvenir_goods_selected)
                // 取消之前选中项的勾选图标
                this.adapter.getViewByPosition(binding.rvData, selIndex, com.lorrero.dascom.module_compete.R.id.iv_selection)?.let {
                    Glide.with(this).load(R.drawable.icon_souvenir_goods_unselected).into(it as ImageView)
                }

                // The confirm button takes the active background once any item is chosen.
                binding.tvAffirm.setBackgroundResource(R.drawable.bg_come_compete)
            }
        }

        //下拉刷新
        binding.srlRefresh.setOnRefreshListener {
            requestData()
        }
    }


    private fun requestData() {
        val baseHttpRequest = HttpReqParaCommon.getBasePhpRequest(this)
        // The event id is added to the shared base parameters; a null aid is put in as it is.
        baseHttpRequest["aid"] = aid

        lifecycleScope.launch {
            try {
                val bean = RequestNetwork.getActibeKeepsake(baseHttpRequest)
                Log.i("BOBO", "requestData: ${bean.data}")
                // Clearing the list and the selection before adding new data keeps an old selIndex
                // from pointing into the new list.
                adapter.data.clear()
                adapter.selIndex = -1
                adapter.notifyDataSetChanged()
                adapter.addData(bean.data)
            } catch (e: Exception) {
                ToastUtils.showShortToast(e.message)
            }
            // This runs after both a success and a caught failure, so the refresh spinner stops in
            // either case.
            binding.srlRefresh.finishRefresh()
        }
    }
}
