/*
 * An admin version of the post list adapter: each row hides the like, collect, forward and comment
 * controls and shows a badge for the post's status code. A more button opens a bottom menu in
 * which only the action matching the current status can be tapped, or all four when the status is
 * "0". Each menu button's current label decides which stamp code saveBlogSatmp sends to the
 * server. When the server reports success, the item's status is set to that stamp and the row is
 * rebound, which redraws both the badge and the next menu.
 */
package com.lorrero.dascom.module_community.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.FriendCircleResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R

class AdminAdapter(context: Context, pageType: String?, type: String?) :
    ServerDataFriendTalkAdapter(context, pageType, type) {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The base class binds the row first, so the visibility settings below override whatever
        // it set on these views.
        super.onBindViewHolder(viewHolder, position)
        val llThumbUp = viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_thumb_up)
        val tvCollection = viewHolder.itemView.findViewById<TextView>(R.id.tv_collection)
        val tvForward = viewHolder.itemView.findViewById<TextView>(R.id.tv_forward)
        val tvComment = viewHolder.itemView.findViewById<TextView>(R.id.tv_comment)
        val ivMoreFun = viewHolder.itemView.findViewById<ImageView>(R.id.iv_more_fun)
        val ivAdminFun = viewHolder.itemView.findViewById<ImageView>(R.id.iv_admin_fun)
        tvCollection.visibility = View.GONE
        llThumbUp.visibility = View.GONE
        tvForward.visibility = View.GONE
        tvComment.visibility = View.GONE
        ivMoreFun.visibility = View.VISIBLE
        ivAdminFun.visibility = View.VISIBLE
        // talkList is read as Any, so only ListBean items get a status badge and a menu listener;
        // other items keep the admin icon visible with whatever image it already had.
        val item: Any = talkList[position]

        // Status maps to the badge as follows: "1" to "4" each show one icon, while "0", "5" and
        // any other value hide it; for example, a post whose hide was just cancelled (stamp "5")
        // shows no badge.
        if (item is FriendCircleResponse.ListBean) {
            if ("0" == item.status) {//没有标签
                ivAdminFun.visibility = View.GONE
            } else if ("1" == item.status) {//是否是精华区
                ivAdminFun.visibility = View.VISIBLE
                ivAdminFun.setImageResource(R.drawable.base_icon_jinghua)
            } else if ("2" == item.status) {//是否是美图
                ivAdminFun.visibility = View.VISIBLE
                ivAdminFun.setImageResource(R.drawable.base_icon_meitu)
            } else if ("3" == item.status) {//是否是推荐
                ivAdminFun.visibility = View.VISIBLE
                ivAdminFun.setImageResource(R.drawable.base_icon_tuijian)
            } else if ("4" == item.status) {//是否被隐藏
                ivAdminFun.visibility = View.VISIBLE
                ivAdminFun.setImageResource(R.drawable.base_icon_yincang)
            } else {
                ivAdminFun.visibility = View.GONE
            }
        }

        // The listener captures this item and the bind-time position; rebinding the row replaces
        // it with one for the new data.
        ivMoreFun.setOnClickListener {
            if(item is FriendCircleResponse.ListBean){
                initAdminFun(
                    item,
                    position,
                    viewHolder
                )
            }
        }
    }


    //版块管理员权限操作
    private fun initAdminFun(
        friendInfo: FriendCircleResponse.ListBean,
        position: Int,
        viewHolder: ViewHolder
    ) {
        // A new dialog is built on every tap, so button state never carries over from a previous
        // menu.
        val dialog = BottomMenuDialog(mContext, R.style.BottomMenu, 15)
        // A null status, or a code such as "5" that matches no branch, leaves the buttons' labels
        // and enabled state as the dialog builds them.
        if (null != friendInfo.status) {
            when (friendInfo.status) {
                "0" -> {
                    //如果是0就是全部都可以设置
                    textCanClick(dialog.adminFunBinding.tvEssence, viewHolder)
                    textCanClick(dialog.adminFunBinding.tvPrettyPictures, viewHolder)
                    textCanClick(dialog.adminFunBinding.tvRecommend, viewHolder)
                    textCanClick(dialog.adminFunBinding.tvHide, viewHolder)
                    // These exact label strings are compared by the click handlers below, so each
                    // label doubles as the marker for which request to send.
                    dialog.adminFunBinding.tvEssence.text = "设为精华"
                    dialog.adminFunBinding.tvPrettyPictures.text = "设为美图"
                    dialog.adminFunBinding.tvRecommend.text = "设为推荐"
                    dialog.adminFunBinding.tvHide.text = "隐藏"
                }
                "1" -> {
                    //如果是1就只可以操作取消精华
                    textCanClick(dialog.adminFunBinding.tvEssence, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvPrettyPictures, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvRecommend, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvHide, viewHolder)
                    dialog.adminFunBinding.tvEssence.text = "取消精华"
                    dialog.adminFunBinding.tvPrettyPictures.text = "设为美图"
                    dialog.adminFunBinding.tvRecommend.text = "设为推荐"
                    dialog.adminFunBinding.tvHide.text = "隐藏"
                }
                "2" -> {
                    //如果是2就只可以操作取消美图
                    textNoCanClick(dialog.adminFunBinding.tvEssence, viewHolder)
                    textCanClick(dialog.adminFunBinding.tvPrettyPictures, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvRecommend, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvHide, viewHolder)
                    dialog.adminFunBinding.tvEssence.text = "设为精华"
                    dialog.adminFunBinding.tvPrettyPictures.text = "取消美图"
                    dialog.adminFunBinding.tvRecommend.text = "设为推荐"
                    dialog.adminFunBinding.tvHide.text = "隐藏"
                }
                "3" -> {
                    //如果是3就只可以操作取消推荐
                    textNoCanClick(dialog.adminFunBinding.tvEssence, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvPrettyPictures, viewHolder)
                    textCanClick(dialog.adminFunBinding.tvRecommend, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvHide, viewHolder)
                    dialog.adminFunBinding.tvEssence.text = "设为精华"
                    dialog.adminFunBinding.tvPrettyPictures.text = "设为美图"
                    dialog.adminFunBinding.tvRecommend.text = "取消推荐"
                    dialog.adminFunBinding.tvHide.text = "隐藏"
                }
                "4" -> {
                    //如果是4就只可以操作取消隐藏
                    textNoCanClick(dialog.adminFunBinding.tvEssence, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvPrettyPictures, viewHolder)
                    textNoCanClick(dialog.adminFunBinding.tvRecommend, viewHolder)
                    textCanClick(dialog.adminFunBinding.tvHide, viewHolder)
                    dialog.adminFunBinding.tvEssence.text = "设为精华"
                    dialog.adminFunBinding.tvPrettyPictures.text = "设为美图"
                    dialog.adminFunBinding.tvRecommend.text = "设为推荐"
                    dialog.adminFunBinding.tvHide.text = "取消隐藏"
                }
            }
        }
        // The label acts as a toggle. "设为精华" sends stamp "1", and any other label sends "0", which
        // clears every stamp; for example, status "1" shows "取消精华", and a tap sends "0".
        dialog.adminFunBinding.tvEssence.setOnClickListener {
            // Dismissing before the request starts keeps a second tap from reaching this menu
            // while the call is in flight.
            dialog.dismiss()
            if ("设为精华" == dialog.adminFunBinding.tvEssence.text) {
                saveBlogSatmp("1", friendInfo, position)
            } else {
                saveBlogSatmp("0", friendInfo, position)
            }
        }
        // This follows the same toggle pattern: "设为美图" sends "2", and any other label sends "0".
        dialog.adminFunBinding.tvPrettyPictures.setOnClickListener {
            dialog.dismiss()
            if ("设为美图" == dialog.adminFunBinding.tvPrettyPictures.text) {
                saveBlogSatmp("2", friendInfo, position)
            } else {
                saveBlogSatmp("0", friendInfo, position)
            }
        }
        // Here "设为推荐" sends "3", and any other label sends "0".
        dialog.adminFunBinding.tvRecommend.setOnClickListener {
            dialog.dismiss()
            if ("设为推荐" == dialog.adminFunBinding.tvRecommend.text) {
                saveBlogSatmp("3", friendInfo, position)
            } else {
                saveBlogSatmp("0", friendInfo, position)
            }
        }
        // Unlike the other three buttons, the undo here sends "5" (cancel hide) rather than "0".
        dialog.adminFunBinding.tvHide.setOnClickListener {
            dialog.dismiss()
            if ("隐藏" == dialog.adminFunBinding.tvHide.text) {
                saveBlogSatmp("4", friendInfo, position)
            } else {
                saveBlogSatmp("5", friendInfo, position)
            }
        }
        // Cancel only closes the menu, and no request is sent.
        dialog.adminFunBinding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The dark text colour marks the action as available. The view holder is used only to reach
     * resources.
     */
    private fun textCanClick(tv: TextView, viewHolder: ViewHolder) {
        tv.setTextColor(viewHolder.itemView.resources.getColor(R.color.color_333333));
        tv.isClickable = true
        tv.isEnabled = true
    }

    /**
     * Disabling the view stops a tap from firing the click listener set in initAdminFun, and the
     * grey colour shows the action as unavailable.
     */
    private fun textNoCanClick(tv: TextView, viewHolder: ViewHolder) {
        tv.setTextColor(viewHolder.itemView.resources.getColor(R.color.color_999999));
        tv.isClickable = false
        tv.isEnabled = false
    }

    /**
     * 给帖子设置标签
     * @param param["circleid"]   版块id
     * @param param["blogid"]     帖子id
     * @param param["stamp"]        标签类型：0、取消全部标签、1、精华、2、标美图、3、推荐、4、隐藏、5、取消隐藏
     */
    fun saveBlogSatmp(stamp: String, friendInfo: FriendCircleResponse.ListBean, position: Int) {
        // Starts from the shared base parameter map and adds the board id, the post id and the
        // stamp code described above.
        val param = HttpReqParaCommon.getBasePhpRequest(Utils.getContext())
        param["circleid"] = friendInfo.blogcircleid
        param["blogid"] = friendInfo.id
        param["stamp"] = stamp
        // Only onSuccess is overridden here, so the local status and the row change only after the
        // server accepts the request; the response list itself is not read.
        ApiImpl().saveBlogSatmp(object :
            BaseCallBack<List<CommonResponse>>(Utils.getContext()) {
            override fun onSuccess(response: List<CommonResponse>?) {
                // Storing the stamp as the new status lets the rebind pick the new badge and menu
                // state. For example, stamp "2" shows the 美图 icon, and the next menu enables only
                // "取消美图".
                friendInfo.status = stamp
                // This asks the RecyclerView to rebind the row at the position captured when the
                // menu was opened.
                this@AdminAdapter.notifyItemChanged(position)
                // Stamps "0" and "5" are the undo codes, so they get the cancel message; every
                // other stamp gets the set message.
                if ("0" == stamp || "5" == stamp) {
                    ToastUtils.showCommonToastBg("取消成功")
                } else {
                    ToastUtils.showCommonToastBg("设置成功")
                }
            }
        }, param)
    }
}
