/*
 * Lists the course library and filters it through a drop-down menu with three grids: goal, level
 * and body part. initView builds the option lists from the string arrays, makes a pull-to-refresh
 * list the menu's content, and adds one popup per header with reset and confirm buttons. Confirm
 * turns the adapter's checked positions into a tab label and a comma-separated id string, stores
 * it, and reloads from the first page. initData sends all three filters, with "-1" for an empty
 * one, plus the page index and a page size of 10. The page field is shared across requests and
 * advanced in onNext; pull-down restarts at page 0, pull-up asks for the current page.
 */
package com.lorrero.dascom.module_train.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.widget.dropDownMenu.DropDownMenu;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.CourseList;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.adapter.CourseLibAdapter;
import com.lorrero.dascom.module_train.adapter.GirdDropDownAdapter;
import com.lorrero.dascom.module_train.entity.PartData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//课程库
public class CourseLibActivity extends BaseTrainActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_title;
    private String title = "课程库";
    /**
     * The order of these headers must match the order of popupViews (goal, level, part), and the
     * reset and confirm handlers restore tabs by index 0, 1 and 2.
     */
    private String[] headers = {"课程目标", "课程等级", "锻炼部位"};
    private DropDownMenu dropDownMenu;

    //目标、等级、部位对应的view
    private List<View> popupViews = new ArrayList<>();

    private String[] target = {"减脂","增肌","塑形","体态纠正","康复"};
    private String[] level = {"初级","进阶","高级"};
    /**
     * Empty strings are placeholder cells; initPartData gives them id "-1" and numbers only the
     * non-empty entries, so index 0 gets "0", indexes 1 to 3 get "-1", and index 4 gets "1".
     */
    private String[] part = {"全身","","","","核心","腰部","腹部","","上肢","颈部","肩部","背部","","胸部","上臂","前臂","下肢","臀部","大腿","小腿","","足部","",""};
    /**
     * Shared by reference with courseLibAdapter; initData clears it on a first-page load and
     * appends to it on later pages.
     */
    private List<CourseList.ListDataBean> list=new ArrayList<>();
    private List<PartData> targetList = new ArrayList<>();
    private List<PartData> levelList = new ArrayList<>();
    private List<PartData> partList = new ArrayList<>();
    private CourseLibAdapter courseLibAdapter;
    private PullToRefreshListView pullToRefreshListView;
    private ListView listview;
    /**
     * Index of the next page to request: set to 0 by a first-page load and incremented by each
     * onNext.
     */
    private int page = 0;//加载到哪一页
    private GirdDropDownAdapter targetAdapter;
    private GirdDropDownAdapter levelAdapter;
    private GirdDropDownAdapter partAdapter;
    /**
     * The three selections are null until a confirm or reset sets them; initData treats null and
     * "" alike and sends "-1".
     */
    private String targetSelect;
    private String levelSelect;
    private String partSelect;

    public int getContentViewById() {
        return R.layout.activity_courselib;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);

        tv_title.setText(title);

        //初始化数据
        initPartData();

        //5.完成主view的添加
        pullToRefreshListView = new PullToRefreshListView(mContext);
        pullToRefreshListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pullToRefreshListView.setBackgroundResource(R.color.common_bg);
        listview = pullToRefreshListView.getRefreshableView();
        listview.setDividerHeight(0);
        listview.setBackgroundColor(Color.WHITE);
        listview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listview.setCacheColorHint(0);
        courseLibAdapter = new CourseLibAdapter(mActivity, list);
        listview.setAdapter(courseLibAdapter);

        //目标
        View targetView = getLayoutInflater().inflate(R.layout.layout_target, null);
        GridView gridView_target = targetView.findViewById(R.id.grid_view);
        targetAdapter = new GirdDropDownAdapter(mContext, targetList,false);
        gridView_target.setAdapter(targetAdapter);
        targetView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the grid's checks, restores the tab header and clears the stored
                // filter, but requests nothing; the list changes only on the next confirm or
                // refresh.
                targetAdapter.init();
                dropDownMenu.setTabText(headers[0]);
                targetSelect = "";
            }
        });
        targetView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's map links grid positions to checked state; only entries with true
                // count in the label and id strings.
                HashMap<Integer, Boolean> seletMap = targetAdapter.getSelect();
                // No checked entries gives an empty label, so the tab falls back to its header
                // text.
                if (!TextUtils.isEmpty(getNameValue(seletMap,targetList))) {
                    dropDownMenu.setTabText(getNameValue(seletMap,targetList));
                } else {
                    dropDownMenu.setTabText(headers[0]);
                }
                dropDownMenu.closeMenu();
                // Confirm always reloads from page 0 with all three current filters, even if this
                // selection is unchanged.
                targetSelect = getIdValue(seletMap,targetList);
                initData(true,targetSelect,levelSelect,partSelect);
            }
        });

        //等级
        View levelView = getLayoutInflater().inflate(R.layout.layout_level, null);
        GridView gridView_level = levelView.findViewById(R.id.grid_view);
        levelAdapter = new GirdDropDownAdapter(mContext, levelList,false);
        gridView_level.setAdapter(levelAdapter);
        levelView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelAdapter.init();
                dropDownMenu.setTabText(headers[1]);
                levelSelect = "";
            }
        });
        levelView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<Integer, Boolean> seletMap = levelAdapter.getSelect();
                if (!TextUtils.isEmpty(getNameValue(seletMap,levelList))) {
                    dropDownMenu.setTabText(getNameValue(seletMap,levelList));
                } else {
                    dropDownMenu.setTabText(headers[1]);
                }
                dropDownMenu.closeMenu();
                levelSelect = getIdValue(seletMap,levelList);
                // Same flow as the goal popup, using levelList and header index 1.
                initData(true,targetSelect,levelSelect,partSelect);
            }
        });

        //部位
        View partView = getLayoutInflater().inflate(R.layout.layout_part, null);
        GridView gridView_part = partView.findViewById(R.id.grid_view);
        partAdapter = new GirdDropDownAdapter(mContext, partList,false);
        gridView_part.setAdapter(partAdapter);
        partView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partAdapter.init();
                dropDownMenu.setTabText(headers[2]);
                partSelect = "";
            }
        });
        partView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<Integer, Boolean> seletMap = partAdapter.getSelect();
                if (!TextUtils.isEmpty(getNameValue(seletMap,partList))) {
                    dropDownMenu.setTabText(getNameValue(seletMap,partList));
                } else {
                    dropDownMenu.setTabText(headers[2]);
                }
                dropDownMenu.closeMenu();
                partSelect = getIdValue(seletMap,partList);
                // Same flow as the goal popup, using partList and header index 2.
                initData(true,targetSelect,levelSelect,partSelect);
            }
        });

        //2.给DropDownMenu添加弹出的View
        popupViews.add(targetView);

        popupViews.add(levelView);

        popupViews.add(partView);

        //3.给DropDownMenu设置menu的值
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, pullToRefreshListView);

        //下拉刷新上拉加载监听
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down passes isFirst true, which resets page to 0 and replaces the list.
                initData(true,targetSelect,levelSelect,partSelect);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up passes isFirst false, which requests the stored page and appends.
                initData(false,targetSelect,levelSelect,partSelect);
            }
        });

        // initView calls initData only from the listeners above, so the first page depends on this
        // refresh reaching onPullDownToRefresh.
        pullToRefreshListView.doPullRefreshing(true, 300);
        pullToRefreshListView.setPullLoadEnabled(true);
        pullToRefreshListView.setScrollLoadEnabled(true);


    }

    /*是否刷新从第一页计数，加载更多从当前页的下一页开始*/
    public void initData(boolean isFirst,String coursetarget,String actionlevel,String parts) {

        int userId = LoginInfoSp.getInstance(mContext).getUserId();

        Map<String, Object> map = HttpReqParaCommon.getBasePhpRequest(mContext);
        map.put("userid", userId);

        // An empty or null selection is sent as "-1" so every request always carries all three
        // filter keys.
        if(!TextUtils.isEmpty(coursetarget)){
            map.put("coursetarget", coursetarget);
        }else{
            map.put("coursetarget", "-1");
        }

        if(!TextUtils.isEmpty(actionlevel)){
            map.put("actionlevel", actionlevel);
        }else{
            map.put("actionlevel", "-1");
        }

        if(!TextUtils.isEmpty(parts)){
            map.put("parts", parts);
        }else{
            map.put("parts", "-1");
        }

        // Example: a refresh sets page to 0 and requests page 0, onNext makes page 1, the next
        // pull-up requests page 1 and onNext makes it 2.
        int page_index = 0;
        if (isFirst) {
            page_index = 0;
            page = page_index;
        } else {
            page_index = page;
        }
        map.put("page", page_index);
        int num = 10;
        map.put("num", num);
        new ApiImpl().getCourseList(new CallBack<CourseList>(mContext) {
            @Override
            public void onNext(CourseList ret) {
                super.onNext(ret);

                // Incremented before the null check, so even a null response moves the next
                // pull-up one page on.
                page++;

                if (ret != null) {
                    List<CourseList.ListDataBean> listData = ret.getListData();
                    // isFirst is the method parameter captured by this callback, so each response
                    // follows the mode of the request that produced it.
                    if (isFirst) {
                        CourseLibActivity.this.list.clear();
                    }
                    // Only an empty first page shows the empty view; it is inflated and added to
                    // the list's parent once, then reused on later empty results.
                    if (isFirst && listData.size() == 0) {
                        View emptyView = listview.getEmptyView();
                        if (emptyView == null) {
                            emptyView = View.inflate(mContext, R.layout.layout_empty_page, null);
                            ((ViewGroup) listview.getParent()).addView(emptyView);
                            listview.setEmptyView(emptyView);
                        } else {
                            listview.setEmptyView(emptyView);
                        }
                    } else {
                        // Covers non-empty first pages and every later page; the more-data and
                        // load-more flags follow whether this page had items, so an empty later
                        // page turns loading more off.
                        CourseLibActivity.this.list.addAll(listData);
                        courseLibAdapter.notifyDataSetChanged();
                        pullToRefreshListView.setHasMoreData(listData.size() > 0);
                        pullToRefreshListView.setPullLoadEnabled(listData.size() > 0);
                        pullToRefreshListView.setScrollLoadEnabled(listData.size() > 0);
                    }
                }

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends whichever indicator matches the request's direction, so pull-down and
                // pull-up each stop their own spinner.
                if (isFirst) {
                    pullToRefreshListView.onPullDownRefreshComplete();
                } else {
                    pullToRefreshListView.onPullUpRefreshComplete();
                }
            }
        }, map);
    }

    /**
     * Joins the names of checked positions with "、" and drops the trailing separator; with two
     * checked positions the result is two names and one separator, and with none it is "". Order
     * follows the map's iteration, and every key must be a valid index into teLs.
     */
    private String getNameValue(HashMap<Integer, Boolean> seletList, List<PartData> teLs) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, Boolean> me : seletList.entrySet()) {
            if (me.getValue()) {
                sb.append(teLs.get(me.getKey()).name + "、");
            }
        }
        String str = sb.toString();
        if (!TextUtils.isEmpty(str) && str.endsWith("、")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Same walk as getNameValue but joins ids with ","; e.g. level positions 0 and 2 checked gives
     * "0,2" or "2,0" depending on map iteration. A checked placeholder in the part grid
     * contributes "-1".
     */
    private String getIdValue(HashMap<Integer, Boolean> seletList, List<PartData> teLs) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<Integer, Boolean> me : seletList.entrySet()) {
            if (me.getValue()) {
                sb.append(teLs.get(me.getKey()).id+ ",");
            }
        }
        String str = sb.toString();
        if (!TextUtils.isEmpty(str) && str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Goal and level ids are their array positions as strings, e.g. the third level gets "2"; each
     * call appends, so a second call would duplicate every option.
     */
    private void initPartData() {
        for(int i=0;i<target.length;i++){
            targetList.add(new PartData(target[i],i+""));
        }
        for(int i=0;i<level.length;i++){
            levelList.add(new PartData(level[i],i+""));
        }
        // 空白占位项的id为-1，其余部位依次编号
        for(int i=0,j=0;i<part.length;i++){
            partList.add(new PartData(part[i],TextUtils.isEmpty(part[i]) ? "-1" : (j++)+""));
        }
    }

}
