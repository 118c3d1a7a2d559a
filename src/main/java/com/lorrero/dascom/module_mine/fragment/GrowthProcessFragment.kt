/*
 * Shows MyMedalList.GrowupM items in rvGrowthProcess through an adapter built at construction from
 * dataList. updateData() replaces dataList's contents and calls notifyDataSetChanged. There is no
 * empty-state view, so an empty input simply clears the list.
 */
package com.lorrero.dascom.module_mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_http.response.mine.MyMedalList
import com.lorrero.dascom.module_mine.adapter.GrowthProcessAdapter
import com.lorrero.dascom.module_mine.databinding.FragmentGrowthProcessBinding

class GrowthProcessFragment : BaseFragment() {
    private lateinit var binding: FragmentGrowthProcessBinding
    private var dataList: MutableList<MyMedalList.GrowupM> = mutableListOf()
    /**
     * Public and mutable, unlike the other fields, so onViewCreated attaches whichever adapter is
     * assigned at that moment.
     */
    var adapter: GrowthProcessAdapter = GrowthProcessAdapter(dataList)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGrowthProcessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvGrowthProcess.adapter = adapter
    }

    /**
     * Does not touch binding, so it can be called before the view exists.
     */
    fun updateData(growupM: List<MyMedalList.GrowupM>) {
        dataList.clear()
        dataList.addAll(growupM)
        adapter.notifyDataSetChanged()
    }
}
