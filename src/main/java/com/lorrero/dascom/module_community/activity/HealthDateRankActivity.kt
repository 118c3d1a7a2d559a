/*
 * Shows one day's health ranking for the time passed in the "time" intent extra. The screen has a
 * paged list of ranked entries, the current user's own rank card, a banner of honor and medal
 * tips, and any honor or medal popup the server sends. getIndexRanking fills the card, the adapter
 * and the banner, and may open showRankDialog. A banner tap goes through bannerInfo, which opens
 * the same dialog and then reloads page 1. mPage, mTime and personal are shared by these paths,
 * and the RankDialogUtils singleton's dialog is dismissed and nulled in several places, including
 * onDestroy.
 */
package com.lorrero.dascom.module_community.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.medalUitls.RankDialogUtils
import com.lorrero.dascom.lib_base.medalUitls.RankShareMenuPop
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.StatusBarCompat
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.HealthRankDateResponse
import com.lorrero.dascom.lib_http.response.HealthRankResponse
import com.lorrero.dascom.lib_http.response.RenownMedalDetailResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.adapter.HealthDateRankAdapter
import com.lorrero.dascom.module_community.adapter.RankHonorTipAdapter
import com.lorrero.dascom.module_community.databinding.ActivityHealthDateRankBinding
import com.lorrero.dascom.module_community.utils.HealthClickPraiseRequest

/**
 * Implements OnClickListener itself, so the back and share icons both route into onClick by view
 * id.
 */
class HealthDateRankActivity : BaseActivity(), OnClickListener {
    /**
     * Created in initData. clickPraise reads and edits its data list directly.
     */
    var dateRankAdapter: HealthDateRankAdapter? = null
    /**
     * Holds the banner items last shown. Non-null means the banner was filled at least once, and
     * onStart uses that to restart autoplay.
     */
    var listObject: List<HealthRankDateResponse.ScrollBarBean>? = null
    private var binding: ActivityHealthDateRankBinding? = null
    /**
     * Screen width in pixels, measured in init and passed to every RankShareMenuPop built here.
     */
    private var mScreenWidth = 0
    /**
     * The current user's row from the latest successful response, null until then. Medal sharing
     * and the share icon both need it.
     */
    var personal: HealthRankDateResponse.PersonalBean? = null
    /**
     * Medal share popup. It is built once and reused until a dialog button clears it, so the next
     * medal builds a fresh one.
     */
    private var shareMedalPopup: RankShareMenuPop? = null
    /**
     * Ranking share popup opened by the right icon. Its page-state listener resets it to null.
     */
    private var sharePopup: RankShareMenuPop? = null
    /**
     * One-based page index. Load-more increments it, onError rolls it back, and bannerInfo resets
     * it to 1.
     */
    var mPage = 1
    /**
     * Page size sent as "num" with every ranking request.
     */
    private var mNum = 10
    /**
     * Epoch seconds as a string. It is sent as "time" and multiplied by 1000 when formatting the
     * date header.
     */
    var mTime = ""
    /**
     * Whether confirming the medal dialog also syncs the medal to the community. Each medal dialog
     * resets it to true.
     */
    private var isSelected = true
    /**
     * Order matters: init measures the screen, initData sets up the list and starts the first
     * request, then initListener wires the input.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHealthDateRankBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        init()
        initData()
        initListener()
    }

    /**
     * Sizes the tvStatusBar placeholder to the status bar height so content starts below the
     * transparent status bar.
     */
    private fun init() {
        val height = StatusBarCompat.getStatusBarHeight(this)
        StatusBarCompat.compat(this, Color.TRANSPARENT)
        val lp = binding!!.tvStatusBar.layoutParams
        val lp1 = lp as RelativeLayout.LayoutParams
        lp1.width = RelativeLayout.LayoutParams.MATCH_PARENT
        lp1.height = height
        binding!!.tvStatusBar.layoutParams = lp1
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        mScreenWidth = metrics.widthPixels
    }

    private fun initData() {
        // The extra is required; a missing value makes this cast throw.
        mTime = intent.getStringExtra("time") as String
        // Passes the same day to the adapter so its rows match the request.
        dateRankAdapter = HealthDateRankAdapter(R.layout.item_health_date_rank, this)
        dateRankAdapter!!.setTime(mTime)
        binding!!.rvHealthIndex.layoutManager = LinearLayoutManager(this)
        binding!!.rvHealthIndex.adapter = dateRankAdapter
        // This loading HUD is dismissed in onSuccess, or replaced by an info message in onError.
        SimpleHUD.showLoadingMessage(this, "加载中...", true)
        getIndexRanking()
    }

    private fun initListener() {
        binding!!.ivBack.setOnClickListener(this)
        binding!!.ivRight.setOnClickListener(this)
        //加载更多处理
        binding!!.srlRefresh.setOnLoadMoreListener {
            // The page is advanced before the request; onError steps it back if the load fails.
            mPage++
            getIndexRanking()
        }

        //自己点赞处理
        binding!!.rbPraise.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            // Unchecking sends nothing; only the switch to checked praises.
            if (isChecked) {
                clickPraise(LoginInfoSp.getInstance(this@HealthDateRankActivity).getUserId())
            }
        }
    }

    /**
     * 展示荣誉和勋章弹框
     *
     * @param type 荣誉/勋章
     * @param msg 表述
     * @param img 勋章图片
     * @param name 勋章名称
     * @param renown 荣誉等级
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun showRankDialog(
        type: Int,
        msg: String,
        img: String,
        name: String,
        renown: String,
    ) {
        // 0 means honor and 1 means medal; any other type shows nothing.
        when (type) {
            0 -> {
                //荣誉
                RankDialogUtils.getInstance().rankingDialog(
                    mActivity,
                    "-1",
                    "HealthDateRankActivityPrestige"
                )
                // Colors only the renown substring of msg. For example, if renown is "Gold" and it
                // starts at index 5, the span covers 5 to 9.
                RankDialogUtils.getInstance().prestige_text.text = SpannableString(msg).apply {
                    val indexOf = msg.indexOf(renown)
                    setSpan(
                        ForegroundColorSpan(mActivity.resources.getColor(R.color.color_f58c28)),
                        indexOf,
                        indexOf + renown.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // The dialog is dismissed and nulled so onDestroy and later dialogs do not touch a
                // stale one.
                RankDialogUtils.getInstance().btn_honor_know.setOnClickListener { v: View? ->
                    RankDialogUtils.getInstance().dialog.dismiss()
                    RankDialogUtils.getInstance().dialog = null
                }
            }
            //勋章
            1 -> {
                // Needs personal with a non-null logo and nickname. When a popup already exists,
                // it is shown again as it was built.
                if (shareMedalPopup == null) {
                    val params = HashMap<String, Any>()
                    params["mScreenWidth"] = mScreenWidth
                    params["fromWhere"] = "medalHonorSync"
                    params["medalImg"] = img
                    params["medalName"] = name
                    params["userImg"] = personal!!.logo!!
                    params["userNickName"] = personal!!.nickname!!
                    params["ShareWay"] = 2
                    shareMedalPopup = RankShareMenuPop(this, params)
                }
                //设置popWindow 显示位置
                shareMedalPopup!!.window!!
                    .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                //动画
                shareMedalPopup!!.window!!.setWindowAnimations(R.style.AnimBottom)
                //点击外部隐藏
                shareMedalPopup!!.setCancelable(true)
                // The share popup opens first, then the medal dialog opens over it.
                shareMedalPopup!!.show()
                RankDialogUtils.getInstance()
                    .rankingDialog(
                        this,
                        "-1",
                        "HealthDateRankActivityMedal"
                    )
                //默认同意分享给社区
                isSelected = true
                RankDialogUtils.getInstance().medal_text.text = msg
                RankDialogUtils.getInstance().medal_title.text = name
                Glide.with(mActivity).load(img).apply(GlideUtils.option_shop_customer)
                    .into(RankDialogUtils.getInstance().medal_image)
                // Both branches close the dialog and the popup and clear the reference. Only when
                // isSelected is true does syncShareCommunity run first.
                RankDialogUtils.getInstance().btn_medal_know.setOnClickListener {
                    if (isSelected) {
                        RankDialogUtils.getInstance().dialog.dismiss()
                        RankDialogUtils.getInstance().dialog = null
                        shareMedalPopup!!.syncShareCommunity()
                        shareMedalPopup!!.dismiss()
                        shareMedalPopup = null
                    } else {
                        RankDialogUtils.getInstance().dialog.dismiss()
                        RankDialogUtils.getInstance().dialog = null
                        shareMedalPopup!!.dismiss()
                        shareMedalPopup = null
                    }
                }
                // Flips isSelected and swaps the checkbox icon to match.
                RankDialogUtils.getInstance().show_off_to_community.setOnClickListener {
                    if (isSelected) {
                        RankDialogUtils.getInstance().agree_show.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mActivity.resources,
                                R.drawable.icon_agree_show_no,
                                null
                            )
                        )
                        isSelected = false
                    } else {
                        RankDialogUtils.getInstance().agree_show.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                mActivity.resources,
                                R.drawable.icon_agree_show,
                                null
                            )
                        )
                        isSelected = true
                    }
                }
                // Swaps the sync popup for a new one built with fromWhere "medalHonor". Its
                // page-state listener clears the reference when it closes.
                RankDialogUtils.getInstance().btn_medal_show_off.setOnClickListener {
                    RankDialogUtils.getInstance().dialog.dismiss()
                    shareMedalPopup!!.dismiss()
                    shareMedalPopup = null
                    val params1 = HashMap<String, Any>()
                    params1["mScreenWidth"] = mScreenWidth
                    params1["fromWhere"] = "medalHonor"
                    params1["medalImg"] = img
                    params1["medalName"] = name
                    params1["userImg"] = personal!!.logo!!
                    params1["userNickName"] = personal!!.nickname!!
                    params1["ShareWay"] = 2
                    shareMedalPopup = RankShareMenuPop(this@HealthDateRankActivity, params1)
                    shareMedalPopup!!.setOnPageStateChangedListener { shareMedalPopup = null }
                    //设置popWindow 显示位置
                    shareMedalPopup!!.window!!
                        .setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                    //动画
                    shareMedalPopup!!.window!!.setWindowAnimations(R.style.AnimBottom)
                    //点击外部隐藏
                    shareMedalPopup!!.setCancelable(true)
                    shareMedalPopup!!.show()
                }
            }
        }
    }

    /**
     * Sends the base request plus page, num and time. onSuccess updates the user card, the list,
     * the banner and any popup, each step guarded by its own null check.
     */
    fun getIndexRanking() {
        val params = HttpReqParaCommon.getBasePhpRequest(this)
        params["page"] = mPage
        params["num"] = mNum
        params["time"] = mTime
        ApiImpl().getIndexRanking(object : BaseCallBack<HealthRankDateResponse?>(this) {
            override fun onSuccess(detail: HealthRankDateResponse?) {
                SimpleHUD.dismiss()
                //个人信息
                if (detail?.personal != null) {
                    personal = detail.personal
                    Glide.with(this@HealthDateRankActivity)
                        .load(personal?.logo)
                        .error(R.drawable.icon_default_header)
                        .into(binding!!.imgPhoto)
                    binding!!.tvNamePraise.text = personal?.nickname
                    // Ranks 1 to 3 show a medal image and hide the number. Any other value,
                    // including null, shows the rank text instead.
                    when (personal?.rank) {
                        "1" -> {
                            binding!!.tvNum.visibility = View.GONE
                            binding!!.ivMedal.visibility = View.VISIBLE
                            binding!!.ivMedal.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    mActivity.resources,
                                    R.drawable.icon_first_medal,
                                    null
                                )
                            )
                        }

                        "2" -> {
                            binding!!.tvNum.visibility = View.GONE
                            binding!!.ivMedal.visibility = View.VISIBLE
                            binding!!.ivMedal.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    mActivity.resources,
                                    R.drawable.icon_second_medal,
                                    null
                                )
                            )
                        }

                        "3" -> {
                            binding!!.tvNum.visibility = View.GONE
                            binding!!.ivMedal.visibility = View.VISIBLE
                            binding!!.ivMedal.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    mActivity.resources,
                                    R.drawable.icon_third_medal,
                                    null
                                )
                            )
                        }

                        else -> {
                            binding!!.tvNum.visibility = View.VISIBLE
                            binding!!.ivMedal.visibility = View.GONE
                            binding!!.tvNum.text = personal?.rank
                        }
                    }
                    // Converts seconds to milliseconds for DateUtil. For example, "86400" becomes
                    // 86400000.
                    binding!!.tvNowDate.text = DateUtil.getDateStr(
                        "yyyy年M月d日",
                        java.lang.Long.valueOf(mTime) * 1000
                    )
                    binding!!.tvData.text = personal?.healthnum
                    binding!!.rbPraise.text = personal?.giveup.toString()
                    // This fires the praise listener, but the isPressed check stops it from
                    // sending a request.
                    binding!!.rbPraise.isChecked = personal?.isgive == 1
                }

                //排名
                if (detail?.list != null) {
                    val list = detail.list!!
                    // Page 1 replaces the list and later pages append to it. finishLoadMore runs
                    // only when a list came back.
                    if (mPage == 1) {
                        dateRankAdapter?.setNewData(list)
                    } else {
                        dateRankAdapter?.addData(list)
                    }
                    binding!!.srlRefresh.finishLoadMore()
                }
                //轮播图
                val scrollBar = detail?.scrollBar
                // A null or empty scrollBar hides the banner with INVISIBLE, so its space stays in
                // the layout.
                if (scrollBar == null || scrollBar.isEmpty()) {
                    binding!!.myBanner.visibility = View.INVISIBLE
                } else {
                    binding!!.myBanner.visibility = View.VISIBLE
                    listObject = scrollBar
                    val tipAdapter =
                        RankHonorTipAdapter(mActivity, listObject as MutableList<Any>)
                    binding!!.myBanner.setAdapter(tipAdapter).isAutoLoop(true).start()
                    // A tap fetches details only for ScrollBarBean items.
                    tipAdapter.setBannerClickSee { item: Any ->
                        if (item is HealthRankDateResponse.ScrollBarBean) {
                            //请求获取勋章或者荣誉详情
                            bannerInfo(item)
                        }
                    }
                }

                //弹窗
                if (detail?.popup?.msg != null) {
                    // Only sent when msg is non-null. The string templates turn a null renown, img
                    // or name into the text "null".
                    val popup = detail.popup
                    val popType = popup?.type
                    //获得荣誉
                    if (popType != null && popType == 0) {
                        showRankDialog(0, "${popup!!.msg}", "", "", "${popup.renown}")
                    } else if (popType != null && popType == 1) {
                        //获得勋章
                        showRankDialog(1, "${popup!!.msg}", "${popup.img}", "${popup.name}", "-1")
                    }
                }
            }

            // Undoing the increment makes the next load-more retry the same page. Page 1 is never
            // taken below 1.
            override fun onError(e: Throwable) {
                super.onError(e)
                SimpleHUD.showInfoMessage(this@HealthDateRankActivity, "网络不可用")
                if (mPage > 1) mPage--
                binding!!.srlRefresh.finishLoadMore()
            }
        }, params)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()

            R.id.iv_right -> {
                // The popup is built only once. The return below leaves onClick before building if
                // personal has not loaded yet.
                if (sharePopup == null) {
                    val params = HashMap<String, Any>()
                    params["mScreenWidth"] = mScreenWidth
                    params["fromWhere"] = "healthIndex"
                    params["ShareWay"] = 2
                    // Sharing requires personal, so clicking before the first successful ranking
                    // load does nothing.
                    params["object"] = personal ?: return
                    params["time"] = mTime
                    sharePopup = RankShareMenuPop(this, params)
                }
                // Clearing the reference on page-state change makes the next tap rebuild the popup
                // with the current personal.
                sharePopup?.setOnPageStateChangedListener { sharePopup = null }
                val window = sharePopup?.window
                //设置popWindow 显示位置
                window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                //动画
                window?.setWindowAnimations(R.style.AnimBottom)
                //点击外部隐藏
                sharePopup?.setCancelable(true)
                sharePopup?.show()
            }

            else -> {}
        }
    }

    /**
     * 点赞
     * @param userId 用户id
     */
    private fun clickPraise(userId: Int) {
        // On success, every adapter row whose userid equals userId is marked as given and its
        // count raised by one. The header count is then raised by parsing its current text.
        HealthClickPraiseRequest.requestPraise(
            this,
            userId,
            mTime,
            object : BaseCallBack<HealthRankResponse>(this) {
                override fun onSuccess(detail: HealthRankResponse?) {
                    val list = dateRankAdapter!!.data
                    for (bean in list) {
                        val userid = bean.userid
                        // userid is compared after toInt, so it must be a numeric string.
                        if (userid != null && userid.toInt() == userId) {
                            bean.isgive = 1
                            bean.giveup = bean.giveup + 1
                            dateRankAdapter?.notifyItemChanged(list.indexOf(bean))
                        }
                    }
                    //更新点赞数量
                    binding!!.rbPraise.text =
                        (binding!!.rbPraise.text.toString().toInt() + 1).toString()
                }

                // Unchecks the button after a failed praise. The isPressed check keeps this from
                // sending another request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding!!.rbPraise.isChecked = false
                }
            })
    }

    /**
     * 轮播图点击逻辑
     */
    fun bannerInfo(item: HealthRankDateResponse.ScrollBarBean) {
        //拼装参数
        val params = HttpReqParaCommon.getBasePhpRequest(mActivity)
        // The request is keyed only by the banner item's id.
        params["id"] = item.id
        ApiImpl().stepRankBannerDetail(
            object : BaseCallBack<RenownMedalDetailResponse?>(mActivity) {
                override fun onSuccess(detail: RenownMedalDetailResponse?) {
                    if (detail != null) {
                        val popType = detail.type
                        //获得荣誉
                        if (popType != null && popType == 0) {
                            showRankDialog(0, detail.msg, "", "", detail.renown)
                        } else if (popType != null && popType == 1) {
                            //获得勋章
                            showRankDialog(1, detail.msg, detail.img, detail.name, "-1")
                        }
                        //重新加载排名
                        mPage = 1
                        getIndexRanking()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ToastUtils.showToastBgShort(mActivity.resources.getString(R.string.net_error))
                }
            }, params
        )
    }

    /**
     * Marks the header praise button as checked and adds one to its count without any request. The
     * isPressed check keeps the listener from sending one.
     */
    fun clickSelfPraise() {
        binding!!.rbPraise.isChecked = true
        binding!!.rbPraise.text = (binding!!.rbPraise.text.toString().toInt() + 1).toString()
    }

    override fun onStart() {
        super.onStart()
        // Autoplay restarts only if a banner was filled; onStop pauses it.
        if (listObject != null) binding!!.myBanner.start()
    }

    override fun onStop() {
        super.onStop()
        binding!!.myBanner.stop()
    }

    /**
     * Releases the banner, closes any dialog left in the shared singleton, then clears the header
     * photo.
     */
    override fun onDestroy() {
        binding!!.myBanner.destroy()
        if (RankDialogUtils.getInstance().dialog != null) {
            RankDialogUtils.getInstance().dialog.dismiss()
            RankDialogUtils.getInstance().dialog = null
        }
        // The photo is cleared only when the activity is neither destroyed nor finishing. Glide
        // can throw IllegalArgumentException for an activity in that state, so that exception is
        // ignored.
        if (!isDestroyed && !isFinishing) {
            try {
                Glide.with(this).clear(binding!!.imgPhoto)
            } catch (ignored: IllegalArgumentException) {
            }
            binding!!.imgPhoto.setImageDrawable(null)
        }
        super.onDestroy()
    }
}
