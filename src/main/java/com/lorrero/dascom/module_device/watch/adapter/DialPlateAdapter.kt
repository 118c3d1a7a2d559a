/*
 * Shows a list of watch dial items as cards and decides, by the numeric type mode (0, 1, 2 or 3),
 * which buttons each card shows and what its taps do. Every action is passed to the hosting screen
 * by casting mActivity to DialPlateActivity, so the adapter only works when it is created with
 * that activity. In mode 2 the first row is an add tile, and the rows after it are custom pictures
 * whose highlight and buttons follow the shared isEdit and selectCustom state. deleteStart,
 * deleteEnd and picture taps change that state and then rebind the whole list. Deleting goes from
 * a confirmation dialog to a server request, and on success removes the row and passes the list to
 * the listener set through setOnChange.
 */
package com.lorrero.dascom.module_device.watch.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.watch.DelUserDial
import com.lorrero.dascom.lib_http.response.watch.DialDetail
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_device.R
import com.lorrero.dascom.module_device.databinding.HItemDialpateBinding
import com.lorrero.dascom.module_device.watch.DialPlateActivity

/**
 * 表盘Adapter
 */
open class DialPlateAdapter(var mActivity: Context, var type: Int, var data: ArrayList<DialDetail.ListBean>) : RecyclerView.Adapter<DialPlateAdapter.ViewHolder>() {
    /**
     * Only read in mode 2 for rows after the add tile, where it swaps the apply button for the
     * delete button.
     */
    private var isEdit: Boolean = false//是否进入编辑状态
    /**
     * Left unset until setOnChange is called, so a successful delete before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var changeListener: ChangeDialListener
    /**
     * Position of the highlighted custom row in mode 2. It starts at 1 because position 0 is the
     * add tile, and it is -1 while editing so that no row matches.
     */
    var selectCustom: Int = 1//选中索引

    inner class ViewHolder(val binding: HItemDialpateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: HItemDialpateBinding = HItemDialpateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Rows are recycled, so each branch sets visibility and state for the views it uses. Loading
     * the item image and the image tap handler apply in every mode.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (type == 0) {

            holder.binding.tvDialpadItem.visibility = View.VISIBLE
            holder.binding.tvApplyNow.visibility = View.GONE
            holder.binding.tvDialpadDelete.visibility = View.GONE

            // An isuse of "1" marks the dial as the current one, so its button is disabled and
            // labelled as in use. Every other value leaves the button enabled so the dial can be
            // applied.
            if ("1" == data[position].isuse) {
                holder.binding.tvDialpadItem.isEnabled = false
                holder.binding.tvDialpadItem.text = "使用中"
            } else {
                holder.binding.tvDialpadItem.isEnabled = true
                holder.binding.tvDialpadItem.text = "立即使用"
            }
        } else if (type == 1) {
            holder.binding.tvDialpadItem.visibility = View.GONE
            holder.binding.tvApplyNow.visibility = View.GONE
            holder.binding.tvDialpadDelete.visibility = View.GONE
        } else if (type == 3) {
            // Only the first row gets the in-use badge, and only when the list has more than one
            // item. With a single item, position 0 falls to the else branch and every button is
            // hidden.
            if (position == 0 && data.size > 1) {
                holder.binding.tvApplyNow.visibility = View.VISIBLE
                holder.binding.tvApplyNow.text = "使用中"
                holder.binding.tvApplyNow.isClickable = false
                holder.binding.tvApplyNow.setBackgroundResource(R.drawable.h_dialplate_text_bg_2)
                holder.binding.tvApplyNow.setTextColor(mActivity.resources.getColor(R.color.white))
            } else {
                holder.binding.tvDialpadItem.visibility = View.GONE
                holder.binding.tvApplyNow.visibility = View.GONE
                holder.binding.tvDialpadDelete.visibility = View.GONE
            }
        } else if (type == 2) {//展示自定义界面
            // Position 0 in mode 2 is the add tile and shows no buttons or frame.
            if (position == 0) {
                holder.binding.tvDialpadItem.visibility = View.GONE
                holder.binding.tvDialpadDelete.visibility = View.GONE
                holder.binding.tvApplyNow.visibility = View.GONE
                holder.binding.rlDialpadItem.background = null
            } else {
                //是否进入编辑状态
                if (isEdit) {
                    holder.binding.tvDialpadItem.visibility = View.GONE
                    holder.binding.tvDialpadDelete.visibility = View.VISIBLE
                    holder.binding.tvApplyNow.visibility = View.GONE
                    holder.binding.rlDialpadItem.background = null
                } else {
                    holder.binding.tvDialpadItem.visibility = View.GONE
                    holder.binding.tvDialpadDelete.visibility = View.GONE
                    holder.binding.tvApplyNow.visibility = View.VISIBLE
                    // A custom picture that is in use always shows a badge that cannot be clicked.
                    // Its frame is highlighted only when it is also the selected row.
                    if ("1" == data[position].isuse) {
                        holder.binding.tvApplyNow.text = "使用中"
                        holder.binding.tvApplyNow.setBackgroundResource(R.drawable.h_dialplate_text_bg_2)
                        holder.binding.tvApplyNow.isClickable = false
                        holder.binding.tvApplyNow.setTextColor(mActivity.resources.getColor(R.color.white))
                        holder.binding.tvApplyNow.visibility = View.VISIBLE
                        if (position == selectCustom) {
                            holder.binding.rlDialpadItem.setBackgroundResource(R.drawable.h_bg_4)
                        } else {
                            holder.binding.rlDialpadItem.background = null
                        }
                    } else {
                        // A picture that is not in use shows the apply button only when it is
                        // selected. For example, with selectCustom 1, row 3 has no button and no
                        // frame.
                        if (position == selectCustom) {
                            holder.binding.tvApplyNow.visibility = View.VISIBLE
                            holder.binding.tvApplyNow.text = "立即使用"
                            holder.binding.tvApplyNow.isClickable = true
                            holder.binding.tvApplyNow.setBackgroundResource(R.drawable.h_dialplate_text_bg_3)
                            holder.binding.tvApplyNow.setTextColor(mActivity.resources.getColor(R.color.color_f58c28))
                            holder.binding.rlDialpadItem.setBackgroundResource(R.drawable.h_bg_4)
                        } else {
                            holder.binding.tvApplyNow.visibility = View.GONE
                            holder.binding.rlDialpadItem.background = null
                            holder.binding.tvApplyNow.isClickable = false
                        }
                    }
                }
            }
            // The check is on the visible label rather than a flag, so only rows showing the apply
            // text call applyNow. position is the value captured at bind time.
            holder.binding.tvApplyNow.setOnClickListener {
                if (type == 2) {
                    if (holder.binding.tvApplyNow.text.toString() == "立即使用") {
                        (mActivity as DialPlateActivity).applyNow(data[position])
                    }
                }
            }
            //删除
            holder.binding.tvDialpadDelete.setOnClickListener {
                // Deleting the dial that is in use gets a longer warning that the watch will fall
                // back to the default dial.
                val dialog = InfoDialog(mActivity, if ("1" == data[position].isuse) {
                    "当前表盘正在使用，若删除，手表端将替换为默认表盘；确定删除该背景吗？"
                } else {
                    "确定删除该背景？"
                }, InfoDialog.InfoStyle.Info_TwoBtn, object : InfoDialog.InfoDialogListener {
                    override fun onConfirmClick(dialog: Dialog) {
                        dialog.dismiss()
                        // Uses the position from the last bind. deletePic reads the item at that
                        // position before it sends the request.
                        deletePic(position)
                    }

                    override fun onCancelClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
                dialog.show()
                dialog.setMsgHorizontal().showContent()
            }
        }

        // A value containing "http" is loaded through Glide. A null or empty value shows the
        // default drawable, and anything else is decoded as a local file path on the calling
        // thread. decodeFile returns null for an unreadable file, which leaves the view without a
        // bitmap.
        if (data[position].img?.contains("http") == true) {
            GlideUtils.displayNoPlaceHolder(holder.binding.ivDialpadItem.context, data[position].img, holder.binding.ivDialpadItem)
        } else {
            if (TextUtils.isEmpty(data[position].img)) {
                holder.binding.ivDialpadItem.setImageResource(R.drawable.h_set_bg)
            } else {
                val bitmap = BitmapFactory.decodeFile(data[position].img)
                holder.binding.ivDialpadItem.setImageBitmap(bitmap)
            }
        }

        holder.binding.ivDialpadItem.setOnClickListener {
            when (type) {
                // Modes 0 and 1 open the detail view for the tapped dial.
                0, 1 -> {//点击跳转详情页面
                    (mActivity as DialPlateActivity).showDetailFragment(type, data[position])
                }
                2 -> {
                    if (position == 0) {
                        //添加 选择图片
                        if (data.size < 12) {
                            (mActivity as DialPlateActivity).openPic()
                        } else {
                            ToastUtils.showCommonToastBgShort("图片过多，先删除几张再添加吧")
                        }
                    } else {
                        // Selecting a picture moves the highlight, sends its image to the activity
                        // for preview, and rebinds every row so the old highlight clears.
                        selectCustom = position

                        data[position].img?.let { img ->
                            (mActivity as DialPlateActivity).updateDialPlate(img)
                        }

                        notifyDataSetChanged()
                    }
                }
                3 -> {//点击最后一项打开自定义页面
                    // In mode 3 only the last row reacts, and it opens the custom screen.
                    if (data.size - 1 == position) {
                        (mActivity as DialPlateActivity).showCustomFragment()
                    }
                }
            }
        }

        //立即使用
        holder.binding.tvDialpadItem.setOnClickListener {
            //进行下载操作
            if (type == 0 && holder.binding.tvDialpadItem.isEnabled) {
                (mActivity as DialPlateActivity).updateDownloadDialPlate(data[position].id, data[position].zip, 1)
            }
        }

    }

    /**
     * The item object is captured before the request, and its id is sent as bpid. When the reply
     * arrives, the row is found again by identity because the list may have shifted in the
     * meantime.
     */
    fun deletePic(position: Int) {
        val basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mActivity)
        val item = data[position]
        basePhpRequest["bpid"] = item.id

        ApiImpl().delUserDial(object : BaseCallBack<DelUserDial>(mActivity) {
            override fun onSuccess(t: DelUserDial) {
                if ("1" == t.flag) {
                    val index = data.indexOfFirst { it === item }
                    // If the item is no longer in the list, the reply is ignored and nothing is
                    // removed or reported.
                    if (index < 0) return

                    // The in-use check reads the captured item, which stays valid after removeAt.
                    if ("1" == item.isuse) {
                        (mActivity as DialPlateActivity).updateDownloadDialPlate(1, "", 2)
                    }
                    data.removeAt(index)
                    // Rows after the removed one are rebound so their click handlers capture their
                    // new positions. For example, removing index 2 from six items leaves five, and
                    // the rebind covers positions 2 to 4, a count of 3.
                    notifyItemRemoved(index)
                    // 重新绑定后续条目，使点击事件中的位置保持正确
                    notifyItemRangeChanged(index, data.size - index)
                    // The listener receives the same list instance this adapter keeps editing.
                    changeListener.change(data)
                } else {
                    // Any flag other than "1" keeps the row and only shows a failure toast.
                    ToastUtils.showCommonToastBgShort("删除失败")
                }
            }

        }, basePhpRequest)
    }

    /**
     * Must be called before any delete can succeed, because changeListener has no default.
     */
    fun setOnChange(listener: ChangeDialListener) {
        changeListener = listener
    }

    interface ChangeDialListener {
        fun change(data: ArrayList<DialDetail.ListBean>)
    }

    /**
     * 是否开启删除
     */
    fun deleteStart() {
        // Edit mode clears the highlight by using a position that no row has.
        isEdit = true
        selectCustom = -1
        notifyDataSetChanged()
    }

    fun deleteEnd() {
        isEdit = false
        // Leaving edit mode highlights position 1, the first picture after the add tile, even when
        // the list has no such row.
        selectCustom = 1
        notifyDataSetChanged()
    }

    /**
     * The count includes the add tile whenever the caller's list has one at position 0.
     */
    override fun getItemCount(): Int {
        return data.size
    }
}
