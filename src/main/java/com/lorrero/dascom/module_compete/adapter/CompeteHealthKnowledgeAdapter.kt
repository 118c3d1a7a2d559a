/*
 * Lists health articles, binding each row's picture, post time and title from its
 * ArticleList.ListBean. Tapping a row opens the article screen through an ARouter path.
 */
package com.lorrero.dascom.module_compete.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.compete.ArticleList
import com.lorrero.dascom.module_compete.databinding.CompeteItemHealthKnowBinding

/**
 * data is a plain property, so assigning a new list does not refresh the rows until the caller
 * notifies the adapter.
 */
class CompeteHealthKnowledgeAdapter(var data: List<ArticleList.ListBean>) : RecyclerView.Adapter<CompeteHealthKnowledgeAdapter.HealthKnowledgeViewHolder>() {
    inner class HealthKnowledgeViewHolder(var binding: CompeteItemHealthKnowBinding) : RecyclerView.ViewHolder(binding.root) {

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthKnowledgeViewHolder {
        val binding = CompeteItemHealthKnowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HealthKnowledgeViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return data.size

    }

    override fun onBindViewHolder(holder: HealthKnowledgeViewHolder, position: Int) {
        val listBean = data.get(position)
        GlideUtils.displayNormal(holder.binding.ivKnowledge.context, holder.binding.ivKnowledge, listBean.picurl)
        holder.binding.tvTime.setText(listBean.posttime)
        holder.binding.tvTitle.text = listBean.title
        // The listener captures listBean from this bind, so a recycled row opens the article it
        // now shows.
        holder.binding.rlItem.setOnClickListener {

            // The article url is passed twice, once as the page to load and once as the share
            // link, and the picture and title become the share image and share text.
            ARouter.getInstance().build("/module_health/activity/ArticleContentActivity")
                    .withString("nextPageUrl", listBean.url)
                    .withString("essayAid", listBean.aid)
                    .withString("shareUrl", listBean.url)
                    .withString("ShareImg", listBean.picurl)
                    .withString("ShareInfo",listBean.title)
                    .navigation()
        }

    }
}
