/*
 * Hosts the detail screen for one activity id, showing either a state fragment or a history
 * fragment in the fl_content container. Both fragments are built once in onCreate and reused by
 * switchPage, which opens on the state fragment. The history page goes on the back stack only
 * after userActiveDataResponse has been set, so the back key then returns to the state page. With
 * an empty back stack, back leaves the screen and clears isLoadData.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_http.response.sport_entries.PersonSignDetail
import com.lorrero.dascom.lib_http.response.sport_entries.UserActiveDataResponse
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.databinding.ActivityActivitiesDetailBinding
import com.lorrero.dascom.module_compete.sport_entries.fragment.ActivitiesHistoryFragment
import com.lorrero.dascom.module_compete.sport_entries.fragment.ActivitiesStateFragment

class ActivitiesDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityActivitiesDetailBinding
    /**
     * Read from the "aid" extra; a missing extra becomes the text "null", because toString is
     * called on a nullable value.
     */
    lateinit var aid: String
    /**
     * Nothing in this class assigns this or userActiveDataResponse, so they are set from outside
     * before checkInitData reports them ready.
     */
    lateinit var personSignDetail: PersonSignDetail
    lateinit var userActiveDataResponse: UserActiveDataResponse
    private lateinit var mFragment: Fragment
    lateinit var activitiesStateFragment: ActivitiesStateFragment
    lateinit var activitiesHistoryFragment: ActivitiesHistoryFragment

    /**
     * Cleared on exit and in onDestroy; nothing in this class sets it to true.
     */
    var isLoadData = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityActivitiesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(binding.tvStatusBar.id, 0)
        binding.title.ivBack.setOnClickListener { onBackPressed() }
        aid = (intent?.getStringExtra("aid")).toString()
        activitiesStateFragment = ActivitiesStateFragment()
        activitiesHistoryFragment = ActivitiesHistoryFragment()
        switchPage(0)
    }

    fun switchPage(flag: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Any flag other than 0 selects the history fragment; for example, switchPage(1) and
        // switchPage(2) both show it.
        mFragment = if (flag == 0)
            activitiesStateFragment
        else
            activitiesHistoryFragment
        beginTransaction.replace(R.id.fl_content, mFragment)
        //刚进来不需要，获取数据成功需要添加到回退栈
        if (flag != 0) {
            // Without this check, the history page would not be pushed, and the back key would
            // close the activity instead of returning to the state page.
            if (this::userActiveDataResponse.isInitialized) {
                beginTransaction.addToBackStack("activitiesHistoryFragment")
            }
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved.
        beginTransaction.commitAllowingStateLoss()
    }

    //设置顶部标题
    fun setTopTitle(flag: Int) {
        binding.title.tvTitle.text = if (flag == 0)
            "活动详情"
        else
            "挑战记录"
    }


    /**
     * 不能少任何一个数据
     */
    fun checkInitData(): Boolean {
        // Returns true while either field is still unset, so true means data is missing and false
        // means both are loaded.
        return !this::personSignDetail.isInitialized || !this::userActiveDataResponse.isInitialized
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            super.onBackPressed()
            isLoadData = false
        }
    }


    override fun onDestroy() {
        isLoadData = false
        super.onDestroy()
    }

}
