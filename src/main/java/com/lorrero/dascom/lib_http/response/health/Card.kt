/*
 * Holds the shown and hidden card lists, both built from ShowCard items.
 */
package com.lorrero.dascom.lib_http.response.health

data class Card(

        var noShowCard: MutableList<ShowCard>, // 不展示卡片

        var showCard: MutableList<ShowCard>
) {
    /**
     * Only cardId is non-null.
     */
    data class ShowCard(
            var cardId: String, // 展示卡片ID
            var cardName: String?,// 卡片名字
            var imageUrl: String?// 卡片标题icon
    )
}
