/*
 * Binds health index rank entries to the rows of a list adapter, reusing each row's views through
 * a ViewHolder kept in the row's tag. The list length drives getCount, and getItem and getView
 * read entries by position. Each entry is drawn in one of two ways: type 1 shows a rank row with
 * date, rank and health number, and any other type shows a praise row with a name and an avatar.
 * addData swaps in a new list and asks the list to redraw.
 */
package com.lorrero.dascom.module_community.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_http.response.HealthIndexRankMsgResponse
import com.lorrero.dascom.module_community.R

class HealthIndexRankAdapter//设置上下文
(private val mContext: Context, private var mLists: List<HealthIndexRankMsgResponse>?) : BaseCommonAdapter() {


    //对数据进行重新添加
    fun addData(list: List<HealthIndexRankMsgResponse>?) {
        // Replaces the whole list instead of appending to it; notifyDataSetChanged then makes the
        // list call getCount and getView again.
        mLists = list as List<HealthIndexRankMsgResponse>
        notifyDataSetChanged()
    }


    override fun getCount(): Int {
        // A null list counts as zero rows, so getView is not asked for any row before data
        // arrives.
        return if (mLists == null) 0 else mLists!!.size
    }

    override fun getItem(position: Int): Any {
        // The list calls this only for positions below getCount, so the list is non-null whenever
        // a row exists.
        return mLists!![position]
    }

    override fun getItemId(position: Int): Long {
        // The row id is just the position, so ids are not stable across addData calls.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // Only a new row inflates the layout and looks up its views; a recycled row takes its
        // holder back from the tag.
        if (convertView == null) {
            //数据初始化
            holder = ViewHolder()
            //加载每一个item的布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_health_index_rank, null)
            //获取item实例
            holder.rankingDetailEnter = convertView.findViewById<View>(R.id.ranking_detail_enter) as RelativeLayout
            holder.llRankPraise = convertView.findViewById<View>(R.id.ll_rank_praise) as RelativeLayout
            holder.rankingTvTime = convertView.findViewById<View>(R.id.ranking_tv_time) as TextView
            holder.tvRankNum = convertView.findViewById<View>(R.id.tv_rank_num) as TextView
            holder.tvRankData = convertView.findViewById<View>(R.id.tv_rank_data) as TextView
            holder.rivImgPraise = convertView.findViewById<View>(R.id.riv_img_praise) as CircleImageView
            holder.tvNamePraise = convertView.findViewById<View>(R.id.tv_name_praise) as TextView
            holder.tvDetail = convertView.findViewById<View>(R.id.tv_detail) as TextView


            // Keeping the holder in the tag lets later binds of this view skip every findViewById
            // lookup.
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }

        //每个条目显示
        val response = mLists!![position]
        Log.e("健康行为指数列表  ", response.rank + "  " + response.healthnum)
        // Every row is bound, so a recycled view never keeps the previous row's content; a rank
        // row without a time shows an empty time.
        if (response != null) {
            // Each branch hides the other branch's container, because a recycled view may still
            // show the layout of a different type.
            if (response.type == 1) {
                holder.llRankPraise?.visibility = View.GONE
                holder.rankingDetailEnter?.visibility = View.VISIBLE
                holder.tvDetail?.visibility = View.VISIBLE
                // The time string is parsed to a Long and formatted with the yyyy-MM-dd pattern.
                holder?.rankingTvTime?.text = response.time?.let { DateUtil.getSecondDateStr("yyyy-MM-dd", it.toLong()) } ?: ""
                holder?.tvRankNum?.text = response.rank
                holder?.tvRankData?.text = response.healthnum
            } else {
                holder?.rankingDetailEnter?.visibility = View.GONE
                holder?.llRankPraise?.visibility = View.VISIBLE
                holder?.tvNamePraise?.text = response.onename
                // Glide loads the avatar into the circular image without blocking and shows the
                // default header image if the load fails.
                Glide.with(mContext).load(response.onelogo)
                        .error(R.drawable.icon_default_header)
                        .into(holder.rivImgPraise!!)

            }
        }
        return convertView!!
    }

    // An inner class holding one row's view references, filled once when the row is inflated.
    inner class ViewHolder {
        //点赞前端布局
        var rankingDetailEnter: RelativeLayout? = null
        var llRankPraise: RelativeLayout? = null
        var rankingTvTime: TextView? = null
        var tvRankNum: TextView? = null
        var tvRankData: TextView? = null
        //      侧滑到右边的访问赞的名称
        var rivImgPraise: CircleImageView? = null
        var tvNamePraise: TextView? = null
        var tvDetail: TextView? = null
    }
}
