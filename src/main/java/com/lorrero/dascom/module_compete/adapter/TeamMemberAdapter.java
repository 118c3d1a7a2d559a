/*
 * Shows a team's members with name and avatar. When canOper is "1", each row also gets a
 * swipe-to-reveal delete action that removes the member through the server. A set of open swipe
 * layouts, shared by all rows, lets an opening row close the others. A delete tap closes the row
 * and refuses the team leader. Otherwise it sends a quitGroup request with state "2", and the
 * member leaves mList only when the first response item has flag "1".
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.SwipeListLayout;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.response.TeamMemberResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 小组成员 Adapter
 */

public class TeamMemberAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TeamMemberResponse.UlistBean> mList;
    /**
     * Read as a string flag: "0" hides delete, and "1" shows it and wires swipe and click. Any
     * other value leaves the delete view as the layout or a recycled row had it.
     */
    private String canOper;
    private String aid;
    private String gid;
    /**
     * Swipe layouts currently open, tracked so that a row opening can close the rest.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();

    public TeamMemberAdapter(Context context, List<TeamMemberResponse.UlistBean> list, String aid, String gid, String canOper) {
        mContext = context;
        mList = list;
        this.aid = aid;
        this.gid = gid;
        this.canOper = canOper;
    }

    /**
     * Replaces the list reference and redraws every row; later deletes remove from this new list.
     */
    public void setData(List<TeamMemberResponse.UlistBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder mholder, final int position) {
        if (mholder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) mholder;
            holder.tvName.setText(mList.get(position).getNickname());
            GlideUtils.displayHeadIcon(mContext, mList.get(position).getAvatar(), holder.cvHeader);

            if ("0".equals(canOper)) {
                holder.tvDelete.setVisibility(View.GONE);
            } else if ("1".equals(canOper)) {
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.slMain.setOnSwipeStatusListener(new com.lorrero.dascom.lib_base.widget.SwipeListLayout.OnSwipeStatusListener() {
                    @Override
                    public void onStatusChanged(com.lorrero.dascom.lib_base.widget.SwipeListLayout.Status status) {
                        // On Open, each tracked layout is closed with animation and dropped from
                        // the set before this row's layout is added. On any other status, this
                        // row's layout is removed if tracked.
                        if (status == com.lorrero.dascom.lib_base.widget.SwipeListLayout.Status.Open) {
                            //若有其他的item的状态为Open，则Close，然后移除
                            if (sets.size() > 0) {
                                for (SwipeListLayout s : sets) {
                                    s.setStatus(SwipeListLayout.Status.Close, true);
                                    sets.remove(s);
                                }
                            }
                            sets.add(holder.slMain);
                        } else {
                            if (sets.contains(holder.slMain)) {
                                sets.remove(holder.slMain);
                            }
                        }
                    }

                    @Override
                    public void onStartCloseAnimation() {
                    }

                    @Override
                    public void onStartOpenAnimation() {
                    }
                });
                holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row is closed before either outcome, so the delete button does not
                        // stay revealed.
                        holder.slMain.setStatus(SwipeListLayout.Status.Close, true);
                        // isLeader "1" marks the leader, who gets a toast instead of a request.
                        if ("1".equals(mList.get(position).getIsLeader())) {
                            ToastUtils.showShortToast("队长不能被踢出分队");
                        } else {
                            deleteMember(position);
                        }
                    }
                });

            }
        }

    }

    @Override
    public int getItemCount() {
        // mList must not be null; size() is called with no check.
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView cvHeader;
        TextView tvDelete;
        TextView tvName;
        TextView tvCoptain;
        SwipeListLayout slMain;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvCoptain = itemView.findViewById(R.id.tv_captain);
            cvHeader = itemView.findViewById(R.id.cv_header);
            slMain = itemView.findViewById(R.id.sll_main);
        }
    }


    /**
     * Builds the request from the base parameters plus the logged-in user id, the constructor's
     * aid and gid, the target's userid as tuserid, and state "2".
     */
    private void deleteMember(final int pos) {
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        basePhpRequest.put("aid", aid);
        basePhpRequest.put("gid", gid);
        // The item is captured now, so the reply removes this object by reference rather than
        // whatever sits at pos when the reply arrives.
        final TeamMemberResponse.UlistBean item = mList.get(pos);
        basePhpRequest.put("tuserid", item.getUserid());
        basePhpRequest.put("state", "2");
        ApiImpl api = new ApiImpl();
        api.quitGroup(new CallBack<List<CreateTeamResponse>>(mContext) {
            @Override
            public void onNext(List<CreateTeamResponse> response) {
                super.onNext(response);
                // Only the first element's flag is checked. "1" removes the member and redraws;
                // any other flag leaves the list unchanged and shows nothing here.
                if ("1".equals(response.get(0).getFlag())) {
                    ToastUtils.showShortToast("已踢出");
                    mList.remove(item);
                    notifyDataSetChanged();
                }
            }

            // Error and completion handling are left entirely to the CallBack base class.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        }, basePhpRequest);
    }
}
