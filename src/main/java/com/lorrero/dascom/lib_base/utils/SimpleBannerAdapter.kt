/*
 * Binds banner images for several item types by checking the runtime type of each item and loading
 * an image URL through GlideUtils. A String is used as the URL itself. Advacelist and
 * ZoneHomeInfo.AdlistBean items use address. Exist.Recon items use img with a rounded display and
 * the value 10. Items of any other type get no image load.
 */
package com.lorrero.dascom.lib_base.utils

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.Advacelist
import com.lorrero.dascom.lib_http.response.ZoneHomeInfo
import com.lorrero.dascom.lib_http.response.watch.Exist
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class SimpleBannerAdapter<T>(mData: List<T>) : BannerImageAdapter<T>(mData) {
    override fun onBindView(holder: BannerImageHolder, data: T, position: Int, size: Int) {
        if (data is String) {
            GlideUtils.displayNormal(holder.imageView.context, holder.imageView, data)
        } else if (data is Advacelist) {
            GlideUtils.displayNormal(holder.imageView.context, holder.imageView, data.address)
        } else if (data is ZoneHomeInfo.AdlistBean) {
            GlideUtils.displayNormal(holder.imageView.context, holder.imageView, data.address)
        } else if (data is Exist.Recon) {
            GlideUtils.displayRoundNew(holder.imageView.context, holder.imageView, 10, data.img)
        }
    }

}
