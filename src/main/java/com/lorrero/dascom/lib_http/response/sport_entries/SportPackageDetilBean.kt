/*
 * Holds a sport package's detail as nested data classes: a package lists goods, each good lists
 * colour entries, and each colour entry lists sizes. Only indexSel and isSelected are var, so a
 * selection can change on these objects while the rest stays fixed.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportPackageDetilBean(val arrList: List<Arr>,val id: String,val isfree: String,val name: String,val price: String) {

    /**
     * As data class properties, indexSel and isSelected take part in equals and hashCode, so
     * changing the selection changes equality.
     */
    data class Arr(
        var indexSel: Int = -1, //-1就表示没选择
        var isSelected: Boolean = false,
        val goodsid: String,
        val goodsimg: String,
        val goodsname: String,
        val goodsPrice: String,
        val goodsnum: String,
        val gsubtype: String,
        val gtype: String,
        val tlist: List<Tlist>){
        data class Tlist(var indexSel: Int = -1, //-1就表示没选择
                         val childList: List<Child>,
                         val color: String,
                         val id: String,
                         val image: String,
                         val number: String
        ){
            /**
             * Innermost level, which carries size and has no selection field.
             */
            data class Child(val id: String,
                             val image: String,
                             val number: String,
                             val size: String)
        }
    }


}
