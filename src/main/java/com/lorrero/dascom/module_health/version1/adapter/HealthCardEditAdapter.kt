/*
 * Shows the cards already chosen in a drag-reorderable list, built on the item-draggable adapter
 * from the chad RecyclerView helper library. Each row's name and icon are bound from one ShowCard,
 * and the delete icon reports back to HealthCardActivity.
 */
package com.lorrero.dascom.module_health.version1.adapter

import android.app.Activity
import android.widget.ImageView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorrero.dascom.lib_base.glideutils.GlideUtils
import com.lorrero.dascom.lib_http.response.health.Card
import com.lorrero.dascom.module_health.R
import com.lorrero.dascom.module_health.version1.ui.HealthCardActivity

/**
 * 卡片管理编辑（可拖拽）适配器
 */
class HealthCardEditAdapter(
    var mActivity: Activity,
    cardData: MutableList<Card.ShowCard>
) : BaseItemDraggableAdapter<Card.ShowCard, BaseViewHolder>(
    R.layout.health_item_card_1, cardData
) {

    override fun convert(viewholder: BaseViewHolder, showCard: Card.ShowCard) {

        viewholder.setText(R.id.tv_name,showCard.cardName)

        GlideUtils.displayNoPlaceHolder(viewholder.getView<ImageView>(R.id.iv_icon).context,showCard.imageUrl,viewholder.getView<ImageView>(R.id.iv_icon))

        // adapterPosition is read when the tap happens, not when the row was bound, so after a
        // drag has moved rows the activity receives the card's current index. mActivity must be a
        // HealthCardActivity, or the cast throws.
        viewholder.getView<ImageView>(R.id.iv_delete).setOnClickListener {

            (mActivity as HealthCardActivity).deleteIcon(
                showCard,
                viewholder.adapterPosition
            )
        }

    }

}
