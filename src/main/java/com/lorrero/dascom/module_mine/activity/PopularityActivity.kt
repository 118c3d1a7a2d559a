/*
 * Shows the user's prestige level screen. onCreate reads a cached member profile JSON saved under
 * a key built from the user id, takes its prestige part, builds the views and adapters, and then
 * asks the server for level details. The success callback refills four lists that the adapters
 * already hold, notifies each adapter, and moves the banner to the level passed in the intent.
 * initView must run before the callback arrives, because updateUi calls the lateinit adapters it
 * creates. With no cached profile, onCreate returns early and the screen stays bare.
 */
package com.lorrero.dascom.module_mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager
import com.lorrero.dascom.lib_base.theme.ThemeUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.MemberProfileNew
import com.lorrero.dascom.lib_http.response.Prestige
import com.lorrero.dascom.lib_http.response.mine.ExperPresInfo
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.adapter.LevelPopularityAdapter
import com.lorrero.dascom.module_mine.adapter.PopularityAdapter
import com.lorrero.dascom.module_mine.adapter.PopularityBannerAdapter
import com.lorrero.dascom.module_mine.databinding.ActivityPopularityBinding
import com.lorrero.dascom.module_mine.entity.PopularityData

class PopularityActivity : BaseActivity() {

    private lateinit var binding: ActivityPopularityBinding
    private lateinit var levelPopularityAdapter: LevelPopularityAdapter
    private lateinit var equityAdapter: LevelPopularityAdapter
    private var adapterRule: PopularityAdapter? = null
    /**
     * Backing lists are shared by reference with the adapters built in initView and are only
     * changed in place, so each notifyDataSetChanged call sees the new contents.
     */
    private val dataList = ArrayList<String>()
    private val dataEquityList = ArrayList<String>()
    private val dataRule = ArrayList<PopularityData>()
    private val data = ArrayList<ExperPresInfo.Prestige>()
    /**
     * Comes from the "level" intent extra and only chooses the starting banner page; when it is
     * null or empty the banner keeps its default page.
     */
    private var level: String? = null

    // 健康模块背景相关变量
    private lateinit var popularityBackgroundView: View
    private lateinit var popularityBackgroundImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPopularityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val userId = LoginInfoSp.getInstance(mActivity).userId
        level = intent.getStringExtra("level")
        val memberProfileNew =
            PreferenceHelper.get(mActivity, "mine_collection", "MineFragment_1$userId", "")
        // The early return also skips initBackground and the promotion-rule click listener, not
        // just the data load.
        if (TextUtils.isEmpty(memberProfileNew)) {
            return
        }
        // Destructuring keeps only the sixth component of the parsed profile and ignores the rest.
        val (_, _, _, _, _, prestige) = Gson().fromJson<MemberProfileNew>(
            memberProfileNew,
            object : TypeToken<MemberProfileNew>() {}.type
        )
        initView(prestige)
        initData(prestige)
        
        // 初始化背景
        initBackground()
        
        // Opens the advertise page route with the reputation URL and a fixed "fromActivity" extra.
        binding.tvPromotionrule.setOnClickListener({
            ARouter.getInstance().build("/module_health/AdvertisePagerActivity")
                .withString("AdvUrl", UrlContanier.mineReputation)
                .withString("fromActivity", "5").navigation()
        })
    }
    
    /**
     * 初始化背景显示
     */
    private fun initBackground() {
        popularityBackgroundView = binding.popularityBackgroundView
        popularityBackgroundImage = binding.popularityBackgroundImage
        
        // 加载当前设置的健康模块背景
        ThemeUtils.getInstance().loadCurrentHealthBgConfig(this, popularityBackgroundView, popularityBackgroundImage)
        
        // 监听背景设置变化事件
        HealthBackgroundEventManager.bgConfigChanged.observe(this) { config ->
            if (config != null) {
                // 更新健康模块背景
                ThemeUtils.getInstance().updateHealthBackground(config, popularityBackgroundView, popularityBackgroundImage)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView(prestige: Prestige) {
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, 0)
        // The cast assumes the status bar spacer sits in a LinearLayout; any other parent makes
        // this line throw a ClassCastException.
        val layoutParams = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The spacer takes the exact status bar height, which keeps the title bar from sitting
        // under the system bar.
        layoutParams.height = statusBarHeight
        binding.tvStatusBar.layoutParams = layoutParams

        binding.title.rlTitle2.setBackgroundResource(R.drawable.glass_nav_bar_bg)
        binding.title.tvTitle.setText("声望等级")
        binding.title.tvTitle.setTextColor(resources.getColor(R.color.color_333333))
        binding.title.ivBack.setImageResource(R.drawable.icon_back_black)
        binding.title.ivBack.setOnClickListener { finish() }
        val popularityBannerAdapter = PopularityBannerAdapter(data, this)
        binding.banner.setAdapter(popularityBannerAdapter, false)
            .setBannerGalleryEffect(10, 10, 0.90f)
            .addBannerLifecycleObserver(this)
        levelPopularityAdapter = LevelPopularityAdapter(dataList)
        binding.rvPopularity.setAdapter(levelPopularityAdapter)
        equityAdapter = LevelPopularityAdapter(dataEquityList)
        binding.rvEquity.setAdapter(equityAdapter)
        adapterRule = PopularityAdapter(dataRule)
        binding.rvDesc.setAdapter(adapterRule)
    }

    private fun initData(prestige: Prestige) {
        val hashMap = HttpReqParaCommon.getBasePhpRequest(mActivity)
        hashMap["type"] = "2"
        // The request uses the level from the cached profile, not the intent's level, which only
        // picks the banner page.
        hashMap["level"] = prestige.level
        ApiImpl().experPresInfo(object : BaseCallBack<ExperPresInfo>(mActivity) {
            // The lists and the banner change only on success; no other callback override is
            // defined here.
            public override fun onSuccess(t: ExperPresInfo) {
                updateUi(prestige, t)
            }
        }, hashMap)
    }

    private fun updateUi(prestige: Prestige, t: ExperPresInfo) {
        dataList.clear()
        dataList.addAll(t.desc)
        levelPopularityAdapter.notifyDataSetChanged()

        dataEquityList.clear()
        dataEquityList.addAll(t.desc1)
        equityAdapter.notifyDataSetChanged()

        dataRule.clear()
        // Each plain string in desc2 is wrapped in a PopularityData so the rule adapter can show
        // it.
        t.desc2.forEach {
            dataRule.add(PopularityData(it))
        }
        adapterRule?.notifyDataSetChanged()

        data.clear()
        data.addAll(t.prestige)
        // The banner is given its data only after the list is filled, so it shows every prestige
        // entry from the response.
        binding.banner.setDatas(data)
        if (!TextUtils.isEmpty(level)) {
            LogUtils.d("index :$level")
            // Finds the first prestige whose level equals the intent level. For example, with
            // levels "1","2","3" and level "3", index 2 matches and setCurrentItem(2, false) jumps
            // there without animation. The return exits updateUi, so any later matches are
            // ignored. If setCurrentItem throws, the stack trace is printed and the search goes on
            // to the next matching entry.
            data.forEachIndexed { index, value ->
                if (level == value.level) {
                    try {
                        binding.banner.setCurrentItem(index, false)
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
