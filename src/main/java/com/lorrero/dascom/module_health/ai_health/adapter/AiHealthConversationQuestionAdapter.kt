/*
 * Lists plain question strings in a RecyclerView and hands the tapped string to an optional
 * listener. The adapter owns its list, which only submitList fills, and uses the question2 row
 * layout. Binding resets row margins the same way on each pass, because holders are recycled.
 */
package com.lorrero.dascom.module_health.ai_health.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.module_health.R

class AiHealthConversationQuestionAdapter : RecyclerView.Adapter<AiHealthConversationQuestionAdapter.ViewHolder>() {

    private var onItemClickListener: ((String) -> Unit)? = null
    /**
     * The list is private, so only submitList changes what is shown.
     */
    private val items = mutableListOf<String>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionView: TextView = itemView.findViewById(R.id.tv_question_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_health_assistant_question2, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.questionView.text = items[position]
        // The first row gets no top margin and the others get 15dp. The cast requires
        // MarginLayoutParams from the parent.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            holder.itemView.resources.getDimensionPixelSize(if (position == 0) R.dimen.size_0dp else R.dimen.size_15dp)
        layoutParams.bottomMargin =
            holder.itemView.resources.getDimensionPixelSize(R.dimen.size_0dp)
        holder.itemView.layoutParams = layoutParams
        holder.itemView.setOnClickListener {
            // The position is resolved at tap time; a holder with NO_POSITION ignores the tap.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onItemClickListener?.invoke(items[currentPosition])
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The strings are copied into the internal list, so later changes to the caller's list do not
     * appear until this is called again.
     */
    fun submitList(questionList: List<String>) {
        items.clear()
        items.addAll(questionList)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        onItemClickListener = listener
    }
}
