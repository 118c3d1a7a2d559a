/*
 * Runs subtitles right to left in mLines stacked lanes. setData starts one item per lane. When an
 * item has moved its own width plus mLeftMargin, the same lane starts the next item, taken at
 * mCurrentPosition, which cycles through the list. Views whose animation has ended are cached and
 * reused, and mAnimatorMap holds the running animators for pausing, resuming and cancelling.
 */
package com.lorrero.dascom.lib_base.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.lorrero.dascom.lib_base.databinding.ItemSubtitleBinding
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * 从右向左滚动的字幕控件
 */
class ScrollSubtitleView constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) :
    FrameLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    /**
     * New entries from addDataLast or addDataIndex appear when a lane next pulls an item.
     */
    private val mSubtitleInfoList = ArrayList<SubtitleInfo>()
    private var mCurrentPosition = 0
    private var mSubtitleClickCallback: WeakReference<SubtitleItemClickCallback>? = null
    private val mCacheViewList = ArrayList<ItemSubtitleBinding>()
    /**
     * Holds one animator per item on screen. Its entry is removed in onAnimationEnd.
     */
    private val mAnimatorMap = HashMap<ItemSubtitleBinding, ObjectAnimator>()

    //左右滚动的边距
    private var mLeftMargin = 30

    //滚动几行
    private var mLines = 3

    //滚动速度 像素/毫秒
    private var mSpeed = 0.15f

    //宽度由屏幕决定
    private var mScreenWidth = 0

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0,
        0
    )

    constructor(context: Context) : this(context, null)

    init {
        // This width is both the start offset and part of the travel distance. setScreenWidth
        // changes it only for items created afterwards.
        mScreenWidth = context.resources.displayMetrics.widthPixels
    }

    /**
     * Each call to setData cancels the views and animators already running and then starts
     * mLines new lanes.
     */
    fun setData(subtitleInfoList: ArrayList<SubtitleInfo>) {
        // The values are copied first because cancel() runs onAnimationEnd, which removes entries
        // from this map. That recycles each view and detaches it from the layout.
        ArrayList(mAnimatorMap.values).forEach { it.cancel() }
        mSubtitleInfoList.clear()
        mSubtitleInfoList.addAll(subtitleInfoList)
        initData()
    }

    /**
     * 添加数据到最后
     */
    fun addDataLast(subtitleInfo: SubtitleInfo) {
        mSubtitleInfoList.add(subtitleInfo)
    }

    /**
     * 插入数据
     */
    fun addDataIndex(subtitleInfo: SubtitleInfo) {
        // Inserting at mCurrentPosition makes this the next item any lane shows. The clamp keeps
        // the index valid once the position has run past the end.
        mSubtitleInfoList.add(mCurrentPosition.coerceAtMost(mSubtitleInfoList.size), subtitleInfo)
    }

    private fun initData() {
        // Returning here keeps initView from indexing an empty list.
        if (mSubtitleInfoList.isEmpty()) {
            return
        }

        // Only the first item of each lane starts here. Later items are chained from the update
        // listener.
        for (i in 0 until mLines) {
            initView(i)
        }

    }

    private fun initView(line: Int) {
        val itemSubtitle: ItemSubtitleBinding
        if (mCacheViewList.isNotEmpty()) {
            itemSubtitle = mCacheViewList[0]
            mCacheViewList.removeAt(0)
        } else {
            itemSubtitle = ItemSubtitleBinding.inflate(LayoutInflater.from(context))
            itemSubtitle.root.setOnClickListener {
            }
        }
        if (mCurrentPosition >= mSubtitleInfoList.size) {
            //走到最后一个重新走第一个
            mCurrentPosition = 0
        }

        // Newlines are stripped so each item stays on a single line.
        val itemText =
            mSubtitleInfoList[mCurrentPosition].content.replace("\n","")
        itemSubtitle.tvBulletContent.text = itemText

        // Blank text is hidden, but its item still takes up lane space and time.
        itemSubtitle.llBullet.visibility =
            if (TextUtils.isEmpty(itemText.trim())) View.INVISIBLE else View.VISIBLE
        if (mSubtitleInfoList[mCurrentPosition].userid
            .equals("${LoginInfoSp.getInstance(context).userId}")){
            //当前用户发送的信息  高亮显示
            itemSubtitle.tvBulletContent.setTextColor(Color.parseColor("#f58c28"))
        }else{
            //其他用户发送的信息 白色
            itemSubtitle.tvBulletContent.setTextColor(Color.parseColor("#ffffff"))
        }
        // measure(0, 0) means UNSPECIFIED, so the item takes its natural size.
        itemSubtitle.root.measure(0, 0)
        val itemHeight = itemSubtitle.root.measuredHeight
        val itemWidth = itemSubtitle.root.measuredWidth
        val layoutParams = LayoutParams(itemWidth, itemHeight)
        // Each item starts just past the right edge. topMargin stacks the lanes by item height,
        // for example lane 2 with items 40 px high starts at y = 80.
        layoutParams.leftMargin = mScreenWidth
        layoutParams.topMargin = itemHeight * line
        itemSubtitle.root.layoutParams = layoutParams
        addView(itemSubtitle.root)

        //开始动画
        val translationX = mScreenWidth + itemWidth
        // With a screen of 1080 and an item 200 px wide, the item travels 1280 px, until its right
        // edge leaves the left side.
        val translationAnimator = ObjectAnimator.ofFloat(
            itemSubtitle.root,
            "translationX",
            0f,
            -translationX.toFloat()
        )
        mAnimatorMap[itemSubtitle] = translationAnimator

        //计算移动需要的时间 时间= 路程/速度
        val totalTime = abs(translationX / mSpeed)
        translationAnimator.duration = totalTime.toLong()
        translationAnimator.interpolator = LinearInterpolator()
        translationAnimator.start()

        translationAnimator.addUpdateListener {
            val curTranslation = it.animatedValue as Float
            // With an item 200 px wide and a margin of 30, the next item starts after 230 px,
            // leaving a 30 px gap in that lane.
            if (abs(curTranslation) >= itemWidth + mLeftMargin) {
                //移动结束
                //也可以在动画结束监听里面
                it.removeAllUpdateListeners()
                initView(line)
            }
        }
        translationAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The binding goes back to the cache for reuse once its view has left the screen
                // or its animator is cancelled.
                mCacheViewList.add(itemSubtitle)
                mAnimatorMap.remove(itemSubtitle)
                removeView(itemSubtitle.root)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        mCurrentPosition++
    }

    fun setLeftMargin(leftMargin: Int) {
        // The update listener reads this on every frame, so the new gap applies to items already
        // moving.
        mLeftMargin = leftMargin
    }

    /**
     * 滚动几行
     */
    fun setLines(lines: Int) {
        // Read only by initData, so the new value applies from the next setData.
        mLines = lines
    }

    fun setScreenWidth(width: Int) {
        mScreenWidth = width
    }


    /**
     * 滚动速度
     */
    fun setScrollSpeed(speed: Float) {
        mSpeed = speed
    }

    interface SubtitleItemClickCallback {
        fun clickSubTitleItem(subtitleInfo: SubtitleInfo)
    }

    fun setItemClickCallback(subtitleItemClickCallback: SubtitleItemClickCallback) {
        mSubtitleClickCallback = WeakReference<SubtitleItemClickCallback>(subtitleItemClickCallback)
    }

    /**
     * 暂停滚动
     */
    fun stopScroll() {
        if (mAnimatorMap.isNotEmpty()) {
            for ((_, value) in mAnimatorMap) {
                // Pausing keeps each item's position, and startScroll's resume continues from
                // there.
                value.pause()
            }
        }
    }

    fun startScroll() {
        if (mAnimatorMap.isNotEmpty()) {
            for ((_, value) in mAnimatorMap) {
                value.resume()
            }
        }
    }

    /**
     * The running animators are cancelled and then dropped from the map.
     */
    fun destroy() {
        // The copy is needed for the same reason as in setData: each cancel() removes its entry
        // from the map.
        ArrayList(mAnimatorMap.values).forEach { it.cancel() }
        if (mAnimatorMap.isNotEmpty()) {
            mAnimatorMap.clear()
        }
        if (mCacheViewList.isNotEmpty()) {
            mCacheViewList.clear()
        }
        if (mSubtitleInfoList.isNotEmpty()) {
            mSubtitleInfoList.clear()
        }
        removeAllViews()
    }

}
