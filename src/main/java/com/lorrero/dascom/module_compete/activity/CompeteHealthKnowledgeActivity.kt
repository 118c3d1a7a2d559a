/*
 * Shows health knowledge categories as tabs over a swipeable pager, one fragment per category.
 * onCreate reads zqid, fid and position from the launching intent, then initData requests the
 * first page of articles for zqid. On success, updateUi builds one tab and one fragment per
 * returned category, or shows the no-data text when there are none. It then picks the starting
 * tab: the index whose category fid equals the intent's fid, otherwise the intent's position.
 */
package com.lorrero.dascom.module_compete.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.lorrero.dascom.lib_base.adapter.BaseFragmentPagerAdapter
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.compete.ArticleList
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivityCompeteHealthKnowledgeBinding
import com.lorrero.dascom.module_compete.fragment.CompeteHealthKnowledgeFragment

class CompeteHealthKnowledgeActivity :BaseActivity() {

    private val binding by lazy {
        ActivityCompeteHealthKnowledgeBinding.inflate(layoutInflater)
    }
    /**
     * Index of the tab selected after loading. It starts as the intent's "position" and is
     * replaced in updateUi when a category's fid matches fid.
     */
    var position=0

    /**
     * These are companion values, so they are shared by every instance, and each onCreate
     * overwrites them with its own intent extras.
     */
    companion object{
        var zqid: String? = ""
        var fid: String? = ""

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)

        binding.topTitle.tvTitle.text = "健康知识中心"
        binding.topTitle.ivBack.setOnClickListener { finish() }
        // getStringExtra returns null when the extra is absent, so these can become null despite
        // the empty-string defaults.
        zqid = intent.getStringExtra("zqid")
        fid = intent.getStringExtra("fid")
        position = intent.getIntExtra("position",0)
        initData()
    }

    /**
     * Sends the base request with page 0 and num 10, and hands a successful ArticleList to
     * updateUi.
     */
    fun initData() {
        val params = HttpReqParaCommon.getBasePhpRequest(this)
        params["zqid"] = zqid
        params["fid"] = ""
        params["page"] = 0
        params["num"] = 10
        ApiImpl().articleListVersion(object : BaseCallBack<ArticleList>(mActivity) {
            override fun onSuccess(t: ArticleList) {
                updateUi(t)
            }

        }, params)
    }
    /**
     * The tab views and fragments are rebuilt from this list each time it is called.
     */
    internal fun updateUi(articleList : ArticleList){
        val fragments: MutableList<CompeteHealthKnowledgeFragment> = ArrayList<CompeteHealthKnowledgeFragment>()
        val titles: MutableList<String> = ArrayList<String>()

        val rticle = articleList.rticle
        // Null and empty lists are treated alike. Both hide the tabs and pager, show the no-data
        // text and skip building any pages.
        if (rticle == null || rticle.isEmpty()) {
            binding.tabLayout.visibility =  View.GONE
            binding.viewPager.visibility =  View.GONE
            binding.tvTvNoData.visibility =  View.VISIBLE
            return
        }
        binding.tabLayout.visibility =  View.VISIBLE
        binding.viewPager.visibility =  View.VISIBLE
        binding.tvTvNoData.visibility =  View.GONE
        // Tab i and fragment i come from the same entry, so tab positions line up with pager
        // pages. For example, with three categories whose second fid equals fid, position becomes
        // 1. With no match it keeps the intent value. With several matches, the last one wins.
        for (i in 0..rticle.size - 1){
            val tab = binding.tabLayout.newTab()

            //返回自定义标题视图
            val view: View = LayoutInflater.from(this)
                .inflate(R.layout.compete_tablayout_tabitem_view, null)
            val tv_text = view.findViewById<TextView>(R.id.tv_text)
            tv_text.setText(rticle[i].name)
            tab.setCustomView(view)
            binding.tabLayout.addTab(tab)
            if (fid == rticle[i].fid) {
                position= i
            }
            val f = CompeteHealthKnowledgeFragment()
            val bundle = Bundle()
            bundle.putString("fid", rticle[i].fid)
            f.arguments = bundle
            fragments.add(f)

        }

        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1

        //给ViewPager设置适配器
        binding.viewPager.adapter =
            BaseFragmentPagerAdapter(supportFragmentManager, titles as ArrayList<String>, fragments)
        //将TabLayout和ViewPager关联起来。
        binding.viewPager.addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {})

        binding.tabLayout
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewPager.currentItem = tab.position

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

        // getTabAt returns null for an out-of-range position, so nothing is selected then.
        // Selecting a tab fires onTabSelected, which moves the pager to that page.
        try {
            binding.tabLayout.getTabAt(position)?.select()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
