/*
 * Scrolls its content by itself. start() runs a timer that waits 1000 ms and then moves the list
 * 10 px every 100 ms on the main thread, and stop() ends the timer. Every touch is consumed
 * without being passed on, so users cannot scroll or tap items.
 */
package com.lorrero.dascom.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    private var mAutoTask: Disposable? = null
    fun start() {
        // Disposing the earlier timer first keeps repeated start() calls from stacking two scroll
        // timers.
        if (mAutoTask != null && !mAutoTask!!.isDisposed()) {
            mAutoTask!!.dispose()
        }
        val observable = Observable.interval(1000, 100, TimeUnit.MILLISECONDS).observeOn(
            AndroidSchedulers.mainThread()
        )
        mAutoTask = observable.subscribe { smoothScrollBy(0, 10) }
    }

    fun stop() {
        if (mAutoTask != null && !mAutoTask!!.isDisposed()) {
            mAutoTask!!.dispose()
            mAutoTask = null
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true without calling super keeps touches away from the list's own scrolling
        // and from its children.
        return true
    }
}
