/*
 * Holds a nested response, a list of Re entries plus a statusindex, where each Re carries Arr
 * items whose maxl and minl are GoodsType values.
 */
package com.lorrero.dascom.lib_http.response.sport_entries

data class SportSelSouvenirResponse(
    val res: List<Re>,
    val statusindex: Int
) {
    /**
     * isChecked and isOpen are var with false defaults, so they may be omitted at construction and
     * changed later.
     */
    data class Re(
        var isChecked:Boolean=false,
        val arrList: List<Arr>,
        val id: Int,
        val name: String,
        val price: String,
        val isfree: Int,
        var coinprice:Int,
        var isOpen:Boolean=false,
        var packimg:String
    ) {
        data class Arr(
            val goodsid: Int,
            val goodsimg: String,
            val goodsname: String,
            var maxl: GoodsType,
            var minl: GoodsType,
            var gnum: Int,
            var detailimg:List<String>,
            var isonly:Int
        )
        data class GoodsType(
            val dlname: String,
            var dlval: String,
            var sid: String
        )
    }
}
