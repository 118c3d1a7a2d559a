/*
 * Shows one watch dial's picture and lets the user download or apply it through the hosting
 * DialPlateActivity. A mode number and a string arrive as fragment arguments, while the dial
 * itself is read from the activity's dialDetail field. updateButton switches between the
 * download-button layout and the already-downloaded layout by mode, and can also send a useDial
 * request. The host calls updateProgress to move the download bar. The host must be a
 * DialPlateActivity, because every cast to it would otherwise throw.
 */
package com.lorrero.dascom.module_device.watch.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.lorrero.dascom.lib_base.base.BaseFragment
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.watch.DialDetail
import com.lorrero.dascom.lib_http.response.watch.UseDial
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_device.databinding.FragmentDialPlateDetailBinding
import com.lorrero.dascom.module_device.watch.DialPlateActivity
import kotlinx.coroutines.launch

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [DialPlateDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class DialPlateDetailFragment : BaseFragment() {
    /**
     * Stays -1 when the fragment has no arguments, and then updateButton changes no visibility,
     * since only modes 0 and 1 are handled.
     */
    private var param1 = -1
    private var param2: String? = null
    lateinit var binding: FragmentDialPlateDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but lack this key, getInt yields 0, which selects the downloaded
            // layout.
            param1 = it.getInt(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialPlateDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dial is read once here, so both click listeners keep this snapshot even if the
        // activity's field changes later.
        val dialDetail = (mActivity as DialPlateActivity).dialDetail
        // isServer is false, so opening the view only sets visibility and sends no request.
        updateButton(dialDetail?.id, false)
        GlideUtils.displayNoPlaceHolder(
            binding.dialPlate.ivPic.context,
            dialDetail?.img,
            binding.dialPlate.ivPic
        )

        // Apply takes the same activity call as download, with the dial id, the zip and 3.
        binding.tvApply.setOnClickListener {
            if (dialDetail != null) {
                (mActivity as DialPlateActivity).updateDownloadDialPlate(
                    dialDetail.id,
                    dialDetail.zip,
                    3
                )
            }
        }

        binding.download.setOnClickListener {

            lifecycleScope.launch {
                if (dialDetail == null) return@launch
                // A second tap in quick succession is dropped before any state changes.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return@launch
                }
                // After the first accepted tap, this button no longer reacts to clicks.
                binding.download.isClickable = false
                (mActivity as DialPlateActivity).updateDownloadDialPlate(
                    dialDetail.id,
                    dialDetail.zip,
                    3
                )
            }
        }
    }

    /**
     * Needs binding, so it must not be called before onCreateView has run.
     */
    fun updateProgress(progress: Int) {
        binding.download.setProgress(progress)
    }

    fun updateButton(bpid: Int?, isServer: Boolean) {
        val dialDetail = (mActivity as DialPlateActivity).dialDetail

        // In mode 0, when isuse is "1" the in-use label replaces both the downloaded label and the
        // apply button.
        if (param1 == 0) {
            binding.download.visibility = View.GONE
            binding.rlHasDown.visibility = View.VISIBLE
            if ("1" == dialDetail?.isuse) {
                binding.tvHasDownload.visibility = View.GONE
                binding.tvApply.visibility = View.GONE
                binding.tvUse.visibility = View.VISIBLE
            } else {
                binding.tvHasDownload.visibility = View.VISIBLE
                binding.tvApply.visibility = View.VISIBLE
                binding.tvUse.visibility = View.GONE
            }
        } else if (param1 == 1) {
            binding.download.visibility = View.VISIBLE
            binding.rlHasDown.visibility = View.GONE
        }
        // Posts bpid together with the base request fields to the useDial endpoint.
        if (isServer) {
            val parEntity = HttpReqParaCommon.getBasePhpRequest(mActivity as Context)
            parEntity.put("bpid", bpid)
            ApiImpl().useDial(object : BaseCallBack<UseDial>(mActivity) {
                override fun onSuccess(response: UseDial) {
                    "1" == response.flag
                }
            }, parEntity)
        }
    }

    companion object {

        /**
         * Stores param1 and param2 in the arguments bundle, so onCreate reads them again after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: String?, param3: String?) =
            DialPlateDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
