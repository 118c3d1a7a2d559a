/*
 * Shows three RecyclerView lists of dial entries: a main list, a custom list and an online
 * gallery, all filled from one dial-detail request. onViewCreated starts that request, then wraps
 * each backing list in its own DialPlateAdapter. When the request succeeds, updateUi refills the
 * three lists in place and notifies the adapters, so the adapters must already be assigned by
 * then. updateSelect changes the in-use flags of the main list and resets the custom list.
 */
package com.lorrero.dascom.module_device.watch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.watch.DialDetail
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_device.databinding.FragmentDialPlateCenterBinding
import com.lorrero.dascom.module_device.watch.adapter.DialPlateAdapter

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DialPlateCenterFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentDialPlateCenterBinding

    //表盘列表
    var data: ArrayList<DialDetail.ListBean> = ArrayList<DialDetail.ListBean>()

    //自定义列表
    var dataCustom: ArrayList<DialDetail.ListBean> = ArrayList<DialDetail.ListBean>()
    var dataLine: ArrayList<DialDetail.ListBean> = ArrayList<DialDetail.ListBean>()
    lateinit var adapterCenter: DialPlateAdapter
    lateinit var adapterCustom: DialPlateAdapter
    lateinit var adapterLine: DialPlateAdapter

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
        binding = FragmentDialPlateCenterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // Each adapter holds the same list object this fragment later clears and refills, so a
        // notify call is enough to show new contents without creating a new adapter.
        adapterCenter = DialPlateAdapter(mActivity!!, 0, data)
        binding.rvDial.adapter = adapterCenter
        adapterCustom = DialPlateAdapter(mActivity!!, 3, dataCustom)
        binding.rvDialCustom.adapter = adapterCustom
        adapterLine = DialPlateAdapter(mActivity!!, 1, dataLine)
        binding.rvDialGallery.adapter = adapterLine
    }

    /**
     * Marks every main-list entry whose id equals dialId with isuse "1" and every other entry with
     * "0". For example, ids [5, 7] with dialId 7 give ["0", "1"], and an unmatched id leaves all
     * entries at "0".
     */
    fun updateSelect(dialId: Int) {
        data.forEachIndexed { index, listBean ->
            if (listBean.id == dialId) {
                data[index].isuse = "1"
            } else {
                data[index].isuse = "0"
            }
        }
        adapterCenter.notifyDataSetChanged()

        // Replaces the custom list with only the placeholder entry, dropping any custom entries
        // loaded by updateUi.
        dataCustom.clear()
        var listBean = DialDetail.ListBean(
            0, "","",""
        )
        dataCustom.add(listBean)
        adapterCustom.notifyDataSetChanged()
    }

    fun initData() {
        // Request parameters built from the host activity and passed as the last argument of
        // dialDetail.
        val token = HttpReqParaCommon.getBasePhpRequest(mActivity)

        ApiImpl().dialDetail(object : BaseCallBack<DialDetail>(mActivity) {
            override fun onSuccess(t: DialDetail) {
                // updateUi runs before the response is logged as JSON.
                updateUi(t)
                LogUtils.pInfo(
                    DialPlateCenterFragment::class.java,
                    GsonUtil.GsonString(t)
                )
            }
        }, token)
    }

    fun updateUi(t: DialDetail) {
        //表盘列表
        var list1 = t.list1
        //自定义列表
        var list2 = t.list2
        //在线表盘
        var list3 = t.list3

        // Clears before adding, so each response replaces the main list rather than appending to
        // it.
        data.clear()
        data.addAll(list1)
        adapterCenter.notifyDataSetChanged()

        dataCustom.clear()
        dataCustom.addAll(list2)
        // The placeholder always comes last, so the custom list holds list2's size plus one entry,
        // and only the placeholder when list2 is empty.
        var addCustom = DialDetail.ListBean(
            0, "","",""
        )
        //自定拍照控件  用于展示样式的数据  不能删除
        dataCustom.add(addCustom)
        adapterCustom.notifyDataSetChanged()

        dataLine.clear()
        dataLine.addAll(list3)
        // An empty online list shows the tvNoOnline text and removes the gallery from layout.
        // Otherwise the text is made INVISIBLE, which keeps its space, and the gallery is shown
        // and refreshed.
        if (dataLine.size == 0) {
            binding.tvNoOnline.visibility = View.VISIBLE
            binding.rvDialGallery.visibility = View.GONE
        } else {
            binding.tvNoOnline.visibility = View.INVISIBLE
            binding.rvDialGallery.visibility = View.VISIBLE
            adapterLine.notifyDataSetChanged()
        }
    }

    fun updateData(path:String){

    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DialPlateCenterFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DialPlateCenterFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
