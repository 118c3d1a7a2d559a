/*
 * Splits the query part of a URL into a map from each parameter name to its raw value text.
 */
package com.lorrero.dascom.lib_base.utils

import java.net.URL
import java.util.HashMap

object XUtils {

    fun getUrlParams(urlString: String): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        try {
            val mURL = URL(urlString)
            val query: String = mURL.query
            val split = query.split("&")
            for (keyValue in split) {
                val kvs = keyValue.split("=")
                // Values are not URL-decoded, and a repeated name keeps its last value. A pair
                // without "=", or a URL with no query, throws; the map built so far is then
                // returned.
                hashMap.put(kvs[0], kvs[1])
                LogUtils.d("keyValue:" + kvs[0] + "  ," + kvs[1])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return hashMap
    }
}
