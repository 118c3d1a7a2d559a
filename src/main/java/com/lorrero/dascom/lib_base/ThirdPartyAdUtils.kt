/*
 * Shows one interstitial or full-screen ad by trying providers in the order given by orderAd,
 * which is a comma-separated list of codes. loadAd splits that string into a mutable list whose
 * head is the provider being tried, and getAdAndShow picks the SDK by that head: "1" uses
 * InterstitialAd, "2" uses UnifiedInterstitialAD and "3" uses the TTAdSdk full-screen video. Each
 * provider's failure callback calls nextAdLoad, which drops the head and dispatches the next code.
 * The one list is therefore shared and consumed across asynchronous callbacks. The three nested
 * listener interfaces supply logging defaults, so the anonymous listeners override only the
 * callbacks that show an ad or fall back.
 */
package com.lorrero.dascom.lib_base

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.beizi.fusion.InterstitialAd
import com.beizi.fusion.InterstitialAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener
import com.qq.e.comm.util.AdError
import com.lorrero.dascom.lib_base.utils.Constants
import java.util.Locale

class ThirdPartyAdUtils(
    var orderAd: String
) {
    /**
     * Holds the current UnifiedInterstitialAD so its callbacks can show it and getIAD and release
     * can close and destroy it.
     */
    var iad: UnifiedInterstitialAD? = null
    /**
     * Read by the InterstitialAd load callback, which checks isLoaded before showing.
     */
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Does nothing when orderAd is empty. For "2,1,3" the list is [2,1,3] and the "2" branch runs
     * first; the list object itself is passed down so that later fallbacks can shrink it.
     */
    fun loadAd(activity: Activity) {
        if (!TextUtils.isEmpty(orderAd)) {
            val listAd = orderAd.split(",").toMutableList()
            getAdAndShow(activity, listAd[0], listAd)
        }
    }


    /**
     * index must equal the head of orderAdArray, because nextAdLoad removes element 0 on the
     * assumption that it is the provider that just failed. Any code other than 1, 2 or 3,
     * including the empty string that "1,,3" produces, falls through to the next entry.
     */
    fun getAdAndShow(activity: Activity, index: String, orderAdArray: MutableList<String>) {
        when(index){
            "1" -> {
                //贝资
                showBeiZiAdvert(activity, orderAdArray)
            }
            "2" -> {
                //腾讯
                //2.拉取广告
                iad = getIAD(activity, orderAdArray)
                // The video options are set on the fresh ad before loadAD so that they apply to
                // this load; playback starts muted both in the ad and on its detail page.
                val builder = VideoOption.Builder()
                builder.setAutoPlayPolicy(0)
                    .setAutoPlayMuted(true) // Mute state when video plays automatically
                    .setDetailPageMuted(true)
                val videoOption = builder.build()
                iad?.setVideoOption(videoOption)
                iad?.loadAD()
            }
            "3" -> {
                //穿山甲
                TTAdSdk.getAdManager()
                    .createAdNative(activity)
                    .loadFullScreenVideoAd(
                        AdSlot.Builder()
                            .setCodeId(Constants.TT_COMPETE_INSERT_SCREEN_APP_ID)
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .build(),
                        object : TTAdNative.FullScreenVideoAdListener {
                            // A load failure hands control to the next provider code in the list.
                            override fun onError(code: Int, message: String?) {
                                Log.e("Const.TAG", "Callback --> onError: $code, $message")
                                nextAdLoad(activity, orderAdArray)
                            }

                            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                                Log.e("Const.TAG", "Callback --> onFullScreenVideoAdLoad")
                                ad?.setFullScreenVideoAdInteractionListener(object :
                                    MyFullScreenVideoAdInteractionListener {})


                                // The ad is shown straight from the load callback, using the
                                // activity that started the load.
                                ad?.showFullScreenVideoAd(
                                    activity,
                                    TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                                    null
                                )
                            }

                            override fun onFullScreenVideoCached() {}

                            // The cache callback also attaches the logging listener and shows the
                            // ad.
                            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                                Log.e("Const.TAG", "Callback --> onFullScreenVideoCached")
                                ad?.setFullScreenVideoAdInteractionListener(object :
                                    MyFullScreenVideoAdInteractionListener {})
                                ad?.showFullScreenVideoAd(
                                    activity,
                                    TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                                    null
                                )
                            }

                        })
            }

            else -> {
                nextAdLoad(activity, orderAdArray)
            }
        }
    }

    /**
     * Removes the head of the list, which is the provider that just failed, and tries the new
     * head. Tracing [2,1,3]: a failure on "2" leaves [1,3] and loads "1"; a failure there leaves
     * [3] and loads "3"; a failure there empties the list, and the chain stops without showing
     * anything. On an empty list it does nothing.
     */
    fun nextAdLoad(
        mActivity: Activity,
        listAd:MutableList<String>,
    ) {
        var index = 0
        if (listAd.size > 0){
            listAd.removeAt(index)
        }
        if (listAd.size >0){
            getAdAndShow(mActivity, listAd[index], listAd)
        }
    }



    /**
     * Destroys the UnifiedInterstitialAD held in iad, if there is one.
     */
    fun release(){
        iad?.let {
            it.destroy()
        }
    }

    /**
     * Closes and destroys any ad left from an earlier attempt before it builds a new one, so at
     * most one UnifiedInterstitialAD is held at a time. The callbacks read iad when they fire
     * rather than capturing the instance, so they act on whatever ad the field holds at that
     * moment.
     */
    private fun getIAD(activity: Activity, orderAdArray: MutableList<String>): UnifiedInterstitialAD {
        if (iad != null){
            iad!!.close()
            iad!!.destroy()
            iad = null
        }
        iad = UnifiedInterstitialAD(
            activity, Constants.TENCENT_COMPETE_INSERT_SCREEN_APP_ID,
            object : MyUnifiedInterstitialADListener {
                override fun onNoAD(error: AdError) {
                    val log = String.format(
                        Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        error.errorCode, error.errorMsg
                    )
                    Log.i(TAG, log)
                    // No fill moves on to the next provider code.
                    nextAdLoad(activity,orderAdArray)
                }

                override fun onADExposure() {
                    iad?.run {
                        Log.i(
                            TAG, "onADExposure"
                                    + " ecpmLevel:" + ecpmLevel
                                    + " , ecpm:" + ecpm
                                    + " 分"
                                    + ",  adPatternType:" + adPatternType
                                    + ",  videoDuration:" + videoDuration
                                    + ",  adNetWorkName:" + adNetWorkName
                                    + ",  apkInfoUrl:" + apkInfoUrl
                        )
                    }
                    Log.i(TAG, "onADExposure")
                }

                // The ad is shown only after rendering succeeds and isValid reports true; if it is
                // not valid, nothing is shown and no fallback is started.
                override fun onRenderSuccess() {
                    iad?.let {
                        if (it.isValid){
                            Log.i(TAG, "onRenderSuccess, isValid: " + it.isValid)
                            it.show()
                        }
                    }

                    Log.i(TAG, "onRenderSuccess，建议在此回调后再调用展示方法")
                }
            })
        // The media listener logs each stage of video playback through its default bodies.
        iad!!.setMediaListener(object : MyUnifiedInterstitialMediaListener {})
        return iad as UnifiedInterstitialAD
    }

     private fun showBeiZiAdvert(
        mActivity: Activity,
        listAd: MutableList<String>
    ) {
          // The listener reads mInterstitialAd rather than the constructor result. This works
          // because the field is assigned before loadAd is called below.
          mInterstitialAd = InterstitialAd(mActivity, Constants.SPACE_ID_INTERSTITIAL_VERTICAL,object : InterstitialAdListener{
            override fun onAdFailed(code: Int ) {
                Log.i("BeiZisDemo", "$TAG onAdFailed $code")

                nextAdLoad(mActivity,listAd)
            }

            // Shows the ad only if the field is non-null and isLoaded is true. Otherwise
            // isInterstitialAdNull stays true, and the ad is dropped without trying the next
            // provider.
            override fun onAdLoaded() {
                Log.i("BeiZisDemo", "$TAG onAdLoaded")
                var isInterstitialAdNull = false
                mInterstitialAd?.apply {
                    if (!isLoaded) {
                        isInterstitialAdNull = true
                    }
                } ?: run {
                    isInterstitialAdNull = true
                }
                if(!isInterstitialAdNull){
                    mInterstitialAd?.showAd(mActivity)
                }
            }

            override fun onAdShown(){
                Log.i("BeiZisDemo", "$TAG onAdShown")
            }

            override fun onAdClosed(){
                Log.i("BeiZisDemo", "$TAG onAdClosed")

            }

            override fun onAdClick(){
                Log.i("BeiZisDemo", "$TAG onAdClick")
            }
        },5000,0).apply {
            adVersion = 1
        }

        mInterstitialAd?.loadAd()


    }

    /**
     * The default bodies log each callback, so an anonymous implementation overrides only what it
     * acts on; getIAD supplies the real onNoAD, onADExposure and onRenderSuccess.
     */
    interface MyUnifiedInterstitialADListener : UnifiedInterstitialADListener {
        override fun onADReceive() {
            Log.i(TAG, "onADReceive")
        }

        override fun onVideoCached() {
            Log.i(TAG, "onVideoCached")
        }

        override fun onADClosed() {
            Log.i(TAG, "onADClosed")
        }

        override fun onADClicked() {
            Log.i(TAG, "onADClicked")
        }

        override fun onADLeftApplication() {
            Log.i(TAG, "onADLeftApplication")
        }

        override fun onADOpened() {
            Log.i(TAG, "onADOpened")
        }

        override fun onRenderFail() {
            Log.i(TAG, "onRenderFail")
        }

        override fun onADExposure() {}

        override fun onRenderSuccess() {}
    }

    /**
     * Every playback stage is only logged, so implementing this interface with an empty object
     * body, as getIAD does, gives full logging.
     */
    interface MyUnifiedInterstitialMediaListener : UnifiedInterstitialMediaListener {
        override fun onVideoInit() {
            Log.i(TAG, "onVideoInit")
        }

        override fun onVideoLoading() {
            Log.i(TAG, "onVideoLoading")
        }

        override fun onVideoReady(videoDuration: Long) {
            Log.i(TAG, "onVideoReady, duration = $videoDuration")
        }

        override fun onVideoStart() {
            Log.i(TAG, "onVideoStart")
        }

        override fun onVideoPause() {
            Log.i(TAG, "onVideoPause")
        }

        override fun onVideoComplete() {
            Log.i(TAG, "onVideoComplete")
        }

        override fun onVideoError(error: AdError) {
            Log.i(
                TAG,
                "onVideoError, code = " + error.errorCode + ", msg = " + error.errorMsg
            )
        }

        override fun onVideoPageOpen() {
            Log.i(TAG, "onVideoPageOpen")
        }

        override fun onVideoPageClose() {
            Log.i(TAG, "onVideoPageClose")
        }
    }

    /**
     * Log-only defaults for the full-screen video's interaction events, used as an empty anonymous
     * object in the "3" branch.
     */
    interface MyFullScreenVideoAdInteractionListener :
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
        override fun onAdShow() {
            Log.d("Const.TAG", "Callback --> FullVideoAd show")
        }

        override fun onAdVideoBarClick() {
            Log.d("Const.TAG", "Callback --> FullVideoAd bar click")
        }

        override fun onAdClose() {
            Log.d("Const.TAG", "Callback --> FullVideoAd close")
        }

        override fun onVideoComplete() {
            Log.d("Const.TAG", "Callback --> FullVideoAd complete")
        }

        override fun onSkippedVideo() {
            Log.d("Const.TAG", "Callback --> FullVideoAd skipped")
        }
    }

    companion object{
        /**
         * Shared log tag for the Tencent and InterstitialAd listeners; the TTAdSdk path and its
         * interface log under the literal "Const.TAG" instead.
         */
        val TAG = "ThirdPartyAdUtils:"
    }

}
