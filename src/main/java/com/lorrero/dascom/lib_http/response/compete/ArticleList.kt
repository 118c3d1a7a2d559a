/*
 * Holds a list of article entries and a list of fid/name pairs as mutable data classes.
 */
package com.lorrero.dascom.lib_http.response.compete

data class ArticleList(var list: List<ListBean>, var rticle: List<Rticle>) {
    data class ListBean(var aid: String, var picurl: String, var posttime: String, var title: String, var url: String, var username: String)

    data class Rticle(var fid: String, var name: String)
}
