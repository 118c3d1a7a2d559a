/*
 * Builds the views for a fixed list of function entries through the classic BaseAdapter contract.
 * Each inflated row keeps a ViewHolder in its tag, so a recycled convertView is rebound without
 * further view lookups. Each bind copies the item's title, subtitle and button text into the row
 * and hands the icon to GlideUtils.
 */
package com.lorrero.dascom.module_health.ai_health.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.ai_health.AiHealthTalkResponse
import com.lorrero.dascom.module_health.R

class AiHealthAssistantFunctionAdapter(
    private val context: Context,
    private val items: List<AiHealthTalkResponse.HomeBean.MainBean.ItemsBean>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): AiHealthTalkResponse.HomeBean.MainBean.ItemsBean = items[position]

    /**
     * The id is just the position, so ids follow list order rather than item identity.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        // A row is inflated only when the list offers nothing to recycle. Otherwise the holder is
        // read back from the tag, which assumes every convertView came from this method.
        val view = if (convertView == null) {
            LayoutInflater.from(context).inflate(R.layout.item_ai_health_assistant_function, parent, false).also { inflatedView ->
                holder = ViewHolder(inflatedView)
                inflatedView.tag = holder
            }
        } else {
            holder = convertView.tag as ViewHolder
            convertView
        }

        val item = getItem(position)
        holder.titleView.text = item.title
        holder.descriptionView.text = item.subtitle
        holder.actionView.text = item.buttonText
        // The image URL is passed to GlideUtils together with the common_image drawable.
        GlideUtils.displayCustomIcon(context, holder.iconView, item.imageUrl, R.drawable.common_image)
        return view
    }

    /**
     * Built once per inflated row, so the four findViewById lookups are not repeated on later
     * binds.
     */
    private class ViewHolder(view: View) {
        val titleView: TextView = view.findViewById(R.id.tv_function_title)
        val descriptionView: TextView = view.findViewById(R.id.tv_function_desc)
        val actionView: TextView = view.findViewById(R.id.tv_function_action)
        val iconView: ImageView = view.findViewById(R.id.iv_function_icon)
    }
}
