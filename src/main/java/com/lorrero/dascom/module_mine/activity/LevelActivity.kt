/*
 * Shows the signed-in user's experience level screen. onCreate reads a cached member profile JSON
 * stored under a key built from the user id, takes its exper part, and passes it to initView
 * (title bar, fixed explanation lines, level labels, color scheme by level) and then initData
 * (server request for level details). When the request succeeds, updateUi replaces the explanation
 * lines and fills the labels and the progress bar. A theme background is applied once, then again
 * whenever the shared background event delivers a non-null config.
 */
package com.lorrero.dascom.module_mine.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager
import com.lorrero.dascom.lib_base.theme.ThemeUtils
import com.lorrero.dascom.lib_base.utils.PreferenceHelper
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.Exper
import com.lorrero.dascom.lib_http.response.MemberProfileNew
import com.lorrero.dascom.lib_http.response.mine.ExperPresInfo
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.adapter.LevelPopularityAdapter
import com.lorrero.dascom.module_mine.databinding.ActivityLevelBinding
import java.lang.reflect.Type

class LevelActivity : BaseActivity() {

    lateinit var binding: ActivityLevelBinding

    /**
     * Backs the adapter: initView fills it with three fixed lines and updateUi replaces them with
     * the server's desc list, so both must change this same list instance.
     */
    private val dataList = ArrayList<String>()

    private lateinit var levelPopularityAdapter: LevelPopularityAdapter

    private lateinit var levelBackgroundView: View

    private lateinit var levelBackgroundImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        levelBackgroundView = findViewById(R.id.level_background_view)
        levelBackgroundImage = findViewById(R.id.level_background_image)

        val userId = LoginInfoSp.getInstance(mActivity).userId
        // With no cached profile (null or empty), onCreate returns here, so no views are
        // initialised, no request is sent and no theme observer is registered.
        val data: String = PreferenceHelper.get(mActivity, "mine_collection", "MineFragment_1$userId", "") ?: return
        if(TextUtils.isEmpty(data)) return
        val gson = Gson()
        val type: Type = object : TypeToken<MemberProfileNew?>() {}.type
        // Only the third component, the experience data, is kept for both init steps.
        var (_, _, exper, _, _, _, _) = gson.fromJson<MemberProfileNew>(data, type)

        // initView must run first because it creates levelPopularityAdapter, which updateUi uses
        // when the request returns.
        initView(exper)

        initData(exper)

        // 初始化主题背景配置
        val themeUtils = ThemeUtils.getInstance()
        // Applies the stored background now; the observer below only reacts to configs posted
        // afterwards.
        themeUtils.loadCurrentHealthBgConfig(mActivity, levelBackgroundView, levelBackgroundImage)
        // 观察主题变化事件
        HealthBackgroundEventManager.bgConfigChanged.observe(this) { config ->
            if (config != null) {
                ThemeUtils.getInstance().updateHealthBackground(config, levelBackgroundView, levelBackgroundImage)
            }
        }
    }

    private fun initData(exper: Exper) {
        val request = HttpReqParaCommon.getBasePhpRequest(mActivity)
        request.put("type", "1")
        request.put("level", exper.level) // 当前经验值等级
        ApiImpl().experPresInfo(object : BaseCallBack<ExperPresInfo>(mActivity) {
            override fun onSuccess(t: ExperPresInfo) {
                updateUi(t)
            }
        }, request)
    }

    fun updateUi(t: ExperPresInfo) {
        GlideUtils.displayNormal(this, binding.ivHonorPic, t.info.lpic)
        binding.tvLevelDesc.text = t.info.lname
        binding.tvExperienceLeft.text = t.info.lowvalue
        binding.tvExperienceMiddle.text = t.info.remainval + "经验值"
        binding.tvExperienceRight.text = t.info.highvalue
        // This overwrites the lname set above, so the label ends up showing desc.
        binding.tvLevelDesc.text = t.info.desc

        dataList.clear()
        dataList.addAll(t.desc)
        levelPopularityAdapter.notifyDataSetChanged()

        try {
            // When isTop is "1" the next-level label becomes MAX, and the remaining-experience row
            // is hidden with INVISIBLE, so it keeps its space in the layout.
            if (TextUtils.equals("1", t.info.isTop)) {
                binding.tvNextLevel.text = "MAX"
                binding.llExperienceMiddle.visibility = View.INVISIBLE
                binding.tvNextLevel.setTextColor(Color.parseColor("#9d8e77"))
                binding.tvExperienceRight.setTextColor(Color.parseColor("#9d8e77"))
            } else {
                binding.llExperienceMiddle.visibility = View.VISIBLE
            }
            //计算百分比
            // （当前经验值-最低经验值）/（最高经验值-最低经验值）
            val distance =
                (t.info.nowval.toDouble() - t.info.lowvalue.toDouble()) / (t.info.highvalue.toDouble() - t.info.lowvalue.toDouble())
            // Example: nowval 150, lowvalue 100 and highvalue 300 give (150-100)/(300-100)=0.25,
            // so progress is 25; toInt truncates toward zero. Non-numeric strings throw and are
            // caught below, leaving progress unchanged. If highvalue equals lowvalue, the division
            // gives Infinity (toInt gives Int.MAX_VALUE) or NaN (toInt gives 0).
            val progress = (distance * 100).toInt()

            binding.sbSeekbar.progress = progress
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView(exper: Exper) {
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        // 动态设置Top View的height
        val params = binding.tvStatusBar.layoutParams as LinearLayout.LayoutParams
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        // Sizes the spacer view to the status bar height reported by StatusBarCompat.
        params.height = StatusBarCompat.getStatusBarHeight(this)
        binding.tvStatusBar.layoutParams = params

        binding.title.rlTitle2.setBackgroundResource(android.R.color.transparent)
        binding.title.ivBack.setOnClickListener {
            finish()
        }
        binding.title.tvTitle.text = "经验等级"

        dataList.add("等级代表着您在健走上的健康收获。")
        dataList.add("目前等级取决于您万步的总天数。")
        dataList.add("您的经验等级越高，标识着您在健走和健康上的成就越高。")
        levelPopularityAdapter = LevelPopularityAdapter(dataList)

        binding.rvLevel.adapter = levelPopularityAdapter


        binding.tvCurrentLevel.text = "LV." + exper.level
        var currentLevel = 0
        try {
            // If level is not an integer, toInt throws, the next-level label keeps its layout
            // text, and currentLevel stays 0, so the level-0 colors are used.
            currentLevel = exper.level.toInt()
            binding.tvNextLevel.text = "LV." + (currentLevel + 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Levels 0 to 10 each have their own gradient and text colors; any other value, including
        // negatives or levels above 10, reuses the level-0 scheme.
        when (currentLevel) {
            0 -> setColorBg("#b1dae0", "#cfeded", "#6e969c")
            1 -> setColorBg("#f6ad94", "#ffdaca", "#ce8e6c")
            2 -> setColorBg("#f4bbad", "#f8ecea", "#ce8e6c")
            3 -> setColorBg("#f8c9c2", "#ffece6", "#ce8e6c")
            4 -> setColorBg("#b7d2e5", "#d1e4f5", "#889faa")
            5 -> setColorBg("#b7c5df", "#deeefa", "#889faa")
            6 -> setColorBg("#b7c4df", "#e5e9fc", "#889faa")
            7 -> setColorBg("#eece98", "#fdead8", "#a0874b")
            8 -> setColorBg("#f2d8a8", "#f9ebb9", "#a0864b")
            9 -> setColorBg("#e2bf79", "#fef1bf", "#a0874b")
            10 -> setColorBg("#3a3b48", "#63667f", "#fff6da")
            else -> setColorBg("#b1dae0", "#cfeded", "#6e969c")
        }

        // Disabled so the seekbar only displays progress and cannot be dragged.
        binding.sbSeekbar.isEnabled = false
    }

    /**
     * The first two colors form a linear gradient from bottom to top, with colorString1 at the
     * bottom, on the top card; the third colors the level description text. Color.parseColor
     * throws IllegalArgumentException on malformed strings.
     */
    private fun setColorBg(colorString1: String, colorString2:String, colorString3:String) {
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(
                Color.parseColor(colorString1),
                Color.parseColor(colorString2)
            )
        )
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        val cornerRadius = 10 // 圆角半径
        drawable.cornerRadius =
            (cornerRadius * resources.displayMetrics.density) // 转换为像素

        // 应用到View
        binding.llTopBg.setBackground(drawable)
        binding.tvLevelDesc.setTextColor(Color.parseColor(colorString3))
    }

}
