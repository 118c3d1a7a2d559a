/*
 * Shows a screen with one switch that controls whether the user takes part in the health index
 * ranking, and keeps that switch in step with the server. On start, getHealthRank sets the switch.
 * A checked-change listener then reacts only to taps: switching on calls editHealthRank(0) at
 * once, while switching off first asks for confirmation and sends status 1 only on confirm. When a
 * request fails or the dialog is cancelled, code flips the switch back, and the press check stops
 * that flip from sending another request.
 */
package com.lorrero.dascom.module_community.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.HealthRankResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.databinding.ActivityHealthIndexSettingBinding

class HealthIndexSettingActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityHealthIndexSettingBinding
    /**
     * binding must be assigned before init, initData and initListener run, since all three read
     * views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthIndexSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        initData()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
    }

    /**
     * Sends the chosen status together with the common base request fields: 0 when the switch is
     * turned on, 1 after the user confirms turning it off.
     */
    private fun editHealthRank(status: Int) {
        val impl = ApiImpl()
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(
            this
        )
        basePhpRequest.put("status", status)
        impl.editHealthRank(object : BaseCallBack<HealthRankResponse?>(this@HealthIndexSettingActivity) {
                override fun onSuccess(t: HealthRankResponse?) {
                    // A null response is not equal to 1, so it shows the rank_open message.
                    if (t?.isOpen== 1) {
                        ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.rank_close))
                    }else{
                        ToastUtils.showToastBgShort(mActivity.getResources().getString(R.string.rank_open))
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    ToastUtils.showShortToast(e?.message)
                    // revert the switch to its state before the failed request
                    binding.switchRank.isChecked=!binding.switchRank.isChecked
                }
            }, basePhpRequest)
    }

    private fun initData() {
        val impl = ApiImpl()
        val basePhpRequest =
            HttpReqParaCommon.getBasePhpRequest(this)
        impl.getHealthRank(object :BaseCallBack<HealthRankResponse?>(this@HealthIndexSettingActivity){
            override fun onSuccess(t: HealthRankResponse?) {
                // The switch is checked only when isrank is 0; a null response or any other value,
                // for example isrank 1, leaves it unchecked.
                binding.switchRank.isChecked=t?.isrank==0
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtils.showShortToast("排行榜状态获取失败")
            }
        },basePhpRequest)

        binding.switchRank.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            } else {
                if (isChecked) editHealthRank(0)
                else {
                    val layout_custom_friend_setting_dialog = R.layout.layout_custom_friend_setting_dialog
                            // The dialog is set as not cancelable, so only its two buttons close
                            // it, and each of them settles the switch state.
                            CustomDialog.show(object :
                        OnBindView<CustomDialog?>(layout_custom_friend_setting_dialog) {
                        override fun onBind(dialog: CustomDialog?, v: View?) {
                            val tv_title = v!!.findViewById<TextView>(R.id.tv_title)
                            tv_title.visibility = View.GONE
                            val tv_content = v.findViewById<TextView>(R.id.tv_content)
                            tv_content.text ="关闭排行榜后，将接收不到健康指数排行榜推送"
                            val tv_ok = v.findViewById<TextView>(R.id.tv_ok)
                            tv_ok.text = "确定"
                            v.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
                                editHealthRank(1);
                                dialog?.dismiss()
                            }
                            v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                                // The switch is off at this point, so turning it back on undoes
                                // the user's tap, and the press check keeps this from calling
                                // editHealthRank.
                                binding.switchRank.isChecked=true;
                                dialog?.dismiss()
                            }

                        }
                    })
                        .setCancelable(false)
                        .setMaskColor(Color.parseColor("#4D000000"))
                }
            }
        }
    }

    private fun init() {
        // tvStatusBar is sized to the status bar height so that content starts below the
        // transparent status bar. Its layout params are cast to LinearLayout params, so its parent
        // must be a LinearLayout.
        val statusBarHeight = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        val param: LinearLayout.LayoutParams =
            binding.tvStatusBar.getLayoutParams() as LinearLayout.LayoutParams
        param.width = LinearLayout.LayoutParams.MATCH_PARENT
        param.height = statusBarHeight
        binding.tvStatusBar.setLayoutParams(param)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the back icon is registered with this listener, and tapping it closes the
            // screen.
            R.id.iv_back->finish()
        }
    }
}
