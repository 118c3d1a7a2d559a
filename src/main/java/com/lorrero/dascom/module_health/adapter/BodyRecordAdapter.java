/*
 * Shows body-measurement records in a RecyclerView, each a map read by the keys "data",
 * "timestamp" and "id", and lets the user delete a record by swiping the row open and tapping
 * delete. Open rows are tracked in a shared set, so opening one row closes the others and tapping
 * a row closes all of them. A delete goes through a confirmation dialog, then deleteBodyRecord
 * sends the type and id to the server. On success it drops the local entry and broadcasts
 * "Weight:removeBodyRecord". mType and mTypeName come only from setData and must be set there,
 * because rows show the name and deletes send the type.
 */
package com.lorrero.dascom.module_health.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.SwipeListLayout;
import com.lorrero.dascom.lib_db.DBManager;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteBodyRecordResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BodyRecordAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<Map<String, Object>> mList;
    private String mType;
    private String mTypeName;
    /**
     * Holds the swipe layouts currently open. After each open event it holds only the layout that
     * was just opened.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();
    private final DBManager dbManager;
    private CommonDialog openDialog;
    private final int userid;
    private Intent intent;
    private Object name;
    private Object headPic;
    private Integer memberId;

    public BodyRecordAdapter(Context mContext, ArrayList<Map<String, Object>> mList) {
        userid = LoginInfoSp.getInstance(mContext).getUserId();
        dbManager = DBManager.getInstance(mContext);
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the records together with the type sent on delete and the label shown on every row,
     * then redraws all rows.
     */
    public void setData(ArrayList<Map<String, Object>> mList, String mType, String mTypeName) {
        this.mList = mList;
        this.mType = mType;
        this.mTypeName = mTypeName;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_examine_body_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder mHolder = (ViewHolder) holder;
            Map<String, Object> map = mList.get(position);
            String data = (String) map.get("data");
            // The timestamp is stored as a string of seconds and multiplied by 1000 before
            // formatting, so "60" is passed as 60000. A missing or non-numeric value makes
            // parseLong throw.
            long timestamp = Long.parseLong((String) map.get("timestamp"));
            mHolder.tv_record_type.setText(mTypeName);
            mHolder.tv_record_value.setText(data);
            String time = DateUtil.getDateStr("yyyy年MM月dd日 HH:mm:ss", timestamp * 1000);
            mHolder.tv_time.setText(time);
            // Listeners are set anew on each bind, so a recycled holder always acts on its current
            // position and layout.
            mHolder.slMain.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
                @Override
                public void onStartOpenAnimation() {

                }

                @Override
                public void onStartCloseAnimation() {

                }

                @Override
                public void onStatusChanged(SwipeListLayout.Status status) {
                    // Opening a row first closes every other tracked row with animation, then
                    // records this one, so at most one row stays open.
                    if (status == SwipeListLayout.Status.Open) {
                        //若有其他的item的状态为Open，则Close，然后移除
                        if (sets.size() > 0) {
                            for (SwipeListLayout skl : sets) {
                                skl.setStatus(SwipeListLayout.Status.Close, true);
                                sets.remove(skl);
                            }
                        }
                        sets.add(mHolder.slMain);
                    } else {
                        // A row that closes, whether by swipe, by tap or programmatically, is
                        // dropped from the set.
                        if (sets.contains(mHolder.slMain)) {
                            sets.remove(mHolder.slMain);
                        }
                    }
                }
            });
            mHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is closed before the dialog appears, so it is not left open behind
                    // the dialog or after a cancel.
                    mHolder.slMain.setStatus(SwipeListLayout.Status.Close, true);
                    // The position captured at bind time is the one deleted. That stays correct
                    // because every successful delete redraws all rows.
                    openDialog(position);
                }

            });
            // A tap on the row body closes any open row instead of opening anything.
            mHolder.slMain.setOnClickListener(new SwipeListLayout.OnClickListener() {
                @Override
                public void onClick() {
                    if (sets.size() > 0) {
                        for (SwipeListLayout skl : sets) {
                            skl.setStatus(SwipeListLayout.Status.Close, true);
                            sets.remove(skl);
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Shows a loading HUD, reads the record id from the map and sends it with the current mType.
     * The HUD is dismissed in onError or onComplete, and the list changes only inside onNext.
     */
    private void deleteBodyRecord(final int pos) {
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        String id = (String) mList.get(pos).get("id");
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("type", mType);
        basePhpRequest.put("id", id);
        new ApiImpl().deleteBodyRecord(new CallBack<DeleteBodyRecordResponse>(mContext) {
            @Override
            public void onNext(DeleteBodyRecordResponse response) {
                // Only the flag "1" counts as success. Any other flag leaves the list and the open
                // set untouched and shows no toast.
                if ("1".equals(response.getFlag())) {
                    ToastUtils.showToastBg("操作成功");
                    mList.remove(pos);
                    // The set is cleared because all rows are about to rebind and a removed row's
                    // layout may still be in it.
                    sets.clear();
                    intent = new Intent("Weight:removeBodyRecord");
                    // refreshPage is "1" when the last record has just been removed, for example
                    // one record deleted leaves size 0. Otherwise it is "0".
                    if (mList.size() == 0) {
                        intent.putExtra("refreshPage", "1");
                    } else {
                        intent.putExtra("refreshPage", "0");
                    }
                    mContext.sendBroadcast(intent);
                    // A full redraw rather than an item-removed notice makes every row rebind and
                    // capture its new position for later deletes.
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
        }, basePhpRequest);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //dialog
    private void openDialog(final int position) {
        // A new dialog is built for each request. With outside clicks off, only the two buttons
        // can close it.
        openDialog = new CommonDialog(mContext, "deleteWeight");
        openDialog.tv_result_hint.setText("确定要删除该记录吗？");
        openDialog.tv_end.setText("取消");
        openDialog.tv_start.setText("确定");
        openDialog.setOnClickOutside(false);
        openDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                openDialog.dismiss();
            }

            @Override
            public void confirmListener(String type) {
                // The request runs asynchronously, so the dialog closes right away while the
                // loading HUD shows progress.
                deleteBodyRecord(position);
                openDialog.dismiss();
            }

        });
        openDialog.show();
    }

    /**
     * Caches the row's views, including the swipe layout whose open state the adapter tracks.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_record_value;
        TextView tv_record_type;
        TextView tv_time;
        TextView tv_delete;
        SwipeListLayout slMain;

        public ViewHolder(View view) {
            super(view);
            tv_record_value = view.findViewById(R.id.tv_record_value);
            tv_record_type = view.findViewById(R.id.tv_record_type);
            tv_time = view.findViewById(R.id.tv_time);
            tv_delete = view.findViewById(R.id.tv_delete);
            slMain = view.findViewById(R.id.sll_main);
        }

    }
}
