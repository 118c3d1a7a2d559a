/*
 * String keys whose values equal their own names; declared as plain val in an object, each is read
 * through a getter rather than inlined as a compile-time constant.
 */
package com.lorrero.dascom.module_compete.sport_entries.constant

object SportConstant {

    val SPORT_CONSTANT = "SPORT_CONSTANT"
    val SPORT_TARGET_ID = "SPORT_TARGET_ID"        //任务ID
    val SPORT_GID = "SPORT_GID"                    //GID
    val SPORT_REWARD_ID = "SPORT_REWARD_ID"            //领取,地址 id
    val SPORT_GOODS_INFO = "SPORT_GOODS_INFO"      //选择的积分商品

    val SPORT_INVITUSER = "SPORT_INVITUSER"        //是否 被邀请用户

    val SPORT_TITLE = "SPORT_TITLE"                //标题

    val SPORT_SELECT_TIME = "SPORT_SELECT_TIME"     //选择的时间
    val SPORT_CONFIRMTIME_TYPE = "SPORT_CONFIRMTIME_TYPE"    //确认 选择开始时间的页面

}
