/*
 * Sends a sign-up flow to the screen for a given step number, and fetches share content to show in
 * a bottom share dialog. startNextStep maps each step number to an activity and passes the event
 * id where that screen needs it. getShareDataAndShow ignores rapid repeat taps and requests share
 * data for the event. It then fills a key-value map from the response, the stored login info and
 * the optional share settings, and opens a ZoneShareMenuDialog with that map.
 */
package com.lorrero.dascom.module_compete.sport_entries.utils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.util.Log
import android.view.Gravity

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.widget.ZoneShareMenuDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.SignUpShareJudgeResponse
import com.lorrero.dascom.lib_http.response.ZoneShareResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.activity.SportEntriesActivity
import com.lorrero.dascom.module_compete.sport_entries.activity.SportEntriesSelTargetActivity
import com.lorrero.dascom.module_compete.sport_entries.activity.SportInfoFormActivity
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelSouvenirActivity
import com.lorrero.dascom.module_compete.sport_entries.activity.SportSelTeamActivity

import java.util.HashMap

object SportEntriesUtils {
    fun startNextStep(
        context: Activity,
        statusIndex: Int,
        aid: String,
        atype: String = "",
        gid: String = "",
        invituser: String = ""
    ) {
        Log.e("DEBUG_TAG", "startNextStep:statusIndex=$statusIndex" + "aid=" + aid)
        // Steps 1 to 6 each open one screen, and any other value does nothing; for example, 3
        // opens the souvenir selection for aid. Only step 2 uses atype, gid and invituser, which
        // default to empty strings.
        when (statusIndex) {
            1 -> SportEntriesSelTargetActivity.launchActivity(context, aid)
            2 -> SportSelTeamActivity.launchActivity(context, aid, atype, gid, invituser, "")
            3 -> SportSelSouvenirActivity.launchActivity(context, aid)
            4 -> SportInfoFormActivity.launchActivity(context, aid)
            // Step 5 starts SportEntriesActivity directly with no extras, so aid is not passed on.
            5 -> context.startActivity(
                Intent(
                    context,
                    SportEntriesActivity::class.java
                )
            )

            // Step 6 navigates by ARouter path and hands aid over as a string extra.
            6 ->
                ARouter.getInstance()
                    .build("/module_compete/sport_entries/activity/SelectStartTimeActivity")
                    .withString("aid", aid)
                    .navigation()
        }
    }

    /*
   分享相关
    */
    fun getShareDataAndShow(
        mActivity: Activity,
        aid: String,
        showLorreroFriend: String,
        shareJudge: SignUpShareJudgeResponse?
    ) {
        // A second tap inside the double-click window returns before any request is made.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return
        }
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity)
        // The event id is sent as signid, added to the common request parameters.
        basePhpRequest["signid"] = aid
        ApiImpl().signShareActity(object : BaseCallBack<ZoneShareResponse>(mActivity) {
            override fun onSuccess(zoneShare: ZoneShareResponse) {
                val timeMillis = System.currentTimeMillis()
                // Only a file path is built here, unique per millisecond, such as
                // View_<millis>.jpg under DCIM/Camera; this method writes nothing to it.
                val path =
                    Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera/View_" + timeMillis + ".jpg"
                val map: MutableMap<String, Any> = HashMap()
                map["ShareWay"] = 2
                map["ShareImg"] = path
                // A null name becomes an empty string, while the text, code image and theme
                // picture are stored as returned.
                val zoneName = if (zoneShare.getName() == null) "" else zoneShare.getName()
                map["ZoneName"] = zoneName
                val text = zoneShare.getText()
                map["ZoneContent"] = text
                val codeImg = zoneShare.getCodeimg()
                map["ZoneCode"] = codeImg
                map["ZoneTime"] = ""
                val themePic = zoneShare.getThemepic()
                map["ZonePic"] = themePic
                map[ZoneShareMenuDialog.lorreroVisibility] = showLorreroFriend
                val nickName: String = LoginInfoSp.getInstance(mActivity).getNickName()
                map["NickName"] = nickName
                val headPicUrl: String = LoginInfoSp.getInstance(mActivity).getHeadPicUrl()
                map["UserHeader"] = headPicUrl
                map[ZoneShareMenuDialog.lorreroAid] = aid
                // With share settings present, all three values must be non-null, or the !!
                // operator throws NullPointerException. Without them, WeChat sharing is set to
                // "0", channels are set to "1,2", and no ShareWxImage key is added.
                if (shareJudge != null) {
                    val wechat = shareJudge.wxShare
                    map["WxShare"] = wechat!!
                    val shareType = shareJudge.shareStr
                    map["ShareChannels"] = shareType!!
                    val wxImg = shareJudge.wxImg
                    map["ShareWxImage"] = wxImg!!
                } else {
                    map["WxShare"] = "0"
                    map["ShareChannels"] = "1,2"
                }
                val shareMenuDialog = ZoneShareMenuDialog(mActivity, map, zoneShare.getExplain())
                // The window may be null, so gravity and animation are applied only when it
                // exists, which anchors the dialog at the bottom centre.
                val window = shareMenuDialog.getWindow()
                window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                window?.setWindowAnimations(R.style.AnimBottom)
                // The back key cannot dismiss the dialog.
                shareMenuDialog.setCancelable(false)
                if (!shareMenuDialog.isShowing()) {
                    shareMenuDialog.show()
                }
            }
        }, basePhpRequest)
    }
}
