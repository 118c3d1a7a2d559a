/*
 * Shows a form of health indicators for the user currently held by the host BloodCensusActivity,
 * lets the operator fill it in and upload it, then scan and switch to the next user. onViewCreated
 * binds the views, shows the current user, wires the adapter's text-change listener that enables
 * or disables the upload button, and calls requestData to load the indicator rows. uploadData
 * reads each bound EditText, posts the filled rows and, on success, swaps the list for the
 * submitted rows with editing turned off. A scan started from here returns a userid to
 * onActivityResult; getBloodUserInfo and parseUserInfo then fetch that user and show them in a
 * separate card, and "start measure" resets the form for them. The activity's uinfo, checkUserId
 * and census_num are shared state read and written across these steps.
 */
package com.lorrero.dascom.module_health.fragment.bloodcensus

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.BaseApplication
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.request.OtherUploadDataRequestBean
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.OtherUploadDataBean
import com.lorrero.dascom.lib_http.response.blood.BloodUserInfo
import com.lorrero.dascom.lib_http.response.blood.OtherScdataTargetBean
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.result.BaseResult
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.activity.BloodCensusActivity
import com.lorrero.dascom.module_health.adapter.OtherHealthWriteInfoAdapter
import com.lorrero.dascom.module_health.diet.utils.GsonUtil

import kotlinx.coroutines.launch

class OtherHealthWriteInfoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned only when the host is a BloodCensusActivity; under any other host, the first read
     * (for example activityName in onViewCreated) throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: BloodCensusActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_other_health_write_info, container, false
        )
    }

    private lateinit var recyData: RecyclerView
    private lateinit var llOtherHealth: LinearLayout
    private lateinit var ivUserHead: ImageView
    private lateinit var tvUserName: TextView
    private lateinit var tvUserNickname: TextView
    private lateinit var butUpData: TextView
    /**
     * Together with isShowUploadNot, this decides whether the upload button is enabled; the button
     * is enabled only while both are true.
     */
    private var isShowUploadRequired = false
    private var isShowUploadNot = true


    private lateinit var tvDownloadData: TextView
    private lateinit var tvNextUser: TextView
    private lateinit var llClickState: LinearLayout
    private lateinit var llUser: LinearLayout
    private lateinit var tvTextHint1: TextView
    private lateinit var tvStartMeasure: TextView
    private lateinit var tvAgainScanCode: TextView
    private lateinit var tvNickname: TextView
    private lateinit var tvName: TextView
    private lateinit var ivMyUserHead: ImageView
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mActivity is BloodCensusActivity) {
            activity = mActivity as BloodCensusActivity
        }
        llOtherHealth = view.findViewById(R.id.ll_other_health)
        ivUserHead = view.findViewById(R.id.iv_user_head)
        tvUserName = view.findViewById(R.id.tv_user_name)
        tvUserNickname = view.findViewById(R.id.tv_user_nickname)
        recyData = view.findViewById(R.id.recy_data)
        butUpData = view.findViewById(R.id.but_upData)
        llClickState = view.findViewById(R.id.ll_click_state)
        tvDownloadData = view.findViewById(R.id.tv_download_data)
        tvNextUser = view.findViewById(R.id.tv_next_user)
        butUpData.setOnClickListener(this)
        tvDownloadData.setOnClickListener(this)
        tvNextUser.setOnClickListener(this)

        llUser = view.findViewById(R.id.ll_user)
        tvTextHint1 = view.findViewById(R.id.tv_again_text_hint_1)
        tvStartMeasure = view.findViewById(R.id.tv_again_start_measure)
        tvAgainScanCode = view.findViewById(R.id.tv_again_scan_code)
        tvNickname = view.findViewById(R.id.tv_again_nickname)
        tvName = view.findViewById(R.id.tv_again_name)
        ivMyUserHead = view.findViewById(R.id.iv_again_user_head)
        tvStartMeasure.setOnClickListener(this)
        tvAgainScanCode.setOnClickListener(this)
        //下划线
        tvAgainScanCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        tvTextHint1.text = activity.activityName

        // The user card for a newly scanned user stays hidden until parseUserInfo finds a valid
        // user.
        llUser.visibility = View.GONE
        isShowUploadNot = true
        tvUserName.text = activity.uinfo.username
        tvUserNickname.text = activity.uinfo.nickname
        GlideUtils.displayCircle(mActivity, ivUserHead, activity.uinfo.avatar)

        // Runs on every edit and rescans all rows, not only the edited one; rows whose item view
        // is not currently bound (getViewByPosition returns null) are skipped. A required row
        // (state == 1) that is empty sets isShowUploadRequired to false and stops the scan.
        // Example: rows [state 1 "120", state 0 ""] with no tagged field give required = true and
        // not = true, so the button is enabled. If the second row were state 1 and empty, required
        // becomes false and the button is disabled.
        adapter.setAfterTextChangedListener(object : OtherHealthWriteInfoAdapter.AfterTextChangedListener {
            override fun textChanged(position: Int) {
                val itemCount = adapter.data.size
                for (i in 0 until itemCount) {
                    val viewByPosition =
                            adapter.getViewByPosition(recyData, i, R.id.et_value) ?: continue
                    val editText = viewByPosition as EditText
                    val inputText = editText.text.toString()

                    if (adapter.data[i].state == 1 && inputText.isNotEmpty()) {
                        isShowUploadRequired = true
                    } else if (adapter.data[i].state == 1 && inputText.isEmpty()) {
                        isShowUploadRequired = false
                        break
                    }

                    if (adapter.data[i].state != 1 && inputText.isNotEmpty()) {
                        isShowUploadNot = true
                    } else if (adapter.data[i].state != 1 && inputText.isEmpty()) {
                        isShowUploadNot = true
                    }

                    // The first field whose tag is true ends the scan. If its row is not required,
                    // isShowUploadNot becomes false; if it is required, isShowUploadRequired
                    // becomes false. Either way the button ends up disabled.
                    if (editText.tag as Boolean) {
                        if (adapter.data[i].state != 1) {
                            isShowUploadNot = false
                            break
                        }
                        if (adapter.data[i].state == 1) isShowUploadRequired =
                            false
                        break
                    }
                }
                if (isShowUploadRequired && isShowUploadNot) {

                    butUpData.background = ResourcesCompat.getDrawable(
                            mActivity.resources, R.drawable.health_shape_btn_yellow, null
                    )
                    butUpData.isClickable = true
                    butUpData.isEnabled = true

                } else {
                    butUpData.background = ResourcesCompat.getDrawable(
                            mActivity.resources, R.drawable.health_shape_btn_dart_yellow, null
                    )
                    butUpData.isClickable = false
                    butUpData.isEnabled = false
                }
            }

        })





        // Called after the listener is attached, so rows added by the request are already covered
        // by it.
        requestData()

    }

    /**
     * A single instance, created with the fragment, is shared by the text listener, requestData,
     * uploadData and the success callback.
     */
    val adapter: OtherHealthWriteInfoAdapter = OtherHealthWriteInfoAdapter()

    /**
     * Fetches the indicator rows for the current census number, taken from the activity as
     * "bnumber".
     */
    private fun requestData() {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(activity)

        basePhpRequest["bnumber"] = activity.census_num

        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed. Any exception, including a failed cast of the result, ends up in
        // the toast below.
        lifecycleScope.launch {
            try {
                val result =
                        RequestNetwork.otherScdataTarget(basePhpRequest) as BaseResult<MutableList<OtherScdataTargetBean>>
                recyData.visibility = View.VISIBLE
                // The layout manager and adapter are set again on every call; clear followed by
                // addData then replaces the rows instead of appending to them.
                recyData.layoutManager = LinearLayoutManager(context)
                recyData.adapter = adapter
                adapter.isEnable = true
                Log.i("BOBO", "requestData: ${result?.data}")
                adapter.data.clear()
                adapter.addData(result.data)
            } catch (e: Exception) {
                ToastUtils.showToastBgShort(e.message)
            }
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.but_upData -> uploadData()
            R.id.tv_download_data -> activity.downloadData()
            // Opens the scanner with REQUEST_CODE; the scanned userid comes back through
            // onActivityResult.
            R.id.tv_next_user -> {
                //下一位用户 扫码获取用户userId
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity").navigation(
                                mActivity as Activity?,
                                REQUEST_CODE
                        )
            }
            // Switches from the scanned-user card back to the form for the user now in
            // activity.uinfo. It puts the button and both flags back to their initial disabled
            // state, hides the post-upload actions and reloads the rows.
            R.id.tv_again_start_measure -> {
                llUser.visibility = View.GONE
                llOtherHealth.visibility = View.VISIBLE
                isShowUploadNot = true
                isShowUploadRequired = false
                butUpData.visibility = View.VISIBLE
                butUpData.background = ResourcesCompat.getDrawable(
                        mActivity.resources, R.drawable.health_shape_btn_dart_yellow, null
                )
                butUpData.isClickable = false
                butUpData.isEnabled = false
                llClickState.visibility = View.GONE
                tvUserName.text = activity.uinfo.username
                tvUserNickname.text = activity.uinfo.nickname
                GlideUtils.displayCircle(mActivity, ivUserHead, activity.uinfo.avatar)
                requestData()
            }

            R.id.tv_again_scan_code -> {
                //重新扫描
                ARouter.getInstance().build("/module_mine/CaptureActivity")
                        .withString("fromActivity", "BloodCensusActivity").navigation(
                                mActivity as Activity?,
                                REQUEST_CODE
                        )
            }

        }
    }

    /**
     * Does nothing when there are no rows. Only rows with a bound view and non-empty text are
     * sent, keyed by row id, and each such row's value is overwritten with the typed text.
     * Example: row "a" = "120" and row "b" empty give data {"a": "120"} and listDatas [row a].
     */
    private fun uploadData() {


        if (adapter.data.size == 0) return

        val data = hashMapOf<String, String>()
        val listDatas: MutableList<OtherScdataTargetBean> = mutableListOf()
        val itemCount = adapter.data.size
        for (i in 0 until itemCount) {
            val viewByPosition =
                    adapter.getViewByPosition(recyData, i, R.id.et_value) ?: continue
            val editText = viewByPosition as EditText
            val inputText = editText.text.toString()
            if (inputText.isNotEmpty()) {
                data[adapter.data[i].id] = inputText
                adapter.data[i].value = inputText
                listDatas.add(adapter.data[i])
            }
        }


        val otherUploadDataRequestBean: OtherUploadDataRequestBean = OtherUploadDataRequestBean()
        otherUploadDataRequestBean.commond = "OtherUploadData"
        otherUploadDataRequestBean.userid = activity.checkUserId
        otherUploadDataRequestBean.censusnum = activity.census_num
        otherUploadDataRequestBean.reqservicetype = 2
        // The scanning operator's id comes from the saved login info, while userid is the scanned
        // user stored in checkUserId.
        otherUploadDataRequestBean.scuserid = LoginInfoSp.getInstance(BaseApplication.getContext()).userId
        otherUploadDataRequestBean.data = data
        // The whole request bean is serialized to JSON and passed to otherUploadData as a single
        // string.
        val gsonString = GsonUtil.GsonString(otherUploadDataRequestBean)
        Log.e("BOBO", "uploadData: $gsonString")


        val api = ApiImpl()
        // On success the upload button is hidden and llClickState (download and next user) is
        // shown. The adapter is then switched to read-only and shows only the submitted rows.
        api.otherUploadData(object : BaseCallBack<OtherUploadDataBean>(context) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(t: OtherUploadDataBean?) {
                Log.e("BOBO", "uploadData: 成功！！")
                butUpData.visibility = View.GONE
                llClickState.visibility = View.VISIBLE
                adapter.isEnable = false
                adapter.data.clear()
                adapter.addData(listDatas)
                adapter.notifyDataSetChanged()

            }

            // Keeps the base error handling, then shows a retry toast; the form and the button
            // state stay as they were.
            override fun onError(e: Throwable?) {
                super.onError(e)
                ToastUtils.showToastBgShort("上传失败,请稍后重试！")
            }

        }, gsonString)


    }

    /**
     * Reacts only to this fragment's scan request that finished with result code 101 and carries
     * an intent. checkUserId is overwritten even when the "userid" extra is missing, but a lookup
     * runs only for a non-null id.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && requestCode == REQUEST_CODE && resultCode == 101) {
            //扫码
            val stringExtra = data.getStringExtra("userid")
            Log.d("BOBO", "onActivityResult: $stringExtra")
            activity.checkUserId = stringExtra
            if (stringExtra != null) getBloodUserInfo(stringExtra)
        }
    }

    /**
     * Uses the common base parameters without "accessToken" and adds the scanned userid; the
     * result is handed to parseUserInfo.
     */
    private fun getBloodUserInfo(userid: String) {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity)
        basePhpRequest["userid"] = userid
        basePhpRequest.remove("accessToken")

        val apiImpl = ApiImpl()
        apiImpl.getBloodUserInfo(
                object : BaseCallBack<List<BloodUserInfo>>(mActivity, false) {
                    override fun onSuccess(bloodUserInfos: List<BloodUserInfo>?) {
                        parseUserInfo(bloodUserInfos)
                    }
                }, basePhpRequest
        )
    }

    internal fun parseUserInfo(bloodUserInfos: List<BloodUserInfo>?) {
        // The callback can arrive after the fragment is detached, so the views and the activity
        // are left untouched in that case.
        if (!isAdded) return
        if (bloodUserInfos == null) return
        // Only the first entry is used. An empty list gives a null uinfo, which the nickname check
        // below treats the same as a failed lookup.
        val bloodUserInfo: BloodUserInfo? = bloodUserInfos.getOrNull(0)
        activity.uinfo = bloodUserInfo?.uinfo
        // TextUtils.isEmpty is true for null as well as for "", so a missing user or a blank
        // nickname opens the one-button dialog. In the else branch uinfo is therefore non-null.
        if (TextUtils.isEmpty(activity.uinfo?.nickname)) {
            val infoDialog = InfoDialog(
                    mActivity,
                    "获取用户信息失败，请稍后重试",
                    InfoDialog.InfoStyle.Info_OneBtn,
                    object : InfoDialog.InfoDialogListener {
                        override fun onConfirmClick(dialog: Dialog) {
                            dialog.dismiss()
                        }

                        override fun onCancelClick(dialog: Dialog) {}
                    }
            )
            infoDialog.show()
            infoDialog.setMsgHorizontal()
        } else {
            // Shows the scanned user in the separate card and hides the form until "start measure"
            // is tapped.
            llUser.visibility = View.VISIBLE
            llOtherHealth.visibility = View.GONE
            tvName.text = activity.uinfo!!.username
            tvNickname.text = activity.uinfo!!.nickname
            GlideUtils.displayCircle(mActivity, ivMyUserHead, activity.uinfo!!.avatar)
        }

    }
    /**
     * The same value is passed to both scanner navigations and checked in onActivityResult.
     */
    private val REQUEST_CODE = 102
}
