/*
 * Lists the user's weight records in pages of 15 and lets the user tick records and delete them on
 * the server. In onCreate the pull-to-refresh list is set up: pulling down asks for the newest
 * page starting from startTime, and pulling up asks for the next page starting from lastTime.
 * getServerData sends both requests as task 123, and mHandler takes each reply and either replaces
 * or appends rows, depending on type. The adapter's selection callback fills mDeleteList, and
 * onClick turns that list into a confirm dialog and then a delete request that reloads the first
 * page when it succeeds.
 */
package com.lorrero.dascom.module_health.temp4graph;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.DeleteWeightResponse;
import com.lorrero.dascom.lib_http.response.WeightDataResponse;
import com.lorrero.dascom.lib_http.response.WeightResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.temp4http.HttpApi;
import com.lorrero.dascom.lib_http.temp4http.Task;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.DeleteWeightAdapter;
import com.lorrero.dascom.module_health.entity.DeleteWeightInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeleteWeightActivity extends BaseActivity implements View.OnClickListener {

    private Context mContext;
    private ImageView ivBack;
    private CommonDialog mDialog;
    private PullToRefreshListView refreshListView;
    private RelativeLayout rlNoPage;
    private TextView tvDelete,tvTitle;
    private DeleteWeightAdapter mAdapter;
    /**
     * Rows shown in the list. A first-page reply clears it and later pages append to it, and the
     * same list object is given to the adapter.
     */
    private ArrayList<DeleteWeightInfo> mResponseList;
    /**
     * A time in seconds, fixed once in onCreate. Every first-page request starts from it,
     * including the reload after a delete.
     */
    private long startTime;
    /**
     * Record time of the last row held, kept as the string the server sent. The next page parses
     * it as a long, so the server must send it as a plain number.
     */
    private String lastTime;
    // 一天的时间
    public final long ONEDAY = 86400L;
    // 0: 下拉刷新, 1: 上拉加载更多
    private int type = 0;

    /**
     * Ids of the rows currently ticked. It is rebuilt from the adapter's map on every selection
     * change and emptied after a delete succeeds.
     */
    private ArrayList<String> mDeleteList;

    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_weight);
        mContext = this;
        setStatusBarColor(R.id.tv_status_bar,0);
        mResponseList = new ArrayList<>();
        mDeleteList = new ArrayList<>();
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        rlNoPage = (RelativeLayout) findViewById(R.id.rl_no_page);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDelete = (TextView) findViewById(R.id.tv_weight_delete);
        refreshListView = (PullToRefreshListView) findViewById(R.id.lv_weight_data);
        tvTitle.setText("数据管理");
        tvDelete.setOnClickListener(this);
        // Milliseconds are turned into seconds and one day is added. For example,
        // 1,700,000,000,000 ms becomes 1,700,000,000 s, plus 86,400 gives 1,700,086,400.
        startTime = System.currentTimeMillis()/1000 + ONEDAY;
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // The first page always starts from the fixed startTime with future set to 1,
                    // whatever has been loaded so far.
                    getServerData("Left", 1, startTime);
                    type = 0;
                } else {
                    ToastUtils.showShortToast("网络不可用");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Continues from the last row's record time with future set to 0.
                    getServerData("Left", 0, Long.parseLong(lastTime));
                    type = 1;
                } else {
                    ToastUtils.showShortToast("网络不可用");
                }
            }
        });
        // Loading by pull-up starts off. The handler turns it on only after a full page of 15
        // arrives, and that same reply sets lastTime, so the parse in onPullUpToRefresh has a
        // value.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mListView = refreshListView.getRefreshableView();
        mListView.setSelector(android.R.color.transparent);
        mListView.setFadingEdgeLength(0);
        refreshListView.setScrollLoadEnabled(true);
        // Starts a pull-down refresh with no delay, which loads the first page when the screen
        // opens.
        refreshListView.doPullRefreshing(true,0L);
    }

    /**
     * Sends one page request with the user id, a start time, a direction and a page size. The
     * reply comes back through mHandler as a message whose what value is the task id.
     */
    private void getServerData(String position, int future, long startTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("starttime", startTime);
        map.put("position", position);
        map.put("future", future);
        // The handler compares the reply size to 15 to decide whether another page may exist, so
        // the two values must change together.
        map.put("count",15);
        // 123 is the task id that mHandler checks in msg.what.
        Task task = new Task(123, map);
        new HttpApi(mContext, mHandler, task).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_weight_delete) {
            // With nothing ticked, the click only makes the label unclickable. The selection
            // callback makes it clickable again when a row is ticked.
            if (mDeleteList.size() > 0) {
                tvDelete.setClickable(true);
                mDialog = new CommonDialog(mContext, "deleteWeight");
                mDialog.setHintResult("确实要删除这" + mDeleteList.size() + "条数据吗?");
                // The dialog's two buttons report back to this same method and are told apart by
                // their view ids, tv_end and tv_start.
                mDialog.tv_end.setOnClickListener(this);
                mDialog.tv_start.setOnClickListener(this);
                mDialog.show();
            } else {
                tvDelete.setClickable(false);
            }

        } else if (v.getId() == R.id.iv_back) {
            setResult(RESULT_OK);
            finish();
        } else if (v.getId() == R.id.tv_end) {
            mDialog.dismiss();
        } else if (v.getId() == R.id.tv_start) {
            // Joins the ticked ids with commas and no trailing comma. For example, ["5","9","12"]
            // becomes "5,9,12".
            String ids = "";
            for (int i = 0; i < mDeleteList.size(); i++) {
                if (i != mDeleteList.size() - 1) {
                    ids += mDeleteList.get(i) + ",";
                } else {
                    ids += mDeleteList.get(i);
                }
            }
            Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext); //接口的请求参数
            params.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
            params.put("wids", ids);
            new ApiImpl().deleteWeight(new CallBack<DeleteWeightResponse>(mContext) {
                @Override
                public void onNext(DeleteWeightResponse response) {
                    super.onNext(response);
                    // After a successful delete the selection is cleared and the first page is
                    // fetched again, replacing the list.
                    mDeleteList.clear();
                    type = 0;
                    getServerData("Left", 1, startTime);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            },params);
            // The dialog closes and the label resets right away, without waiting for the delete
            // reply, while mDeleteList keeps its ids until the delete succeeds.
            mDialog.dismiss();
            tvDelete.setText("删除");
        }
    }

    /**
     * Created while fields are set up on the main thread, so replies are handled on that thread,
     * where touching views is allowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 123) {
                SimpleHUD.dismiss();
                WeightDataResponse response = (WeightDataResponse) msg.obj;
                // The pull-down indicator is closed on every reply, including replies to pull-up
                // requests.
                refreshListView.onPullDownRefreshComplete();
                if (response != null) {
                    if (response.getCode().equals("0000")) {
                        ArrayList<WeightResponse> weightData = response.getWeightData();
                        // For a first page, the rows are rebuilt and a new adapter is set. Any
                        // ticks are lost because every row starts unselected.
                        if (type == 0) {
                            mResponseList.clear();
                            if (weightData.size() > 0) {
                                rlNoPage.setVisibility(View.GONE);
                                refreshListView.setVisibility(View.VISIBLE);
                                for (WeightResponse data : weightData) {
                                    DeleteWeightInfo info = new DeleteWeightInfo();
                                    info.setWeight(data.getWeight());
                                    info.setRecordTime(data.getRecordtime());
                                    info.setSelect(false);
                                    info.setWeightId(data.getId());
                                    mResponseList.add(info);
                                }
                                mAdapter = new DeleteWeightAdapter(mContext, mResponseList);
                                mListView.setAdapter(mAdapter);
                            } else {
                                rlNoPage.setVisibility(View.VISIBLE);
                                refreshListView.setVisibility(View.GONE);
                                // An empty first page shows the no-data view, greys the delete
                                // label and makes it unclickable.
                                tvDelete.setBackground(getResources().getDrawable(R.color.gray_D5));
                                tvDelete.setClickable(false);
                            }
                        } else {
                            refreshListView.setVisibility(View.VISIBLE);
                            refreshListView.onPullUpRefreshComplete();
                            if (weightData.size() > 0) {
                                for (WeightResponse data : weightData) {
                                    DeleteWeightInfo info = new DeleteWeightInfo();
                                    info.setWeight(data.getWeight());
                                    info.setRecordTime(data.getRecordtime());
                                    info.setSelect(false);
                                    info.setWeightId(data.getId());
                                    mResponseList.add(info);
                                }
                                mAdapter.setData(mResponseList);
                            } else {
                                // An empty later page means no more rows, so pull-up loading is
                                // turned off.
                                refreshListView.setPullLoadEnabled(false);
                            }
                        }
                        // Takes the record time of the last row. The server's order decides which
                        // row that is.
                        if (!mResponseList.isEmpty()) {
                            lastTime = mResponseList.get(mResponseList.size() - 1).getRecordTime();
                        }
                        // Exactly 15 rows means another page may exist, so pull-up stays on. For
                        // example, 15 rows turns it on, while 7 rows turns it off.
                        if (weightData.size() == 15) {
                            refreshListView.setPullLoadEnabled(true);
                        } else {
                            refreshListView.setPullLoadEnabled(false);
                        }
                        if (mAdapter != null) {
                            // The listener is registered again after every successful reply, so a
                            // newly created adapter also reports selection changes.
                            mAdapter.setOnDelSelectListener(new DeleteWeightAdapter.DelSelectListener() {
                                @Override
                                public void onSelect(Map<String, Boolean> map) {
                                    // 装载包含被选择的item
                                    mDeleteList.clear();
                                    // 遍历map
                                    for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                                        // The map goes from weight id to ticked state. For
                                        // example, {"5"=true, "9"=false} leaves ["5"], and the
                                        // label reads "删除(1)".
                                        if (entry.getValue()) {
                                            // 将选择为true的item添加到mDeleteList中
                                            mDeleteList.add(entry.getKey());
                                        }
                                    }
                                    if (mDeleteList.size() > 0) {
                                        tvDelete.setClickable(true);
                                        tvDelete.setText("删除(" + mDeleteList.size() + ")");
                                    } else {
                                        // Clearing every tick resets the text but leaves the label
                                        // clickable. The next click then finds the list empty and
                                        // makes it unclickable.
                                        tvDelete.setText("删除");
                                    }
                                }

                            });
                        }
                    } else {
                        // Any code other than "0000" is shown like an empty first page.
                        rlNoPage.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                        tvDelete.setBackground(getResources().getDrawable(R.color.gray_D5));
                        tvDelete.setClickable(false);
                    }
                } else {
                    // A null reply means no more data for a pull-up, and the no-data view for a
                    // first-page load.
                    if (type == 1) {
                        ToastUtils.showShortToast("没有更多数据了");
                        refreshListView.onPullUpRefreshComplete();
                        refreshListView.setPullLoadEnabled(false);
                    } else {
                        rlNoPage.setVisibility(View.VISIBLE);
                        refreshListView.setVisibility(View.GONE);
                        tvDelete.setBackground(getResources().getDrawable(R.color.gray_D5));
                        tvDelete.setClickable(false);
                    }
                }
            }
        }
    };

    /**
     * Both the back key and the back icon return RESULT_OK, so the caller gets the same result
     * whichever way the user leaves.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
