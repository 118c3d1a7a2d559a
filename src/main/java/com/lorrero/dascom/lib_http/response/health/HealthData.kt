package com.lorrero.dascom.lib_http.response.health

/**
 * Subclassing ArrayList lets the response body be a bare JSON array of items; an empty array gives
 * an empty list, not null.
 */
class HealthData : ArrayList<HealthData.HealthDataItem>(){
    /**
     * Only evaluation has a default, so it alone may be omitted when constructing an item
     * directly.
     */
    data class HealthDataItem(
            var evaluation: String = "", // 指标评价
            var message: String?, // 卡片副标题
            var id: Int, // 指标id
            var imageUrl: String?, // 指标icon
            var backImageUrl: String?, // 背景图
            var name: String?, // 指标名 例如呼吸频率
            var records: List<String>?, //指标数据历史记录
            var time: String?, // 指标数据时间
            var unit: String?, // 指标单位
            var value: String?, // 卡片副数据
            var supplement: String? // 卡片副数据
    )
}
