/*
 * Shows certificate cards from a list of MyMedalList.CardM, with each row showing the card's lname
 * and loading its picurl image through GlideUtils. Tapping a row starts CertificateShowActivity
 * from the supplied BaseActivity and passes the card's mid as the "cardId" extra. The adapter
 * holds the activity and passes it to the holder on each bind, so the activity launch comes from
 * that activity and not from the view's context.
 */
package com.lorrero.dascom.module_mine.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.base.BaseActivity
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.mine.MyMedalList
import com.lorrero.dascom.module_mine.activity.CertificateShowActivity
import com.lorrero.dascom.module_mine.databinding.ItemHonorBinding

class HonorCertificateAdapter (var mActivity: BaseActivity, var dataList: List<MyMedalList.CardM>) : RecyclerView.Adapter<HonorCertificateAdapter.HonorCertificateHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HonorCertificateHolder {
        val binding = ItemHonorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HonorCertificateHolder(binding, dataList)
    }

     class HonorCertificateHolder (var binding: ItemHonorBinding, var dataList: List<MyMedalList.CardM>) :
        RecyclerView.ViewHolder(binding.root) {
       fun bind(mActivity: BaseActivity, cardM: MyMedalList.CardM, position: Int) {
           binding.tvName.text = cardM.lname
           // The image load uses the image view's own context, while the screen launch below uses
           // mActivity.
           GlideUtils.displayNormal(binding.ivImg.context,
               binding.ivImg, cardM.picurl)
           // The listener is set again on every bind and captures this call's cardM, so a recycled
           // row opens the card it shows now.
           binding.relativeLayout1.setOnClickListener {
               val intent = Intent(mActivity, CertificateShowActivity::class.java)
               // "cardId" is the extra name under which the card's mid travels to
               // CertificateShowActivity.
               intent.putExtra("cardId", cardM.mid)
               mActivity.startActivity(intent)
           }
       }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: HonorCertificateHolder, position: Int) {
        holder.bind(mActivity, dataList[position], position)
    }
}
