/*
 * Lets the user rearrange health cards: it loads shown and hidden cards from the server, shows
 * them in two two-column grids, lets shown cards be dragged into a new order, moves single cards
 * between the two lists, and posts the result. The field `data` backs the edit grid and `dataAdd`
 * backs the add grid; each change to a list is followed by a notify call on its adapter. On
 * success, saveData sends both lists as comma-joined ID strings, broadcasts a refresh action and
 * closes the screen. Back presses, including the title back button, always lead to the save
 * prompt.
 */
package com.lorrero.dascom.module_health.version1.ui

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.theme.HealthBackgroundEventManager
import com.lorrero.dascom.lib_base.theme.ThemeUtils
import com.lorrero.dascom.lib_base.utils.CommonUtils
import com.lorrero.dascom.lib_base.utils.GridSpacingItemDecoration
import com.lorrero.dascom.lib_base.utils.LogUtils
import com.lorrero.dascom.lib_base.utils.StatusBarUtils
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.dialog.InfoDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.health.Card
import com.lorrero.dascom.lib_http.response.health.CardOrder
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.databinding.ActivityHealthCardBinding
import com.lorrero.dascom.module_health.version1.adapter.HealthCardAddAdapter
import com.lorrero.dascom.module_health.version1.adapter.HealthCardEditAdapter

class HealthCardActivity : BaseActivity() {

    private val binding by lazy {
        ActivityHealthCardBinding.inflate(layoutInflater)
    }
    /**
     * Shown cards; this list's order is the order sent as `cardOder` when saving.
     */
    val data = ArrayList<Card.ShowCard>()
    /**
     * Hidden cards; cards removed from the shown list are inserted at index 0 here.
     */
    val dataAdd = ArrayList<Card.ShowCard>()

    var adapter: HealthCardEditAdapter? = null
    var adapterAdd: HealthCardAddAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(binding.root)

        StatusBarUtils.setStatus(this, binding.topTitle.tvStatusBar, true)

        binding.topTitle.tvTitle.text = "健康卡片管理"
        binding.topTitle.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.topTitle.tvRight.visibility = View.VISIBLE
        binding.topTitle.tvRight.text = "保存"
        binding.topTitle.tvRight.setOnClickListener {
            // The title-bar save button saves straight away, without the confirmation dialog.
            saveData(data,dataAdd)
        }

        // A 10dp gap is converted to pixels once and used for the spacing of both grids.
        val gap = CommonUtils.dip2px(10f)

        binding.rvEdit.layoutManager = GridLayoutManager(this, 2)
        binding.rvEdit.addItemDecoration(GridSpacingItemDecoration(2, gap, false))
        adapter = HealthCardEditAdapter(mActivity, data)
        val dragCallback = ItemDragAndSwipeCallback(adapter)

        val touchHelper = ItemTouchHelper(dragCallback)
        touchHelper.attachToRecyclerView(binding.rvEdit)

        // Dragging starts from each item's rl_content view.
        adapter?.enableDragItem(touchHelper, R.id.rl_content, true)
        adapter?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                LogUtils.d("Start p1:$pos")
            }
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
            }
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                LogUtils.d("End p1:$pos")
            }
        })
        binding.rvEdit.adapter = adapter

        binding.rvAdd.layoutManager = GridLayoutManager(this, 2)
        binding.rvAdd.addItemDecoration(GridSpacingItemDecoration(2, gap, false))
        adapterAdd = HealthCardAddAdapter(mActivity, dataAdd)
        binding.rvAdd.adapter = adapterAdd

        ThemeUtils.getInstance().loadCurrentHealthBgConfig(
            this,
            binding.healthCardBackgroundView,
            binding.healthCardBackgroundImage
        )
        // The background is reapplied whenever the shared config changes while this screen
        // observes it; null configs are ignored.
        HealthBackgroundEventManager.bgConfigChanged.observe(this) { config ->
            config?.let {
                ThemeUtils.getInstance().updateHealthBackground(
                    it,
                    binding.healthCardBackgroundView,
                    binding.healthCardBackgroundImage
                )
            }
        }
        // This is called last, so both adapters exist before updateUi notifies them.
        initData()
    }

    fun initData() {
        val apiImpl = ApiImpl()
        val request = HttpReqParaCommon.getJavaRequest(mActivity)
        apiImpl.card(object : BaseCallBack<Card>(mActivity) {
            override fun onSuccess(t: Card) {
                updateUi(t)
            }

        }, request)
    }

    fun updateUi(t: Card) {
        // Both lists are cleared and refilled from the response. For example, IDs "7", "21" and
        // "abc" give one kept card: 21 fails the check, and "abc" throws NumberFormatException,
        // which is caught and skipped.
        var showCard = t.showCard
        var noShowCard = t.noShowCard
        data.clear()
        showCard.forEach {
            try {
                if (Integer.parseInt(it.cardId) <= 20) {
                    data.add(it) //只保留数字ID不大于20的卡片
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        adapter?.notifyDataSetChanged()

        dataAdd.clear()
        noShowCard.forEach {
            try {
                if (Integer.parseInt(it.cardId) <= 20) {
                    dataAdd.add(it) //只保留数字ID不大于20的卡片
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        adapterAdd?.notifyDataSetChanged()
    }

    /**
     * The position must be the card's current index in `data`. After removal, the items after it
     * are rebound so position-based badges refresh. For example, removing position 2 of 6 leaves 5
     * items and rebinds 3 of them, starting at 2.
     */
    fun deleteIcon(showCard: Card.ShowCard, position: Int) {
        data.remove(showCard)
        adapter?.notifyItemRemoved(position)
        adapter?.notifyItemRangeChanged(position, data.size - position) //更新卡片位置/角标

        dataAdd.add(0, showCard)
        adapterAdd?.notifyDataSetChanged()

    }

    /**
     * This mirrors deleteIcon. The card leaves the hidden list at `position` and is appended to
     * the end of the shown list, so the insert is reported at the new last index.
     */
    fun addIcon(showCard: Card.ShowCard, position: Int) {
        dataAdd.remove(showCard)
        adapterAdd?.notifyItemRemoved(position)
        adapterAdd?.notifyItemRangeChanged(position, dataAdd.size - position)

        data.add(showCard)
        adapter?.notifyItemInserted(data.size - 1)
    }

    /**
     * These parameters shadow the fields of the same name. Every ID is followed by a comma, so IDs
     * 3, 1 and 5 give "3,1,5,", and an empty list gives an empty string.
     */
    fun saveData(data: ArrayList<Card.ShowCard>, dataAdd: ArrayList<Card.ShowCard>) {
        var sbShow = StringBuilder("")
        data.forEach {
            sbShow.append(it.cardId)
            sbShow.append(",")
        }

        var sbNoShow = StringBuilder("")
        dataAdd.forEach {
            sbNoShow.append(it.cardId)
            sbNoShow.append(",")
        }

        val request = HttpReqParaCommon.getJavaRequest(mActivity)
        request.put("cardOder", sbShow.toString())
        request.put("unSaveCard", sbNoShow.toString())

        val apiImpl = ApiImpl()
        apiImpl.cardOrder(object : BaseCallBack<CardOrder>(mActivity) {
            override fun onSuccess(t: CardOrder) {
                val intent = Intent()
                // Other screens listening for this action can reload their cards. finish() runs
                // only on success, so a failed save leaves the user on this screen with their
                // changes.
                intent.action = "health_refresh_card_data"
                sendBroadcast(intent)

                ToastUtils.showCommonToastBgShort("保存成功")
                finish()
            }
        }, request)
    }

    /**
     * super is never called, so back never closes the screen directly; leaving happens only
     * through the dialog or a successful save.
     */
    override fun onBackPressed() {
        showSaveDialog()
    }

    private fun showSaveDialog() {
        val infoDialog = InfoDialog(
            this,
            "是否保存已调整的卡片顺序及内容？",
            InfoDialog.InfoStyle.Info_TwoBtn,
            object : InfoDialog.InfoDialogListener {
                override fun onConfirmClick(dialog: Dialog) {
                    dialog.dismiss()
                    // The screen closes only if the save request succeeds.
                    saveData(data, dataAdd)
                }

                override fun onCancelClick(dialog: Dialog) {
                    dialog.dismiss()
                    // Not saving closes the screen and discards every change made here.
                    finish()
                }
            })
        infoDialog.setConfirmText("保存"!!).setCancelText("不保存"!!).show()
    }
}
