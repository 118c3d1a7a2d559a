/*
 * Fills a ranking list with the getView pattern, reusing row views through a ViewHolder kept in
 * each view's tag. Each row shows one Ranklist entry: its rank number, a crown image for ranks 1
 * to 3, the nickname, avatar, step count and time. The constructor stores the given ArrayList
 * itself, so count and rows follow that same list.
 */
package com.lorrero.dascom.module_compete.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_http.response.ActiveInfoDetails
import com.lorrero.dascom.module_compete.R

import java.text.DecimalFormat

class RankingListAdapter(context: Context, list: ArrayList<ActiveInfoDetails.Userrank.Ranklist>) : BaseCommonAdapter() {
    private var mContext: Context = context
    private var data: ArrayList<ActiveInfoDetails.Userrank.Ranklist> = list

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        return data.get(position)
    }

    /**
     * Ids are just positions, so they change whenever the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder
        var view: View

        // A null convertView means there is no row to reuse, so one is inflated, its six views are
        // looked up once and the holder is stored in the tag; otherwise the holder is read back
        // from the tag.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.item_compete_ranking, null)
            holder.ranking_crown = view.findViewById(R.id.ranking_crown)
            holder.ranking_pic = view.findViewById(R.id.ranking_pic)
            holder.ranking_num = view.findViewById(R.id.ranking_num)
            holder.ranking_name = view.findViewById(R.id.ranking_name)
            holder.ranking_time = view.findViewById(R.id.ranking_time)
            holder.ranking_trip = view.findViewById(R.id.ranking_trip)
            view.tag = holder
        } else {
            view = convertView
            holder = view.getTag() as ViewHolder
        }
        val dataBean = data.get(position)

        //排名
        val df = DecimalFormat("0")
        // DecimalFormat("0") prints the rank with no decimal places, rounding half to even, and
        // the text is parsed back to an Int; for example, 3.0 becomes "3" and then 3, and 2.5
        // becomes 2.
        val rank: Int = df.format(dataBean.rank).toInt()
        holder.ranking_num.text = "" + rank
        // a recycled row may have had its crown hidden
        holder.ranking_crown.visibility = View.VISIBLE
        // Ranks 1, 2 and 3 each set a crown drawable, and every other rank hides the crown.
        when(rank){
            1->holder.ranking_crown.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ranking_first, null))
            2->holder.ranking_crown.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ranking_three, null))
            3->holder.ranking_crown.setImageDrawable(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.ranking_second, null))
            else -> holder.ranking_crown.setVisibility(View.GONE)
        }

        //姓名
        val nickname = dataBean.nickname
        holder.ranking_name.text = nickname.toString()
        //头像
        val avatar = dataBean.avatar
        // The avatar loads into the circular view with the request options
        // GlideUtils.option_shop_customer.
        Glide.with(mContext).load(avatar).apply(GlideUtils.option_shop_customer).into(holder.ranking_pic)
        //步数
        val stepnumber = dataBean.stepnumber
        holder.ranking_trip.text = stepnumber.toString()
        //时间
        val timestamp = dataBean.timestamp
        holder.ranking_time.text = timestamp
        return view

    }

    /**
     * Holds the row's six child views, found once when the row is inflated, so later binds skip
     * the findViewById lookups.
     */
    class ViewHolder {
        lateinit var ranking_crown: ImageView
        lateinit var ranking_pic: CircleImageView
        lateinit var ranking_num: TextView
        lateinit var ranking_name: TextView
        lateinit var ranking_time: TextView
        lateinit var ranking_trip: TextView
    }
}
