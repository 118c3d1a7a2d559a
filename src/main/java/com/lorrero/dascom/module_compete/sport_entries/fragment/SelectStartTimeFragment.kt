/*
 * Lets the user pick a start date from the dates held by the hosting SelectStartTimeActivity and
 * hands the pick back to it. onViewCreated copies confirmTime.datearr into the list and marks the
 * first date both in the adapter and in selectTime. The confirm button sends selectTime to the
 * activity's next. The adapter receives this fragment, and updateTime replaces selectTime, so
 * confirm sends the value set most recently.
 */
package com.lorrero.dascom.module_compete.sport_entries.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.module_compete.databinding.FragmentSelectStartTimeBinding
import com.lorrero.dascom.module_compete.sport_entries.activity.SelectStartTimeActivity
import com.lorrero.dascom.module_compete.sport_entries.adapter.SelectTimeAdapter

import java.util.Date

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class SelectStartTimeFragment :BaseFragment(){
    private var param1: String? = null
    private var param2: String? = null
    private var adapter : SelectTimeAdapter? = null
    private lateinit var binding: FragmentSelectStartTimeBinding
    /**
     * data is filled again in onViewCreated, so a view created again lists each date once.
     */
    private var data = ArrayList<String>()
    /**
     * Stays empty if datearr is null or empty, and confirm then passes an empty string to next.
     */
    private var selectTime = ""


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
        binding = FragmentSelectStartTimeBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Today's date in year-month-day form, shown as the sign-up time.
        val dateStr = DateUtil.getDateStr("yyyy-MM-dd", Date())

        binding.tvSigupTime.text = "报名时间："+dateStr

        // This local shadows the selectTime field, so the code below writes the field as
        // this.selectTime.
        val selectTime =(mActivity as SelectStartTimeActivity).confirmTime

        data.clear()
        selectTime?.datearr?.let {
            if(it.size> 0){
                data.addAll(it)
                this.selectTime= it[0]
            }
        }

//选择比赛时间
        adapter =SelectTimeAdapter(this,data)
        binding.rvList.adapter =adapter
        binding.rvList.setVerticalScrollBarEnabled(true)
        // Together with the lines before and after, keeps the list's scrollbar shown without
        // fading.
        binding.rvList.setScrollbarFadingEnabled(false)
        binding.rvList.setScrollBarFadeDuration(0)
        // Position 0 matches the date stored in selectTime above, so the highlighted row and the
        // value sent agree at the start. With no dates, it points at no row.
        adapter?.selectPosition = 0
        adapter?.notifyDataSetChanged()

        // Inside this lambda, this is still the fragment, so the field is sent, not the local
        // confirmTime value.
        binding.tvComfirm.setOnClickListener {
            (mActivity as SelectStartTimeActivity).next(this.selectTime)

        }
    }

    /**
     * Only stores the date; nothing is sent until the confirm button is clicked.
     */
    fun updateTime(time : String){
        selectTime = time

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SelectStartTimeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SelectStartTimeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }



}
