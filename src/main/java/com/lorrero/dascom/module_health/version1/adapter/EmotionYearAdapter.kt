/*
 * Serves a ViewPager2 from a fixed list of HeartYearFragment pages handed in at construction. The
 * page count is the list size, and each position returns the list entry at that index rather than
 * building a new fragment. The calendar is stored but not read here.
 */
package com.lorrero.dascom.module_health.version1.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorrero.dascom.module_health.version1.ui.HeartYearFragment

import java.util.Calendar

class EmotionYearAdapter(
    fm: FragmentActivity,
    calendar: Calendar,
    fragments: List<HeartYearFragment>
) : FragmentStateAdapter(fm) {
    val fragments: List<HeartYearFragment>//数据集合

    val calendar: Calendar

    /**
     * 获取页条目数
     * @return
     */
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * 创建页条目Fragment对象
     * @param position 条目索引
     * @return
     */
    override fun createFragment(position: Int): Fragment {
        // A position outside the list throws, so callers must keep the pager's item count and this
        // list in step.
        return fragments[position]
    }

    init {
        this.calendar = calendar
        this.fragments = fragments
    }
}
