/*
 * Shows the members of one team as list rows, each with an avatar, a name, a captain badge and,
 * depending on the viewer's role, a settings icon that opens a popup menu. The caller sets the
 * role flags, jurisdiction, aid and gid, and convert reads them on every bind to choose menu type
 * 0, 1 or 3. Type 0 leads through a confirmation dialog to exitTeam, and type 1 through
 * deleteDialog to deleteMember. Type 3 hands quit, transfer and dissolve actions to the hosting
 * SportExamineTeamMemberActivity. Dialogs are built on the SignUpDialogUtil singleton, whose
 * dialog reference is set to null after each dismissal.
 */
package com.lorrero.dascom.module_compete.sport_entries.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DoubleClickUtils
import com.lorrero.dascom.lib_base.utils.SignUpDialogUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.widget.SimpleHUD
import com.lorrero.dascom.lib_base.widget.SwipeListLayout
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.request.RequestNetwork
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.sport_entries.SportExamineTeamMemberResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_compete.R
import com.lorrero.dascom.module_compete.sport_entries.activity.SportExamineTeamMemberActivity
import com.lorrero.dascom.module_compete.sport_entries.activity.SportMyInfoActivity

import kotlinx.coroutines.launch

/**
 * map is the request body for member removal and is kept across calls; deleteMember overwrites its
 * tuserid entry each time. Type 3 menu actions cast mActivity to SportExamineTeamMemberActivity,
 * so those paths need that host.
 */
class SportExamineTeamMemberAdapter(private var map: MutableMap<String, Any>, data: List<SportExamineTeamMemberResponse.Arr>, var mActivity: BaseActivity) :
    BaseQuickAdapter<SportExamineTeamMemberResponse.Arr, BaseViewHolder>(
        R.layout.item_sport_examine_team_member, data
    ) {


    /**
     * Each of these flags is on only when it equals 1; any other value counts as off. They are
     * read at bind time, so rows bound before a change keep the old menu until rebound.
     */
    var isCurrentLeader = 0
    var isManageTeam = 0
    var isQuitTeam = 0

    /**
     * Codes "1", "2" and "3" are read in showMenu. When it is null or empty, the settings icon
     * stays hidden on the leader's own row.
     */
    var jurisdiction: List<String>? = null

    private val sets = HashSet<SwipeListLayout>()
    /**
     * Both are empty by default and are sent by exitTeam, so they must be assigned before a member
     * can quit; aid is also passed to SportMyInfoActivity.
     */
    var aid = ""
    var gid = ""


    /**
     * The settings icon is chosen by a decision tree. If the viewer leads and this row is the
     * leader with jurisdiction ["2","3"], it gets type 3. If the viewer leads, this row is another
     * member and isManageTeam is 1, it gets type 1. If the viewer does not lead, isQuitTeam is 1
     * and this row is the viewer's own, it gets type 0. Every other case hides the icon.
     */
    override fun convert(helper: BaseViewHolder, bean: SportExamineTeamMemberResponse.Arr) {

        GlideUtils.displayNormal(mContext, helper.getView(R.id.cv_header), bean.logo)
        helper.setText(R.id.tv_name, bean.nickname)

        //队长
        val tvCaptain = helper.getView<TextView>(R.id.tv_captain)

        if (bean.isleader == 1) {
            // Both branches set visibility because recycled holders would otherwise keep a
            // previous row's badge state.
            tvCaptain.visibility = View.VISIBLE
        } else {
            tvCaptain.visibility = View.GONE
        }

        val imageView = helper.getView<ImageView>(R.id.setting_image)

        if (isCurrentLeader == 1) {
            if (bean.isleader == 1) {
                if (jurisdiction != null) {
                    if (jurisdiction!!.isNotEmpty()) {
                        imageView.visibility = View.VISIBLE
                        imageView.setOnClickListener {
                            // helper.layoutPosition is read when the icon is clicked, not when the
                            // row is bound, so it reflects the row's position at click time.
                            showMenu(imageView, 3, bean.userid, helper.layoutPosition, bean.nickname, jurisdiction)
                        }
                    } else {
                        imageView.visibility = View.GONE
                    }
                } else {
                    imageView.visibility = View.GONE
                }
            } else {
                if (isManageTeam == 1) {
                    imageView.visibility = View.VISIBLE
                    imageView.setOnClickListener {
                        showMenu(imageView, 1, bean.userid, helper.layoutPosition, bean.nickname, null)
                    }
                } else {
                    imageView.visibility = View.GONE
                }
            }
        } else {
            if (isQuitTeam == 1) {
                // The logged-in user id is turned into a string so it can be compared with
                // bean.userid. This limits the quit menu to the viewer's own row, and type 0 has
                // no use for the nickname.
                if (LoginInfoSp.getInstance(mContext).userId.toString() == bean.userid) {
                    imageView.visibility = View.VISIBLE
                    imageView.setOnClickListener {
                        showMenu(imageView, 0, bean.userid, helper.layoutPosition, "", null)
                    }
                } else {
                    imageView.visibility = View.GONE
                }
            } else {
                imageView.visibility = View.GONE
            }
        }
    }



    /**
     * elementDialog is called first, then the title, content and buttons of the same singleton
     * instance are filled in. Only the left button leads on to exitTeam; the right button just
     * closes the dialog.
     */
    private fun quitTeamDialog() {
        SignUpDialogUtil.getInstance().elementDialog(mActivity)
        SignUpDialogUtil.getInstance().dialog_title.text = mActivity.resources.getString(R.string.quit_team)
        val content = mActivity.resources.getString(R.string.element_quit_content)
        SignUpDialogUtil.getInstance().dialog_content.text = content
        SignUpDialogUtil.getInstance().left_btn.text = mActivity.resources.getString(R.string.quit_team)
        SignUpDialogUtil.getInstance().right_btn.text = mActivity.resources.getString(R.string.think_again)

        SignUpDialogUtil.getInstance().left_btn.setOnClickListener {
            //退出组队
            SignUpDialogUtil.getInstance().dialog.dismiss()
            // The dialog is dismissed and its singleton reference cleared before the exit request
            // starts.
            SignUpDialogUtil.getInstance().dialog = null
            exitTeam()
        }
        SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
            SignUpDialogUtil.getInstance().dialog = null
        }
    }


    /**
     * 删除队员
     */
    private fun deleteDialog(nickname: String, tUserId: String, layoutPosition: Int) {
        SignUpDialogUtil.getInstance().elementDialog(mActivity)
        SignUpDialogUtil.getInstance().dialog_title.text = mActivity.resources.getString(R.string.remove_person_team)
        // The nickname is put into the resource's format string. For content such as "移除【Ann】?",
        // the span runs from index 2 to 6 + 1 = 7, which colours 【Ann】 including both brackets.
        val content = String.format(
            mActivity.resources.getString(R.string.remove_team_content), nickname
        )
        val ss = SpannableString(content)
        val colorSpan = ForegroundColorSpan(mActivity.resources.getColor(R.color.color_f58c28, null))
        ss.setSpan(colorSpan, content.indexOf("【"), content.indexOf("】") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        SignUpDialogUtil.getInstance().dialog_content.text = ss
        SignUpDialogUtil.getInstance().left_btn.text = mActivity.resources.getString(R.string.remove_person_team)
        SignUpDialogUtil.getInstance().right_btn.text = mActivity.resources.getString(R.string.think_again)

        SignUpDialogUtil.getInstance().left_btn.setOnClickListener {
            //移除队员
            SignUpDialogUtil.getInstance().dialog.dismiss()
            SignUpDialogUtil.getInstance().dialog = null
            deleteMember(tUserId, layoutPosition)
        }
        SignUpDialogUtil.getInstance().right_btn.setOnClickListener {
            SignUpDialogUtil.getInstance().dialog.dismiss()
            SignUpDialogUtil.getInstance().dialog = null
        }


    }

    /**
     * 删除成员
     */
    private fun deleteMember(tuserid: String, layoutPosition: Int) {
        // The user id of the member being removed is written into the shared map, replacing any
        // earlier value.
        map["tuserid"] = tuserid
        // The loading HUD is dismissed on both the success path and the failure path below.
        SimpleHUD.showLoadingMessage(mContext, "移除中...", true)
        (mContext as AppCompatActivity).lifecycleScope.launch {
            try {
                // The response value is not used. Success means only that the call returned
                // without throwing; any exception skips the row removal and shows its message
                // instead.
                val result = RequestNetwork.quitTeamMember(map)
                SimpleHUD.dismiss()
                ToastUtils.showToastBlackBg("已移出分队")
                // This removes the row at the position captured when the menu was clicked, then
                // refreshes the whole list.
                remove(layoutPosition)
                notifyDataSetChanged()
            } catch (e: Exception) {
                SimpleHUD.dismiss()
                ToastUtils.showShortToast(e.message)
            }
        }
    }


    private fun exitTeam() {

        // The base request parameters get aid and gid added. The !! throws if the base request
        // comes back null.
        val busJson = HttpReqParaCommon.getBasePhpRequest(mActivity as Context)

        busJson!!.put("aid", aid)
        busJson.put("gid", gid)


        val api = ApiImpl()
        // On success the user leaves this screen for SportMyInfoActivity with the same aid.
        api.userExitTeam(object : BaseCallBack<CommonResponse>(mActivity as Context, false) {
            override fun onSuccess(response: CommonResponse) {
                ToastUtils.showToastBlackBg("您已退出该分队")
                //退出队伍
                SportMyInfoActivity.launchActivity(mActivity, aid)
            }

            override fun onError(t: Throwable) {
                // The base class error handling runs first, then the throwable's message is shown.
                super.onError(t)
                ToastUtils.showToastBlackBg(t.message)
            }
        }, busJson)
    }


    /**
     * 显示弹窗(0:退出队伍 1:移除队员 3:按队长权限显示菜单)
     */
    private fun showMenu(
        settingImage: ImageView,
        type: Int,
        tUserId: String,
        layoutPosition: Int,
        nickname: String,
        jurisdiction: List<String>?
    ) {
        // A second tap within the double-click window returns without opening another popup.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return
        }

        val contentView = mActivity.layoutInflater.inflate(R.layout.team_member_menu, null)

        val popWindow = PopupWindow(mContext)
        popWindow.contentView = contentView

        val remove_person_team = contentView.findViewById<TextView>(R.id.remove_person_team)
        val view_transfer = contentView.findViewById<View>(R.id.view_transfer)
        val tv_transfer_team = contentView.findViewById<TextView>(R.id.tv_transfer_team)
        val view_cancel = contentView.findViewById<View>(R.id.view_cancel)
        val tv_cancel_team = contentView.findViewById<TextView>(R.id.tv_cancel_team)


        // Menu items are only ever made visible here, never hidden, so items whose code is absent
        // keep their visibility from the layout. For type 3, unknown codes are ignored and
        // repeated codes simply repeat the same assignment.
        when (type) {

            0 -> {
                //退出队伍
                remove_person_team.visibility = View.VISIBLE
                remove_person_team.text = mActivity.resources.getString(R.string.quit_team)
            }
            1 -> {
                //移除队员
                remove_person_team.visibility = View.VISIBLE
                remove_person_team.text = mActivity.resources.getString(R.string.remove_person_team)
            }
            3 -> {
                // 2   转移队伍  3 解散队伍   1退出队伍(队长不显示)
                if (jurisdiction != null) {
                    if (jurisdiction.isNotEmpty()) {
                        for (s in jurisdiction) {
                            when (s) {
                                "1" -> {
                                    remove_person_team.text = mActivity.resources.getString(R.string.quit_team)
                                    remove_person_team.visibility = View.VISIBLE
                                }
                                "2" -> {
                                    view_transfer.visibility = View.VISIBLE
                                    tv_transfer_team.visibility = View.VISIBLE
                                }
                                "3" -> {
                                    tv_cancel_team.visibility = View.VISIBLE
                                    view_cancel.visibility = View.VISIBLE
                                }

                            }
                        }
                    }
                }


            }
        }



        // The same item means quit for type 0, remove for type 1, and a check done by the host
        // activity for type 3.
        remove_person_team.setOnClickListener {
            popWindow.dismiss()
            when (type) {
                0 -> {
                    //退出队伍
                    if (!mActivity.isFinishing) {
                        quitTeamDialog()
                    }

                }

                1 -> {
                    //移除队员
                    if (!mActivity.isFinishing) {
                        deleteDialog(nickname, tUserId, layoutPosition)
                    }
                }
                3 -> {
                    // Opening a dialog while the activity is finishing is skipped.
                    if (!mActivity.isFinishing) {
                        //点击了退出队伍,检查时候是退出分队或者  退出队伍
                        (mActivity as SportExamineTeamMemberActivity).notQuitTeam()
                    }
                }

            }
        }

        // The transfer and dissolve items are made visible only for type 3, so these handlers run
        // only from the leader's menu.
        tv_transfer_team.setOnClickListener {
            popWindow.dismiss()
            (mActivity as SportExamineTeamMemberActivity).jumpSportTransferTeamActivity()
        }


        tv_cancel_team.setOnClickListener {
            popWindow.dismiss()
            (mActivity as SportExamineTeamMemberActivity).dissolveTeam()

        }


        //设置popWindow背景,有此行代码后点击popWindow之外的区域才会dismiss
        popWindow.setBackgroundDrawable(ColorDrawable(0x00ffffff))
        // Together with the background drawable, focusable and outside-touchable let a tap outside
        // the popup dismiss it.
        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true

        val params: WindowManager.LayoutParams = mActivity.window.attributes
        // Window alpha is set to 1 both before showing and on dismiss, so the activity behind the
        // popup is never dimmed.
        params.alpha = 1f
        mActivity.window.attributes = params
        popWindow.setOnDismissListener {
            val params = mActivity.window.attributes
            params.alpha = 1f
            mActivity.window.attributes = params
        }
        // The popup is anchored below the settings icon with gravity RIGHT, shifted 270 px left
        // and 8 px up.
        popWindow.showAsDropDown(settingImage, -270, -8, Gravity.RIGHT)

    }


}
