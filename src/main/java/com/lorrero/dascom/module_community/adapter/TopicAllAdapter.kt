/*
 * Binds OneTopicResponse topics to item_topic_all rows showing an image, the topic name, join and
 * watch counts, and a coloured badge chosen by ishot. The fromPage value given to the constructor
 * decides what a tap does. "1" or "TopicSquareActivity" opens TopicSquareActivity for that topic.
 * "SendTalkActivity" returns the topic id and name to the host Activity with result code 2 and
 * finishes it. Any other value ignores taps.
 */
package com.lorrero.dascom.module_community.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.response.OneTopicResponse
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.activity.TopicSquareActivity

/**
 * Both tap paths cast the context to Activity, so the adapter must be constructed with an Activity
 * context.
 */
class TopicAllAdapter(context: Context, fromPage: String?) :
    RecyclerView.Adapter<TopicAllAdapter.ViewHolder>() {
    private var mContext: Context = context
    private var mList: List<OneTopicResponse>? = listOf()
    private var mFromPage: String?

    init {
        this.mFromPage = fromPage
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rlView: RelativeLayout = view.findViewById(R.id.rl_view)
        var imgPic: ImageView = view.findViewById(R.id.img_pic)
        var tvTopic: TextView = view.findViewById(R.id.tv_topic)
        var tvJoin: TextView = view.findViewById(R.id.tv_join)
        var tvWatch: TextView = view.findViewById(R.id.tv_watch)
        var imgHot: ImageView = view.findViewById(R.id.img_hot)
        var tvBq: TextView = view.findViewById(R.id.tv_bq)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_topic_all, null)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The img field is appended to UrlContanier.php_base to form the full image address.
        GlideUtils.displayNormal(mContext, holder.imgPic, UrlContanier.php_base + mList!![position].img)
        holder.tvTopic.text = mList!![position].topicname
        holder.tvJoin.text = "参与：" + mList!![position].joinnum
        holder.tvWatch.text = "围观：" + mList!![position].watchnum
        // An ishot value of "2" gives a #f05354 badge, "3" gives a #fa9652 badge, and anything
        // else clears both text and background so a recycled row does not keep an earlier badge.
        if (mList!![position].ishot == "2") {
            holder.tvBq.setBackgroundColor(Color.parseColor("#f05354"))
            holder.tvBq.text = "热"
        } else if (mList!![position].ishot == "3") {
            holder.tvBq.setBackgroundColor(Color.parseColor("#fa9652"))
            holder.tvBq.text = "精"
        } else {
            holder.tvBq.text = ""
            holder.tvBq.setBackgroundColor(Color.TRANSPARENT)
        }
        holder.rlView.setOnClickListener {
            // The string is compared first so the check is written against a constant; a null
            // mFromPage matches no branch and the tap does nothing.
            if ("1" == mFromPage || "TopicSquareActivity" == mFromPage) {
                val activity = mContext as Activity
                val intent = Intent(it.context, TopicSquareActivity::class.java)
                intent.putExtra("topicId", mList!![position].id)
                intent.putExtra("topicName", mList!![position].topicname)
                LogUtils.d("topicId__: " + mList!![position].id)
                activity.startActivity(intent)
            } else if ("SendTalkActivity" == mFromPage) {
                val activity = mContext as Activity
                val intent = Intent()
                intent.putExtra("topicId", mList!![position].id)
                intent.putExtra("topicName", mList!![position].topicname)
                // Result code 2 carries topicId and topicName back to whichever activity started
                // the host, and finish closes the host so that activity regains focus.
                activity.setResult(2, intent)
                activity.finish()
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * A null argument keeps the current list while still triggering a full redraw.
     */
    fun setData(data: List<OneTopicResponse>?) {
        if (data != null) {
            mList = data
        }
        notifyDataSetChanged()
    }
}
