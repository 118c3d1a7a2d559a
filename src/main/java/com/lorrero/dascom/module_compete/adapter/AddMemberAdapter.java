/*
 * Lists a group's member applicants in a RecyclerView with nickname and avatar. When canOper is
 * "1", each row also offers agree and refuse buttons that send a request through
 * ApiImpl.manageReqGrp. The aid, gid and canOper strings are fixed at construction, while setData
 * can swap the list. Agree sends state 1 and refuse sends state 2, together with the logged-in
 * user id, aid, gid and the applicant's userid. If the first flag in the reply is "1", the
 * applicant is removed from the list, the rows rebind, a toast shows and the page refresh listener
 * is called. Any other flag shows a failure toast and leaves the list as it is.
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
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CreateTeamResponse;
import com.lorrero.dascom.lib_http.response.TeamMemberResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;

import java.util.List;
import java.util.Map;

public class AddMemberAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    private List<TeamMemberResponse.AulistBean> mList;

    private String aid;
    private String gid;
    /**
     * Compared as "0" (hide both buttons) or "1" (show both buttons and wire them); other values
     * change neither.
     */
    private String canOper;


    public AddMemberAdapter(Context context, List<TeamMemberResponse.AulistBean> list, String aid , String mGid, String canOper) {
        mContext = context;
        this.mList = list;
        this.aid = aid;
        this.gid = mGid;
        this.canOper = canOper;

    }

    public void setData(List<TeamMemberResponse.AulistBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_member, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvName.setText(mList.get(position).getNickname());
            GlideUtils.displayHeadIcon(mContext, mList.get(position).getAvatar(), viewHolder.cvHeader);

            // This branch only hides the buttons and leaves any listeners a recycled holder
            // already had, which cannot be reached while the buttons are gone.
            if("0".equals(canOper)){//同意和拒绝都隐藏

                viewHolder.tvAgree.setVisibility(View.GONE);
                viewHolder.tvRefuse.setVisibility(View.GONE);

            }else if("1".equals(canOper)){
                viewHolder.tvAgree.setVisibility(View.VISIBLE);
                viewHolder.tvRefuse.setVisibility(View.VISIBLE);

                viewHolder.tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // position is the one captured at bind time. After a removal,
                        // notifyDataSetChanged rebinds the rows, so each row's captured index
                        // matches the list again.
                        manageReqGrp(1 ,position);

                    }
                });

                viewHolder.tvRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        manageReqGrp(2 ,position);

                    }
                });
            }

        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private CircleImageView cvHeader;
        private TextView tvAgree;
        private TextView tvRefuse;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            cvHeader = view.findViewById(R.id.cv_header);
            tvAgree = view.findViewById(R.id.tv_agree);
            tvRefuse = view.findViewById(R.id.tv_refuse);
        }
    }

    /**
     * 处理申请加入组别的请求
     *
     */
    private void manageReqGrp(int mState ,int position ){


        Map<String, Object> paramsMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        paramsMap.put("userid",  LoginInfoSp.getInstance(mContext).getUserId());
        paramsMap.put("aid",aid );
        paramsMap.put("gid", gid );
        // The bean is kept so the success handler removes this exact object, not whatever sits at
        // position by the time the reply arrives.
        final TeamMemberResponse.AulistBean item = mList.get(position);
        paramsMap.put("muid", item.getUserid());
        paramsMap.put("state", mState );


        ApiImpl api = new ApiImpl();
        api.manageReqGrp(new CallBack<List<CreateTeamResponse>>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(List<CreateTeamResponse> responses) {
                super.onNext(responses);

                // Only the first response's flag decides success, so the reply is expected to hold
                // at least one element.
                if ("1".equals(responses.get(0).getFlag())) {

                    // The entry is dropped from the shared list and the rows rebound; the
                    // listener's refresh then reloads the page, so setRefreshListener must be
                    // called before any success arrives.
                    mList.remove(item);
                    notifyDataSetChanged();
                    ToastUtils.showShortToast( "操作成功");
                    listener.refresh();
                } else {

                    ToastUtils.showShortToast("操作失败");
                }

            }

            @Override
            public void onError(Throwable e) {
                // No handling here beyond the base CallBack, and the list is not changed.
                super.onError(e);
            }

        }, paramsMap);


    }



    /**
     * Called once after each successful agree or refuse.
     */
    public RefreshPageListener listener;

    public void setRefreshListener(RefreshPageListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新界面
     */
    public interface RefreshPageListener {
        void refresh();
    }

}
