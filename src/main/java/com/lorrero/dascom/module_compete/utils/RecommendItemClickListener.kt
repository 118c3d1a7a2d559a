/*
 * Handles taps on a list of recommended activities: the item at the tapped position is read from
 * the adapter, and its type code picks the destination. VR and plain advert types go through
 * ARouter to a web page route, while advert-click and check-in types go through Utils.advJump.
 * Vote and PK types start an Activity with explicit extras. The class is open, so subclasses can
 * override onItemClick.
 */
package com.lorrero.dascom.module_compete.utils

import android.content.Intent
import android.view.View
import android.widget.AdapterView

import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_base.base.AdJumpParam
import com.lorrero.dascom.lib_base.utils.Utils
import com.lorrero.dascom.lib_http.response.NewActivePageResponse
import com.lorrero.dascom.module_compete.activity.CompeteDetailActivity
import com.lorrero.dascom.module_compete.activity.NewContributeActivity

open class RecommendItemClickListener: AdapterView.OnItemClickListener {


    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null parent has no adapter or context, so the tap is ignored.
        if (parent == null){
            return
        }
        // The cast throws ClassCastException if the adapter holds another item type.
        val bean = parent.adapter.getItem(position) as NewActivePageResponse.RecommendActBean
        val isSignup = bean.isSignup
        val type =  bean.getType()
        val votetype =  bean.getVotetype()
        val title =  bean.getTitle()
        val url =  bean.getUrl()
        val aid =  bean.getAid()
        val shareLogo =  bean.getShareLogo()
        val name =  bean.getName()
        // Types are compared as strings; anything outside "1" to "6" matches no branch, and the
        // tap does nothing.
        if ("1" == type) {
            //VR活动
            ARouter.getInstance()
                .build("/module_health/AdvertisePagerActivity")
                .withString("AdvUrl", url)
                .withString("fromActivity", "2")
                .withString("title", title)
                .withString("type", type)
                .withString("aid", aid)
                .navigation()
        }else if ("2" == type) {
            //点广告
            val AdJumpParam = AdJumpParam()
             AdJumpParam.aid =aid
             AdJumpParam.url = url
            // The check-in branch below builds the same AdJumpParam but passes "7" instead of "6"
            // and also sets signType.
            Utils.advJump("", "6",  AdJumpParam, null)
        } else if ("3" == type) {
            //投票
            val intent = Intent()
            // Only donation ("3") and vote ("2") open the contribute screen; other vote types do
            // nothing on tap.
            if ("3" == votetype || "2" == votetype) {
                //1为点赞，2为投票，3为捐赠，4带文本
                intent.setClass(parent.context, NewContributeActivity::class.java)
                intent.putExtra("type", votetype)
                // This branch sends name as the title extra, where the other branches send title.
                intent.putExtra("title", name)
                intent.putExtra("url", url + "/version/5.0.0")
                intent.putExtra("activeId", aid)
                intent.putExtra("shareLogo", shareLogo)
                parent.context.startActivity(intent)
            }
        } else if ("4" == type) {
            //PK
            val intent = Intent(parent.context, CompeteDetailActivity::class.java)
            intent.putExtra("fromActivity", "NewCompeteFragment")
            intent.putExtra("aid", aid)
            intent.putExtra("title", title)
            intent.putExtra("atype", type)
            parent.context.startActivity(intent)
        } else if ("5" == type) {
            //打卡
            val  AdJumpParam = AdJumpParam()
             AdJumpParam.aid =aid
             AdJumpParam.url = url
            AdJumpParam.signType = "5"
            Utils.advJump("", "7",  AdJumpParam, null)
        } else if ("6" == type) {
            //广告

            ARouter.getInstance()
                .build("/module_health/AdvertisePagerActivity")
                .withString("AdvUrl", url)
                .withString("fromActivity", "6")
                .navigation()
        }
    }
}
