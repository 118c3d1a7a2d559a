/*
 * Shows a list of topic rows, each with an image, a name, join and watch counts, a coloured tag
 * chosen by the topic's ishot code, and a divider line. onBindViewHolder passes each holder its
 * TopicBean and a flag saying whether it is the last row. bindData fills the views and sets a row
 * click that opens TopicSquareActivity, putting the topic's id in the "topicId" extra. data is a
 * public var, so the list redraws only after the matching RecyclerView notify call.
 */
package com.lorrero.dascom.module_community.adapter

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.UrlContanier
import com.lorrero.dascom.lib_http.response.BlogClubRankResponse
import com.lorrero.dascom.module_community.activity.TopicSquareActivity
import com.lorrero.dascom.module_community.databinding.ItemTopicCommunityBinding

class CommunityTopicAdapter(var data: List<BlogClubRankResponse.TopicBean>) :
    RecyclerView.Adapter<CommunityTopicAdapter.TopicViewHolder>() {

    class TopicViewHolder(var binding: ItemTopicCommunityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(topicBean: BlogClubRankResponse.TopicBean, isLast: Boolean) {
            GlideUtils.displayNormal(binding.imgPic.context, binding.imgPic,
                UrlContanier.php_base + topicBean.img)
            binding.tvTopic.text = topicBean.topicname
            binding.tvJoin.text =
                "参与量" + topicBean?.joinnum.toString() + "  |  围观量" + topicBean?.watchnum.toString()
            // Code "2" gives the red 热 tag, "3" gives the orange 精 tag, and any other value clears
            // both the text and the background so a recycled holder drops the previous row's tag.
            if (topicBean?.ishot == "2") {
                binding.tvBq.setBackgroundColor(Color.parseColor("#f05354"))
                binding.tvBq.text = "热"
            } else if (topicBean?.ishot == "3") {
                binding.tvBq.setBackgroundColor(Color.parseColor("#fa9652"))
                binding.tvBq.text = "精"
            } else {
                binding.tvBq.text = ""
                binding.tvBq.setBackgroundColor(Color.TRANSPARENT)
            }
            // Visibility is set in both branches because a recycled holder may have hidden the
            // divider for an earlier last row.
            if (isLast) {
                binding.viewLine.viewLine.visibility = View.INVISIBLE
            } else {
                binding.viewLine.viewLine.visibility = View.VISIBLE
            }

            // Setting the listener again on each bind makes the click carry the id of the topic
            // now shown.
            binding.rlView.setOnClickListener {
                val intent = Intent(it.context, TopicSquareActivity::class.java)
                intent.putExtra("topicId", topicBean.id)
                it.context.startActivity(intent)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicViewHolder(ItemTopicCommunityBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        // isLast is position == data.size - 1; with 5 items only position 4 hides its divider.
        holder.bindData(data[position], position == data.size - 1)
    }


}
