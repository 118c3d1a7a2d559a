/*
 * Shows a weight-management screen: it sizes a status-bar placeholder, binds views, then asks the
 * server for the current user's weight index while a loading indicator is shown. The response
 * callback lays out problem tags two per row in a RecyclerView, switches the analysis, empty and
 * no-issue panels, and caches the first suggestion's first sug entry. The exercise and diet tabs
 * later swap the content text from that cached entry, and tapping a tag cell opens a description
 * dialog for the tag at that row and column. mTagsArrayList and mSugBean are the state shared
 * between the callback and the click handlers.
 */
package com.lorrero.dascom.module_health.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.WeightMagIndexResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.adapter.WeightIssueAnalyzeAdapter;
import com.lorrero.dascom.module_health.view.dialog.WeightIssueDescDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 体重管理页面
 */
public class WeightManageActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private ImageView iv_back;//返回的按钮

    private LinearLayout mLlIssueAnalyze;
    private LinearLayout mLlNoIssue;//节点（无问题点）
    private LinearLayout mLlAnalyze;//节点（问题分析）

    private LinearLayout mLlIssueEmpty;
    private ImageView mIvIssueEmpty;
    private TextView mTvIssueTextOne;
    private TextView mTvIssueTextTo;

    private LinearLayout mLlSuggestEmpty;
    private ImageView mIvSuggestEmpty;
    private TextView mTvSuggestTextOne;
    private TextView mTvSuggestTextTo;

    private RecyclerView mRvIssueAnalyze;//问题分析的容器
    /**
     * Rows of at most two tags built by singleToMore; onItemChildClick indexes it by adapter
     * position, so it must stay the same list that was handed to the adapter.
     */
    private List<List<WeightMagIndexResponse.TagsBean>> mTagsArrayList;

    private LinearLayout mLlSuggest;//节点（运动建议）
    private LinearLayout mLlSuggestContent;

    private TextView mTvStatusBar;
    private RelativeLayout mLayoutTitle;
    private TextView mTvTitle;

    private TextView mTvSuggestTitle;
    private ImageView mIvIconSuggest;
    private TextView mTvTextSuggest;
    private TextView mTvExerciseSuggest;
    private TextView mTvEatSuggest;
    private ImageView mIvExerciseSuggest;
    private ImageView mIvEatSuggest;
    private TextView mTvSuggestContent;

    /**
     * Kept from the last response; only its first element is ever read.
     */
    private List<WeightMagIndexResponse.SuggestBean> mSuggestBeanList;

    /*拿到运动建议sug*/
    private WeightMagIndexResponse.SuggestBean.SugBean mSugBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_manage);
        // initView must run before initData, because initData touches the tab views and the
        // callback writes to the bound panels; init looks up the status-bar view on its own.
        init();
        initView();
        initData();
    }

    private void initData() {

        // The indicator is dismissed in both onNext and onError, so neither outcome leaves it on
        // screen.
        SimpleHUD.showLoadingMessage(this, "加载中...", true);

        Map<String, Object> mapParams = HttpReqParaCommon.getBasePhpRequest(this);
        mapParams.put("userid", LoginInfoSp.getInstance(this).getUserId());
        ApiImpl api = new ApiImpl();
        CallBack<WeightMagIndexResponse> callBack = new CallBack<WeightMagIndexResponse>(this) {
            @Override
            public void onNext(WeightMagIndexResponse weightMagIndexResponse) {
                super.onNext(weightMagIndexResponse);
                SimpleHUD.dismiss();
                if (weightMagIndexResponse != null) {
                    /*这里是问题点*/
                    List<WeightMagIndexResponse.TagsBean> tags = weightMagIndexResponse.getTags();
                    // A null tag list and an empty one are treated alike: the analysis node is
                    // hidden and no adapter is set.
                    boolean isHasTag = tags != null && tags.size() > 0;
                    mLlAnalyze.setVisibility(isHasTag ? View.VISIBLE : View.GONE);
                    if (isHasTag) {
                        //问题点两个一排
                        mTagsArrayList = singleToMore(2, tags);
                        // Each adapter item is one row, so with five tags the list shows three
                        // rows: two, two and one.
                        WeightIssueAnalyzeAdapter mAdapter = new WeightIssueAnalyzeAdapter(R.layout.item_issue_analyze, mTagsArrayList);
                        mAdapter.setOnItemChildClickListener(WeightManageActivity.this);
                        //设置列表排布
                        mRvIssueAnalyze.setLayoutManager(new LinearLayoutManager(WeightManageActivity.this));
                        //添加适配器
                        mRvIssueAnalyze.setAdapter(mAdapter);
                    }

                    /*这里展示建议*/
                    mSuggestBeanList = weightMagIndexResponse.getSuggest();
                    boolean isHasSuggest = mSuggestBeanList != null && mSuggestBeanList.size() > 0;

                    mLlSuggestContent.setVisibility(isHasSuggest ? View.VISIBLE : View.GONE);

                    // Only three of the four tag/suggestion combinations are handled; with tags
                    // but no suggestion none of these three panels is touched, so they keep
                    // whatever visibility they already had.
                    if (!isHasTag && isHasSuggest) {
                        mLlNoIssue.setVisibility(View.VISIBLE);
                        mLlSuggestEmpty.setVisibility(View.GONE);
                        mLlIssueEmpty.setVisibility(View.GONE);
                    }
                    if (!isHasTag && !isHasSuggest) {
                        mLlSuggestEmpty.setVisibility(View.VISIBLE);
                        mLlIssueEmpty.setVisibility(View.VISIBLE);
                        mLlNoIssue.setVisibility(View.GONE);
                    }
                    if (isHasTag && isHasSuggest) {
                        mLlSuggestEmpty.setVisibility(View.GONE);
                        mLlIssueEmpty.setVisibility(View.GONE);
                        mLlNoIssue.setVisibility(View.GONE);
                    }

                    if (isHasSuggest) {
                        // Only the first suggestion's desc drives the label and icon; any further
                        // suggestions are ignored.
                        String desc = mSuggestBeanList.get(0).getDesc();

                        setSuggestValue(desc);

                        //这里展示运动建议
                        List<WeightMagIndexResponse.SuggestBean.SugBean> sug = mSuggestBeanList.get(0).getSug();
                        boolean isHasSugget = sug != null && sug.size() > 0;
                        if (isHasSugget) {
                            // Only the first sug entry is cached; if the list is null or empty
                            // mSugBean stays null and the tab handlers leave the content text
                            // unchanged.
                            mSugBean = sug.get(0);
                            mTvSuggestContent.setText(mSugBean.getSportsug());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
            }
        };

        // Runs before the request is sent, so the exercise tab looks selected while loading,
        // matching the sportsug text the callback fills in.
        mTvExerciseSuggest.setSelected(true);//默认是0：sportsug显示
        mIvExerciseSuggest.setSelected(true);//设置小竖线的显示

        api.getWeightMagIndex(callBack, mapParams);
    }

    /**
     * Splits listTarget into consecutive chunks of the given length, with a shorter last chunk for
     * the remainder. Example with length 2 and tags t1 to t5: t1,t2 fill a chunk, t3,t4 fill the
     * next, and t5 is left over and added by the tail check, giving three rows. Null or empty
     * input yields an empty list; a length below 1 never matches the size check, so every tag
     * lands in one row.
     */
    private static List<List<WeightMagIndexResponse.TagsBean>> singleToMore(int length, List<WeightMagIndexResponse.TagsBean> listTarget) {
        List<List<WeightMagIndexResponse.TagsBean>> result = new ArrayList<>();
        if (listTarget != null && listTarget.size() != 0) {
            List<WeightMagIndexResponse.TagsBean> list = new ArrayList<>();
            for (WeightMagIndexResponse.TagsBean tagsBean : listTarget) {
                list.add(tagsBean);
                if (list.size() == length) {
                    result.add(list);
                    // A new list is needed because the full one now belongs to result and must not
                    // grow further.
                    list = new ArrayList<>();
                }
            }
            // Adds the leftover partial row; skipping this would drop the last tag whenever the
            // count is odd.
            if (list.size() != 0) {
                result.add(list);
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Any non-empty desc becomes the label text, but only the three known labels switch the icon;
     * any other label leaves the icon as it was, and a null or empty desc changes nothing.
     */
    private void setSuggestValue(String desc) {
        if (!TextUtils.isEmpty(desc)) {
            mTvTextSuggest.setText(desc);
            switch (desc) {
                case "保持/塑形":
                    mIvIconSuggest.setImageResource(R.mipmap.icon_baochi);
                    break;
                case "增肌":
                    mIvIconSuggest.setImageResource(R.mipmap.icon_zengji);
                    break;
                case "减脂":
                    mIvIconSuggest.setImageResource(R.mipmap.icon_jianzhi);
                    break;
            }
        }
    }


    /**
     * Binds every view by id; only the back button and the two tabs get click listeners here,
     * while tag cells report through the adapter's child-click listener.
     */
    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        mTvStatusBar = findViewById(R.id.tv_status_bar);
        mLayoutTitle = findViewById(R.id.layout_title);
        mTvTitle = findViewById(R.id.tv_title);

        mLlIssueAnalyze = findViewById(R.id.ll_issue_analyze);
        mLlNoIssue = findViewById(R.id.ll_no_issue);
        mLlAnalyze = findViewById(R.id.ll_analyze);
        mRvIssueAnalyze = findViewById(R.id.rv_issue_analyze);
        mLlIssueEmpty = findViewById(R.id.ll_issue_empty);
        mIvIssueEmpty = findViewById(R.id.iv_issue_empty);
        mTvIssueTextOne = findViewById(R.id.tv_issue_text_one);
        mTvIssueTextTo = findViewById(R.id.tv_issue_text_to);

        mLlSuggest = findViewById(R.id.ll_suggest);
        mLlSuggestEmpty = findViewById(R.id.ll_suggest_empty);
        mIvSuggestEmpty = findViewById(R.id.iv_suggest_empty);
        mTvSuggestTextOne = findViewById(R.id.tv_suggest_text_one);
        mTvSuggestTextTo = findViewById(R.id.tv_suggest_text_to);

        mLlSuggestContent = findViewById(R.id.ll_suggest_content);
        mTvSuggestTitle = findViewById(R.id.tv_suggest_title);
        mIvIconSuggest = findViewById(R.id.iv_icon_suggest);
        mTvTextSuggest = findViewById(R.id.tv_text_suggest);
        mTvExerciseSuggest = findViewById(R.id.tv_exercise_suggest);
        mTvEatSuggest = findViewById(R.id.tv_eat_suggest);
        mIvExerciseSuggest = findViewById(R.id.iv_exercise_suggest);
        mIvEatSuggest = findViewById(R.id.iv_eat_suggest);
        mTvSuggestContent = findViewById(R.id.tv_suggest_content);

        mTvExerciseSuggest.setOnClickListener(this);
        mTvEatSuggest.setOnClickListener(this);

    }

    /**
     * Makes the status bar area usable by the layout, then stretches the placeholder view to the
     * status-bar height so the title sits below it. The cast requires the placeholder's parent to
     * be a RelativeLayout, otherwise a ClassCastException is thrown.
     */
    private void init() {
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        StatusBarCompat.compat(this, 0);

        //占位状态栏
        TextView mTvStatus = findViewById(R.id.tv_status_bar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvStatus.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusBarHeight;
        mTvStatus.setLayoutParams(layoutParams);
    }

    /**
     * The two tabs are mutually exclusive: the chosen one is selected and shows its indicator, the
     * other is cleared. INVISIBLE rather than GONE keeps the hidden indicator's space so the tab
     * row does not shift.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_exercise_suggest) {
            mTvExerciseSuggest.setSelected(true);
            mIvExerciseSuggest.setVisibility(View.VISIBLE);
            mTvEatSuggest.setSelected(false);
            mIvEatSuggest.setVisibility(View.INVISIBLE);
            // Before the response arrives, or when it carried no sug entry, the tab still switches
            // but the text stays as it was.
            if (mSugBean != null) {
                mTvSuggestContent.setText(mSugBean.getSportsug());
            }
        } else if (id == R.id.tv_eat_suggest) {
            mTvEatSuggest.setSelected(true);
            mIvEatSuggest.setVisibility(View.VISIBLE);
            mTvExerciseSuggest.setSelected(false);
            mIvExerciseSuggest.setVisibility(View.INVISIBLE);
            // The diet tab reads dietsug from the same cached entry the exercise tab reads
            // sportsug from.
            if (mSugBean != null) {
                mTvSuggestContent.setText(mSugBean.getDietsug());
            }
        }

    }

    /**
     * The position is a row index into mTagsArrayList; tv_text is the row's first cell (index 0)
     * and tv_text_to its second (index 1). With tags t1 to t3, tapping tv_text at position 1 shows
     * t3.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<WeightMagIndexResponse.TagsBean> tagsBeans = mTagsArrayList.get(position);
        if (view.getId() == R.id.tv_text) {
            WeightIssueDescDialog.show(this, tagsBeans.get(0));
        } else if (view.getId() == R.id.tv_text_to) {
            WeightIssueDescDialog.show(this, tagsBeans.get(1));
        }
    }
}
