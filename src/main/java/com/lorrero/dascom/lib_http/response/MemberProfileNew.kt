/*
 * Groups a member's profile values, mostly text, with nested Exper and Prestige objects and a list
 * of Medal entries; data-class equality compares all nine properties, the medal list element by
 * element.
 */
package com.lorrero.dascom.lib_http.response

data class MemberProfileNew (var achievement: String,
                             var coinnum: String,
                             var exper: Exper,
                             var flowers: String,
                             var medals: List<Medal>,
                             var prestige: Prestige,
                             var ismember: String,
                             var regdays: String,
                             var isread: String
)
{

}
