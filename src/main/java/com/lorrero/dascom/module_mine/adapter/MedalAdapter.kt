/*
 * Shows a list of medals, each with its name, an icon loaded through GlideUtils and a NEW flag,
 * and opens MedalDetailActivity when tapped. The adapter gives every view holder its own mdata
 * list and itself, so a holder can change an item and ask the adapter to redraw that row. When
 * from is "2", tapping a flagged item sends a read request, and the detail screen opens at once
 * without waiting for the reply. When that request succeeds, the flag is cleared, the row is
 * redrawn and a refresh broadcast is sent.
 */
package com.lorrero.dascom.module_mine.adapter

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_base.sp.LoginInfoSp
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.impl.ApiImpl
import com.lorrero.dascom.lib_http.response.CommonResponse
import com.lorrero.dascom.lib_http.response.mine.MyMedalList
import com.lorrero.dascom.lib_http.response.mine.TypeMedal
import com.lorrero.dascom.lib_http.result.BaseCallBack
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.activity.MedalDetailActivity
import com.lorrero.dascom.module_mine.databinding.ItemHonorBinding

/**
 * type is passed unchanged to the detail screen. from picks what a tap does: "2" passes a copied
 * list, "1" passes null, and any other value makes taps do nothing.
 */
class MedalAdapter(var mdata: ArrayList<MyMedalList.Mdata>,
                   var type: String,
                   var from: String) : RecyclerView.Adapter<MedalAdapter.MedalViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedalViewHolder {
        val binding = ItemHonorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the list object the adapter holds at this moment. If mdata is later
        // given a new list instead of being changed in place, holders created earlier still point
        // at the old one.
        return MedalViewHolder(binding = binding, mdata = mdata, medalAdapter = this)
    }

    override fun getItemCount(): Int {
        return mdata.size
    }

    override fun onBindViewHolder(holder: MedalViewHolder, position: Int) {
        val dataItem = mdata[position]
        holder.bind(dataItem, position, type,from)
    }

    class MedalViewHolder(var medalAdapter: MedalAdapter,var binding: ItemHonorBinding,var mdata: ArrayList<MyMedalList.Mdata>) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: MyMedalList.Mdata, position: Int, type: String,from: String) {
            binding.tvName.text = data.lname
            // An isget of "1" gets the darker gray #666666. Any other value, including null, gets
            // the lighter #999999.
            if (TextUtils.equals(data.isget, "1")) {
                binding.tvName.setTextColor(Color.parseColor("#666666"))
            } else {
                binding.tvName.setTextColor(Color.parseColor("#999999"))
            }
            GlideUtils.displayCustomIcon(
                binding.ivImg.context,
                binding.ivImg,
                data.picurl,
                R.drawable.base_default_xunzhang
            )
            // The literal comes first, so a null active_medal counts as not new and hides the
            // flag.
            if ("1" == data.active_medal) {
                binding.tvNewFlag.visibility = View.VISIBLE
            } else {
                binding.tvNewFlag.visibility = View.GONE
            }
            binding.relativeLayout1.setOnClickListener {
                if ("2" == from) {
                    if ("1" == data.active_medal) { //请求已读NEW标记
                        sendReadModelDetail(data.mid, position = position)
                    }
                    // Every item in the list is copied into a TypeMedal, not just the tapped one,
                    // with an empty second field. The detail screen gets the whole set together
                    // with the tapped position.
                    val list: ArrayList<TypeMedal> = ArrayList()
                    for (i in mdata.indices) {
                        list.add(
                            TypeMedal(
                                mdata.get(i).desc,
                                "",
                                mdata.get(i).gettime,
                                mdata.get(i).isget,
                                mdata.get(i).lname,
                                mdata.get(i).mid,
                                mdata.get(i).picurl,
                                mdata.get(i).active_medal,
                                mdata.get(i).bmid,
                                mdata.get(i).bmurl
                            )
                        )
                    }
                    MedalDetailActivity.launchActivity(
                        Utils.getActivity(it),
                        2,
                        position,
                        type,
                        list
                    )
                } else if ("1" == from) {
                    MedalDetailActivity.launchActivity(Utils.getActivity(it), 1, position, type, null)
                }
            }
        }

        /**
         * Adds mid and the logged-in user id to the base request parameters. On success it sets
         * the item's active_medal to "0" and calls notifyItemChanged, which rebinds the row so the
         * check above hides the NEW flag. Nothing in this method changes the item if the request
         * does not succeed.
         */
        private fun sendReadModelDetail(mid:String,position: Int) {
            val params = HttpReqParaCommon.getBasePhpRequest(Utils.getContext())
            params["mid"] = mid
            params["userid"] = LoginInfoSp.getInstance(Utils.getContext()).userId
            ApiImpl().readModelDetail(object: BaseCallBack<CommonResponse>(Utils.getContext(), false) {
                override fun onSuccess(response: CommonResponse) {
                    try {
                        // position was captured when the row was bound. If the list has since
                        // become shorter, this lookup throws, and the catch below only prints the
                        // stack trace.
                        mdata.get(position).active_medal = "0"
                        medalAdapter.notifyItemChanged(position)
                        //通知刷新
                        val intent = Intent()
                        // Sent to any receiver registered for this action.
                        intent.action = "healthActivity_mineFragment"
                        Utils.getContext().sendBroadcast(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },params)
        }
    }

    fun updateData(position: Int) {
    }
}
