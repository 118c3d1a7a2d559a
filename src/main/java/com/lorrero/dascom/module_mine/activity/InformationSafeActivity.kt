/*
 * Shows the personal-information-protection menu. It reads bindingNum from the launching intent
 * and routes each row tap in one click handler. The personal-information list and third-party list
 * open the shared web page route, each with its own URL and from set to "1". Only the personal
 * list also receives bindingNum. Account cancellation starts AccountCancelActivity directly.
 */
package com.lorrero.dascom.module_mine.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.module_mine.databinding.ActivityInformationSafeBinding

class InformationSafeActivity: BaseActivity(), View.OnClickListener {
    private val binding: ActivityInformationSafeBinding by lazy {
        ActivityInformationSafeBinding.inflate(layoutInflater)
    }
    /**
     * Overwritten in onCreate by getStringExtra, so it is null when the launching intent has no
     * bindingNum extra, and that null is forwarded as is.
     */
    private var bindingNum: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)

        bindingNum = intent.getStringExtra("bindingNum")

        initView()
    }

    fun initView() {
        binding.topTitle.tvTitle.setText("个人信息保护")
        StatusBarUtils.setStatus(this, binding.topTitle.tvStatusBar, false)
        // The activity itself is the listener for the back icon and all three rows, so onClick
        // must handle each of their ids.
        binding.topTitle.ivBack.setOnClickListener(this)
        binding.rlPersonalInformationList.setOnClickListener(this)
        binding.rlThirdInformationList.setOnClickListener(this)
        binding.rlCancelAccount.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Matches against the bound views' ids; a tap on any other view falls through and does
        // nothing.
        when(v.id) {
            binding.topTitle.ivBack.id     -> finish()
            binding.rlPersonalInformationList.id ->{
                ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url" , UrlContanier.personal_information_list)
                    .withString("bindingNum", bindingNum)
                    .withString("from", "1")
                    .navigation()
            }

            binding.rlThirdInformationList.id -> {
                ARouter.getInstance().build("/module_health/activity/WebPageActivity")
                    .withString("param_url" , UrlContanier.third_information_list)
                    .withString("from", "1")
                    .navigation()
            }
            binding.rlCancelAccount.id ->{
                // Uses an explicit intent instead of the router, so AccountCancelActivity must be
                // in this module or on its classpath.
                startActivity(Intent(this, AccountCancelActivity::class.java))
            }
        }
    }

}
