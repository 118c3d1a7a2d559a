/*
 * Turns the app's HTTP service calls into suspend functions that return the parsed BaseResult
 * response. Each public method takes a URL constant from UrlContanier and the caller's parameter
 * map, and passes both to the matching HttpEngine service method. That method returns a Flowable,
 * which goes to the private await. await runs the request on an RxJava IO thread and delivers the
 * outcome on the Android main thread. The caller resumes with the response when its resultCode is
 * "0000", and with an ApiException for any other code, so callers must invoke these methods from a
 * coroutine and catch that exception.
 */
package com.lorrero.dascom.lib_http.request

import com.lorrero.dascom.lib_base.base.BaseApplication
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.engine.HttpEngine
import com.lorrero.dascom.lib_http.response.AcidDataResponse
import com.lorrero.dascom.lib_http.response.CitiResponse
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.OrderInvoiceDetailResponse
import com.lorrero.dascom.lib_http.response.PayCommitOrderResponse
import com.lorrero.dascom.lib_http.response.SaveOrderInvoiceInfoResponse
import com.lorrero.dascom.lib_http.response.blood.OtherScdataTargetBean
import com.lorrero.dascom.lib_http.response.sport_entries.SportActibeKeepsakeBean
import com.lorrero.dascom.lib_http.response.sport_entries.SportEntriesSelTargetResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportExamineTeamMemberResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportFlagResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportInfoFormResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportMyInfoResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportPackageDetilBean
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelSouvenirResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportSelTeamResponseKt
import com.lorrero.dascom.lib_http.response.sport_entries.SportSouvenirGoodsDetailResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamLevelResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportTeamMemberAuditResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportUnitTeamDetailResponse
import com.lorrero.dascom.lib_http.result.ApiException
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.result.BaseResult

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import okhttp3.RequestBody

import org.reactivestreams.Publisher

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Singleton with no fields of its own, so calls share no state here and may run concurrently. Each
 * method is a single delegation to await.
 */
object RequestNetwork {

    /**
     * 获取活动
     */
    suspend fun getActivityItems(request: Map<String, Any>?): BaseResult<SportEntriesSelTargetResponse> =
        await(HttpEngine.getHttpService().getActivityItems(UrlContanier.getActivityItems, request))

    /**
     * Same pattern as its neighbours: the nullable map is passed through unchanged, so a null
     * request reaches the service method as null.
     */
    suspend fun getSelectUnit(request: Map<String, Any>?): BaseResult<SportSelTeamResponseKt> =
        await(HttpEngine.getHttpService().getSelectUnit(UrlContanier.getSelectUnit, request))

    /**
     * 同行人人数校验
     */
    suspend fun teamNumCheckMax(request: Map<String, Any>?): BaseResult<SportFlagResponse> =
        await(HttpEngine.getHttpService().teamNumCheckMax(UrlContanier.teamNumCheckMax, request))

    /**
     * 创建运动团队
     */
    suspend fun sportCreateGroup(request: Map<String, RequestBody>?): BaseResult<SportFlagResponse> =
        await(HttpEngine.getHttpService().sportCreateGroup(UrlContanier.sportCreateGroup, request))

    /***
     * 申请加入运动团队
     */
    suspend fun askForTeam(request: Map<String, Any>?): BaseResult<SportFlagResponse> =
        await(HttpEngine.getHttpService().askForTeam(UrlContanier.askForTeam, request))

    /***
     * 团队级别
     */
    suspend fun selectTeamLevelUnit(
        request: Map<String, Any>?
    ): BaseResult<List<SportTeamLevelResponse>> =
        await(HttpEngine.getHttpService().selectTeamLevelUnit(UrlContanier.selectUnit, request))

    /***
     * 获取纪念品信息
     */
    suspend fun getSelectGoods(request: Map<String, Any>?): BaseResult<SportSelSouvenirResponse> =
        await(HttpEngine.getHttpService().getSelectGoods(UrlContanier.getSelectGoods, request))

    /**
     * List-typed responses like this one are returned as BaseResult<List<...>>. await checks only
     * the result code, so an empty list with code "0000" still counts as success.
     */
    suspend fun getActibeKeepsake(request: Map<String, Any>?): BaseResult<List<SportActibeKeepsakeBean>> =
        await(HttpEngine.getHttpService().getActibeKeepsake(UrlContanier.getActibeKeepsake, request))

    /**
     * Unlike most methods here, its URL comes from a constant named HEALTH_BLOOD_OTHERSCDATATARGET
     * rather than one named after the method.
     */
    suspend fun otherScdataTarget(request: Map<String, Any>?): BaseResult<List<OtherScdataTargetBean>> =
        await(HttpEngine.getHttpService().otherScdataTarget(UrlContanier.HEALTH_BLOOD_OTHERSCDATATARGET, request))

    suspend fun getpackagedetil(request: Map<String, Any>?): BaseResult<SportPackageDetilBean> =
        await(HttpEngine.getHttpService().getpackagedetil(UrlContanier.getpackagedetil, request))

    suspend fun getGoodsDteil(request: Map<String, Any>?): BaseResult<List<SportSouvenirGoodsDetailResponse>> =
        await(HttpEngine.getHttpService().getGoodsDteil(UrlContanier.getGoodsDteil, request))

    suspend fun getGroupInfo(request: Map<String, Any>?): BaseResult<SportUnitTeamDetailResponse> =
        await(HttpEngine.getHttpService().getGroupInfo(UrlContanier.getGroupInfo, request))

    /**
     * Star-projected return type: the payload type is not fixed, so callers can rely only on the
     * BaseResult members that do not depend on it, such as resultCode and respMsg.
     */
    suspend fun toExamineUnit(request: Map<String, Any>?): BaseResult<*> =
        await(HttpEngine.getHttpService().toExamineUnit(UrlContanier.toExamineUnit, request))

    suspend fun quitTeamMember(request: Map<String, Any>?): BaseResult<*> =
        await(HttpEngine.getHttpService().quitTeamMember(UrlContanier.quitTeamMember, request))

    suspend fun getTeamMemberList(request: Map<String, Any>?): BaseResult<SportExamineTeamMemberResponse> =
        await(HttpEngine.getHttpService().getTeamMemberList(UrlContanier.getTeamMemberList, request))

    suspend fun examineMember(request: Map<String, Any>?): BaseResult<SportTeamMemberAuditResponse> =
        await(HttpEngine.getHttpService().examineMember(UrlContanier.examineMember, request))

    suspend fun signupSportInfo(request: Map<String, Any>?): BaseResult<SportInfoFormResponse> =
        await(HttpEngine.getHttpService().signupSportInfo(UrlContanier.signupSportInfo, request))

    suspend fun activitiesSignup(request: Map<String, Any>?): BaseResult<CommonResponse> =
        await(HttpEngine.getHttpService().activitiesSignup(UrlContanier.activitiesSignup, request))

    suspend fun getCity(request: Map<String, Any>?): BaseResult<List<CitiResponse>> =
        await(HttpEngine.getHttpService().getCity(UrlContanier.getCity, request))

    suspend fun sportCommitOrder(request: Map<String, Any>?): BaseResult<List<PayCommitOrderResponse>> =
        await(HttpEngine.getHttpService().sportCommitOrder(UrlContanier.sportCommitOrder, request))

    suspend fun getSportMySignupInfo(request: Map<String, Any>?): BaseResult<SportMyInfoResponse> =
        await(HttpEngine.getHttpService().getSportMySignupInfo(UrlContanier.getSportMySignupInfo, request))

    suspend fun saveActiveGoods(request: Map<String, Any>?): BaseResult<*> =
        await(HttpEngine.getHttpService().saveActiveGoods(UrlContanier.saveActiveGoods, request))

    suspend fun getDataTagInfo(request: Map<String, Any>?): BaseResult<AcidDataResponse> =
        await(HttpEngine.getHttpService().getDataTagInfo(UrlContanier.getDataTagInfo, request))

    suspend fun getInvoiceDetail(request: Map<String, Any>?): BaseResult<OrderInvoiceDetailResponse> =
        await(HttpEngine.getHttpService().getInvoiceDetail(UrlContanier.GET_Invoice_Detail, request))

    suspend fun saveInvoiceDetail(request: Map<String, Any>?): BaseResult<SaveOrderInvoiceInfoResponse> =
        await(HttpEngine.getHttpService().saveInvoiceDetail(UrlContanier.Save_Invoice_Detail, request))

    /**
     * Bridges a one-shot RxJava stream into a coroutine. The generic T is bound only to Any, but
     * the cast below requires every emitted value to be a BaseResult.
     */
    private suspend fun <T : Any> await(flowable: Flowable<T>): T = suspendCoroutine{
        // Fetched once, before subscribing, and handed to BaseCallBack, which receives every
        // success and error of this request.
        val context = BaseApplication.getContext()
        // flatMap either re-emits the value as a single-item Flowable or throws. RxJava catches an
        // exception thrown inside apply and sends it downstream as onError, which is how a
        // business failure reaches the error path below.
        flowable.flatMap(object : Function<T, Publisher<out T>> {
            override fun apply(it: T): Publisher<out T> {
                // If a Flowable emits something other than a BaseResult, this cast throws
                // ClassCastException, which takes the same onError route as an ApiException.
                val result = it as BaseResult<*>
                when {
                    // Example: a response with resultCode "0000" resumes the caller with that
                    // response. A response with resultCode "1001" and respMsg "x" becomes
                    // ApiException("1001", "x"). The comparison is on strings, so a code that is
                    // numerically zero but written differently is not treated as success.
                    result.resultCode == "0000" -> {
                        // 如果请求成功，返回
                        return Flowable.just<T>(it)
                    }
                    else -> // 如果请求失败，将错误信息封装抛出，在普通下游获取对应信息
                        throw ApiException(result.resultCode, result.respMsg)
                }
            }
        })
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseCallBack<T>(context) {
                // Runs on the main thread because of observeOn above. It resumes the suspended
                // caller with the whole BaseResult, not only its data payload.
                override fun onSuccess(t: T) {
                    it.resume(t)
                }
                // The parameter is nullable, so the coroutine is resumed only when a non-null
                // Throwable arrives.
                override fun onError(e: Throwable?) {
                    // The base class's handling runs first, before the coroutine is resumed, so
                    // that work happens ahead of the caller's catch block.
                    super.onError(e)
                    // Rethrows the error, whether a network failure or an ApiException from the
                    // flatMap, at the caller's await call site. The lambda names it error so that
                    // it stays distinct from the continuation, which is also named it.
                    e?.let {error -> it.resumeWithException(error) }
                }
            })
    }

}
