/*
 * Handles taps on the group list of an activity detail screen and opens the next level for the
 * tapped group based on its islastLevel flag.
 */
package com.lorrero.dascom.module_compete.activity

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrero.dascom.lib_http.response.ActiveInfoDetails

internal class RefreshPageItemClickListener(
    private val result: ActiveInfoDetails,
    private val activity: CompeteDetailActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            // The tap position indexes straight into the nested group list, so the adapter must
            // show that list in the same order.
            val grouplist: ActiveInfoDetails.Grouplist.Grouplist =
                result.grouplist.grouplist.get(position) as ActiveInfoDetails.Grouplist.Grouplist
            // "0" opens the team list with the screen's activity id; "1" routes to unit team
            // details with the group's own id; other values do nothing.
            if ("0" == grouplist.islastLevel) {
                ////groupid groupid 小组id
                val intent = Intent(activity, MoreTeamActivityNew::class.java)
                intent.putExtra("activeid", activity.activeid)
                intent.putExtra("groupid", grouplist.groupid)
                activity.startActivity(intent)
            } else if ("1" == grouplist.islastLevel) {
                ARouter.getInstance().build("/module_compete/UnitTeamDetailActivity")
                    .withString("aid", grouplist.activeid)
                    .withString("fromWhere", "AdvertisePagerActivity")
                    .withString("gpid", grouplist.groupid).navigation()
            }
        } catch (e: Exception) {
            // A bad position or cast is only logged, so the tap has no effect.
            e.printStackTrace()
        }
    }
}
