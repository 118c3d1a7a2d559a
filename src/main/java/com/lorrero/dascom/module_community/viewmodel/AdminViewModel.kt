/*
 * fetchData builds the shared base request parameters, adds the page number and a page size of 10,
 * and calls getBlogAdminUser. It publishes the answer or a failure flag through LiveData using
 * value =, which LiveData accepts only on the main thread.
 */
package com.lorrero.dascom.module_community.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.FriendCircleResponse
import com.lorrero.dascom.lib_http.result.CallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon

/**
 * Pages of all users' posts for the community admin, ten a page; each answer goes to
 * friendCircleResponse, a failure sets error to true.
 */
class AdminViewModel(application: Application) : AndroidViewModel(application) {

    val friendCircleResponse = MutableLiveData<FriendCircleResponse>()
    val error = MutableLiveData<Boolean>()

    /**
     * Each call starts its own request and none is cancelled. If two calls are made close
     * together, whichever answer arrives last ends up in friendCircleResponse.
     */
    fun fetchData(page: Int) {
        val params = HttpReqParaCommon.getBasePhpRequest(getApplication())
        params["page"] = page
        params["num"] = 10
        ApiImpl().getBlogAdminUser(object : CallBack<FriendCircleResponse>(getApplication()) {
            override fun onNext(response: FriendCircleResponse) {
                super.onNext(response)
                friendCircleResponse.value = response
            }

            // error is only ever set to true here and never cleared, so observers see true again
            // on each later failure.
            override fun onError(e: Throwable) {
                super.onError(e)
                error.value = true
            }
        }, params)
    }
}
