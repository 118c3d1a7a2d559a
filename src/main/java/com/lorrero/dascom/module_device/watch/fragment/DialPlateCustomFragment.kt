/*
 * Shows a custom watch dial preview: a clock whose time and date labels refresh every two seconds,
 * above a list of the user's uploaded dial images fetched from the server. initData rebuilds the
 * shared data list that the adapter displays, with a blank placeholder first and then one entry
 * per server image. When any image exists, the first one is selected and drawn on the preview.
 * updatePic uploads a local image and, when the reply flag is "1", calls initData again. The Edit
 * and Complete buttons toggle the adapter's delete mode, and the adapter's change callback applies
 * the same selection rule again.
 */
package com.lorrero.dascom.module_device.watch.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorrero.dascom.lib_base.R
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.GsonUtil
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.watch.DialDetail
import com.lorrero.dascom.lib_http.response.watch.DialDetail.ListBean
import com.lorrero.dascom.lib_http.response.watch.UpUserDial
import com.lorrero.dascom.lib_http.response.watch.UserDialList
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_device.databinding.FragmentDialPlateCustomBinding
import com.lorrero.dascom.module_device.watch.adapter.DialPlateAdapter
import com.lorrero.dascom.module_device.watch.adapter.DialPlateAdapter.ChangeDialListener

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class DialPlateCustomFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    var adapter: DialPlateAdapter? = null

    private lateinit var binding: FragmentDialPlateCustomBinding

    /**
     * The adapter receives this same list instance in onViewCreated, so initData changes it in
     * place and then notifies the adapter rather than passing a new list.
     */
    var data: ArrayList<DialDetail.ListBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialPlateCustomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default background shown on the preview until a custom dial image is loaded over it.
        binding.dialPlate.ivPic.setImageResource(R.drawable.h_set_bg_1)
        // Fills the clock labels once on the main thread before the timer thread starts its own
        // updates.
        updateTime()
        initTimer()
        initData()

        adapter = DialPlateAdapter(mActivity, 2, data)
        binding.rvList.adapter = adapter
        // Edit hides itself and shows Complete, and the Complete listener reverses this, so only
        // one of the two buttons is visible at a time.
        binding.tvEdit.setOnClickListener {
            binding.tvEdit.visibility = View.GONE
            binding.tvComplete.visibility = View.VISIBLE
            adapter!!.deleteStart()
        }
        binding.tvComplete.setOnClickListener {
            binding.tvEdit.visibility = View.VISIBLE
            binding.tvComplete.visibility = View.GONE
            adapter!!.deleteEnd()
        }
        adapter!!.setOnChange(object : ChangeDialListener {
            override fun change(data: ArrayList<DialDetail.ListBean>) {
                // Index 0 is the blank placeholder added by initData, so a size of at least 2
                // means a real image exists. For example, a placeholder plus two images gives size
                // 3, and index 1 (the first image) is selected and shown.
                if (data.size >= 2) {
                    adapter!!.selectCustom = 1
                    updateDialPlate(data[1].img)
                }
                adapter!!.notifyDataSetChanged()
            }
        })
    }

    private var timer: Timer? = null

    /**
     * Each call schedules the task on a new timer, which onDestroyView cancels.
     */
    fun initTimer() {
        // 创建一个定时任务
        val task: TimerTask = object : TimerTask() {
            // Runs on the Timer's background thread, which is why updateTime posts its text
            // changes to the views.
            override fun run() {
                updateTime()
            }
        }
        // 启动定时任务，初始延迟0毫秒，每隔2000毫秒执行一次
        timer = Timer().apply { schedule(task, 0,  2000) }
    }

    /**
     * Formats the current time as "HH:mm" through DateUtil, and the day as an English abbreviated
     * weekday plus two-digit day of month, such as "Mon 05".
     */
    fun updateTime() {
        var format = "HH:mm"
        var currentTimeMillis = Calendar.getInstance().timeInMillis
        var dateStr = DateUtil.getDateStr(format, currentTimeMillis)
        val sdf = SimpleDateFormat("EEE dd", Locale.ENGLISH)
        val week = sdf.format(Calendar.getInstance().timeInMillis)
        // 更新时间
        binding.dialPlate.tvHour.post { binding.dialPlate.tvHour.text = dateStr }
        binding.dialPlate.tvDate.post { binding.dialPlate.tvDate.text = week }
    }

    fun updatePic(path: String) {
        LogUtils.d(path)
        val map: HashMap<String?, Any?> =
            HttpReqParaCommon.getBasePhpRequest(mActivity) as HashMap<String?, Any?>
        val file = File(path)
        val name: String? = file.name
        // The key embeds the file's name after a quoted filename fragment, and the File object is
        // the value. For a path "/x/a.png" the key ends in a.png.
        map["files\"; filename=\"" + name] = file
        ApiImpl().upUserDial(
            object : BaseCallBack<UpUserDial>(mActivity) {
                override fun onSuccess(t: UpUserDial) {
                    // Only the flag "1" counts as success. Any other value shows a short
                    // upload-failed toast and leaves the list unchanged.
                    if ("1" == t.flag) {
                        // 这里重新走一次接口
                        initData()
                    } else {
                        ToastUtils.showCommonToastBgShort("上传失败")
                    }
                }
            },
            mActivity,
            map
        )
    }

    /**
     * Loads the image with no placeholder, so the previous picture stays visible until the new one
     * arrives.
     */
    fun updateDialPlate(url: String) {
        // load url to image view
        GlideUtils.displayNoPlaceHolder(
            binding.dialPlate.ivPic.context,
            url,
            binding.dialPlate.ivPic
        )
    }

    fun initData() {
        // load the user's custom dial list
        val map = HttpReqParaCommon.getBasePhpRequest(mActivity)
        ApiImpl().userDialList(object : BaseCallBack<UserDialList>(mActivity) {
            override fun onSuccess(t: UserDialList) {
                val lists = t.lists
                // clear old data
                data.clear()
                // add default
                data.add(ListBean(0, "","", ""))
                // add url list to data
                for (lists in lists) {
                    // Copies each server item's id, img and isuse, and leaves the last field
                    // empty.
                    val listBean = ListBean(lists.id, lists.img, lists.isuse,"")
                    data.add(listBean)
                }
                // select
                if (data.size >= 2) {
                    adapter!!.selectCustom = 1
                    updateDialPlate(data[1].img)
                }
                // notify adapter
                adapter!!.notifyDataSetChanged()
                // Logs the whole response as JSON after the list is updated.
                LogUtils.pInfo(DialPlateCustomFragment::class.java, GsonUtil.GsonString(t))
            }
        }, map)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DialPlateCustomFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): DialPlateCustomFragment {
            val fragment = DialPlateCustomFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the timer held in the field so its task stops calling updateTime once the view
        // has been destroyed.
        timer?.cancel()
    }
}
