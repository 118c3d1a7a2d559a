/*
 * Shows a list of MyMedalAll.Mdata medals, one row each with the medal's name and its picurl
 * image. The adapter inflates MineItemMymeadalBinding rows and binds the item at each position
 * through MyMedalViewHolder.bind. That method loads the picture with GlideUtils.displayCustomIcon
 * and passes base_default_xunzhang as the drawable argument.
 */
package com.lorrero.dascom.module_mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.mine.MyMedalAll
import com.lorrero.dascom.module_mine.R
import com.lorrero.dascom.module_mine.databinding.MineItemMymeadalBinding

class InnerMyMedalAdapter(var data: List<MyMedalAll.Mdata>) :
    RecyclerView.Adapter<InnerMyMedalAdapter.MyMedalViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyMedalViewHolder {
        val binding = MineItemMymeadalBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyMedalViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // An empty data list gives zero rows and no bind calls.
        return data.size
    }

    override fun onBindViewHolder(holder: MyMedalViewHolder, position: Int) {
        holder.bind(data[position])
    }

    class MyMedalViewHolder(var binding: MineItemMymeadalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(medal: MyMedalAll.Mdata) {
            //勋章名称
            binding.tvName.text = medal.name
            // A load is requested on every bind for the current medal's picurl, so a recycled row
            // asks for the new medal's picture.
            GlideUtils.displayCustomIcon(
                binding.ivImg.context,
                binding.ivImg,
                medal.picurl,
                R.drawable.base_default_xunzhang
            )
        }
    }

}
