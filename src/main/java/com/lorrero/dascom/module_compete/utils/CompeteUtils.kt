/*
 * Turns a participant's or match's string status code into what PK screens show. Each method
 * compares the code with fixed values through TextUtils.equals, then sets the visibility, drawable
 * or text of the views it is handed. The object keeps no state, so one code can be pushed through
 * several methods in turn. All methods but setStartPkFail return the object, so calls can be
 * chained.
 */
package com.lorrero.dascom.module_compete.utils

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.module_compete.R

object CompeteUtils {
    /**
     * 加入者展示(平局，胜利，失败等展示)
     */
    fun setVictoryFailureFlag(
        state: String,
        imageView: ImageView,
        isLeft: Boolean
    ): CompeteUtils {
        // Any code other than "0" through "4" reaches the last branch, which removes the badge
        // from layout rather than keeping its space.
        if (TextUtils.equals(state, "0")) {
            //失败
            imageView.setImageResource(R.drawable.compete_pk_lose)
            imageView.visibility = View.VISIBLE
        } else if (TextUtils.equals(state, "1")) {
            //胜利
            imageView.visibility = View.VISIBLE
            // isLeft picks the colour set, red for the left participant and blue for the right;
            // for example, state "1" with isLeft false shows compete_pk_win_blue.
            if (isLeft) {
                imageView.setImageResource(R.drawable.compete_pk_win_red)
            } else {
                imageView.setImageResource(R.drawable.compete_pk_win_blue)
            }
        } else if (TextUtils.equals(state, "2")) {
            //平局
            imageView.visibility = View.VISIBLE
            if (isLeft) {
                imageView.setImageResource(R.drawable.compete_pk_drawn_red)
            } else {
                imageView.setImageResource(R.drawable.compete_pk_drawn_blue)
            }
        } else if (TextUtils.equals(state, "3")) {
            //领先
            imageView.visibility = View.VISIBLE
            if (isLeft) {
                imageView.setImageResource(R.drawable.compete_pk_lingxian_red)
            } else {
                imageView.setImageResource(R.drawable.compete_pk_lingxian_blue)
            }
        } else if (TextUtils.equals(state, "4")) {
            //再接再厉
            imageView.visibility = View.VISIBLE
            if (isLeft) {
                imageView.setImageResource(R.drawable.compete_pk_zaijiezaili_red)
            } else {
                imageView.setImageResource(R.drawable.compete_pk_zaijiezaili_blue)
            }
        } else {
            imageView.visibility = View.GONE
        }
        return this
    }

    /**
     * 加入者皇冠展示
     */
    fun setCrown(state: String, imageWg: ImageView): CompeteUtils {
        // Every branch ends in INVISIBLE, so the crown never shows whatever the code, yet it keeps
        // its place in the layout.
        if (TextUtils.equals(state, "0")) {
            //失败
            imageWg.visibility = View.INVISIBLE
        } else if (TextUtils.equals(state, "1")) {
            //胜利
            imageWg.visibility = View.INVISIBLE
        } else {
            imageWg.visibility = View.INVISIBLE
        }
        return this
    }

    /**
     * 闯关赛是否开始、如果开始是否结束
     */
    fun setGameState(state: String, textView: TextView): CompeteUtils {
        // Codes "0", "1" and "2" share one finished label; "7", "9" and "10" each get their own
        // text, and every other code hides the view.
        if (TextUtils.equals(state, "0") || TextUtils.equals(state, "1") || TextUtils.equals(
                state,
                "2"
            )
        ) {
            //已结束
            textView.visibility = View.VISIBLE
            textView.setText("PK已完成")
        } else if (TextUtils.equals(state, "7")) {
            //状态为7
            textView.visibility = View.VISIBLE
            textView.setText("PK已结束，成绩统计中")
        } else if (TextUtils.equals(state, "8")) {
            //刚发起
            textView.visibility = View.GONE
            // Clearing the text as well as hiding it keeps an earlier label from reappearing if
            // the view is shown again.
            textView.setText("")
        } else if (TextUtils.equals(state, "9")) {
            //发起失败
            textView.visibility = View.VISIBLE
            textView.setText("发起失败")
        } else if (TextUtils.equals(state, "10")) {
            //状态为10
            textView.visibility = View.VISIBLE
            textView.setText("PK未开始")
        } else {
            textView.visibility = View.GONE
            textView.setText("")
        }
        return this
    }

    /**
     * 胜利者 ，加入者，主办者，暂无胜利者
     */
    fun setNoPk(state: String, textView: TextView, linearLayout: LinearLayout): CompeteUtils {
        // Code "8" shows the text and hides the row while keeping its space; any other code does
        // the reverse, removing the text from layout.
        if (TextUtils.equals(state, "8")) {
            textView.visibility = View.VISIBLE
            linearLayout.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.GONE
            linearLayout.visibility = View.VISIBLE
        }
        return this
    }

    /**
     * 立即加入
     */
    fun setJoinNow(
        state: String, textView: TextView?, name: TextView,
        headerImg: CircleImageView, isShow: Boolean
    ): CompeteUtils {
        // For code "5" the name and avatar background are overwritten with a waiting placeholder,
        // and the optional button follows isShow; other codes only hide the button and leave name
        // and avatar alone.
        if (TextUtils.equals(state, "5")) {
            //等待加入
            if (isShow) {
                // Safe calls let screens without a join button pass null.
                textView?.visibility = View.VISIBLE
            } else {
                textView?.visibility = View.GONE
            }
            name.text = "等待加入"
            headerImg.setBackgroundResource(R.drawable.compete_pk_dengdaijiaru)
        } else {
            textView?.visibility = View.GONE
        }
        return this
    }

    /**
     * 待领取
     */
    fun setWaitReceive(state: String, imgWaitReceive: ImageView): CompeteUtils {
//        "待领取" 6
        if (TextUtils.equals(state, "6")) {
            imgWaitReceive.visibility = View.VISIBLE
        } else {
            imgWaitReceive.visibility = View.GONE
        }
        return this
    }

    /**
     * 发起失败
     */
    fun setStartPkFail(state: String, headerImg: CircleImageView) {
        // Code "9" gives the avatar the same placeholder background as the waiting state in
        // setJoinNow; other codes leave the background as it was.
        if (TextUtils.equals(state, "9")) {
            headerImg.setBackgroundResource(R.drawable.compete_pk_dengdaijiaru)
        }
    }
}
