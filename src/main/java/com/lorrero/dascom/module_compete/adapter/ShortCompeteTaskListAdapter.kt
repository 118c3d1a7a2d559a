/*
 * Fills ListView rows for short-term competition tasks from a list of Infos, which is set by the
 * constructor and replaced by refresh. getView inflates a row once, caches its child views in a
 * ViewHolder stored in the view's tag, and reuses them when the ListView recycles the row. Each
 * bind sets the title and time range, then chooses the description and title icon by typeid, the
 * state icon by state, the dot by status, and the reward text and icon by rewardtype. getCount,
 * getItem and getView all dereference data with !!, so a non-null list must be supplied before the
 * ListView queries the adapter.
 */
package com.lorrero.dascom.module_compete.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter
import com.lorrero.dascom.lib_base.temp4compete.utils.DateStyleUtil
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_http.response.Infos
import com.lorrero.dascom.module_compete.R

import java.util.ArrayList

/**
 * 短时任务赛事列表页适配器
 * 使用ListView实现
 */
class ShortCompeteTaskListAdapter(context: Context?, list: List<Infos>?) : BaseCommonAdapter() {
    private var mContext: Context? = context
    /**
     * Nullable by type, but every read uses !!, so a null list throws as soon as the ListView asks
     * for the count.
     */
    private var data: List<Infos>? = list
    override fun getCount(): Int {
        return data!!.size
    }

    override fun getItem(position: Int): Infos {
        return data!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The cast to List<Infos> is unchecked, so elements of another type only fail later, when
     * getView reads them as Infos.
     */
    override fun refresh(list: ArrayList<out Any>) {
        super.refresh(list)
        data = list as List<Infos>
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: ViewHolder
        // findViewById runs only for freshly inflated rows; recycled rows get their views from the
        // ViewHolder kept in the tag.
        if (convertView == null) {
            holder = ViewHolder()
            convertView = LayoutInflater.from(mContext).inflate(R.layout.temp_compete_task_list_item, null)
            holder.taskName = convertView.findViewById<View>(R.id.tv_task_name) as TextView
            holder.circlePoint = convertView.findViewById<View>(R.id.tv_circle_point) as TextView
            holder.imgState = convertView.findViewById<View>(R.id.iv_competition_state) as ImageView
            holder.taskTime = convertView.findViewById<View>(R.id.tv_task_time) as TextView
            holder.description = convertView.findViewById<View>(R.id.tv_competiton_description) as TextView
            holder.rewardType = convertView.findViewById<View>(R.id.tv_reward_type) as TextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        val infos = data!![position]
        val typeid = infos.typeid //任务类型 1步数 2答题
        val taskname = infos.taskname //标题
        val status = infos.status //eyp是否屏蔽 1开启 0关闭
        val state = infos.state //任务状态 0未开始 1进行中 2已完成 3已失败
        val starttime = infos.starttime //开始时间(yyyy.MM.dd)
        val closetime = infos.closetime //结束时间(yyyy.MM.dd)
        val rewardtype = infos.rewardtype //奖励类型
        val questionnum = infos.questionnum //题目数量
        holder.taskName!!.text = taskname
        // For typeid "1", the close time is passed through DateStyleUtil.timedate with the
        // "yyyy.MM.dd" pattern; other types show closetime exactly as received.
        if ("1" == typeid) {
            val closeDate = DateStyleUtil.timedate(infos.closetime, "yyyy.MM.dd")
            holder.taskTime!!.text = "$starttime-$closeDate"
        } else {
            holder.taskTime!!.text = "$starttime-$closetime"
        }
        // Only typeid "1" and "2" set the description and icon; for any other value these views
        // keep what the recycled row showed last.
        if ("1" == typeid) {
            //健走赛
            holder.description!!.text = mContext!!.resources.getString(R.string.task_walk_time)
            // The drawable from getDrawable already has bounds, which setCompoundDrawables needs
            // in order to draw it.
            holder.taskName!!.setCompoundDrawables(getDrawable(R.drawable.temp_icon_jianzou), null, null, null)
        } else if ("2" == typeid) {
            //健康守护赛
            val questionText = mContext!!.resources.getString(R.string.question_answering)
            // questionnum is substituted into the question_answering format string.
            holder.description!!.text = String.format(questionText, questionnum)
            holder.taskName!!.setCompoundDrawables(getDrawable(R.drawable.temp_icon_baike), null, null, null)
        }
        // A state outside "0" to "3" leaves the image unchanged.
        when (state) {
            "0" -> holder.imgState!!.setImageResource(R.drawable.icon_task_not_started)
            "1" -> holder.imgState!!.setImageResource(R.drawable.icon_task_in_progress)
            "2" -> holder.imgState!!.setImageResource(R.drawable.icon_task_completed)
            "3" -> holder.imgState!!.setImageResource(R.drawable.icon_task_failed)
        }
        // A status other than "1" or "0" leaves the dot's visibility unchanged.
        if ("1" == status) {
            //开启
            holder.circlePoint!!.visibility = View.VISIBLE
        } else if ("0" == status) {
            //关闭
            holder.circlePoint!!.visibility = View.GONE
        }
        // The else branch hides the reward view; it is made visible first, so a recycled row that
        // was hidden shows again for the three known reward types.
        holder.rewardType!!.visibility = View.VISIBLE
        if ("1" == rewardtype) {
            //限时红花
            holder.rewardType!!.setTextColor(Color.RED)
            holder.rewardType!!.text = "1朵限时小红花"
            holder.rewardType!!.setCompoundDrawables(getDrawable(R.drawable.icon_limit_flower), null, null, null)
        } else if ("2" == rewardtype) {
            //奖励抽奖
            holder.rewardType!!.setTextColor(Color.RED)
            holder.rewardType!!.text = "奖励抽奖资格"
            holder.rewardType!!.setCompoundDrawables(getDrawable(R.drawable.lottery_reward), null, null, null)
        } else if ("0" == rewardtype) {
            //没奖励
            holder.rewardType!!.setTextColor(mContext?.resources!!.getColor(R.color.compete_task_rise))
            holder.rewardType!!.text = "无奖励"
            // Clears any flower or lottery icon left from a recycled row.
            holder.rewardType!!.setCompoundDrawables(null, null, null, null)
        } else {
            holder.rewardType!!.visibility = View.GONE
        }
        // Non-null on both paths: either it was just inflated or it was passed in.
        return convertView!!
    }

    /**
     * Loads the resource without a theme and sets its bounds to the drawable's minimum width and
     * height, because setCompoundDrawables draws only drawables whose bounds have been set.
     */
    private fun getDrawable(drawableId: Int): Drawable {
        val drawable = ResourcesCompat.getDrawable(mContext!!.getResources(), drawableId, null)
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        return drawable
    }

    /**
     * Holds the row's child views so getView can look them up once per inflated row; each field
     * stays null until getView assigns it.
     */
    class ViewHolder {
        var taskName //标题
                : TextView? = null
        var circlePoint //是否屏蔽的圆点
                : TextView? = null
        var imgState //任务状态
                : ImageView? = null
        var taskTime //任务时间段
                : TextView? = null
        var description //赛事描述
                : TextView? = null
        var rewardType //获得小红花信息
                : TextView? = null
    }

    /**
     * 判断赛事时间是否结束，用关闭时间和当前系统时间比较
     *
     * @param closeTime
     * @return
     */
    private fun isClosed(closeTime: String?): Boolean {
        val currentTime = System.currentTimeMillis() - 60 * 60 * 1000 * 24
        val epochDay = DateUtil.commonChangeUnixDate("yyyy.MM.dd", closeTime)
        return currentTime / 1000 > epochDay
    }
}
