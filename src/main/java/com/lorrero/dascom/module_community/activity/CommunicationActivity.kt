/*
 * Hosts a two-tab community screen, "square" and "mine", each holding a FriendCircleFragment
 * inside a ViewPager. The "zqid" extra from the launching intent is passed to every data load.
 * Selecting a tab reloads that tab's fragment with its own type number and second argument. The
 * tab listener is attached after setupWithViewPager, so the first tab is not loaded through it.
 * That load is posted separately after a 500 ms delay.
 */
package com.lorrero.dascom.module_community.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler

import com.google.android.material.tabs.TabLayout
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.module_community.adapter.CommunityFragmentPagerAdapter
import com.lorrero.dascom.module_community.databinding.ActivityCommunicationBinding
import com.lorrero.dascom.module_community.fragment.FriendCircleFragment

class CommunicationActivity : BaseActivity() {

    private lateinit var binding: ActivityCommunicationBinding
    /**
     * This stays null when the launching intent carries no "zqid" extra, and it is then passed on
     * as null.
     */
    private var zqid: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityCommunicationBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        StatusBarUtils.setStatus(this, binding.tvStatusBar, false)

        binding.topTitle.tvTitle.setText("交流广场")
        binding.topTitle.ivBack.setOnClickListener { finish() }

        zqid = intent.getStringExtra("zqid")

        initView()
    }

    fun initView() {
        var list = ArrayList<BaseFragment>()
        var title = arrayOf("广场", "我的")
        var squareFragment = FriendCircleFragment()
        // Each fragment receives its type number in its arguments, and the same number is sent
        // again in its getServerData calls.
        squareFragment.arguments = Bundle().apply {
            putInt("type", 5)
        }
        var mineFragment = FriendCircleFragment()
        mineFragment.arguments = Bundle().apply {
            putInt("type", 4)
        }
        list!!.add(squareFragment)
        list!!.add(mineFragment)
        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        binding!!.viewPager.offscreenPageLimit = 1
        binding!!.viewPager.adapter = CommunityFragmentPagerAdapter(supportFragmentManager, title, list)
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // At position 0, tab.position + 5 equals 5, which matches the type argument given
                // to the square fragment.
                if (tab.position == 0) {
                    (list[tab.position] as FriendCircleFragment).getServerData(tab.position + 5, "1", zqid)
                } else if (tab.position == 1) {
                    (list[tab.position] as FriendCircleFragment).getServerData(4, "2", zqid)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // The Handler is created on the main thread in onCreate, so the delayed load runs there.
        // It uses the same arguments as selecting tab 0.
        Handler().postDelayed({
            (list[0] as FriendCircleFragment).getServerData(5, "1", zqid)
        }, 500)
        // Opens SendTalkActivity and passes no extras.
        binding.tvReleaseTrends.setOnClickListener {
            startActivity(Intent(this, SendTalkActivity::class.java))
        }

    }


}
