/*
 * Shows a shop screen with a vertical category list, a goods list filled by paged network
 * requests, and a search box that opens a goods-list screen. After the activity is created,
 * loadData fetches the categories, puts a made-up "hot goods" entry in front at index 0, selects
 * index 1 and loads that category's goods. Tapping index 0 switches to the recommendation feed,
 * and any other index loads that category's goods. Pull-to-refresh and load-more go to whichever
 * feed isRecommend names. Both feeds share goodsList, which the goods adapter reads directly, and
 * mPage, which a refresh resets to 0 and each success increments.
 */
package com.lorrero.dascom.module_health.shop.fragment;

import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_http.api.Api;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GoodsListResponse;
import com.lorrero.dascom.lib_http.response.NewClassify;
import com.lorrero.dascom.lib_http.response.ShopHomeRecommendResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.shop.activity.GoodsListActivity;
import com.lorrero.dascom.module_health.shop.adapter.ClassifyAdapter;
import com.lorrero.dascom.module_health.shop.adapter.ClassifyGoodsAdapter;
import com.lorrero.dascom.module_health.shop.utils.ShopUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseFragment implements View.OnClickListener {

    private Context mContext;
    /**
     * 分类适配器
     */
    private ClassifyAdapter classifyAdapter;
    private RecyclerView rv_classify;

    /**
     * 搜索框
     */
    private EditText mEtInput;
    //点击或者确认后的搜索按钮
    private ImageView mImgSearch;

    /**
     * 商品列表适配器
     */
    private ClassifyGoodsAdapter classifyGoodsAdapter;
    private RecyclerView recyclerView;
    /**
     * Page size, sent as "num" on every category goods request.
     */
    private int mNum = 15;
    /**
     * Sent unchanged as "param1" and "param2". This class never reassigns the two params.
     */
    private String mParam1 = "-1";
    private String mParam2 = "0";
    /**
     * Page index for the next load-more. A refresh sends 0 and each success adds one: refresh
     * sends 0 and leaves 1, the next load-more sends 1 and leaves 2.
     */
    private int mPage;
    /**
     * Stays -1 until loadData or a category tap sets it. It is sent as "classifyid".
     */
    private int mClassifyId = -1;//分类id
    /**
     * Sign of the selected category, sent as "coinsign".
     */
    private int mGoodsSign = 0;
    private ScrollView scrollView;
    private RelativeLayout rl_no_more_data;
    private TextView tv_no_goods;
    /**
     * Backs the category adapter as the same list instance. Index 0 is always the made-up
     * hot-goods entry once loadData succeeds.
     */
    private List<NewClassify.ClassifyListBean> classifyData = new ArrayList<>();
    /**
     * Typed as Object because it holds GoodslistBean items in category mode and RecommendListBean
     * items in recommend mode. The adapter was built on this list, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<Object> goodsList = new ArrayList<>();
    /**
     * Picks which request refresh and load-more send. It is set only by category taps, so it
     * starts false and routes to the category feed.
     */
    private boolean isRecommend;
    private SmartRefreshLayout srf_content;

    public ClassifyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, kept for layout managers, preferences, toasts and intents. It is set
        // here so it exists before onViewCreated runs.
        mContext = getLifecycleActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root's layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_classify, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout title = view.findViewById(R.id.title);
        // The back arrow inside the shared title bar is hidden here, because this screen is a
        // fragment.
        title.findViewById(R.id.iv_back).setVisibility(View.GONE);

        mEtInput = title.findViewById(R.id.et_goods_search);
        mImgSearch = title.findViewById(R.id.iv_search);
        //点击键盘的放大镜
        mEtInput.setOnEditorActionListener(new OnEtInputActionListener());
        mEtInput.setOnFocusChangeListener(new OnEtInputFocusChangeListener());
        //点击输入框
        mEtInput.setOnClickListener(this);
        //点击搜索按钮
        mImgSearch.setOnClickListener(this);


        rv_classify = view.findViewById(R.id.rv_classify);
        LinearLayoutManager classifyLayoutManager = new LinearLayoutManager(mContext);
        classifyLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv_classify.setLayoutManager(classifyLayoutManager);
        // The adapter is given classifyData itself, so loadData can fill it and then call
        // setNewData on the same list.
        classifyAdapter = new ClassifyAdapter(R.layout.health_item_classify, classifyData);
        rv_classify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Index 0 is the hot-goods entry made by loadData. It carries no category id, so
                // it uses the recommendation request instead of loadGoodsData.
                if (position == 0) {//推荐
                    isRecommend = true;
                    classifyAdapter.setSelect(position);
                    getShopHomeRecommend(true);
                } else {
                    isRecommend = false;
                    classifyAdapter.setSelect(position);
                    NewClassify.ClassifyListBean classifyListBeans = (NewClassify.ClassifyListBean) classifyAdapter.getItem(position);
                    int classifyId = classifyListBeans.getClassifyId();
                    int sign = classifyListBeans.getSign();
                    // The id and sign are stored before loadGoodsData runs, because the request
                    // reads them from these fields. A later load-more also reads them.
                    mClassifyId = classifyId;
                    mGoodsSign = sign;
                    loadGoodsData(true);
                }
            }
        });

        srf_content = view.findViewById(R.id.srf_content);
        // Both gestures branch on isRecommend, so they follow the last tapped category.
        srf_content.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isRecommend) {
                    getShopHomeRecommend(false);
                } else {
                    loadGoodsData(false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isRecommend) {
                    getShopHomeRecommend(true);
                } else {
                    loadGoodsData(true);
                }
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_no_goods = view.findViewById(R.id.tv_no_goods);
        rl_no_more_data = view.findViewById(R.id.rl_no_more_data);
        // This list never scrolls vertically by itself. Only the layout around it can scroll.
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        goodsLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(goodsLayoutManager);
        recyclerView.setHasFixedSize(true);
        classifyGoodsAdapter = new ClassifyGoodsAdapter(mContext, goodsList);
        recyclerView.setAdapter(classifyGoodsAdapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Categories are requested here, after onViewCreated, so the adapters and srf_content
        // already exist when the callback fires.
        loadData();
    }


    /**
     * Fetches the category groups for the logged-in user. The success path builds classifyData and
     * starts the first goods load.
     */
    private void loadData() {
        int userid = LoginInfoSp.getInstance(mContext).getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", userid);
        BaseCallBack<List<NewClassify>> callback = new BaseCallBack<List<NewClassify>>(mActivity) {
            @Override
            public void onSuccess(List<NewClassify> classifyListBeans) {
                // Drops the response if the fragment has been detached in the meantime.
                if (isDetached()) {
                    return;
                }
                // With an empty response the old categories and goods are left as they were.
                if (classifyListBeans.size() <= 0) {
                    return;
                }
                // Only the first group's categories are used. Any later groups are ignored.
                NewClassify classifyListBean = classifyListBeans.get(0);
                // The list is cleared before the emptiness check below. A group with no categories
                // therefore leaves classifyData empty, and setNewData is not called.
                classifyData.clear();
                List<NewClassify.ClassifyListBean> classifyList = classifyListBean.getClassifyList();
                if (classifyList == null || classifyList.size() <= 0) {
                    return;
                }
                NewClassify.ClassifyListBean newClassify = classifyList.get(0);
                // The hot-goods entry has only a name set. The real categories shift up by one: a
                // server list [A, B] becomes [hot, A, B], and setSelect(1) highlights A, which
                // matches newClassify.
                NewClassify.ClassifyListBean classify = new NewClassify.ClassifyListBean();
                classify.setName(mContext.getString(R.string.health_hot_goods));
                classifyData.add(classify);
                classifyData.addAll(classifyList);
                classifyAdapter.setNewData(classifyData);
                classifyAdapter.setSelect(1);
                mClassifyId = newClassify.getClassifyId();
                mGoodsSign = newClassify.getSign();
                // isRecommend is still false here unless index 0 was tapped earlier, so a later
                // load-more continues this category.
                loadGoodsData(true);
            }
        };
        ApiImpl api = new ApiImpl();
        api.getShopClassifyData(callback, map);
    }

    /**
     * 获取分类下的商品列表
     */
    private void loadGoodsData(boolean isPullUpRefresh) {
        BaseCallBack<GoodsListResponse> callback = new BaseCallBack<GoodsListResponse>(mContext) {
            @Override
            public void onSuccess(GoodsListResponse goodsListResponse) {
                List<GoodsListResponse.GoodslistBean> goodslist = goodsListResponse.getGoodslist();
                // Incremented on every success, including empty pages and refreshes. This is why a
                // refresh that sent page 0 leaves mPage at 1.
                mPage++;
                if (isPullUpRefresh) {
                    // A refresh replaces the list. A load-more appends to it below.
                    goodsList.clear();
                    srf_content.finishRefresh();
                    // On refresh a missing or empty list shows the "no goods" label. The "no
                    // goods" label shows only after a refresh, never after a load-more.
                    if (goodslist == null || goodslist.size() <= 0) {
                        tv_no_goods.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_goods.setVisibility(View.GONE);
                    }
                } else {
                    srf_content.finishLoadMore();
                }
                // An empty or missing page turns load-more off, and the next non-empty page turns
                // it back on. A short page, say 7 of 15 items, still leaves it on, so one more
                // request is needed to reach the empty page.
                if (goodslist != null && goodslist.size() > 0) {
                    goodsList.addAll(goodslist);
                    srf_content.setEnableLoadMore(true);
                } else {
                    srf_content.setEnableLoadMore(false);
                }
                classifyGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isPullUpRefresh) {
                    srf_content.finishRefresh();
                } else {
                    srf_content.finishLoadMore();
                }
            }
        };
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        map.put("param1", mParam1);
        map.put("param2", mParam2);
        map.put("classifyid", mClassifyId);
        map.put("coinsign", mGoodsSign);
        // On refresh this both sets mPage to 0 and sends 0, when the request is built and not when
        // it returns. A load-more sends the current mPage.
        map.put("page", isPullUpRefresh ? mPage = 0 : mPage);
        map.put("num", mNum);
        ApiImpl api = new ApiImpl();
        api.getShopListData(callback, map);
    }

    /**
     * 推荐商品
     */
    private void getShopHomeRecommend(boolean isPullUpRefresh) {
        Api api = new ApiImpl();
        Map<String, Object> map = new HashMap<>();
        map.put("userid", LoginInfoSp.getInstance(mContext).getUserId());
        BaseCallBack<ShopHomeRecommendResponse> callback = new BaseCallBack<ShopHomeRecommendResponse>(mContext) {
            @Override
            public void onSuccess(ShopHomeRecommendResponse shopHomeResponse) {
                List<ShopHomeRecommendResponse.RecommendListBean> recommendList = shopHomeResponse.getRecommendList();
                // The recommendation feed is a single page. The list is always replaced, and
                // load-more is turned off below, so after a success onLoadMore no longer reaches
                // this feed.
                goodsList.clear();
                srf_content.finishRefresh();
                if (isPullUpRefresh) {
                    if (recommendList == null || recommendList.size() <= 0) {
                        tv_no_goods.setVisibility(View.VISIBLE);
                    } else {
                        tv_no_goods.setVisibility(View.GONE);
                    }
                }
                if (recommendList != null && recommendList.size() > 0) {
                    goodsList.addAll(recommendList);
                }
                srf_content.setEnableLoadMore(false);
                classifyGoodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a refresh is finished on failure. A load-more spinner is left to the
                // refresh layout.
                if (isPullUpRefresh) {
                    srf_content.finishRefresh();
                }
            }
        };
        //商城首页推荐 get
        api.getShopHomeRecommend(callback, map);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the field only moves focus to it. The focus listener then shows the cursor.
        if (id == R.id.et_goods_search) {
            mEtInput.requestFocus();
        } else if (id == R.id.iv_search) {
            searchByContent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The soft keyboard is kept hidden each time the screen returns, even if the search field
        // has focus.
        getLifecycleActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On leaving, the field is passed to ShopUtil.clearEtInput with false and the keyboard is
        // hidden, so it is not left over the next screen.
        ShopUtil.clearEtInput(false, mEtInput);
        ShopUtil.hideSoftInput(mContext, mEtInput);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class OnEtInputActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME search action is handled and consumed. Other actions return false so
            // the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //点击搜索按钮
                searchByContent();
                return true;
            }
            return false;
        }
    }

    /**
     * 搜索输入框是否获取焦点
     */
    class OnEtInputFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The cursor shows only while the field has focus.
            if (hasFocus) {
                mEtInput.setCursorVisible(true);
            } else {
                mEtInput.setCursorVisible(false);
            }
        }
    }

    /**
     * 搜索按钮
     */
    private void searchByContent() {
        CharSequence cs = mEtInput.getText();
        String input = cs.toString();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToastCentre(mContext, "请输入搜索内容");
            mEtInput.requestFocus();
            ShopUtil.showSoftInput(mContext, mEtInput);
        } else {
            ShopUtil.clearEtInput(true, mEtInput);
            ShopUtil.hideSoftInput(mContext, mEtInput);
            Intent search = new Intent(mContext, GoodsListActivity.class);
            search.putExtra("goodsName", input);
            mContext.startActivity(search);
        }
    }

}
