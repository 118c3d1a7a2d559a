/*
 * Lists teams the user can join, each row showing the team avatar, team name, leader nickname and
 * a join button. Tapping join sends an apply request with the logged-in user's id, aid and the
 * team's gid. On flag "1" or "2", the team is removed from the list, and the next step depends on
 * the from value. From "CompeteFragment", a "Compete:RefreshTeamActivity" broadcast is sent; from
 * "SignUpActivity", a sign-up request runs and opens the result screen through ARouter; any other
 * value starts MyTeamActivity. The title, type, rewardid and orderid values are used only in that
 * sign-up step.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.response.TeamListResponse;
import com.lorrero.dascom.lib_http.response.daycompete.ActiveSignUp;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.MyTeamActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 可加入的队伍列表Adapter
 */
public class WalkTeamAdapter extends BaseAdapter {

    private Context mContext;
    private List<TeamListResponse.ListBean> list;
    /**
     * aid and tid are passed unchanged into the join and sign-up requests and the outgoing
     * intents; tid becomes "targetid" for sign-up.
     */
    private String aid;
    private String tid;
    private String from;
    /**
     * rewardid and orderid are sent with the sign-up only when both are non-empty.
     */
    private String rewardid;
    private String orderid;
    private String type;
    private String title;
    /**
     * The list is stored by reference, so a joined team is also removed from the caller's list;
     * the types argument is kept in type and sent as "atype".
     */
    public WalkTeamAdapter(Context context, List<TeamListResponse.ListBean> list
            , final String aid,final String tid,final String from,
                           final String title,final String types,
                           final String rewardid,final String orderid){
        this.mContext = context;
        this.list = list;
        this.aid = aid;
        this.tid = tid;
        this.from = from;
        this.title = title;
        this.type = types;
        this.rewardid = rewardid;
        this.orderid = orderid;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params without adding it to the parent here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_join_team, parent, false);
            holder.ivTeamHeader = convertView.findViewById(R.id.iv_team_header);
            holder.tvLeaderName = convertView.findViewById(R.id.tv_leader_name);
            holder.tvTeamName = convertView.findViewById(R.id.tv_team_name);
            holder.tvJoin = convertView.findViewById(R.id.tv_join);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rebound on each bind so a recycled row joins the team at its current position.
        holder.tvJoin.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                joinTeam(position);
            }
        });

        //加载队伍照片
        GlideUtils.displayHeadIcon(mContext, list.get(position).getAvatar(),holder.ivTeamHeader);
        //队伍名称
        holder.tvTeamName.setText(list.get(position).getGname());
        // The leader line is hidden when the nickname is null or, after trimming, equals "--",
        // "null" or empty; " ab " shows as "队长：ab".
        String tname = list.get(position).getNickname();
        if (tname != null) {
            tname = tname.trim();
        }
        if (tname == null || tname.equals("--")
                || tname.equals("null") || tname.equals("")) {
            holder.tvLeaderName.setVisibility(View.GONE);
        } else {
            holder.tvLeaderName.setVisibility(View.VISIBLE);
            holder.tvLeaderName.setText("队长："+tname);
        }
        return convertView;
    }

    /**
     * 加入指定队伍
     * @param pos
     */
    private void joinTeam(final int pos){
        // Builds the base request, then adds the logged-in user's id, aid and the chosen team's
        // gid.
        ApiImpl apir = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("aid", aid);
        // The item is captured before the call so a successful join removes the same team even if
        // positions shift before the reply.
        final TeamListResponse.ListBean item = list.get(pos);
        map.put("gid", item.getGid());
        apir.applyGroup(new CallBack<List<CreateTeamResponse>>(mContext) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
            @Override
            public void onComplete() {
                super.onComplete();
            }
            @Override
            public void onNext(List<CreateTeamResponse> createTeamResponses) {
                super.onNext(createTeamResponses);
                // Only the first element's flag is read, so the response must hold at least one
                // element; "1" and "2" both count as joined, and anything else leaves the list as
                // it is.
                if(("1").equals(createTeamResponses.get(0).getFlag()) ||
                        ("2").equals(createTeamResponses.get(0).getFlag())){
                    Intent intent;
                    // The row is removed before any branch runs, so it disappears whichever screen
                    // follows.
                    list.remove(item);
                    notifyDataSetChanged();
                    if ("CompeteFragment".equals(from)) {
                        intent = new Intent("Compete:RefreshTeamActivity");
                        intent.putExtra("aid", aid);
                        intent.putExtra("tid", tid);
                        intent.putExtra("from",from);
                        mContext.sendBroadcast(intent);
                    } else if ("SignUpActivity".equals(from)){
                        //报名成功后返回结果界面
                        activeSignUp(aid,tid);
                    }else {
                        // Any other from value, null included, opens MyTeamActivity with aid, tid
                        // and from.
                        Intent intent2 = new Intent(mContext, MyTeamActivity.class);
                        intent2.putExtra("aid", aid);
                        intent2.putExtra("tid", tid);
                        intent2.putExtra("from", from);
                        mContext.startActivity(intent2);
                    }
                }
            }
        }, map);
    }

    /**
     * 报名
     * @param aid
     */
    private void activeSignUp(final String aid,final String targetid) {
        // Sends the sign-up request with aid and the joined team's tid as targetid, then opens the
        // result screen with the returned opConf.
        Api apir = new ApiImpl();
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("aid", aid);
        map.put("targetid", targetid);
        if(!TextUtils.isEmpty(rewardid) && !TextUtils.isEmpty(orderid)){
            map.put("rewardid",rewardid);
            map.put("orderid",orderid);
        }
        apir.getActiveSignUp(new BaseCallBack<List<ActiveSignUp>>(mContext) {
            @Override
            public void onSuccess(List<ActiveSignUp> activeSignUp) {
                // Any exception while reading the first result or navigating, such as an empty
                // list, is caught and printed, so no result screen opens.
                try {
                    // Cast to ArrayList because withStringArrayList takes one.
                    ArrayList<String> opConf = (ArrayList) activeSignUp.get(0).getOpConf();
                    ARouter.getInstance().build("/module_compete/daycompete/SignUpResultActivity")
                            .withString("aid", aid)
                            .withString("targetid", targetid)
                            .withString("title",title)
                            .withString("atype",type)
                            .withStringArrayList("opConf",opConf)
                            .navigation();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, map);
    }


    /**
     * Cached in each row's tag so the findViewById lookups run once per inflated row.
     */
    class ViewHolder{
        ImageView ivTeamHeader;
        TextView tvLeaderName;
        TextView tvTeamName;
        TextView tvJoin;
    }
}
