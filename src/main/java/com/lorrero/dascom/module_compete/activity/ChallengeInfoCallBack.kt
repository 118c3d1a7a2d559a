/*
 * Receives the list of pending challenges and opens the PK invitation dialog at index 0;
 * PkJudgeCallBack then steps through the rest.
 */
package com.lorrero.dascom.module_compete.activity

import com.lorrero.dascom.lib_http.response.ChallengeInfoResponse
import com.lorrero.dascom.lib_http.result.CallBack

/**
 * 对话框挑战的回调
 */
internal class ChallengeInfoCallBack(private val activity: CompeteDetailActivity) : CallBack<List<ChallengeInfoResponse>>(activity) {
    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onNext(challengeInfoList: List<ChallengeInfoResponse>) {
        //显示对话框
        activity.showPKInvitationDialog(challengeInfoList, 0)
    }
}
