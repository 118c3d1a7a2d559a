/*
 * Binds a list of Res records to item_related_me rows. Each row shows an avatar, a coloured HTML
 * header line, an optional comment, a formatted date, and either an image or a text title. setData
 * swaps in a new list and redraws every row. Tapping a row opens TalkDetailsActivity when apptype
 * is "1" or ArticleDetailsActivity when it is "2" or "4", passing the record's fields as intent
 * extras. Any other apptype ignores the tap.
 */
package com.lorrero.dascom.module_community.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.widget.CircleImageView
import com.lorrero.dascom.lib_http.response.Res
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_community.activity.ArticleDetailsActivity
import com.lorrero.dascom.module_community.activity.TalkDetailsActivity

/**
 * The Context is used for inflating rows, loading images and starting activities; the list starts
 * empty, so the adapter shows no rows until setData supplies data.
 */
class RelatedMeAdapter(context: Context) : RecyclerView.Adapter<RelatedMeAdapter.ViewHolder>() {
    private var mContext: Context = context
    private var mList: List<Res> = listOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rlView: RelativeLayout = view.findViewById(R.id.rl_view)
        var rvHead: CircleImageView = view.findViewById(R.id.rv_head)
        var tvTitle: TextView = view.findViewById(R.id.tv_title)
        var imgTitle: ImageView = view.findViewById(R.id.img_title)
        var tvTypeDesc: TextView = view.findViewById(R.id.tv_type_desc)
        var tvContent: TextView = view.findViewById(R.id.tv_content)
        var tvDate: TextView = view.findViewById(R.id.tv_date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_related_me, null)
        return ViewHolder(view)
    }

    /**
     * Every view's text and visibility is set on each bind, because holders are recycled and would
     * otherwise keep state from the row they showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtils.displayHeaderNormal(mContext, holder.rvHead, mList[position].ucavatar)
        val imgUrl = mList[position].imgurl
        val type = mList[position].type
        // Type "1" or "2" renders the username in #576B95 followed by the title; any other type
        // renders username, a reply word, then username2, with both names coloured. htmlEncode
        // escapes each field so characters such as < or & display literally instead of being read
        // as markup by Html.fromHtml.
        if (type == "1" || type == "2") {
            holder.tvTypeDesc.text = Html.fromHtml(
                "<font color='#576B95'>" + TextUtils.htmlEncode(mList[position].username.toString()) + "</font>" +
                        TextUtils.htmlEncode(mList[position].title.toString())
            )
        } else {
            holder.tvTypeDesc.text = Html.fromHtml(
                "<font color='#576B95'>" + TextUtils.htmlEncode(mList[position].username.toString()) + "</font>" +
                        "回复<font color='#576B95'>" + TextUtils.htmlEncode(mList[position].username2.toString()) + "</font>"
            )
        }
        val comment = mList[position].comment
        holder.tvContent.text = comment
        // An empty or null comment hides the content view, so the row collapses instead of leaving
        // a blank line.
        holder.tvContent.visibility = if (TextUtils.isEmpty(comment)) View.GONE else View.VISIBLE
        // The timestamp is multiplied by 1000 before formatting, so a value of 1600000000 is
        // passed as 1600000000000 and rendered in the yyyy-MM-dd HH:mm pattern.
        holder.tvDate.text = DateUtil.getDateStr("yyyy-MM-dd HH:mm",mList[position].timestamp.toLong() * 1000)
        // Exactly one of the text title and image title is shown: text content when imgurl is
        // empty or null, otherwise the image loaded from imgurl. Both visibilities are set in each
        // branch so a recycled row does not show both.
        if (TextUtils.isEmpty(imgUrl)) {
            holder.imgTitle.visibility = View.GONE
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = mList[position].content
        } else {
            holder.tvTitle.visibility = View.GONE
            holder.imgTitle.visibility = View.VISIBLE
            GlideUtils.displayNormal(mContext, holder.imgTitle, imgUrl)
        }
        // The listener looks up the record by the position captured at bind time and chooses the
        // target screen from apptype.
        holder.rlView.setOnClickListener {
            when (mList[position].apptype) {
                "1" -> {
                    val intent = Intent(mContext, TalkDetailsActivity::class.java)
                    intent.putExtra("blogId", mList[position].blogid)
                    intent.putExtra("blogCircleId", mList[position].indexid)
                    intent.putExtra("appType", mList[position].apptype)
                    intent.putExtra("linkUrl", mList[position].linkurl)
                    intent.putExtra("isPraise", mList[position].ispraise)
                    intent.putExtra("praiseCount", mList[position].praisecount)
                    intent.putExtra("reBlogCount", mList[position].reblogcount)
                    intent.putExtra("position", -1)
                    intent.putExtra("isCollect", mList[position].iscollect)
                    intent.putExtra("fromWhere", "relatedArticles")
                    mContext?.startActivity(intent)
                }
                "2", "4" -> {
                    val singleIntent = Intent(mContext, ArticleDetailsActivity::class.java)
                    singleIntent.putExtra("praiseCount", mList[position].praisecount)
                    singleIntent.putExtra("reBlogCount", mList[position].reblogcount)
                    singleIntent.putExtra("isPraise", mList[position].ispraise)
                    singleIntent.putExtra("blogId", mList[position].blogid)
                    singleIntent.putExtra("blogCircleId", mList[position].indexid)
                    singleIntent.putExtra("appType", mList[position].apptype)
                    singleIntent.putExtra("linkUrl", mList[position].linkurl)
                    singleIntent.putExtra("articleImg", mList[position].Aarticleimg)
                    singleIntent.putExtra("articleTitle", mList[position].Aarticletitle)
                    singleIntent.putExtra("isCollect", mList[position].iscollect)
                    // bid takes indexid when apptype is "2" and blogid when it is "4".
                    val bId = if (mList[position].apptype == "2") mList[position].indexid else mList[position].blogid
                    singleIntent.putExtra("bid", bId)
                    singleIntent.putExtra("position", -1)
                    mContext.startActivity(singleIntent)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /**
     * A null argument keeps the current list, but the whole list is still redrawn.
     */
    fun setData(data: List<Res>?) {
        if (data != null) {
            mList = data
        }
        notifyDataSetChanged()
    }

}
