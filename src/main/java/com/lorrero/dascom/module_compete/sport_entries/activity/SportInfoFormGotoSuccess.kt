/*
 * Submits the goods-save map through RequestNetwork as a suspend call and turns the result into UI
 * actions. On resultCode "0000" it shows a toast, then closes the souvenir and specification
 * screens and this activity. It then opens SportMyInfoActivity for aid unless from is "1". Any
 * other code shows respMsg in a toast.
 */
package com.lorrero.dascom.module_compete.sport_entries.activity

import com.lorrero.dascom.lib_base.base.ViewManager
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.result.BaseResult
import kotlin.coroutines.cancellation.CancellationException

class SportInfoFormGotoSuccess(
    private val map: MutableMap<String, Any>,
    private val activity: SportInfoFormActivity
) {

    suspend operator fun invoke() {
        try {
            val baseResult: BaseResult<*> = RequestNetwork.saveActiveGoods(map)
            if (baseResult.resultCode == "0000") {
                ToastUtils.showToastBlackBg("支付成功")
                ViewManager.getInstance()
                    .finishActivity(SportSelSouvenirAgainActivity::class.java)
                ViewManager.getInstance()
                    .finishActivity(SportSelSpecificationActivity::class.java)
                activity.finish()
                if ("1" == activity.from) {
                    return
                }
                SportMyInfoActivity.launchActivity(activity, activity.aid)
            } else ToastUtils.showToastBlackBg(baseResult.respMsg)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showToastBlackBg(e.message)
        }
    }


}
