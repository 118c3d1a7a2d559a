/*
 * Shows a RecyclerView list of question items and reports taps through one optional listener.
 * submitList replaces the whole content and redraws every row. Each tap is resolved to the item at
 * the holder's position at the moment of the tap.
 */
package com.lorrero.dascom.module_health.ai_health.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkResponse
import com.lorrero.dascom.module_health.R

class AiHealthAssistantQuestionAdapter(
    private val items: MutableList<AiHealthTalkResponse.HomeBean.CategoriesBean.ItemsBean> = mutableListOf()
) : RecyclerView.Adapter<AiHealthAssistantQuestionAdapter.ViewHolder>() {

    private var onItemClickListener: ((AiHealthTalkResponse.HomeBean.CategoriesBean.ItemsBean) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionView: TextView = itemView.findViewById(R.id.tv_question_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_health_assistant_question, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // A null title is shown as empty text.
        holder.questionView.text = item.title ?: ""
        // Margins are reset on every bind because holders are reused. For example, a holder that
        // first showed row 0 with no top margin must get 15dp back when it later shows row 3. The
        // cast requires the parent to supply MarginLayoutParams.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            holder.itemView.resources.getDimensionPixelSize(if (position == 0) R.dimen.size_0dp else R.dimen.size_15dp)
        layoutParams.bottomMargin =
            holder.itemView.resources.getDimensionPixelSize(R.dimen.size_0dp)
        holder.itemView.layoutParams = layoutParams
        holder.itemView.setOnClickListener {
            // The position is read at tap time and not captured at bind, so a tap after the list
            // has shifted still reports the right item. NO_POSITION means the holder no longer
            // maps to data, so the tap is dropped.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(items[currentPosition])
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A null or empty argument leaves the list empty.
     */
    fun submitList(questionItems: List<AiHealthTalkResponse.HomeBean.CategoriesBean.ItemsBean>?) {
        items.clear()
        if (!questionItems.isNullOrEmpty()) {
            items.addAll(questionItems)
        }
        notifyDataSetChanged()
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnItemClickListener(listener: (AiHealthTalkResponse.HomeBean.CategoriesBean.ItemsBean) -> Unit) {
        onItemClickListener = listener
    }
}
