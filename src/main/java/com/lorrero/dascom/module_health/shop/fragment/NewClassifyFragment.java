/*
 * Shows the shop's product categories in a grid inside a pull-to-refresh scroll view, with a
 * search box above that sends the typed text to GoodsListActivity. The grid's adapter and loadData
 * share one list, which loadData refills in place whenever the server answers. The only caller of
 * loadData is the pull-down listener, so each load goes through a refresh, including the one
 * requested as soon as the view is created. onResume and onPause bracket the page for StatService
 * and keep the keyboard down, and leaving the page resets the search box.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.NoScrollGridView;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.NewClassify;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;
import com.lorrero.dascom.module_health.shop.adapter.NewClassifyAdapter;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品分类
 */
public class NewClassifyFragment extends BaseFragment implements View.OnClickListener {

    private EditText mEtInput;
    private ImageView mImgSearch;

    private PullToRefreshScrollView pull_scroll_view;
    private NoScrollGridView gv_list;


    /**
     * The adapter is given this same list object, so loadData updates the grid by editing the list
     * and notifying, never by replacing either.
     */
    private NewClassifyAdapter adapter;
    private List<NewClassify.ClassifyListBean> list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_classify, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        mEtInput = view.findViewById(R.id.et_goods_search);
        mImgSearch = view.findViewById(R.id.iv_search);
        mEtInput.setOnEditorActionListener(new OnEtInputActionListener());
        mEtInput.setOnFocusChangeListener(new OnEtInputFocusChangeListener());

        mEtInput.setOnClickListener(this);
        mImgSearch.setOnClickListener(this);

        pull_scroll_view = view.findViewById(R.id.pull_scroll_view);
        pull_scroll_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
        // Inflated without a parent and then added as the content of the refreshable ScrollView,
        // so the grid scrolls and refreshes with it.
        View view_list = LayoutInflater.from(mActivity).inflate(R.layout.layout_fragment_new_classify, null);
        gv_list = view_list.findViewById(R.id.gv_list);
        list = new ArrayList<>();
        adapter = new NewClassifyAdapter(mActivity, list);
        gv_list.setAdapter(adapter);

        ScrollView refreshableView = pull_scroll_view.getRefreshableView();
        refreshableView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshableView.addView(view_list);
        // Starts the first pull-down refresh; the grid stays empty until a refresh reaches
        // loadData through the listener above.
        pull_scroll_view.doPullRefreshing(true, 500);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the two strings must
        // match.
        StatService.onPageStart(getContext(), "商品分类");
        // Stops the keyboard from opening on its own when the page is resumed.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // The common parameters from HttpReqParaCommon are the whole request; no paging or filter
        // is added.
        Map<String, Object> baseRequest = HttpReqParaCommon.getBasePhpRequest(mActivity);
        new ApiImpl().getShopClassifyData(new BaseCallBack<List<NewClassify>>(mActivity) {
            @Override
            public void onSuccess(List<NewClassify> bean) {
                // A response that arrives after the fragment is detached is dropped before it
                // touches the views.
                if (isDetached()) {
                    return;
                }
                // The spinner is stopped before the size check, so an empty response still ends
                // the refresh.
                pull_scroll_view.onPullDownRefreshComplete();
                // Only the first element's classify list is shown; an empty response leaves the
                // previous categories in place.
                if (bean.size() > 0) {
                    if (adapter != null && list != null) {
                        list.clear();
                        list.addAll(bean.get(0).getClassifyList());
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }, baseRequest);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the box only focuses it; a search starts from the icon or the keyboard's search
        // action.
        if (id == R.id.et_goods_search) {
            mEtInput.requestFocus();
        } else if (id == R.id.iv_search) {
            searchByContent();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "商品分类");

        // Leaving the page resets the search box through ShopUtil and closes the keyboard.
        ShopUtil.clearEtInput(false, mEtInput);
        ShopUtil.hideSoftInput(mActivity, mEtInput);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 查询商品
    private void searchByContent() {
        // TextUtils.isEmpty only rejects empty or null text, so a query of spaces is still sent.
        // The text is read here, before clearEtInput runs, so the "goodsName" extra keeps it
        // whatever the clear does to the box.
        String content = mEtInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToastCentre(mActivity, "请输入搜索内容");
            mEtInput.requestFocus();
            ShopUtil.showSoftInput(mActivity, mEtInput);
        } else {
            ShopUtil.clearEtInput(true, mEtInput);
            ShopUtil.hideSoftInput(mActivity, mEtInput);
            Intent intent = new Intent(mActivity, GoodsListActivity.class);
            intent.putExtra("goodsName", content);
            mActivity.startActivity(intent);
        }
    }


    /**
     * Shows the cursor only while the box has focus.
     */
    class OnEtInputFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mEtInput.setCursorVisible(true);
            } else {
                mEtInput.setCursorVisible(false);
            }
        }
    }

    class OnEtInputActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's search key works like the search icon; returning true consumes it,
            // while other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchByContent();
                return true;
            } else {
                return false;
            }
        }
    }
}
