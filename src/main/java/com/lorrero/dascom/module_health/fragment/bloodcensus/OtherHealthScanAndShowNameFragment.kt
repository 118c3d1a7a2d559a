/*
 * Lets a user scan a code to pick a person for the blood census flow, then shows that person's
 * name and avatar. Buttons on the view check the camera permission and open the capture screen for
 * a result, or ask for the permission first. The returned userid is stored on the host
 * BloodCensusActivity, sent to the blood user-info API, and parseUserInfo stores the result on the
 * host and swaps the panels. onViewCreated must run before any click or callback, because every
 * view field and the host reference are lateinit.
 */
package com.lorrero.dascom.module_health.fragment.bloodcensus

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.PermissionUtils
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.activity.BloodCensusActivity

class OtherHealthScanAndShowNameFragment(
) : BaseFragment(), View.OnClickListener {
    /**
     * Tags the capture-screen navigation and is matched in onActivityResult; REQUEST_CAME tags the
     * camera permission request, and the two values differ so the callbacks stay apart.
     */
    private val REQUEST_CODE = 0x0066
    private val REQUEST_CAME = 0x006C

    private lateinit var tvTextHint: TextView
    private lateinit var tvItems: TextView
    private lateinit var tvScan: TextView
    private lateinit var tvDownloadData: TextView
    private lateinit var tvStartMeasure: TextView
    private lateinit var tvAgainScan: TextView
    private lateinit var ivUserHead: ImageView
    private lateinit var tvUserName: TextView
    private lateinit var tvUserNickname: TextView
    private lateinit var linScreen: LinearLayout
    private lateinit var linUser: LinearLayout
    /**
     * Set only when the host is a BloodCensusActivity; download, measure, userid and user-info
     * steps all read and write state through it.
     */
    private lateinit var activity: BloodCensusActivity


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_other_health_show_name, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mActivity is BloodCensusActivity) {
            activity = mActivity as BloodCensusActivity
        }
        tvTextHint = view.findViewById(R.id.tv_text_hint)
        tvScan = view.findViewById(R.id.tv_scan)
        tvDownloadData = view.findViewById(R.id.tv_download_data)
        tvStartMeasure = view.findViewById(R.id.tv_start_measure)
        tvAgainScan = view.findViewById(R.id.tv_again_scan_code)
        ivUserHead = view.findViewById(R.id.iv_user_head)
        tvUserName = view.findViewById(R.id.tv_user_name)
        tvUserNickname = view.findViewById(R.id.tv_user_nickname)
        linScreen = view.findViewById(R.id.lin_screen)
        linUser = view.findViewById(R.id.lin_user)
        tvItems = view.findViewById(R.id.tv_items)
        // Header and item texts are read once from the host, so later changes on the host do not
        // show here until the view is rebuilt.
        tvTextHint.text = activity.activityName
        tvItems.text = activity.tips
        tvScan.setOnClickListener(this)
        tvAgainScan.setOnClickListener(this)
        tvDownloadData.setOnClickListener(this)
        tvStartMeasure.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.tv_download_data -> {
//                  下载数据逻辑处理
                    activity.downloadData()
                }
                // Both scan buttons share this path: open the scanner if the camera is granted,
                // show the rationale message if the system asks for one, or else request the
                // permission.
                R.id.tv_scan, R.id.tv_again_scan_code -> {
//                        获取权限并显示扫码界面
                    if (ActivityCompat.checkSelfPermission(
                            mActivity as Context,
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Passing REQUEST_CODE routes the scan result back to onActivityResult;
                        // the fromActivity extra tells the capture screen who launched it.
                        ARouter.getInstance().build("/module_mine/CaptureActivity")
                            .withString("fromActivity", "BloodCensusActivity")
                            .navigation(mActivity as Activity?, REQUEST_CODE)
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                            mActivity as Activity,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        // This branch only shows a message and makes no request, so the user has
                        // to tap scan again to go on.
                        PermissionUtils.getInstance().showMessageOKCancel(
                            mActivity as Context,
                            getString(R.string.permission_camera_hint)
                        )
                    } else {
                        // The answer arrives in onRequestPermissionsResult under REQUEST_CAME.
                        ActivityCompat.requestPermissions(
                            mActivity as Activity,
                            arrayOf(
                                Manifest.permission.CAMERA
                            ),
                            REQUEST_CAME
                        )
                    }
                }
                R.id.tv_start_measure -> {
//                    开始测量操作
                    activity.switchConnect(null, null)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is asked for, so only the first grant result is checked; a denial
        // does nothing and the screen stays as it was.
        if (requestCode == REQUEST_CAME) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                    .withString("fromActivity", "BloodCensusActivity")
                    .navigation(mActivity as Activity?, REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored entirely, whatever its request or result code.
        if (data != null) {
            when (requestCode) {
                REQUEST_CODE -> {
                    when (resultCode) {
//                       通过扫码获取的user_id，调接口根据user_id查询用户详情信息
                        101 -> {
                            val userid = data.getStringExtra("userid")
                            Log.d("BOBO", "onActivityResult: $userid")
                            // The host's checkUserId is overwritten even when the extra is
                            // missing, but the lookup runs only for a non-null id.
                            activity.checkUserId = userid
                            userid?.let { getBloodUserInfo(it) }
                        }

                    }
                }
            }
        }
    }

    private fun getBloodUserInfo(userid: String) {
        // Starts from the shared base parameters, adds userid and drops accessToken, so this
        // request is sent without that key.
        val paramsMap = HttpReqParaCommon.getBasePhpRequest(mActivity as Context)
        paramsMap.put("userid", userid)
        paramsMap.remove("accessToken")
        val api: Api = ApiImpl()
        // Only success is handled here; failures are left to BaseCallBack, and the panels stay
        // unchanged.
        api.getBloodUserInfo(object : BaseCallBack<List<BloodUserInfo>?>(mActivity as Context, false) {
            override fun onSuccess(bloodUserInfo: List<BloodUserInfo>?) {
                parseUserInfo(bloodUserInfo)
            }

        }, paramsMap)

    }

    public fun parseUserInfo(bloodUserInfo: List<BloodUserInfo>?) {
        // Skips the update if the fragment is detached or its view is gone, since the views and
        // dialog need a live screen; a null list also leaves the host's uinfo as it was.
        if (!isAdded || view == null || bloodUserInfo == null) return
        // Only the first entry is used; an empty list makes uinfo null, which then fails the
        // nickname check below.
        activity.uinfo = bloodUserInfo.getOrNull(0)?.uinfo
        // A null or empty nickname counts as a failed lookup: a one-button dialog appears and the
        // scan panel stays, though the host's uinfo has already been replaced.
        if (TextUtils.isEmpty(activity.uinfo?.nickname)) {
            val infoDialog = InfoDialog(
                mActivity as Context,
                "获取用户信息失败，请稍后重试",
                InfoDialog.InfoStyle.Info_OneBtn,
                object : InfoDialog.InfoDialogListener {
                    override fun onConfirmClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    // The one-button style is used, so nothing needs to happen on cancel.
                    override fun onCancelClick(dialog: Dialog) {
                    }

                }
            )
            infoDialog.show()
            // Called after show, once the dialog's layout exists.
            infoDialog.setMsgHorizontal()
            return
        }
        // The user panel replaces the scan panel; only the rescan button inside the layout can
        // start another scan.
        linUser.visibility = View.VISIBLE
        linScreen.visibility = View.GONE
        tvUserName.text = activity.uinfo.username
        tvUserNickname.text = activity.uinfo.nickname
        // The avatar is loaded as a circular image into ivUserHead.
        GlideUtils.displayCircle(mActivity as Context, ivUserHead, activity.uinfo.avatar)

    }
}
