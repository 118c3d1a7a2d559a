/*
 * Mutable data holder whose equality and copying cover all five fields.
 */
package com.lorrero.dascom.module_mine.entity

data class MineLabel(
    var type: Int,
    var text: String,
    var Ismember: String,
    var ids: Int,
    var background: Int

)
