/*
 * Feeds a ViewPager2 from a caller-supplied list of HeartYearFragment instances, one page per list
 * entry.
 */
package com.lorrero.dascom.module_health.version1.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorrero.dascom.module_health.version1.ui.HeartYearFragment
import java.util.Calendar

class HeartYearAdapter(
    fm: Fragment,
    val calendar: Calendar,
    val fragments: List<HeartYearFragment>
) : FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Returns the prebuilt instance at this position, so page order follows the list.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
