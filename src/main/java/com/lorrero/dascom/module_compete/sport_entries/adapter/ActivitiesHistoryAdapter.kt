/*
 * Lists activity history rows, each showing the left and right values and a formatted date. The
 * from flag picks the layout: from == 1 shows exactly list.size history rows, while any other
 * value appends one extra hint row after them. getItemCount and getItemViewType must agree on that
 * extra position, and onBindViewHolder fills only history rows.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_http.response.sport_entries.UserActiveDataResponse
import com.lorrero.dascom.module_compete.databinding.CompeteItemActivitiesHistoryBinding
import com.lorrero.dascom.module_compete.databinding.CompeteItemActivitiesHistoryHintBinding

class ActivitiesHistoryAdapter(
    var list: List<UserActiveDataResponse.WalkDate>,
    var from: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TYPE_1 = 1
    private val TYPE_2 = 2
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_1) {
            return ActivitiesHistoryViewHolder(
                CompeteItemActivitiesHistoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            return ActivitiesHistoryHintViewHolder(
                CompeteItemActivitiesHistoryHintBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * For from != 1 the hint sits at the final position. With 3 entries, itemCount is 4, positions
     * 0 to 2 are TYPE_1 and position 3 is TYPE_2.
     */
    override fun getItemViewType(position: Int): Int {
        if (from == 1) {
            return TYPE_1
        } else {
            return if (position == itemCount - 1) {
                TYPE_2
            } else {
                TYPE_1
            }
        }
    }

    override fun getItemCount(): Int {
        if (from == 1) {
            return list.size
        } else {
            return list.size + 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The hint holder has nothing to bind, so it falls through the when.
        when (holder) {
            is ActivitiesHistoryViewHolder -> {
                // When from != 1 the last position is the hint row, so isLast is false for every
                // history row bound here.
                holder.bind(list[position], position == itemCount - 1, from)
            }

        }
    }

    class ActivitiesHistoryViewHolder(var binding: CompeteItemActivitiesHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(walkDate: UserActiveDataResponse.WalkDate, isLast: Boolean, from: Int) {
            binding.tvStep.text = walkDate.left
            // walkDate is treated as seconds and scaled to milliseconds, so 86400 becomes
            // 86400000.
            binding.tvTime.text = DateUtil.formatTime1(
                walkDate.walkDate.toLong() * 1000, "yyyy年MM月dd日"
            )
            binding.tvProgress.text = walkDate.right

            // Both branches set visibility because holders are recycled. Only the final row with
            // from == 1 hides its divider.
            if (isLast && from == 1){
                binding.line.viewLine.visibility = View.GONE
            }else{
                binding.line.viewLine.visibility = View.VISIBLE
            }
        }
    }

    class ActivitiesHistoryHintViewHolder(var binding: CompeteItemActivitiesHistoryHintBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

}
