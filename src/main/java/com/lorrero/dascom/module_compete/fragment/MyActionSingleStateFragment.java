/*
 * Shows one tab of the user's activities in a pull-to-refresh list; the tab is picked by a state
 * string, and "0" is the in-progress tab. A pull-down or a retry tap resets loadPage to 0 and, for
 * "0", first fetches a recommendation list before getMoreAction asks the server for ten rows of
 * that page; a pull-up asks for the next page. The response's orderAd field is a comma-separated
 * list of ad source codes that showThirdAdvert walks: "0" pushes the rows with no ad, "2" and "3"
 * start a request in the com.qq.e or openadsdk SDK whose callbacks later push a copy of the rows,
 * with the ad, into ActionListAdapter, and any other code is skipped. mArticleMoreList holds only
 * the latest response's rows, and singleList is refilled from it before each ad request; ad
 * objects are kept in lists so onDestroy can release them. Tapping a row opens a screen chosen by
 * that row's type.
 */
package com.lorrero.dascom.module_compete.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.lorrero.dascom.lib_base.base.BaseApplication;
import com.lorrero.dascom.lib_base.base.BaseCommonAdapter;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Constants;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.Utils;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.ActivitiesRecommendResponse;
import com.lorrero.dascom.lib_http.response.MyActionResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_compete.R;
import com.lorrero.dascom.module_compete.activity.ArticleDetailedInfoActivity;
import com.lorrero.dascom.module_compete.activity.CompeteDetailActivity;
import com.lorrero.dascom.module_compete.activity.OldCompeteActivity;
import com.lorrero.dascom.module_compete.adapter.ActionListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Listens for clicks on the retry text and the ad close button. Create it through newInstance so
 * that onCreate finds the state code in its arguments.
 */
public class MyActionSingleStateFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initView looks up every child view from it.
     */
    private View view;
    /**
     * Hosting activity, used for preferences, request parameters, intents and string resources.
     */
    private FragmentActivity mContext;
    private PullToRefreshListView action_list_view;
    private ActionListAdapter mAdapter;
    /**
     * Read once in onCreateView and sent as "userid" with every page request.
     */
    private int userId;
    /**
     * Zero-based page of the latest page request. Page 0 replaces the adapter's rows and any
     * higher page appends to them.
     */
    private int loadPage = 0;
    public static final String ARGUMENT = "action_state";
    /**
     * Rows of the latest response only, cleared and refilled on each success. For state "0" it may
     * also get a marker string "1" followed by recommendation objects. Ad views are inserted into
     * copies of it, never into this list.
     */
    private List<Object> mArticleMoreList = new ArrayList<>();
    /**
     * State code sent to the server as "type" and turned into an int for the adapter's setType.
     * "0" is the only value that turns on recommendations and ads.
     */
    private String mArgument;
    /**
     * Empty/error view shown when page 0 ends with no rows; tapping it reloads page 0.
     */
    private TextView tv_no_network;

    /**
     * Holder inside advert_include for ads requested with isNetData 1, shown above the list
     * instead of among its rows.
     */
    private ViewGroup trendsAdContainer;
    /**
     * Latest ad view loaded by the com.qq.e SDK, whether it went into a row or into the top
     * container.
     */
    public NativeExpressADView expressADView;
    private RelativeLayout advert_include;
    private RelativeLayout advert_rl;
    private TextView advert_close;

    /**
     * com.qq.e ad views placed into list rows, kept so onDestroy can destroy them.
     */
    private List<NativeExpressADView> mAdViewList = new ArrayList<>();

    //超级联盟 信息流广告
    private List<TTNativeExpressAd> mCSJiaAdViewList = new ArrayList<>();

    /**
     * Passed to both SDKs as the number of ads to load; the callbacks use only the first ad
     * returned.
     */
    public static final int AD_COUNT = 1; // 加载广告的条数，取值范围为[1, 3]

    /**
     * Insertion index for an ad when a page snapshot has exactly one row, which puts the ad after
     * that row.
     */
    public static int FIRST_AD_POSITION_1 = 1; //信息流首次出现的位置
    /**
     * Insertion index when the snapshot has two or more rows, which makes the ad the third row.
     */
    public static int FIRST_AD_POSITION_2 = 2; //信息流首次出现的位置

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mArgument stays null. Every check uses "0".equals(mArgument), so a
        // null state takes the branches for tabs that are not in progress.
        Bundle args = getArguments();
        if (args != null) {
            mArgument = args.getString(ARGUMENT);
        }
        Log.e("活动参数  ", mArgument);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_action_state, container, false);
        // mContext and userId are set before initData because the refresh started there sends both
        // with the request.
        mContext = getLifecycleActivity();
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        // initView must come before initData, which uses action_list_view, tv_no_network and the
        // ad views it looks up.
        initView();
        initData();
        return view;
    }

    /**
     * Looks up the list and the error text from the root. advert_include is an included layout, so
     * the ad container, advert_rl and the close button are found inside it rather than in the
     * root.
     */
    private void initView() {
        action_list_view = view.findViewById(R.id.action_list_view);
        tv_no_network = view.findViewById(R.id.tv_no_network);

        advert_include = (RelativeLayout) view.findViewById(R.id.advert_include);
        trendsAdContainer = (ViewGroup) advert_include.findViewById(R.id.trends_ad_container);
        advert_rl = (RelativeLayout) advert_include.findViewById(R.id.advert_rl);

        tv_no_network.setOnClickListener(this);

        advert_close = (TextView) advert_include.findViewById(R.id.advert_close);
        advert_close.setOnClickListener(this);
    }

    /**
     * Wires the pull-to-refresh listener, starts the first refresh, sets up the adapter and
     * handles row taps.
     */
    private void initData() {
        if (action_list_view != null) {
            mArticleMoreList.clear();
            //刷新监听
            action_list_view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // A pull-down always restarts from the first page.
                    loadPage = 0;
                    // For state "0", recommendations are fetched first and the page request is
                    // chained in their callback, so getMoreAction can append them. If the fetch
                    // fails, list is null, recommendList keeps its older contents, and the page
                    // still loads.
                    if ("0".equals(mArgument)) {
                        activitiesRecommend(new RecommendListener() {
                            @Override
                            public void onSuccess(List<ActivitiesRecommendResponse> list) {
                                if (list != null) {
                                    recommendList.clear();
                                    recommendList.addAll(list);
                                }
                                getMoreAction(loadPage);
                            }
                        });
                    } else {
                        getMoreAction(loadPage);
                    }
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    // Loading more hides the empty view, since rows from earlier pages are already
                    // shown.
                    tv_no_network.setVisibility(View.GONE);
                    Log.e("活动参数  ", mArgument);
                    // The page advances before the request and is rolled back if the request
                    // fails.
                    loadPage += 1;
                    getMoreAction(loadPage);
                }
            });
            // Starts the first pull-down refresh, which loads page 0 through the listener set
            // above.
            action_list_view.doPullRefreshing(true, 0);
            action_list_view.setPullLoadEnabled(true);
            action_list_view.setPullRefreshEnabled(true);
            action_list_view.getFooterLoadingLayout().setVisibility(View.VISIBLE);
            ListView listView = action_list_view.getRefreshableView();
            listView.setDivider(null);
            listView.setFadingEdgeLength(0);
            listView.setVerticalScrollBarEnabled(false);

            // The adapter starts empty; rows reach it only through the callbacks of the page and
            // ad requests.
            mAdapter = new ActionListAdapter(mContext);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (parent == null) {
                        return;
                    }

                    // Items come from the adapter, which can hold server rows, the marker string
                    // "1", recommendation objects and ad objects.
                    BaseCommonAdapter adapter = (BaseCommonAdapter) parent.getAdapter();
                    Object object = adapter.getItem(position);

                    // Only server rows of type ListBean open a screen; every other item type is
                    // ignored here.
                    if (object instanceof MyActionResponse.ListBean) {
                        MyActionResponse.ListBean mSingleInfo = (MyActionResponse.ListBean) object;
                        String mUrlLink = mSingleInfo.getUrl();

                        // Types "1" and "2" open OldCompeteActivity with the aid, the title and
                        // the type passed as "atype".
                        if ("1".equals(mSingleInfo.getType()) || "2".equals(mSingleInfo.getType())) {
                            Intent intent = new Intent(mContext, OldCompeteActivity.class);
                            intent.putExtra("aid", mSingleInfo.getAid());
                            intent.putExtra("title", mSingleInfo.getTitle());
                            intent.putExtra("atype", mSingleInfo.getType());
                            startActivity(intent);
                        } else if ("4".equals(mSingleInfo.getType())) {
                            Intent intent = new Intent(mContext, CompeteDetailActivity.class);
                            intent.putExtra("fromActivity", "NewCompeteFragment");
                            intent.putExtra("aid", mSingleInfo.getAid());
                            intent.putExtra("title", mSingleInfo.getTitle());
                            intent.putExtra("atype", mSingleInfo.getType());
                            startActivity(intent);
                        } else if ("5".equals(mSingleInfo.getType())) {
                            if (!TextUtils.isEmpty(mUrlLink)) {
                                ARouter.getInstance().build("/module_compete/SportEntriesActivity")
                                        .withString("url", Utils.addVersion(mUrlLink + "&userid="+LoginInfoSp.getInstance(BaseApplication.getContext()).getUserId()))
                                        .withString("aid", mSingleInfo.getAid())
                                        .navigation();
                            } else {
                                ToastUtils.showToastBlackBg("活动暂时无法查看");
                            }
                        } else if ("6".equals(mSingleInfo.getType())) {
                            // Type "6" is opened by route path, with the type passed as "version"
                            // and the aid as "activeid".
                            ARouter.getInstance().build("/module_compete/NewCompeteDetail6Activity")
                                    .withString("version", mSingleInfo.getType())
                                    .withString("activeid", mSingleInfo.getAid())
                                    .navigation();
                        } else {
                            // Any other type opens the article detail, with the row's url used
                            // both as the page to load and as the share link.
                            Intent detailsIntent = new Intent(mContext, ArticleDetailedInfoActivity.class);
                            detailsIntent.putExtra("url", mUrlLink);
                            detailsIntent.putExtra("essayAid", mSingleInfo.getAid());
                            detailsIntent.putExtra("shareUrl", mUrlLink);
                            detailsIntent.putExtra("ShareImg", mSingleInfo.getPic());
                            detailsIntent.putExtra("ShareInfo", mSingleInfo.getTitle());
                            startActivity(detailsIntent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Refilled from mArticleMoreList right before each ad request. The ad callbacks work on copies
     * of it taken at request time.
     */
    private List<Object> singleList = new ArrayList<>();

    /**
     * The page argument is captured by the callbacks, so they decide between replacing and
     * appending, and whether to roll back, using the page this request asked for, not a later
     * loadPage.
     */
    private void getMoreAction(final int page) {
        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", userId);
        map.put("type", mArgument);
        map.put("page", page + "");
        // Ten rows per page. In state "0", a page with fewer than ten rows is treated as the end
        // of the list, and recommendations are appended after it.
        map.put("num", "10");
        ApiImpl api = new ApiImpl();
        api.getMyActions(new BaseCallBack<MyActionResponse>(mContext) {
            @Override
            public void onSuccess(MyActionResponse myActionResponse) {
                List<MyActionResponse.ListBean> mData = myActionResponse.getList();
                // Both indicators are stopped, because the request may have come from either a
                // pull-down or a pull-up.
                action_list_view.onPullDownRefreshComplete();
                action_list_view.onPullUpRefreshComplete();
                // A null list skips this block, so mArticleMoreList still holds the previous
                // response's rows for the empty check further down.
                if (mData != null) {
                    // The list is cleared first, so it holds only this page and the adapter gets
                    // just this page to replace or append.
                    mArticleMoreList.clear();
                    mArticleMoreList.addAll(mData);

                    if (page == 0) {
                        if (!mArticleMoreList.isEmpty()) {
                            if ("0".equals(mArgument)) {//进行中  处理真推推荐
                                // A short page with recommendations gets the marker string "1" and
                                // then the recommendations. For example, 3 rows plus 2
                                // recommendations gives [r1, r2, r3, "1", c1, c2].
                                if (mArticleMoreList.size() < 10 && !recommendList.isEmpty()) {
                                    mArticleMoreList.add("1");
                                    mArticleMoreList.addAll(recommendList);
                                }
                                // This counts only the server's rows, not the recommendations.
                                // With fewer than two rows and some recommendations,
                                // advert_include is shown and the ad goes into the top container
                                // (isNetData 1). Otherwise the ad is inserted among the rows
                                // (isNetData 0).
                                if (mData.size() < 2) {
                                    if (!recommendList.isEmpty()) {
                                        advert_include.setVisibility(View.VISIBLE);
                                        String mOrderAd = myActionResponse.getOrderAd();
                                        if (!TextUtils.isEmpty(mOrderAd)) {
                                            // An orderAd such as "5,3" becomes ["5", "3"]. Its
                                            // first code is tried, and type 1 asks for the rows to
                                            // replace the list.
                                            String[] orders = mOrderAd.split(",");
                                            ArrayList<String> orderList = new ArrayList<>(Arrays.asList(orders));
                                            showThirdAdvert(orderList.get(0), orderList, mArticleMoreList, 1, 1);
                                        } else {
                                            // Without orderAd the rows go straight to the adapter
                                            // with no ad.
                                            mAdapter.refreshData(mArticleMoreList);
                                            mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                                        }
                                    } else {
                                        String mOrderAd = myActionResponse.getOrderAd();
                                        if (!TextUtils.isEmpty(mOrderAd)) {
                                            String[] orders = mOrderAd.split(",");
                                            ArrayList<String> orderList = new ArrayList<>(Arrays.asList(orders));
                                            showThirdAdvert(orderList.get(0), orderList, mArticleMoreList, 1, 0);
                                        } else {
                                            mAdapter.refreshData(mArticleMoreList);
                                            mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                                        }
                                    }

                                } else {
                                    String mOrderAd = myActionResponse.getOrderAd();
                                    if (!TextUtils.isEmpty(mOrderAd)) {
                                        String[] orders = mOrderAd.split(",");
                                        ArrayList<String> orderList = new ArrayList<>(Arrays.asList(orders));
                                        showThirdAdvert(orderList.get(0), orderList, mArticleMoreList, 1, 0);
                                    } else {
                                        mAdapter.refreshData(mArticleMoreList);
                                        mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                                    }
                                }
                            } else {
                                // Tabs other than "0" never request ads; page 0 just replaces the
                                // rows.
                                mAdapter.refreshData(mArticleMoreList);
                                mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                            }
                        }
                    } else {
                        // Later pages append. In state "0" the recommendation rule is applied
                        // again, so each short page can carry its own marker and recommendations.
                        if (mAdapter != null) {
                            if ("0".equals(mArgument)) {//进行中  处理真推推荐
                                if (mArticleMoreList.size() < 10 && !recommendList.isEmpty()) {
                                    mArticleMoreList.add("1");
                                    mArticleMoreList.addAll(recommendList);
                                }

                                String mOrderAd = myActionResponse.getOrderAd();
                                if (!TextUtils.isEmpty(mOrderAd)) {
                                    String[] orders = mOrderAd.split(",");
                                    ArrayList<String> orderList = new ArrayList<>(Arrays.asList(orders));
                                    // Type 2 makes the rows append once the ad source has been
                                    // handled. isNetData 0 keeps any ad among the rows.
                                    showThirdAdvert(orderList.get(0), orderList, mArticleMoreList, 2, 0);
                                } else {
                                    mAdapter.addData(mArticleMoreList);
                                    mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                                }
                            } else {
                                // Tabs other than "0" append later pages without ads.
                                mAdapter.addData(mArticleMoreList);
                                mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                            }
                        }
                    }
                }

                // Page 0 ended with no rows. For state "0" with recommendations, the list becomes
                // the marker plus the recommendations and the ad goes on top. Without
                // recommendations, only a top ad is tried. Other tabs hide the ad area and keep
                // the empty view.
                if (page == 0 && mArticleMoreList.isEmpty()) {
                    tv_no_network.setVisibility(View.VISIBLE);
                    //当暂无活动就显示真推推荐
                    if ("0".equals(mArgument)) {//进行中
                        if (!recommendList.isEmpty()) {//中间显示服务器广告
                            tv_no_network.setVisibility(View.GONE);
                            advert_include.setVisibility(View.VISIBLE);
                            // Cleared before the marker and recommendations are added, so the list
                            // holds exactly those entries.
                            mArticleMoreList.clear();

                            if (!recommendList.isEmpty()) {
                                mArticleMoreList.add("1");
                                mArticleMoreList.addAll(recommendList);
                            }

                            String mOrderAd = myActionResponse.getOrderAd();
                            if (!TextUtils.isEmpty(mOrderAd)) {
                                String[] orders = mOrderAd.split(",");
                                ArrayList<String> orderList = new ArrayList<>(Arrays.asList(orders));
                                showThirdAdvert(orderList.get(0), orderList, mArticleMoreList, 1, 1);
                            } else {
                                mAdapter.refreshData(mArticleMoreList);
                                mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                            }

                        } else {
                            advert_include.setVisibility(View.VISIBLE);//关闭真推 显示服务器广告
                            String mOrderAd = myActionResponse.getOrderAd();
                            if (!TextUtils.isEmpty(mOrderAd)) {
                                String[] orders = mOrderAd.split(",");
                                ArrayList<String> orderList = new ArrayList<>(Arrays.asList(orders));
                                // With no recommendations there are no rows. Type 2 with isNetData
                                // 1 fills the top ad container and shows the empty page. If orderAd
                                // is empty, nothing is pushed to the adapter.
                                showThirdAdvert(orderList.get(0), orderList, mArticleMoreList, 2, 1);
                            }
                        }
                    } else {//非进行中
                        // Tabs other than "0" never show the ad area on an empty first page.
                        advert_include.setVisibility(View.GONE);
                    }
                } else {
                    tv_no_network.setVisibility(View.GONE);
                    // advert_include stays visible only in the case that showed it above: page 0,
                    // state "0", fewer than two server rows, recommendations present, and a
                    // non-empty orderAd. Any other non-empty result hides it.
                    if (page != 0 || !"0".equals(mArgument) || mData == null || mData.size() >= 2
                            || recommendList.isEmpty() || TextUtils.isEmpty(myActionResponse.getOrderAd())) {
                        advert_include.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                action_list_view.onPullDownRefreshComplete();
                action_list_view.onPullUpRefreshComplete();
                // The empty view appears only if page 0 failed and no rows remain from an earlier
                // response.
                if (page == 0 && mArticleMoreList.isEmpty()) {
                    tv_no_network.setVisibility(View.VISIBLE);
                } else {
                    tv_no_network.setVisibility(View.GONE);
                }
                // Rolls back only if no newer request has moved loadPage. A failed page 3 with
                // loadPage 3 sets it to 2, so the next pull-up asks for page 3 again; a refresh
                // that has reset loadPage to 0 is left alone.
                if (page > 0 && page == loadPage) {
                    loadPage = page - 1;
                }
                ToastUtils.showToastBlackBg("暂时无网络链接");
            }
        }, map);
    }

    /**
     * type 1 replaces the rows and type 2 appends them; isNetData 0 puts an ad among the rows and
     * 1 puts it in the top container. Unknown codes are removed from the head of orderList, which
     * this changes in place, and the next code is tried: ["5", "3"] drops "5" and then loads from
     * the openadsdk SDK. A "2" or "3" ends the walk, and later codes are not tried even if that
     * SDK has no ad. If the list runs out, the rows are pushed with no ad.
     */
    private void showThirdAdvert(String adSource, final ArrayList<String> orderList, List<Object> articleList, int type, int isNetData) {
        switch (adSource) {
            case "0":
                if (type == 1) {
                    mAdapter.refreshData(articleList);
                } else if (type == 2) {
                    mAdapter.addData(articleList);
                }
                mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                // Source "0" means no ad, so the ad area is hidden as well.
                advert_include.setVisibility(View.GONE);
                break;
            // For ad sources, the adapter is updated inside the ad callbacks from a copy of
            // singleList, not here. So type 1 and type 2 take the same path, and replace versus
            // append is decided there by loadPage as it was at the request.
            case "2"://GDTGroup
                if (type == 1) {
                    loadingAdvert(isNetData);
                } else if (type == 2) {
                    loadingAdvert(isNetData);
                }
                break;
            case "3"://CSJImage
                if (type == 1) {
                    showCSJiaAdvert(isNetData);
                } else if (type == 2) {
                    showCSJiaAdvert(isNetData);
                }
                break;
            // Unrecognized source code: skip it and try the next one.
            default:
                if (type == 1) {
                    if (orderList != null && !orderList.isEmpty()) {
                        orderList.remove(0);
                        if (!orderList.isEmpty()) {
                            showThirdAdvert(orderList.get(0), orderList, articleList, 1, isNetData);
                        } else {
                            mAdapter.refreshData(articleList);
                            mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                        }
                    } else {
                        mAdapter.refreshData(articleList);
                        mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                    }
                } else if (type == 2) {
                    if (orderList != null && !orderList.isEmpty()) {
                        orderList.remove(0);
                        if (!orderList.isEmpty()) {
                            showThirdAdvert(orderList.get(0), orderList, articleList, 2, isNetData);
                        } else {
                            mAdapter.addData(articleList);
                            mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                        }
                    } else {
                        mAdapter.addData(articleList);
                        mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                    }
                }
                break;
        }
    }

    //加载更多按钮
    private void addMoreShow(List<Object> articleList) {
        // Builds a placeholder row whose type is the see_other_text string. It is added only when
        // the last row is not already such a placeholder, so repeated calls add at most one. The
        // list must not be empty and must end with a ListBean, because its last item is cast.
        MyActionResponse.ListBean mAdvertData = new MyActionResponse.ListBean();
        mAdvertData.setType(mContext.getResources().getString(R.string.see_other_text));
        if (!mContext.getResources().getString(R.string.see_other_text).equals(((MyActionResponse.ListBean) articleList.get(articleList.size() - 1)).getType())) {
            articleList.add(mAdvertData);
        }

        // The whole list replaces the adapter's rows, whatever page is loaded.
        mAdapter.refreshData(articleList);
        mAdapter.setType(DataParseUtil.StringToInt(mArgument));
    }

    @Override
    public void onClick(View v) {
        // The retry text reloads page 0 the same way a pull-down does, including the
        // recommendation fetch for state "0". The close button clears the top ad and hides its
        // area.
        int id = v.getId();
        if (id == R.id.tv_no_network) {
            loadPage = 0;
            if ("0".equals(mArgument)) {//活动推荐
                activitiesRecommend(new RecommendListener() {
                    @Override
                    public void onSuccess(List<ActivitiesRecommendResponse> list) {
                        if (list != null) {
                            recommendList.clear();
                            recommendList.addAll(list);
                        }
                        getMoreAction(loadPage);
                    }
                });
            } else {
                getMoreAction(loadPage);
            }
        } else if (id == R.id.advert_close) {
            if (trendsAdContainer != null && advert_include != null) {
                trendsAdContainer.removeAllViews();
                advert_include.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the state code under ARGUMENT, where onCreate reads it.
     */
    public static MyActionSingleStateFragment newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        MyActionSingleStateFragment singleStateFragment = new MyActionSingleStateFragment();
        singleStateFragment.setArguments(bundle);
        return singleStateFragment;
    }

    /**
     * com.qq.e loader for the most recent request; each call to loadingAdvert replaces it.
     */
    private NativeExpressAD mADManager;

    //腾讯功能
    private void loadingAdvert(int isNetData) {
        // Asks for ads as wide as the parent, with height decided by the ad.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        //在进入一个页面的时候，必须销毁之前初始化的NativeExpressAD
        if (mADManager != null) {
            mADManager = null;
        }

        // The rows are copied now because the next response rewrites mArticleMoreList. pageList
        // belongs to this request alone, and only it gets the ad inserted.
        singleList.clear();
        singleList.addAll(mArticleMoreList);
        final List<Object> pageList = new ArrayList<>(singleList);
        final int page = loadPage;

        // Every callback below uses the isNetData, pageList and page captured for this request.
        mADManager = new NativeExpressAD(mActivity, adSize, Constants.TENCENT_MY_ACTION_NATIVE_APP_ID,
                new NativeExpressAD.NativeExpressADListener() {
                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        //在良好的网络情况下，可能会先回调ADLoaded方法，再回调RenderSuccess，而如果回调完成ADLoaded之后网络发生劣化，则有可能接下来不会回调RenderSuccess
                        //因此这里更新视图的代码，同样配置在ADLoaded里面做一份
                        if (expressADView != null && !mAdViewList.contains(expressADView)) {
                            expressADView.destroy();
                        }
                        // Only the first ad is used because AD_COUNT asks for one. Any previous
                        // view not kept in mAdViewList is destroyed first so that only one loaded
                        // view is held in this field at a time.
                        expressADView = list.get(0);
                        // isNetData 0 places the ad inside the list rows; 1 places it in the
                        // separate advert_include container above the list and still shows the
                        // page rows.
                        if (isNetData == 0) {
                            // An empty snapshot gets no ad row. One row becomes [row, ad], and [a,
                            // b, c] becomes [a, b, ad, c].
                            if (pageList.size() == 1) {
                                pageList.add(FIRST_AD_POSITION_1, expressADView);
                            } else if (pageList.size() >= 2) {
                                pageList.add(FIRST_AD_POSITION_2, expressADView);
                            }
                            // page is loadPage as it was when the ad was requested, so a pull-up
                            // that lands in between does not turn a replace into an append.
                            showPage(pageList, page);

                            // In-row views are kept so onDestroy can destroy them and so the check
                            // above does not destroy a view still in a row.
                            mAdViewList.addAll(list);

                        } else if (isNetData == 1) {
                            showPage(pageList, page);
                            // The ad is rendered before it is added to the top container. Any
                            // earlier child is removed, so the container holds one ad at a time.
                            expressADView.render();
                            if (trendsAdContainer.getChildCount() > 0) {
                                trendsAdContainer.removeAllViews();
                            }
                            trendsAdContainer.setVisibility(View.VISIBLE);
                            trendsAdContainer.addView(expressADView);
                        }
                    }

                    // On render failure, an in-row ad is removed through the adapter. A top ad is
                    // cleared and its container hidden, while advert_include is left as it is.
                    @Override
                    public void onRenderFail(NativeExpressADView adView) {
                        //当广告模板渲染失败的时候，移除这个广告的View
                        if (isNetData == 0) {
                            if (mAdapter != null) {
                                mAdapter.removeADView(adView);
                            }
                        } else if (isNetData == 1) {
                            if (trendsAdContainer != null && trendsAdContainer.getChildCount() > 0) {
                                trendsAdContainer.removeAllViews();
                                trendsAdContainer.setVisibility(View.GONE);
                            }
                            if (trendsAdContainer != null) {
                                trendsAdContainer.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Closing an ad also hides the whole advert_include area, for both placements.
                    @Override
                    public void onADClosed(NativeExpressADView adView) {
                        //当广告模板中的关闭按钮被点击时，将广告的View从当前容器内移除
                        //注意：如果没有移除会导致，模板广告曝光数等数据的缺失
                        if (isNetData == 0) {
                            if (mAdapter != null) {
                                mAdapter.removeADView(adView);
                            }
                        } else if (isNetData == 1) {
                            if (trendsAdContainer != null && trendsAdContainer.getChildCount() > 0) {
                                trendsAdContainer.removeAllViews();
                                trendsAdContainer.setVisibility(View.GONE);
                            }
                            if (trendsAdContainer != null) {
                                trendsAdContainer.setVisibility(View.GONE);
                            }
                        }
                        advert_include.setVisibility(View.GONE);
                    }

                    @Override
                    public void onADClicked(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADExposure(NativeExpressADView adView) {

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView adView) {

                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView view) {
                        //模板广告渲染成功，此时代表广告可以被曝光，尽量展示广告
                    }

                    // With no ad, this request's rows are still shown, so the page is not lost. In
                    // top mode, any earlier top ad is also cleared.
                    @Override
                    public void onNoAD(AdError adError) {
                        if (isNetData == 0) {
                            showPage(pageList, page);
                        } else if (isNetData == 1) {
                            showPage(pageList, page);
                            if (trendsAdContainer != null && trendsAdContainer.getChildCount() > 0) {
                                trendsAdContainer.removeAllViews();
                                trendsAdContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        // Starts the request; rows and ads reach the adapter only through the listener above.
        mADManager.loadAD(AD_COUNT);
    }


    /**
     * Load listener rebuilt by initListeners for every request and passed to loadNativeExpressAd.
     */
    private TTAdNative.NativeExpressAdListener mBannerListener;
    /**
     * Latest openadsdk ad loaded. onRenderSuccess reads it, and onDestroy destroys it.
     */
    private TTNativeExpressAd mBannerAd;
    /**
     * Attached only to ads placed in the top container. Its onRenderSuccess moves the ad view into
     * that container.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;

    //超级联盟广告功能
    private void showCSJiaAdvert(int isNetData) {
        // Snapshot of the current response, copied again when it is handed to the listeners.
        singleList.clear();
        singleList.addAll(mArticleMoreList);

        float expressViewWidth = Utils.getScreenWidthInPx(mActivity);
        float expressViewHeight = Utils.dp2Px(20);
        // Accepted ad size in dp: the screen width minus 20, with height at width/2.4. A 360 dp
        // screen gives 340 by 141, since 340/2.4 is 141.67 and the cast truncates it.
        int mWidth = (int) (Utils.getScreenWidthDp(mActivity) - 20);

        // A new loader on each call. This local variable is separate from the mADManager field
        // used by loadingAdvert.
        TTAdNative mADManager = TTAdSdk.getAdManager().createAdNative(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.TT_MY_ACTION_NATIVE_APP_ID) //广告代码位Code
                .setExpressViewAcceptedSize(mWidth, (int) (mWidth / 2.4))
                .setAdCount(AD_COUNT) //请求广告数量为1到3条
                .setAdLoadType(TTAdLoadType.LOAD) //推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build();

        // The listeners capture isNetData and this page's snapshot and number, so they are rebuilt
        // on every request before the load starts.
        initListeners(isNetData, new ArrayList<>(singleList), loadPage);
        // mBannerListener must be built by initListeners before this call, because the SDK reports
        // to it.
        mADManager.loadNativeExpressAd(adSlot, mBannerListener);
    }

    /** Shows a page's rows as they were when its ad was requested: page 0 replaces the list, a later page is appended. */
    private void showPage(List<Object> pageList, int page) {
        if (page == 0) {
            mAdapter.refreshData(pageList);
        } else {
            mAdapter.addData(pageList);
        }
        mAdapter.setType(DataParseUtil.StringToInt(mArgument));
    }

    /**
     * Builds the load listener and the interaction listener. Both capture isNetData, the page
     * snapshot and its page number. Each call replaces the two fields.
     */
    private void initListeners(int isNetData, List<Object> pageList, int page) {

        mBannerListener = new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // On a load error, the rows are shown without an ad. In top mode, the ad area is
                // hidden only if the container held a previous ad.
                if (isNetData == 0) {
                    showPage(pageList, page);
                } else if (isNetData == 1) {
                    showPage(pageList, page);
                    if (trendsAdContainer != null && trendsAdContainer.getChildCount() > 0) {
                        trendsAdContainer.removeAllViews();
                        advert_include.setVisibility(View.GONE);
                    }
                }
                Log.d("Const.TAG", "banner load fail: errCode: " + code + ", errMsg: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result shows the page without an ad and returns.
                if (ads == null || ads.isEmpty()) {
                    showPage(pageList, page);
                    return;
                }

                Log.d("Const.TAG", "banner load success");
                // Only the first ad is used, matching AD_COUNT.
                mBannerAd = ads.get(0);

                if (isNetData == 0) {
                    // Same insertion rule as loadingAdvert: index 1 for a one-row snapshot and
                    // index 2 for longer ones.
                    if (pageList.size() == 1) {
                        pageList.add(FIRST_AD_POSITION_1, mBannerAd);
                    } else if (pageList.size() >= 2) {
                        pageList.add(FIRST_AD_POSITION_2, mBannerAd);
                    }
                    if (page == 0) {
                        mAdapter.refreshData(pageList);
                    } else {
                        mAdapter.addData(pageList);
                    }

                    mBannerAd.render();
                    mAdapter.setType(DataParseUtil.StringToInt(mArgument));

                    // Kept so onDestroy can destroy every loaded ad.
                    mCSJiaAdViewList.addAll(ads);

                } else if (isNetData == 1) {
                    // Top mode still shows the page rows; the ad itself goes into
                    // trendsAdContainer once onRenderSuccess runs.
                    if (page == 0) {
                        mAdapter.refreshData(pageList);
                    } else {
                        mAdapter.addData(pageList);
                    }
                    mBannerAd.render();
                    mAdapter.setType(DataParseUtil.StringToInt(mArgument));
                    mCSJiaAdViewList.addAll(ads);

                    // The container is sized to the slot's 2.4 aspect ratio using pixels. A 1080
                    // px screen with dp2Px(20) = 60 gets height (1080 - 60) / 2.4 = 425 and a 10
                    // dp left margin.
                    int mMarHeight = (int) ((Utils.getScreenWidthInPx(mActivity) - Utils.dp2Px(20)) / 2.4);
                    ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) trendsAdContainer.getLayoutParams();
                    mLayoutParams.leftMargin = Utils.dp2Px(10);
                    mLayoutParams.height = mMarHeight;
                    trendsAdContainer.setLayoutParams(mLayoutParams);

                    if (mBannerAd == null) {
                        return;
                    }
                    // The interaction and dislike callbacks are attached before this render, so
                    // its success callback places the view in the container.
                    mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
                    bindDislike();
                    mBannerAd.setDislikeCallback(mActivity, interactionCallback);
                    mBannerAd.render();
                }
            }
        };
        // Callbacks for a top ad. Clicks and shows are only logged.
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("Const.TAG", "banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("Const.TAG", "banner showed  " + type);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("Const.TAG", "banner onRenderFail");
                // A failed render clears the container and hides the whole ad area.
                if (trendsAdContainer != null && trendsAdContainer.getChildCount() > 0) {
                    trendsAdContainer.removeAllViews();
                    advert_include.setVisibility(View.GONE);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("Const.TAG", "banner onRenderSuccess");
                // Takes the view from the mBannerAd field, the latest loaded ad, and replaces
                // whatever the container held.
                View mADView = mBannerAd.getExpressAdView();
                if (mADView != null && trendsAdContainer != null) {
                    if (trendsAdContainer.getChildCount() > 0) {
                        trendsAdContainer.removeAllViews();
                    }
                    trendsAdContainer.setVisibility(View.VISIBLE);
                    trendsAdContainer.addView(mADView);
                }
            }
        };
    }

    /**
     * Set by bindDislike just before it is registered on the ad.
     */
    private TTAdDislike.DislikeInteractionCallback interactionCallback;

    /**
     * Creates a new callback on each call. Choosing any dislike reason removes the top ad and
     * hides the ad area.
     */
    private void bindDislike() {
        interactionCallback = new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (trendsAdContainer != null && trendsAdContainer.getChildCount() > 0) {
                    trendsAdContainer.removeAllViews();
                    advert_include.setVisibility(View.GONE);
                }
                if (trendsAdContainer != null) {
                    advert_include.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onCancel() {
            }
        };
    }


    @Override
    public void onDestroy() {
        // In-row com.qq.e views are destroyed first, then the held view unless it was in that
        // list. Then every loaded openadsdk ad and the latest one are destroyed, all before
        // super.onDestroy.
        if (mAdViewList != null) {
            for (NativeExpressADView view : mAdViewList) {
                view.destroy();
            }
        }

        if (expressADView != null && !mAdViewList.contains(expressADView)) {
            expressADView.destroy();
        }

        if (mCSJiaAdViewList != null) {
            for (TTNativeExpressAd view : mCSJiaAdViewList) {
                view.destroy();
            }
        }
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }

        super.onDestroy();
    }


    /**
     * Replaced only by a successful, non-null fetch. Its entries follow the marker "1" in the rows
     * of state "0".
     */
    private List<ActivitiesRecommendResponse> recommendList = new ArrayList<>();

    // 活动推荐
    private void activitiesRecommend(final RecommendListener mRecommendListener) {
        // Sends only the shared base parameters, with no user, page or state fields.
        Map<String, Object> tempMap = HttpReqParaCommon.getBasePhpRequest(mContext);
        ApiImpl api = new ApiImpl();
        api.activitiesRecommendList(new BaseCallBack<List<ActivitiesRecommendResponse>>(mContext) {
            @Override
            public void onSuccess(List<ActivitiesRecommendResponse> response) {
                if (mRecommendListener != null) {
                    mRecommendListener.onSuccess(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure is reported as onSuccess(null), so callers keep their older
                // recommendations and still load the page.
                super.onError(e);
                if (mRecommendListener != null) {
                    mRecommendListener.onSuccess(null);
                }
            }
        }, tempMap);
    }


    /**
     * Single callback for the recommendation fetch. A null list means the fetch failed.
     */
    private interface RecommendListener {
        void onSuccess(List<ActivitiesRecommendResponse> list);
    }
}
