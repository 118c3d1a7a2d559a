/*
 * Holds team details in a required ArrList, plus an optional AuthUser with a power id and
 * description, and an optional Handover with a type and description.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class SportUnitTeamDetailResponse(
    val arrList: ArrList,
    val authUser: AuthUser?,
    val handover: Handover?,
) {
    data class Handover(
        val htype: String,
        val hdesc: String,
    )

    data class AuthUser(
        val powerdesc: String,
        val powerid: Int,
    )

    @Parcelize
    data class ArrList(
        val applynum: Int,
        val appnum: String,
        val groupname: String,
        val logo: String,
        val nickname: String,
        val pgname: String,
        /**
         * 0,申请加入;1,邀请链接;2,团队口令;3,邀请码;4,分享博文
         */
        val jointype: String,
        var addcheck: String?,
    ) : Parcelable
}
