/*
 * Binds WaitForReleaseResponse items to swipeable rows, where each row is a LeftSlideView that
 * reveals edit and delete actions. setData must run before the RecyclerView asks for the item
 * count, because mList has no value until then. Edit packs the row's fields into a result Intent
 * and finishes the host Activity. Delete sends a request and, on success, drops that row from the
 * local list. The adapter also listens to every row's slide events, so that only one row stays
 * open at a time.
 */
package com.lorrero.dascom.module_community.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.DateUtil
import com.lorrero.dascom.lib_base.utils.PhoneParamUtil
import com.lorrero.dascom.lib_base.utils.ToastUtils
import com.lorrero.dascom.lib_http.api.Api
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.WaitForReleaseResponse
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_community.R
import com.lorrero.dascom.module_health.view.LeftSlideView

class WaitSendAdapter(context: Context) :
    RecyclerView.Adapter<WaitSendAdapter.ViewHolder>(), LeftSlideView.OnSlideViewListener {

    private var mContext: Context
    /**
     * lateinit, so calling getItemCount before setData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mList: List<WaitForReleaseResponse>
    /**
     * The row last reported open, or null when no row is open.
     */
    private var mLefSlideView: LeftSlideView? = null

    init {
        this.mContext = context
    }

    fun setData(list: List<WaitForReleaseResponse>?) {
        // A null list fails here with a NullPointerException, and a non-null list replaces the old
        // one wholesale.
        this.mList = list!!
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_wait_send, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bound row reports its slide events back to this adapter.
        holder.lsView.setOnSlideViewListener(this)
        // The content layout is set to the full screen width on every bind.
        holder.rootLayout.layoutParams.width = PhoneParamUtil.getScreenWidth(mContext)
        holder.tvContent.text = mList[position].description
        val dateStr = DateUtil.getDateStr(
            "MM月dd日 HH:mm",
            mList[position].releasetime.toLong() * 1000
        )
        holder.tvTime.text = dateStr + " 发布"
        val picurl = mList[position].picurl
        if (TextUtils.isEmpty(picurl)) {
            holder.ivPic.visibility = View.GONE
        } else {
            // picurl holds semicolon-separated URLs, and only the first is shown, so "a.jpg;b.jpg"
            // displays "a.jpg"; an empty value hides the image instead.
            val list = picurl.split(";")
            GlideUtils.displayNormal(mContext, holder.ivPic, list[0])
            holder.ivPic.visibility = View.VISIBLE
        }

        //修改
        holder.tvRevise.setOnClickListener {
            // This cast needs the adapter to be built with an Activity context; any other context
            // throws ClassCastException on tap.
            val activity = mContext as Activity
            val intent = Intent()
            intent.putExtra("blogId", mList[position].id)
            intent.putExtra("description", mList[position].description)
            intent.putExtra("picUrl", mList[position].picurl)
            intent.putExtra("picList", mList[position].piclist)
            intent.putExtra("auth", mList[position].auth)
            intent.putExtra("rId", mList[position].rid)
            intent.putExtra("rType", mList[position].rtype)
            intent.putExtra("releaseTime", mList[position].releasetime)
            // Result code 1 hands every field of the row back to the caller under these keys, then
            // this screen closes.
            activity.setResult(1,intent)
            activity.finish()

        }

        //删除
        holder.tvDelete.setOnClickListener {
            deleteFriendTalk(holder.lsView, mList[position].id)
        }
    }

    /**
     * Looks up each row's child views once per inflated view.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var lsView: LeftSlideView = view.findViewById(R.id.ls_view)
        var rootLayout: RelativeLayout = view.findViewById(R.id.root_layout)
        var ivPic: ImageView = view.findViewById(R.id.iv_pic)
        var tvContent: TextView = view.findViewById(R.id.tv_content)
        var tvTime: TextView = view.findViewById(R.id.tv_time)
        var tvRevise: TextView = view.findViewById(R.id.tv_revise)
        var tvDelete: TextView = view.findViewById(R.id.tv_delete)
    }

    override fun onSlideViewIsOpen(view: View) {
        // Remembers the open row so a touch on another row can close it.
        mLefSlideView = view as LeftSlideView
    }

    override fun onDownOrMove(leftSlideView: LeftSlideView) {
        // A touch on a row other than the open one closes the open row and clears the reference;
        // touching the open row itself changes nothing.
        if (mLefSlideView != null && mLefSlideView != leftSlideView) {
            mLefSlideView!!.closeItem()
            mLefSlideView = null
        }
    }


    /**
     * s is the blog id; the request is the shared base parameters plus the user id and this blog
     * id.
     */
    private fun deleteFriendTalk(lsView: LeftSlideView, s: String) {
        val basePhpRequest: MutableMap<String, Any> =
            HttpReqParaCommon.getBasePhpRequest(mContext)
        basePhpRequest["userid"] = LoginInfoSp.getInstance(mContext).userId
        basePhpRequest["blogid"] = s
        val api: Api = ApiImpl()
        api.deleteFriendTalk(object : BaseCallBack<List<CommonResponse>>(mContext, false) {
            // Only success is handled here; failure handling is left to BaseCallBack.
            override fun onSuccess(t: List<CommonResponse>) {
                // The swiped row is closed before the list refreshes.
                lsView.closeItem()
                // Removes the row whose id matches the deleted blog and builds a new list, so an
                // earlier removal does not shift which row is removed.
                mList = mList.filterNot { it.id == s }
                notifyDataSetChanged()
                ToastUtils.showToastBgShort("删除成功")
            }
        }, basePhpRequest as HashMap<String, Any>)
    }
}
