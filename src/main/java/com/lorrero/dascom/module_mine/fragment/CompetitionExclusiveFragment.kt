/*
 * Shows MyMedalList.OtherM items in rvMedal, or shows tvNoData instead when update() receives an
 * empty list. The adapter is built once, at construction, from dataList. update() refills dataList
 * in place and then calls notifyDataSetChanged on that adapter. update() reads binding, so it can
 * run only after onCreateView.
 */
package com.lorrero.dascom.module_mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_http.response.mine.MyMedalList
import com.lorrero.dascom.module_mine.adapter.CompetitionExclusiveAdapter
import com.lorrero.dascom.module_mine.databinding.FragmentCompetitionExclusiveBinding

class CompetitionExclusiveFragment : BaseFragment() {
    private lateinit var binding: FragmentCompetitionExclusiveBinding
    private var dataList: MutableList<MyMedalList.OtherM> = mutableListOf()
    private var adapter = CompetitionExclusiveAdapter(dataList)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompetitionExclusiveBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvMedal.adapter = adapter
    }

    fun update(otherMedal: List<MyMedalList.OtherM>) {
        // On empty input the previous items stay in dataList, and only the views' visibility
        // changes.
        if (otherMedal.isNullOrEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvMedal.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvMedal.visibility = View.VISIBLE
            dataList.clear()
            dataList.addAll(otherMedal)
            adapter.notifyDataSetChanged()
        }
    }
}
