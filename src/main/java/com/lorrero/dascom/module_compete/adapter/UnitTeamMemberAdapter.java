/*
 * Shows the members of a unit team and lets the user refuse or approve each one; each row is a map
 * with "username", "logo" and "userid". Tapping a button stores the choice in a field shared by
 * all rows ("0" refuse, "1" approve) and sends an examine request with gid, aid, the member's
 * userid and that choice. On a success flag of 1, the member is removed, a
 * "Compete:removeNullMember" broadcast reports whether the list is now empty, and the list
 * redraws. When the value passed as mfromWhere is "ChooseUnitTeamActivity", both buttons are
 * hidden and the rows are view-only.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.SendExamineResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 单位队伍的管理列表Adapter
 */

public class UnitTeamMemberAdapter extends BaseCommonAdapter {
    private Context mContext;
    private ArrayList<Map<String, Object>> mLists;
    private String mFromWhere;
    private String mGid;
    private String mAid;
    /**
     * Set by a row button just before each request and read by sendExamineRequest as "mm"; one
     * value is shared across all rows.
     */
    private String choose;
    /**
     * Holds the intent of the most recent broadcast sent after a successful examine.
     */
    private Intent intent;
    /**
     * The list is stored by reference, so members removed after an examine also disappear from the
     * caller's list.
     */
    public UnitTeamMemberAdapter(Context context, ArrayList<Map<String, Object>> lists, String mfromWhere, String gid, String aid) {
        mContext = context;
        mFromWhere = mfromWhere;
        mLists = lists;
        mGid = gid;
        mAid = aid;
    }

    @Override
    public void refresh(ArrayList<? extends Object> list) {
        super.refresh(list);
        // mLists now points at the new list, so later removals act on it rather than on the one
        // given to the constructor.
        mLists = (ArrayList<Map<String, Object>>) list;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_unit_team_member, null);
            viewHolder.iv_header = convertView.findViewById(R.id.iv_header);
            viewHolder.tv_user_name = convertView.findViewById(R.id.tv_user_name);
            viewHolder.line_broadcast = convertView.findViewById(R.id.line_broadcast);
            viewHolder.tv_refuse = convertView.findViewById(R.id.tv_refuse);
            viewHolder.tv_access = convertView.findViewById(R.id.tv_access);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both values are cast to String, so any row needs string or null values for "username"
        // and "logo".
        Map<String, Object> map = mLists.get(position);
        String name = (String) map.get("username");
        String header = (String) map.get("logo");
        viewHolder.tv_user_name.setText(name);
        GlideUtils.displayCustomIcon(mContext, viewHolder.iv_header, header, R.drawable.head_default);
        // Visibility is set in both branches because a recycled row keeps whatever state its last
        // position left.
        if ("ChooseUnitTeamActivity".equals(mFromWhere)) {
            viewHolder.tv_refuse.setVisibility(View.GONE);
            viewHolder.tv_access.setVisibility(View.GONE);
        } else {
            viewHolder.tv_refuse.setVisibility(View.VISIBLE);
            viewHolder.tv_access.setVisibility(View.VISIBLE);
        }
        // Listeners are rebound on every bind so a recycled row acts on its current position, not
        // the one it was created for.
        viewHolder.tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose = "0";
                sendExamineRequest(position);
            }
        });
        viewHolder.tv_access.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choose = "1";
                sendExamineRequest(position);

            }
        });
        // The divider is hidden only under the last row; with 3 members, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == mLists.size() - 1) {
            viewHolder.line_broadcast.setVisibility(View.GONE);
        } else {
            viewHolder.line_broadcast.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Shows a loading dialog, then builds the base request and adds gid, aid, the member's userid
     * as "rmuid" and the current choice as "mm".
     */
    public void sendExamineRequest(final int pos) {
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        Map<String, Object> baseRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        baseRequest.put("gid", mGid);
        baseRequest.put("aid", mAid);
        // The item is captured now so the removal on success targets the same member even if
        // positions shift before the reply.
        final Map<String, Object> item = mLists.get(pos);
        baseRequest.put("rmuid", item.get("userid"));
        baseRequest.put("mm", choose);
        new ApiImpl().sendExamineRequest(new CallBack<SendExamineResponse>(mContext) {
            @Override
            public void onComplete() {
                // The dialog is dismissed here and in onError, so it closes whether the call
                // finishes or fails.
                SimpleHUD.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onNext(SendExamineResponse sendExamineResponse) {
                // Only flag 1 counts as success; any other flag leaves the list unchanged.
                if (sendExamineResponse.getFlag() == 1) {
                    mLists.remove(item);
                    intent = new Intent("Compete:removeNullMember");
                    // refreshPage becomes "1" once no members remain; removing the only member
                    // leaves size 0 and sends "1", otherwise "0" is sent.
                    if (mLists.size()==0) {
                        intent.putExtra("refreshPage", "1");
                    } else {
                        intent.putExtra("refreshPage", "0");
                    }
                    mContext.sendBroadcast(intent);
                    notifyDataSetChanged();
                }
            }

        }, baseRequest);
    }

    /**
     * Cached in each row's tag so the findViewById lookups run once per inflated row.
     */
    class ViewHolder {
        private CircleImageView iv_header;
        private TextView tv_user_name;
        private TextView tv_refuse;
        private TextView tv_access;

        private View line_broadcast;
    }

}
