/*
 * Shows MyMedalList.CardM items in rvMedal, or shows tvNoData instead when update() receives an
 * empty list. Unlike in the other two fragments, the adapter is created in onViewCreated, from
 * mActivity and dataList. update() refills dataList in place and calls notifyDataSetChanged on
 * that adapter.
 */
package com.lorrero.dascom.module_mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_http.response.mine.MyMedalList
import com.lorrero.dascom.module_mine.adapter.HonorCertificateAdapter
import com.lorrero.dascom.module_mine.databinding.FragmentHonorCertificateBinding

class HonorCertificateFragment : BaseFragment() {
    private lateinit var binding: FragmentHonorCertificateBinding
    /**
     * Assigned only in onViewCreated, so a non-empty update() before that point throws when it
     * reaches adapter.
     */
    private lateinit var adapter: HonorCertificateAdapter
    private var dataList: MutableList<MyMedalList.CardM> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHonorCertificateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt each time the view is created, always from the same dataList instance.
        adapter = HonorCertificateAdapter(mActivity, dataList)
        binding.rvMedal.adapter = adapter
    }

    fun update(cardM: List<MyMedalList.CardM>) {
        // Empty input leaves dataList and the adapter untouched, and only visibility changes.
        if (cardM.isNullOrEmpty()) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.rvMedal.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.rvMedal.visibility = View.VISIBLE
            dataList.clear()
            dataList.addAll(cardM)
            adapter.notifyDataSetChanged()
        }
    }
}
