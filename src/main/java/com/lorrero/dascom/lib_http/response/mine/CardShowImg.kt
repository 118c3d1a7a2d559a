package com.lorrero.dascom.lib_http.response.mine

/**
 * Each card image pairs with a type and description; all three are non-null strings.
 */
data class CardShowImg(
    var img: String,    //功能说明 卡图标
    var type: String,   //功能说明 卡分类
    var dname: String   //功能说明 卡描述
)
