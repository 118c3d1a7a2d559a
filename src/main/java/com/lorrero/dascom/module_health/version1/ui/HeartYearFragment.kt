package com.lorrero.dascom.module_health.version1.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.lorrero.dascom.module_health.databinding.FragmentHeartYearBinding
import com.lorrero.dascom.module_health.version1.adapter.HealthItemMonthAdapter

private const val ARG_YEAR = "year"

/**
 * One page of the calendar dialog's year view: the twelve months of a year ("year_month" items of
 * HealthItemMonthAdapter). A tapped month's first instant lands in [selectTime].
 */
class HeartYearFragment : Fragment() {
    private var binding: FragmentHeartYearBinding? = null
    private var adapter: HealthItemMonthAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val year = arguments?.getInt(ARG_YEAR) ?: 0
        val months = (1..12).map { "${year}_$it" }
        val b = FragmentHeartYearBinding.inflate(inflater, container, false)
        b.rvMonth.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter = HealthItemMonthAdapter(months)
        b.rvMonth.adapter = adapter
        binding = b
        return b.root
    }

    /**
     * Redraws the months after the marks of months with data changed.
     */
    fun refresh() {
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The first instant (ms) of the month last tapped in any year page, 0 before a tap.
         */
        @JvmField
        var selectTime: Long = 0

        @JvmStatic
        fun newInstance(year: Int) = HeartYearFragment().apply {
            arguments = Bundle().apply { putInt(ARG_YEAR, year) }
        }
    }
}
