/*
 * RecyclerView adapter for a team's member list, where each entry is a map with username, logo and
 * userid stored as strings. Each row can swipe open to reveal a delete action. The sets collection
 * tracks open rows, so opening one row closes the others, and tapping any row first closes open
 * rows before it opens a profile. A confirmed delete goes through a reused dialog, then a remove
 * request carrying aid and gid. On success the member is dropped locally and a
 * "Compete:removeNullMember" broadcast reports whether the list is now empty.
 */
package com.lorrero.dascom.module_compete.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.SwipeListLayout;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_db.entity.MyFriendsInfo;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.RemoveUserResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MyTeamMemberAdapter extends RecyclerView.Adapter {
    private ArrayList<Map<String, Object>> mList;
    private Context mContext;
    private Intent intent;
    private String aid, gid;
    private CommonDialog openDialog;
    /**
     * Logged-in user id, read once at construction. It stops the current user from being removed
     * and marks their own profile as "myself".
     */
    private final int userid;
    /**
     * Swipe layouts that are currently open; after an open event it holds only the row just
     * opened.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();

    /**
     * memberId, isFriend, relation, name and headPic are scratch values filled on each row tap
     * just before they are passed to the profile route.
     */
    private Integer memberId;//点击item的userid
    private String isFriend;
    private int relation;
    private final DBManager dbManager;
    private Object name, headPic;

    public MyTeamMemberAdapter(Context context, ArrayList<Map<String, Object>> list, String aid, String gid) {
        this.userid = LoginInfoSp.getInstance(context).getUserId();
        dbManager = DBManager.getInstance(context);
        mContext = context;
        mList = list;
        this.aid = aid;
        this.gid = gid;
    }

    /**
     * Replaces the list reference and redraws every row; later binds, deletes and dialogs all read
     * this list.
     */
    public void setData(ArrayList<Map<String, Object>> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_team_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder mHolder = (ViewHolder) holder;
            Map<String, Object> map = mList.get(position);
            // Map values are cast to String, so each entry must store username, logo and userid as
            // strings.
            String username = (String) map.get("username");
            String logo = (String) map.get("logo");
            mHolder.tvName.setText(username);
            GlideUtils.displayCustomIcon(mContext, mHolder.cvHeader, logo, R.drawable.head_default);

            // The listener is reattached on every bind, so a recycled layout reports into the
            // shared set for its current holder.
            mHolder.slMain.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
                @Override
                public void onStatusChanged(SwipeListLayout.Status status) {
                    // Opening closes every other tracked layout with animation and untracks it,
                    // then records this one. Any other status just untracks this row.
                    if (status == SwipeListLayout.Status.Open) {
                        //若有其他的item的状态为Open，则Close，然后移除
                        if (sets.size() > 0) {
                            for (SwipeListLayout s : sets) {
                                s.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(s);
                            }
                        }
                        sets.add(mHolder.slMain);
                    } else {
                        if (sets.contains(mHolder.slMain))
                            sets.remove(mHolder.slMain);
                    }
                }

                @Override
                public void onStartCloseAnimation() {

                }

                @Override
                public void onStartOpenAnimation() {

                }
            });

            mHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is closed first, whatever happens next.
                    mHolder.slMain.setStatus(SwipeListLayout.Status.Close, true);
                    // position is the one captured at bind time. Example: if the current user id
                    // is 42 and the row's userid is "42", a toast appears instead of the confirm
                    // dialog.
                    int objectUserId = Integer.parseInt((String) mList.get(position).get("userid"));
                    if (userid == objectUserId) {
                        ToastUtils.showToastBg("队长不能被移出分队");
                    } else {
                        openDialog(position);
                    }
                }
            });

            //跳转至个人页面
            mHolder.rl_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When some row is open, a tap only closes it; only a tap with no open row
                    // navigates to the profile.
                    if (sets.size() > 0) {
                        //若有其他的item的状态为Open，则Close，然后移除
                        for (SwipeListLayout s : sets) {
                            s.setStatus(SwipeListLayout.Status.Close, true);
                            sets.remove(s);
                        }
                    } else {
                        memberId = Integer.valueOf((String) mList.get(position).get("userid"));
                        name = mList.get(position).get("username");
                        headPic = mList.get(position).get("logo");
                        MyFriendsInfo myFriendsInfo = dbManager.queryMyFriendInfo(memberId);
                        // The Integer memberId is unboxed for the comparison. isFriend becomes
                        // "myself", "no" when the local DB has no friend record (relation 0), or
                        // "yes" with relation set to the record's chum value.
                        if (memberId == userid) {
                            isFriend = "myself";
                        } else if (myFriendsInfo == null) {
                            isFriend = "no";
                            relation = 0;
                        } else {
                            int status = myFriendsInfo.getChum();
                            isFriend = "yes";
                            relation = status;
                        }
                        // Passes the friendship state and the member's id, nickname and avatar to
                        // the profile screen, tagged with the screen it came from.
                        ARouter.getInstance()
                                .build("/path/PersonalMaterialActivity")
                                .withInt("chum", relation)
                                .withString("isFriend", isFriend)
                                .withInt("userid", memberId)
                                .withString("nickname", (String) name)
                                .withString("headpic", (String) headPic)
                                .withString("fromActivity", "CompeteMemberActivity")
                                .navigation();
                    }
                }
            });

            // Only the last row hides its separator. Both branches set the visibility because
            // holders are reused.
            if (position == mList.size() - 1) {
                mHolder.line_broadcast.setVisibility(View.GONE);
            } else {
                mHolder.line_broadcast.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDelete, tvCoptain;
        RelativeLayout rl_click;
        CircleImageView cvHeader;//头像
        SwipeListLayout slMain;
        View line_broadcast;

        public ViewHolder(View itemView) {
            super(itemView);

            tvName = (TextView) itemView.findViewById(R.id.tv_name);//姓名
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);//删除人
            tvCoptain = (TextView) itemView.findViewById(R.id.tv_captain);//队长
            cvHeader = (CircleImageView) itemView.findViewById(R.id.cv_header);//头像
            slMain = (SwipeListLayout) itemView.findViewById(R.id.sll_main);//点击出现删除
            rl_click = (RelativeLayout) itemView.findViewById(R.id.rl_click);//点击跳转至个人页面

            line_broadcast = itemView.findViewById(R.id.line_broadcast);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    //移除队员
    private void deleteMember(final int pos) {
        // The loading HUD stays up until onError or onComplete dismisses it.
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        // 封装请求参数
        Map pamaMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        // The request is the common base parameters plus the activity and group ids and rmuid, the
        // removed member's userid.
        pamaMap.put("aid", aid);
        pamaMap.put("gid", gid);
        // The map captured now is the one removed on success, not whatever sits at pos when the
        // response arrives.
        final Map<String, Object> item = mList.get(pos);
        pamaMap.put("rmuid", item.get("userid"));

        new ApiImpl().removeUserRequest(new CallBack<RemoveUserResponse>(mContext) {
            @Override
            public void onNext(RemoveUserResponse removeUserResponse) {
                // Only flag "1" counts as success; any other flag leaves the list and the views
                // unchanged.
                if ("1".equals(removeUserResponse.getFlag())) {
                    ToastUtils.showToastBg("操作成功");
                    // Removes the member the request was for, even if the list changed meanwhile.
                    mList.remove(item);
                    intent = new Intent("Compete:removeNullMember");
                    // refreshPage is "1" once the last member is gone and "0" otherwise, so
                    // receivers can decide whether to reload the page.
                    if (mList.size() == 0) {
                        intent.putExtra("refreshPage", "1");
                    } else {
                        intent.putExtra("refreshPage", "0");
                    }
                    mContext.sendBroadcast(intent);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                SimpleHUD.dismiss();
            }
        }, pamaMap);

    }

    //提示删除队员dialog
    private void openDialog(final int position) {
        String name = (String) mList.get(position).get("username");
        // The dialog is created once and reused; its text and listener are reset on each open so
        // they match the current member.
        if (openDialog == null) {
            openDialog = new CommonDialog(mContext, "open_permission");
        }
        openDialog.tv_result_hint.setText("确认要将" + name + "移出分队吗？");
        openDialog.tv_end.setText("取消");
        openDialog.tv_start.setText("确定");
        // Taps outside the dialog do not dismiss it, so only the two buttons close it.
        openDialog.setOnClickOutside(false);
        openDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                openDialog.dismiss();
            }

            @Override
            public void confirmListener(String input) {
                // The delete uses the position given when the dialog opened; deleteMember reads
                // the member at that index when it sends the request.
                deleteMember(position);
                openDialog.dismiss();
            }
        });
        openDialog.show();
    }
}
