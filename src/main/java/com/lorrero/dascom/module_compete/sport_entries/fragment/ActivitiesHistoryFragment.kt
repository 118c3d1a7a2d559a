/*
 * Shows the walk dates from the hosting ActivitiesDetailActivity's response in a list, or a hint
 * when there are none, and sets that activity's title on every resume.
 */
package com.lorrero.dascom.module_compete.sport_entries.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.module_compete.databinding.FragmentActivitiesHistoryBinding
import com.lorrero.dascom.module_compete.sport_entries.activity.ActivitiesDetailActivity
import com.lorrero.dascom.module_compete.sport_entries.adapter.ActivitiesHistoryAdapter

class ActivitiesHistoryFragment :BaseFragment(){
    lateinit var binding: FragmentActivitiesHistoryBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActivitiesHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast fails with ClassCastException if any other activity hosts this fragment; the
        // dates are read once per view creation.
        var data =   (mActivity as ActivitiesDetailActivity).userActiveDataResponse.walkDates

        // A null list and an empty list both take the else branch and show the hint.
        if (data != null && data.size > 0) {

            binding.rvHistory.visibility = View.VISIBLE
            binding.tvHint.visibility = View.GONE
            var adapter = ActivitiesHistoryAdapter(data, 2)
            binding.rvHistory.adapter = adapter
        }else{
            binding.rvHistory.visibility = View.GONE
            binding.tvHint.visibility = View.VISIBLE
        }


    }

    /**
     * Runs each time the fragment comes back to the foreground, so the title is set again after
     * leaving and returning.
     */
    override fun onResume() {
        super.onResume()
        (mActivity as ActivitiesDetailActivity).setTopTitle(1)
    }


}
