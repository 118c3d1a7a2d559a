/*
 * Renders a strip of category tabs and keeps exactly one selected index. Every bind draws the text
 * color and background from that index. A tap moves the selection, rebinds only the old and new
 * rows, and passes the new index to onTabSelected. The starting selection is never reported; the
 * callback fires only on taps that change the selection.
 */
package com.lorrero.dascom.module_health.ai_health.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkResponse
import com.lorrero.dascom.module_health.R

class AiHealthAssistantTabAdapter(
    private val items: List<AiHealthTalkResponse.HomeBean.CategoriesBean>,
    private val onTabSelected: (Int) -> Unit
) : RecyclerView.Adapter<AiHealthAssistantTabAdapter.ViewHolder>() {

    /**
     * Starts at the first tab. Only an empty list uses NO_POSITION, since no tab exists to select.
     */
    private var selectedPosition = if (items.isEmpty()) RecyclerView.NO_POSITION else 0

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tabView: TextView = itemView.findViewById(R.id.ai_question_tab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ai_health_assistant_tab, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tabView.text = items[position].title ?: ""
        val context = holder.itemView.context
        // Both the selected and unselected styles are applied on every bind, so a recycled row
        // never keeps the look of its previous position.
        val isSelected = position == selectedPosition
        holder.tabView.setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.color_22aeff else R.color.color_7f87a9
            )
        )
        holder.tabView.setBackgroundResource(
            if (isSelected) {
                R.drawable.bg_ai_health_assistant_tab_selected
            } else {
                R.drawable.bg_ai_health_assistant_tab_unselected
            }
        )
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            // Tapping the tab that is already selected does nothing, so onTabSelected sees only
            // real changes.
            if (currentPosition == RecyclerView.NO_POSITION || currentPosition == selectedPosition) return@setOnClickListener
            val previousPosition = selectedPosition
            selectedPosition = currentPosition
            // This guard keeps NO_POSITION from ever being passed to notifyItemChanged.
            if (previousPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(previousPosition)
            }
            // For example, moving from 0 to 2 rebinds rows 0 and 2 only, then calls
            // onTabSelected(2).
            notifyItemChanged(selectedPosition)
            onTabSelected(selectedPosition)
        }
    }

    /**
     * The category list is fixed for the adapter's lifetime, and selectedPosition is never checked
     * against any other list.
     */
    override fun getItemCount(): Int = items.size
}
