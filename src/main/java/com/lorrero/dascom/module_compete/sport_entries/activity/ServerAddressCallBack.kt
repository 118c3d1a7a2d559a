/*
 * Fills the form activity's address section from the member's address list. An entry with
 * addressStyle 1 sets the name line, with the phone shown through hidePhone, and the region line.
 * Its addressId is then copied, as a string, into responseData's address. A null or empty list
 * shows the placeholder prompt in tvAddressDesc instead.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import android.widget.TextView

import com.lorrero.dascom.lib_http.response.MemberAddressListResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportInfoFormResponse
import com.lorrero.dascom.lib_http.result.CallBack

internal class ServerAddressCallBack(
    private val sportActivity: SportInfoFormActivity
) : CallBack<MemberAddressListResponse>(sportActivity) {
    override fun onNext(regionListResponse: MemberAddressListResponse) {
        super.onNext(regionListResponse)
        val arrayList = regionListResponse.addressInfo
        if (arrayList != null && arrayList.size > 0) {
            // Each entry with addressStyle 1 is applied in turn, so if several match, the last
            // one's text and id remain.
            for (bean in arrayList) {
                if (bean.addressStyle == 1) {//默认
                    sportActivity.binding.tvAddressName.text =
                        bean.addressName + " +" + bean.prefix + " " + sportActivity.hidePhone(
                            bean.addressTel
                        )
                    sportActivity.binding.tvAddressDesc.text =
                        bean.province + " " + bean.city + bean.addressContent
                    // When responseData or its address is null, continue skips only the id copy,
                    // because both labels above are already set.
                    val address: SportInfoFormResponse.Address = sportActivity.responseData?.address?:continue
                    address.addressId = bean.addressId.toString()
                }
            }
        } else {
            sportActivity.binding.tvAddressDesc.text = "请选择收货地址"
        }
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }
}
