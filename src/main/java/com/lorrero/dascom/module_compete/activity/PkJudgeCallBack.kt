/*
 * Handles the server's reply to an answered PK invitation: a status of "0" reloads the activity
 * details, and any other status moves on to the next invitation.
 */
package com.lorrero.dascom.module_compete.activity

import com.lorrero.dascom.lib_http.response.ChallengeInfoResponse
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack

internal class PkJudgeCallBack(
    private val activity: CompeteDetailActivity,
    private val status: String,
    private val position: Int,
    private val challengeInfoList: List<ChallengeInfoResponse>
) : BaseCallBack<CommonResponse>(activity) {
    override fun onSuccess(commonResponse: CommonResponse?) {
        if (status == "0") {
            activity.activeDetails()
        } else {
            // At the last index nothing follows; with three invitations, position 2 ends the
            // chain.
            if (position < challengeInfoList.size - 1) {
                activity.showPKInvitationDialog(challengeInfoList, position + 1)
            }
        }
    }
}
