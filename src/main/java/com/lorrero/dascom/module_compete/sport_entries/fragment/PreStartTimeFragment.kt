package com.lorrero.dascom.module_compete.sport_entries.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_http.response.sport_entries.ConfirmTime
import com.lorrero.dascom.module_compete.databinding.FragmentPreStartTimeBinding
import com.lorrero.dascom.module_compete.sport_entries.activity.SelectStartTimeActivity
import com.lorrero.dascom.module_compete.sport_entries.adapter.PreStartTimeAdapter

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 时间已经确定 ，弹出信息
 */
class PreStartTimeFragment : BaseFragment() {
    /**
     * param1 and param2 are read from the arguments but never used by this fragment.
     */
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentPreStartTimeBinding
    private lateinit var adapter: PreStartTimeAdapter
    private var data = ArrayList<ConfirmTime.Remind>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPreStartTimeBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


         // The host must be SelectStartTimeActivity; confirmTime may be null, in which case the
         // reminder list stays empty.
         val selectTime =(mActivity as SelectStartTimeActivity).confirmTime

        data.clear()
        selectTime?.remind?.let {
            if(it.size> 0){
                // The list is cleared first, so a view created again with the same instance shows
                // each reminder once.
                data.addAll(it)
            }
        }

        adapter =PreStartTimeAdapter(data)
        binding.rvList.adapter = adapter

        // Confirming passes an empty string because the time is already fixed on this screen.
        binding.tvComfirm.setOnClickListener {

            (mActivity as SelectStartTimeActivity).next("")

        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment PreStartTimeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            PreStartTimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
