/*
 * Shows gradient presets as rounded swatches with names and tracks one selected preset by its id.
 * Each bind builds a top-left-to-bottom-right gradient from the preset's colors, and the swatch
 * whose id equals selectedId gets an orange stroke. A tap or updateSelection first sets
 * selectedId, then asks RecyclerView to rebind the previously selected row and the new one. A tap
 * also reports the preset through onItemClick.
 */
package com.lorrero.dascom.module_mine.theme

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.theme.GradientPreset
import com.lorrero.dascom.module_mine.R

/**
 * selectedId is the only mutable state; if it matches no preset's id, no row is highlighted.
 */
class GradientPresetAdapter(
    private val presets: List<GradientPreset>,
    private var selectedId: String,
    private val onItemClick: (GradientPreset) -> Unit
) : RecyclerView.Adapter<GradientPresetAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val gradientView = view.findViewById<View>(R.id.gradientView)
        val nameText = view.findViewById<TextView>(R.id.nameText)
        val container = view.findViewById<View>(R.id.container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_gradient_preset, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val preset = presets[position]

        // 设置渐变背景
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            preset.colors.map { it.toColorInt() }.toIntArray()
        )
        // The corner radius is 12dp converted to pixels, e.g. density 2.0 gives 24px.
        drawable.cornerRadius = 12f * holder.itemView.context.resources.displayMetrics.density
        holder.gradientView.background = drawable

        // 设置名称
        holder.nameText.text = preset.name

        // 设置选中状态
        val isSelected = preset.id == selectedId
        // Selected rows get a fresh drawable with the same gradient and radius plus a stroke,
        // replacing the plain drawable set above.
        if (isSelected) {
            holder.gradientView.setPadding(0, 0, 0, 0)

            // 创建带边框的背景
            val selectedDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                preset.colors.map { it.toColorInt() }.toIntArray()
            )
            selectedDrawable.cornerRadius = 12f * holder.gradientView.context.resources.displayMetrics.density
            // The stroke width is 3dp truncated to whole pixels, e.g. density 2.75 gives 8.25, so
            // 8px.
            selectedDrawable.setStroke(
                (3 * holder.gradientView.context.resources.displayMetrics.density).toInt(),
                Color.parseColor("#F58C28")
            )

            holder.gradientView.background = selectedDrawable
        } else {
            holder.gradientView.background = drawable
        }

        // selectedId must change before the notify calls, because the rebind reads it to decide
        // which row gets the stroke.
        holder.container.setOnClickListener {
            val oldId = selectedId
            selectedId = preset.id

            val oldPosition = presets.indexOfFirst { it.id == oldId }
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)

            onItemClick(preset)
        }
    }

    override fun getItemCount() = presets.size

    /**
     * Moves the highlight without a tap and without calling onItemClick; if the new id equals the
     * old one, the same row is notified twice.
     */
    fun updateSelection(newSelectedId: String) {
        val oldId = selectedId
        selectedId = newSelectedId

        val oldPosition = presets.indexOfFirst { it.id == oldId }
        val newPosition = presets.indexOfFirst { it.id == newSelectedId }

        notifyItemChanged(oldPosition)
        notifyItemChanged(newPosition)
    }
}
