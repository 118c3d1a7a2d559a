/*
 * Shows one blood-pressure reading passed in through intent extras, lets the user pick one of
 * three activity labels from a popup, and saves that choice to the server. initData fills the
 * views and caches the reading's BloodResponse. Later, the save click either shows an offline
 * dialog or calls modifyBloodTag. modifyBloodTag turns the label into a code, builds the request
 * map and sends it through ApiImpl. When the server reports success, the updated response is
 * written to the local database by saveBloodData, and the label text is returned to the caller
 * before the screen closes.
 */
package com.lorrero.dascom.module_health.temp4graph

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.utils.NetworkUtils
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.widget.CommonDialog
import com.lorrero.dascom.lib_db.DBManager
import com.lorrero.dascom.lib_db.entity.BloodInfo
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.BloodResponse
import com.lorrero.dascom.lib_http.response.ModifyBloodInfoResponse
import com.lorrero.dascom.lib_http.result.CallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.databinding.ActivityNewBloodTagBinding
import com.lorrero.dascom.module_health.utils.HealthUtils
import com.lorrero.dascom.module_health.view.BloodPressPopup

import razerdp.basepopup.BasePopupWindow

class NewBloodTagActivity : BaseActivity(), View.OnClickListener {

    /**
     * The popup's click position indexes this array, and modifyBloodTag maps its entries, in this
     * order, to the codes "0", "1" and "2".
     */
    private val mealArr = arrayOf("无运动", "运动前", "运动后")
    lateinit var binding: ActivityNewBloodTagBinding

    private var popWindow: (PopupWindow)? = null
    var mGlobalType = -1
    /**
     * Filled by initData from the "response" extra; modifyBloodTag and saveBloodData read and
     * update this same object.
     */
    lateinit var mCurrBloodResponse: BloodResponse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewBloodTagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatus(this, binding.tvStatusBar)
        // initData runs before initListener, so the views and mCurrBloodResponse are set before
        // any click can reach onClick.
        initData()
        initListener()

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvTag.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
    }

    private fun initData() {
        if (intent != null) {
            binding.tvTime.text = intent.getStringExtra("time")
            binding.tvBloodValue.text = intent.getStringExtra("xyValue")
            binding.tvMbValue.text = intent.getStringExtra("mbValue")
            binding.tvTag.text = intent.getStringExtra("labelText")
            // The extra is cast straight to a non-null BloodResponse, so the starting intent is
            // expected to carry it.
            mCurrBloodResponse = intent.getSerializableExtra("response") as BloodResponse
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivBack.id, binding.tvCancel.id -> {
                onBackPressed()
            }
            binding.tvTag.id -> {
                popWindow?.showAsDropDown(binding.tvTag)
                // A new popup is built on every click and anchored under tvTag; picking an item
                // only changes the shown text, and nothing is sent until tvSave is pressed.
                val popup = BloodPressPopup(
                    this, binding.tvTag
                )
                popup.setBackground(null)
                popup.setPopupGravityMode(
                    BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
                )
                popup.popupGravity = Gravity.START or Gravity.BOTTOM
                popup.showPopupWindow(binding.tvTag)
                popup.setAdapterPositionListener(object : BloodPressPopup.AdapterPositionListener {
                    override fun onItemClick(view: View?, position: Int) {
                        binding.tvTag.text = mealArr[position]
                    }
                })

            }
            binding.tvSave.id -> {
                // Connectivity is checked up front, so an offline save never builds a request and
                // only shows the dialog.
                if (!NetworkUtils.isConnected()) {
                    dueDialog()
                }else{
                    modifyBloodTag(binding.tvTag.text.toString())
                }
            }
        }
    }

    /**
     * 弹出提醒框
     */
    private fun dueDialog() {
        val dialog = CommonDialog(this, "deleteWeight")
        dialog.tv_result_hint.text = "无法保存！请检查网络连接状态，稍后重试"
        dialog.tv_end.visibility = View.GONE
        dialog.insider_line.visibility = View.GONE
        // Touches outside are ignored, so the only way to close the dialog is its confirm button.
        dialog.setOnClickOutside(false)
        dialog.setListener(object : CommonDialog.CallBackListener {
            // Confirming also finishes the activity, which drops any label picked but not saved.
            override fun confirmListener(str: String) {
                dialog.dismiss()
                finish()
            }

            override fun cancleListener() {
            }
        })
        dialog.show()
    }
    /**
     * currLabel is the current text of tvTag. For example, the third array entry maps to "2". Text
     * matching none of the three entries, such as an unchanged labelText from the intent, keeps
     * the cached sporttag.
     */
    private fun modifyBloodTag(currLabel: String) {
        val blooddataid: String = mCurrBloodResponse.blooddataid
        var sporttag: String = mCurrBloodResponse.sporttag
        if (currLabel == "无运动"){
            sporttag = "0"
        }else if (currLabel == "运动前"){
            sporttag = "1"
        }else if (currLabel == "运动后"){
            sporttag = "2"
        }

        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity)
        basePhpRequest["sporttag"] = sporttag as Any


        // Blank values collapse to "" here so that the check below can test both fields together.
        val deviceserial = if (!TextUtils.isEmpty(mCurrBloodResponse.deviceSerial)) {
            mCurrBloodResponse.deviceSerial
        } else {
            ""
        }
        val userNum =
            if (!TextUtils.isEmpty(mCurrBloodResponse.usernum)) {
                mCurrBloodResponse.usernum
            } else {
                ""
            }
        // The device serial, user number and the three readings are sent only when both
        // deviceserial and usernum are non-empty.
        if (!TextUtils.isEmpty(deviceserial) && !(TextUtils.isEmpty(userNum))) {

            basePhpRequest["deviceserial"] = deviceserial
            basePhpRequest["usernum"] = userNum
            basePhpRequest["highblood"] = mCurrBloodResponse.highblood
            basePhpRequest["lowblood"] = mCurrBloodResponse.lowblood
            basePhpRequest["pulserate"] = mCurrBloodResponse.pulserate
        }
        // The "recordtime" parameter takes the response's date field, while timetag is derived
        // from its recordtime field.
        basePhpRequest["recordtime"] = mCurrBloodResponse.date
        val recordTime: String = mCurrBloodResponse.recordtime
        basePhpRequest["timetag"] = HealthUtils.getTimeTag(recordTime)


        val request = ApiImpl()
        request.modifyBloodInfo(
            object : CallBack<ModifyBloodInfoResponse>(mActivity) {
                override fun onNext(modifyBloodInfoResponse: ModifyBloodInfoResponse) {
                    super.onNext(modifyBloodInfoResponse)
                    val status = modifyBloodInfoResponse.status
                    // Only status "1" counts as success; any other status leaves the screen open
                    // and the cache unchanged.
                    if ("1" == status) {
                        binding.tvTag.text = currLabel
                        // The code that was actually sent is copied back into the cached response,
                        // so the local row matches the server.
                        val value = basePhpRequest["sporttag"] ?: return
                        mCurrBloodResponse.sporttag = value.toString()
                        saveBloodData(mCurrBloodResponse)
                        val intent = Intent()
                        intent.putExtra("sporttag", binding.tvTag.text.toString())
                        // The caller receives the label text, not the numeric code, under the
                        // "sporttag" key, with result code 3022.
                        setResult(3022, intent)
                        finish()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            }, basePhpRequest
        )
    }

    /**
     * @Description: 存储bloodresponse信息到数据库
     */
    fun saveBloodData(bean: BloodResponse) {
        // Copies each BloodResponse field into a new BloodInfo and inserts it keyed by user id,
        // date, record time and type.
        val bloodInfo = BloodInfo()
        bloodInfo.bloodDate = bean.date
        bloodInfo.bloodresultcontent = bean.bloodresultcontent
        bloodInfo.bloodType = bean.type
        bloodInfo.highBlood = bean.highblood
        bloodInfo.lowBlood = bean.lowblood
        bloodInfo.pulserate = bean.pulserate
        bloodInfo.pulseresultcontent = bean.pulseresultcontent
        bloodInfo.pulseresult = bean.pulseresult
        bloodInfo.recordTime = bean.recordtime
        bloodInfo.userId = bean.userid
        bloodInfo.diffrence = bean.diffrence
        bloodInfo.average = bean.average
        bloodInfo.sporttag = bean.sporttag
        DBManager.getInstance(mActivity)
            .insertBloodInfo(bean.userid, bean.date, bean.recordtime, bean.type, bloodInfo)
    }
}
