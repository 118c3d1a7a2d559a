/*
 * Immutable value types group one health payload into ads plus diet, walk and weight sections,
 * every field non-null.
 */
package com.lorrero.dascom.lib_http.response.health

/**
 * Generated equality compares all four sections, nested lists included.
 */
data class WeightManage(
    val adList: List<Ad>,
    val dietInfo: DietInfo,
    val walkInfo: WalkInfo,
    val weightInfo: WeightInfo
) {
    /**
     * Flag-like fields such as isShare are Strings, not Booleans.
     */
    data class Ad(
        val accessUrl: String,
        val address: String,
        val goodsId: String,
        val isShare: String,
        val jumpType: String,
        val operateId: String,
        val shareImg: String,
        val shareInfo: String,
        val shareUrl: String,
        val subtitle: String,
        val tag: String,
        val url: String,
        val title: String
    )

    /**
     * Ratios are text while kcal values are Double, so combining them needs parsing.
     */
    data class DietInfo(
        val carbohydrateRatio: String,
        val fatRatio: String,
        val proteinRatio: String,
        val targetKcal: Double,
        val todayKcal: Double,
        val bmr: Double
    )

    /**
     * Counts are Int; calorie amounts are Double.
     */
    data class WalkInfo(
        val calorie: Double,
        val cfFinishTotal: Int,
        val cfTaskTotal: Int,
        val convertCalorie: Double,
        val convertStepNumber: Int,
        val stepNumber: Int,
        val zmFlag: String
    )

    /**
     * Evaluate fields hold Int codes beside Double measures.
     */
    data class WeightInfo(
        val bmi: Double,
        val bmiEvaluate: Int,
        val fatPercent: Double,
        val fatPercentEvaluate: Int,
        val lastCompare: String,
        val recordTime: Int,
        val targetWeight: Double,
        val weight: Double
    )
}
