/*
 * Lets the user add foods to a meal record. By default it shows two tabbed food fragments; a
 * search swaps them for a pull-to-refresh list that is filled page by page from a food search
 * request. Three sibling views take turns being visible: rl_food_list (the tabs), mPullListView
 * (the results) and rl_default (the empty or no-result state). The selection lives in the
 * PlateFoodListUtil singleton and the static lists in Bimp, which other screens share, and the
 * back paths inspect them. The search request stores its response in json during onNext, and
 * onComplete parses it through refreshFoodListData, which uses page to decide between replacing
 * the list and appending to it.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.utils.Bimp;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.NetworkUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.CircleImageView;
import com.lorrero.dascom.lib_base.widget.CommonDialog;
import com.lorrero.dascom.lib_base.widget.PingFangSCTextView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.TabRadioButton;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.GetFoodListDataResponse;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.adapter.AddFoodRecordAdapter;
import com.lorrero.dascom.module_health.diet.fragment.CommonFoodFragment;
import com.lorrero.dascom.module_health.diet.fragment.IEatenFragment;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;
import com.lorrero.dascom.module_health.diet.widget.AddFoodDialog;
import com.lorrero.dascom.module_health.utils.HealthUtils;

import java.util.ArrayList;
import java.util.Map;

public class AddFoodRecordActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Set to the newest instance in onCreate. Being public and static, it lets code outside the
     * class reach this screen, and confirmBack and the handler use it as their Context.
     */
    public static AddFoodRecordActivity mContext;
    private PullToRefreshListView mPullListView;
    private ListView mLvContent;

    private ImageView iv_back;
    private ImageView search_tips_close;
    private ImageView iv_del_food;
    private TextView tv_search;
    private TextView selected_food_num;
    private TextView my_plate;

    public RelativeLayout rl_food_list;
    private RelativeLayout rl_default;
    public RelativeLayout search_tips;

    private TextView already_selected_text;

    private EditText input_food_search;

    private FragmentManager manager;
    /**
     * Holds the last search response re-serialized to a JSON string. getFoodListData's onNext
     * writes it and refreshFoodListData reads it, so the parse always works on the most recent
     * response received.
     */
    private String json;
    private IEatenFragment iEatenFragment;
    private CommonFoodFragment commonFoodFragment;
    private FragmentTransaction trans;
    private View iv_action_left;
    private View iv_action_middle;
    private PingFangSCTextView pftv_other;

    /**
     * Zero-based page index sent as the "page" request field. Pull-down resets it to 0, pull-up
     * increments it before requesting, and onError decrements it when it is above 0.
     * refreshFoodListData clears the old results only when it is 0.
     */
    private int page = 0;
    /**
     * Accumulated search results, one map per food, read with the keys foodName, foodUrl, foodId
     * and iscustomize. The adapter is built on this same list and refreshed with it, so positions
     * in the list view index straight into it.
     */
    private final ArrayList<Map<String, Object>> foodList = new ArrayList<Map<String, Object>>();

    private AddFoodRecordAdapter addFoodRecordAdapter;
    private InputMethodManager inputManager;
    private CommonDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food_record);
        mContext = this;

        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);

        ViewManager.getInstance().addDietActivity(this);

        // Order matters: initView must run first because initData and the later setup calls
        // dereference the views it looks up.
        initView();
        initData();
        initPull2RefreshView();
        initFragmentTab();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_del_food = (ImageView) findViewById(R.id.iv_del_food);
        tv_search = findViewById(R.id.tv_search);

        rl_food_list = findViewById(R.id.rl_food_list);
        rl_default = findViewById(R.id.rl_default);
        mPullListView = findViewById(R.id.pull_2refresh);

        search_tips = findViewById(R.id.search_tips);
        search_tips_close = (ImageView) findViewById(R.id.search_tips_close);

        selected_food_num = findViewById(R.id.selected_food_num);
        my_plate = findViewById(R.id.my_plate);

        already_selected_text = findViewById(R.id.already_selected_text);
        pftv_other = (PingFangSCTextView) findViewById(R.id.pftv_other);
        input_food_search = findViewById(R.id.input_food_search);
    }

    private void initData() {
        selected_food_num.setText("" + PlateFoodListUtil.getInstance().addList.size());  // 已选中的食物数目
        // Starts in the tabbed default state with the results and the empty panel hidden; the
        // search actions switch between the three panels later.
        rl_food_list.setVisibility(View.VISIBLE);            // 清空时，显示常吃食物
        mPullListView.setVisibility(View.GONE);
        rl_default.setVisibility(View.GONE);

        iv_back.setOnClickListener(this);
        iv_del_food.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        pftv_other.setOnClickListener(this);
        input_food_search.setOnEditorActionListener(this);
        input_food_search.setOnClickListener(this);
        search_tips_close.setOnClickListener(this);
        my_plate.setOnClickListener(this);

        // Fetched once and shared by hideKey and the showSoftInput call in onClick.
        inputManager = (InputMethodManager) input_food_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void hideKey() {
        //隐藏软键盘
        inputManager.hideSoftInputFromWindow(input_food_search.getWindowToken(), 0);
    }

    private void initPull2RefreshView() {
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // Resetting page to 0 makes refreshFoodListData clear foodList, so a pull-down
                    // replaces the results instead of appending to them.
                    page = 0;
                    String string = input_food_search.getText().toString().trim();
                    getFoodListData(string);
                } else {
                    // Without a connection the refresh header still has to be completed, or the
                    // list would stay stuck in its refreshing state.
                    mPullListView.onPullDownRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (NetworkUtils.isConnected()) {
                    // page is advanced before the request and rolled back if the request fails.
                    page++;
                    String string = input_food_search.getText().toString().trim();
                    getFoodListData(string);
                } else {
                    // Page is not advanced here, so a failed pull-up attempt offline leaves the
                    // index unchanged.
                    mPullListView.onPullUpRefreshComplete();
                    SimpleHUD.showInfoMessage(getApplicationContext(), "暂时无网络链接");
                }
            }
        });
        // Pull-to-load starts disabled with its footer hidden; refreshFoodListData enables it only
        // after a full page of 15 items arrives.
        mPullListView.setPullLoadEnabled(false);
        mPullListView.getFooterLoadingLayout().setVisibility(View.GONE);
        mLvContent = mPullListView.getRefreshableView();
        mLvContent.setVerticalScrollBarEnabled(false);
        mLvContent.setDivider(null);
        mLvContent.setSelector(android.R.color.transparent);
        mLvContent.setFadingEdgeLength(0);
        mPullListView.setScrollLoadEnabled(true);

        mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen opens only for entries with a non-empty foodUrl. Entries whose
                // foodId is "101", the no-food placeholder, return before startActivity even
                // though the intent has already been built.
                if (!"".equals(foodList.get(position).get("foodUrl"))) {
                    Intent intent = new Intent(AddFoodRecordActivity.this, FoodDetailActivity.class);
                    intent.putExtra("foodName", (String) foodList.get(position).get("foodName"));
                    intent.putExtra("foodUrl", (String) foodList.get(position).get("foodUrl"));
                    if ("101".equals(foodList.get(position).get("foodId"))) {
                        return;
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * The first tab is installed with replace. Later switches go through switchContent, which
     * hides and adds or shows fragments, so each fragment keeps its state while it is hidden.
     */
    private void initFragmentTab() {
        iEatenFragment = new IEatenFragment();
        commonFoodFragment = new CommonFoodFragment();

        ArrayList<Fragment> list = new ArrayList<>();
        list.add(iEatenFragment);
        list.add(commonFoodFragment);

        RadioGroup rgGroup = findViewById(R.id.radioGroup);
        TabRadioButton iEatenButton = findViewById(R.id.radioBtn_eaten);
        TabRadioButton commonButton = findViewById(R.id.radioBtn_common);
        mCurrFragment = iEatenFragment;
        iEatenButton.setChecked(true);
        commonButton.setChecked(false);

        iv_action_left = findViewById(R.id.iv_action_left);
        iv_action_middle = findViewById(R.id.iv_action_middle);
        manager = getSupportFragmentManager();           // 获取ｆｒａｇｍｅｎｔ的管理者对象
        trans = manager.beginTransaction();        // 开启事务
        trans.replace(R.id.content, mCurrFragment);      // 替换帧布局
        trans.commitAllowingStateLoss();          // 提交事务
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A fresh transaction is begun on every tab change because switchContent commits
                // trans, and a committed FragmentTransaction cannot be reused.
                trans = manager.beginTransaction();        // 开启事务
                if (checkedId == R.id.radioBtn_eaten) {
                    switchContent(iEatenFragment);
                    iv_action_middle.setVisibility(View.INVISIBLE);       //隐藏
                    iv_action_left.setVisibility(View.VISIBLE); //设置显示
                } else if (checkedId == R.id.radioBtn_common) {
                    switchContent(commonFoodFragment);
                    iv_action_middle.setVisibility(View.VISIBLE);       //设置显示
                    iv_action_left.setVisibility(View.INVISIBLE); //隐藏
                }
            }
        });
    }

    private void switchContent(Fragment to) {
        // The target fragment is added the first time it is needed and only shown on later
        // switches. When the target is already current, the empty transaction is still committed
        // so trans is not left open.
        if (mCurrFragment != null && mCurrFragment != to) {
            if (!to.isAdded()) {    // 先判断是否被add过
                trans.hide(mCurrFragment).add(R.id.content, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                trans.hide(mCurrFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
        } else {
            trans.commitAllowingStateLoss();
        }
        // Recording the target here means the next switch hides the right fragment.
        mCurrFragment = to;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // The back icon has three outcomes: leave the search view for the tabs, leave the
            // screen directly when nothing is selected, or ask for confirmation when foods or
            // photos are pending.
            if (mPullListView.getVisibility() == View.VISIBLE || rl_default.getVisibility() == View.VISIBLE) {    // 当前在收索界面
                mPullListView.setVisibility(View.GONE);
                rl_food_list.setVisibility(View.VISIBLE);
                rl_default.setVisibility(View.GONE);
                hideKey();
            } else if (PlateFoodListUtil.getInstance().addList.size() == 0 && Bimp.bmp.size() == 0) {  // 检查下饮食是否完成
                Intent checkInIntent = new Intent("Food:CheckInActivity");    // 2.关闭本Activity中的首页面
                sendBroadcast(checkInIntent);
                startActivity(new Intent(this, FoodRecordActivity.class));
            } else {    // 饮食没有完成
                confirmBack();
            }
        } else if (id == R.id.pftv_other) {
            Intent intent = new Intent(this, AddCustomFoodActivity.class);
            startActivity(intent);
        } else if (id == R.id.iv_del_food) {
            // Restores the idle search box with a centered hint and no cursor, hides and disables
            // the clear icon, and returns to the tabs.
            input_food_search.setText("");
            input_food_search.setHint("搜索食物");
            input_food_search.setGravity(Gravity.CENTER);
            input_food_search.setCursorVisible(false);
            rl_default.setVisibility(View.GONE);
            mPullListView.setVisibility(View.GONE);
            rl_food_list.setVisibility(View.VISIBLE);
            iv_del_food.setVisibility(View.INVISIBLE);
            iv_del_food.setClickable(false);
            hideKey();
        } else if (id == R.id.input_food_search) {
            //EditText获取焦点
            input_food_search.setHint("");
            input_food_search.setCursorVisible(true);//设置光标可见
            input_food_search.setFocusable(true);
            input_food_search.setFocusableInTouchMode(true);
            input_food_search.requestFocus();
            input_food_search.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            input_food_search.setInputType(InputType.TYPE_CLASS_TEXT);//类别：纯文本
            iv_del_food.setVisibility(View.VISIBLE);
            iv_del_food.setClickable(true);
            inputManager.showSoftInput(input_food_search, 0);
        } else if (id == R.id.tv_search) {
            // The emptiness check runs on the untrimmed text, so whitespace passes it. For
            // example, "  " passes and the query sent is "" after trim().
            if (!("".equals(input_food_search.getText().toString())) && input_food_search.getText().toString() != null) {
                rl_default.setVisibility(View.GONE);
                mPullListView.setVisibility(View.VISIBLE);
                rl_food_list.setVisibility(View.GONE);
                String string = input_food_search.getText().toString().trim();
                hideKey();
                getFoodListData(string);
            } else {
                ToastUtils.showToastCentre(this, "输入为空");
                // An empty query shows the rl_default panel instead of the tabs.
                rl_default.setVisibility(View.VISIBLE);
                mPullListView.setVisibility(View.GONE);
                rl_food_list.setVisibility(View.GONE);
            }
        } else if (id == R.id.search_tips_close) {
            search_tips.setVisibility(View.GONE);
        } else if (id == R.id.my_plate) {
            Gson gson = new Gson();
            // The plate is handed to MyPlateActivity as a JSON string extra under "add_food_list",
            // not as a shared object.
            String arrayList = gson.toJson(PlateFoodListUtil.getInstance().addList);
            Intent intent2 = new Intent(this, MyPlateActivity.class);
            intent2.putExtra("add_food_list", arrayList);
            startActivity(intent2);
        }
    }


    /**
     * 是否退出当前界面的弹框
     */
    private void confirmBack() {
        // The dialog is created once and reused. Its texts and listener are set again on every
        // call, so each show behaves the same.
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog(mContext, "food_record");
        }
        confirmDialog.tv_result_hint.setText("您餐盘中的已选食物还未记录，\n确定要退出吗？");
        confirmDialog.tv_start.setText("确定");
        confirmDialog.tv_end.setText("取消");
        confirmDialog.setOnClickOutside(false);
        confirmDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                confirmDialog.dismiss();
            }

            @Override
            public void confirmListener(String result) {
                confirmDialog.dismiss();
                // Confirming discards every piece of pending selection state, both the
                // PlateFoodListUtil meal fields and the Bimp photo lists and counter, before going
                // to the record screen, so the next add flow starts empty.
                PlateFoodListUtil.getInstance().addList.clear();        // 选择的普通食物
                PlateFoodListUtil.getInstance().currentMeal = null;
                // 拍照页面的
                Bimp.drr.clear();
                Bimp.bmp.clear();
                Bimp.max = 0;

                PlateFoodListUtil.getInstance().positionList.clear();
                PlateFoodListUtil.getInstance().mealFoodIdString = null;
                PlateFoodListUtil.getInstance().mealFoodNum = 0;
                PlateFoodListUtil.getInstance().mealChenckRepeat = false;

                // The same broadcast and navigation as the direct-exit branch of the back
                // handlers.
                Intent intent = new Intent("Food:CheckInActivity");
                sendBroadcast(intent);
                startActivity(new Intent(AddFoodRecordActivity.this, FoodRecordActivity.class));
            }
        });
        confirmDialog.show();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The keyboard's Next, Send and Search actions run the same search as the search button,
        // but they leave the keyboard open.
        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!("".equals(input_food_search.getText().toString())) && input_food_search.getText().toString() != null) {
                rl_default.setVisibility(View.GONE);
                mPullListView.setVisibility(View.VISIBLE);
                rl_food_list.setVisibility(View.GONE);
                getFoodListData(input_food_search.getText().toString().trim());
            } else {
                ToastUtils.showToastCentre(this, "输入为空");
                rl_default.setVisibility(View.VISIBLE);
                mPullListView.setVisibility(View.GONE);
                rl_food_list.setVisibility(View.GONE);
                // Returns true, consuming the action, only in the empty-input case. After a search
                // it returns false, so the editor's default handling still runs.
                return true;
            }
        }
        return false;
    }

    public void getFoodListData(String string) {
        // Sends fromWhere "3", the query text and the current page in the common base request map.
        // The callbacks split the work: onNext stores the response, and onComplete ends the HUD
        // and both refresh indicators before rendering.
        SimpleHUD.showLoadingMessage(this, "加载中...", true);

        Map<String, Object> request = HttpReqParaCommon.getBasePhpRequest(this);
        request.put("fromWhere", "3");
        request.put("searchInfo", string);
        request.put("page", page);

        ApiImpl api = new ApiImpl();

        CallBack<GetFoodListDataResponse> subscriber = new CallBack<GetFoodListDataResponse>(this) {
            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                mPullListView.onPullUpRefreshComplete();
                mPullListView.onPullDownRefreshComplete();
                refreshFoodListData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SimpleHUD.dismiss();
                Log.e("食物搜索  ", e + " ");
                mPullListView.onPullUpRefreshComplete();
                mPullListView.onPullDownRefreshComplete();
                // Rolls back the increment done by a pull-up. The guard keeps page from going
                // below 0 after a failed first-page search.
                if (page > 0) {
                    page--;
                }
            }

            @Override
            public void onNext(GetFoodListDataResponse response) {
                json = JsonUtil.GsonString(response);
                Log.e("食物搜索  ", json);
            }
        };
        api.getFoodListData(subscriber, request);
    }

    private void refreshFoodListData() {
        // Parses json into a map and takes its "foodLists" array. Fewer than 15 items means the
        // last page: 7 items disables pull-to-load, while 15 enables it so another page can be
        // requested.
        if ("".equals(json)) return;
        Map<String, Object> objectMap = JsonUtil.GsonToMap(json);
        ArrayList<Map<String, Object>> foodLists = (ArrayList<Map<String, Object>>) objectMap.get("foodLists");
        if (foodLists.size() < 15) {
            mPullListView.setPullLoadEnabled(false);
            mPullListView.getFooterLoadingLayout().setVisibility(View.INVISIBLE);
        } else {
            mPullListView.setPullLoadEnabled(true);
            mPullListView.getFooterLoadingLayout().setVisibility(View.VISIBLE);
        }
        // Page 0 replaces the results and later pages append. For example, page 1 with 15 new
        // items after 15 existing ones leaves 30 in foodList.
        if (page == 0) {
            foodList.clear();
        }
        foodList.addAll(foodLists);
        // The first element decides the view: a foodId of "101" shows the no-result panel instead
        // of the list.
        if (!"101".equals(foodList.get(0).get("foodId"))) {     // foodId == 101 表示暂时没有该食物
            rl_default.setVisibility(View.GONE);
            mPullListView.setVisibility(View.VISIBLE);
            rl_food_list.setVisibility(View.GONE);

            // The adapter is built once on foodList and only refreshed afterwards, which keeps the
            // click callback's positions in step with the list.
            if (addFoodRecordAdapter == null) {
                addFoodRecordAdapter = new AddFoodRecordAdapter(this, foodList);
                addFoodRecordAdapter.setClickItemPosition(new AddFoodRecordAdapter.ClickItemPosition() {
                    @Override
                    public void itemPosition(View view, int position) {
                        Map<String, Object> foodMap = foodList.get(position);
                        // iscustomize 是否为自制食物   0:否 1:是
                        if (!"1".equals(foodMap.get("iscustomize"))) {
                            AddFoodDialog dialog = new AddFoodDialog(AddFoodRecordActivity.this, foodMap, position, R.style.BottomMenu, "AddFoodRecordActivity", null);
                            dialog.show();
                        } else {    // 自定义食物
                            AddFoodDialog dialog = new AddFoodDialog(AddFoodRecordActivity.this, foodMap, position, R.style.BottomMenu, "CustomFoodFragment", null);
                            dialog.show();
                        }
                    }
                });
                mLvContent.setAdapter(addFoodRecordAdapter);
            } else {
                addFoodRecordAdapter.refresh(foodList);
            }
        } else {
            rl_default.setVisibility(View.VISIBLE);
            mPullListView.setVisibility(View.GONE);
            rl_food_list.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key runs the same three-way check as the back icon, without hiding the
        // keyboard. It returns false here and does not pass the back key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPullListView.getVisibility() == View.VISIBLE || rl_default.getVisibility() == View.VISIBLE) {  // 当前在收索界面
                mPullListView.setVisibility(View.GONE);
                rl_food_list.setVisibility(View.VISIBLE);
                rl_default.setVisibility(View.GONE);
            } else if (PlateFoodListUtil.getInstance().addList.size() == 0 && Bimp.bmp.size() == 0) {   // 检查下饮食是否完成
                Intent checkInIntent = new Intent("Food:CheckInActivity");    // 2.关闭本Activity中的首页面
                sendBroadcast(checkInIntent);
                startActivity(new Intent(this, FoodRecordActivity.class));
            } else {
                confirmBack();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Bound to the looper of the thread that creates the activity. Message 1 refreshes the
     * selected-food count from PlateFoodListUtil. Message 2 reads an int array "location" and a
     * string "picUrl" from its bundle and flies a 30dp circular thumbnail of that image toward the
     * selected-count text.
     */
    public Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    selected_food_num.setText("" + PlateFoodListUtil.getInstance().addList.size());
                    break;
                case 2:
                    startLocation = msg.getData().getIntArray("location");
                    String picUrl = msg.getData().getString("picUrl");
                    CircleImageView ima = new CircleImageView(mContext);
                    ima.setLayoutParams(new LinearLayout.LayoutParams(HealthUtils.dipToPx(mContext, 30), HealthUtils.dipToPx(mContext, 30)));
                    Glide.with(mContext).load(picUrl).apply(GlideUtils.option565).into(ima);
                    setAnim(ima, startLocation);   // 参数分别为  控件imageView  起始地址数组
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Start coordinates from the latest message 2, stored before setAnim uses them.
     */
    private int[] startLocation;

    @Override
    protected void onDestroy() {
        // Drops pending messages so that no count update or animation touches views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each call adds a new full-screen transparent layer to the decor view, places the image in it
     * at the start point through margins, and animates it toward already_selected_text.
     */
    private void setAnim(final View v, int[] startLocation) {
        final ViewGroup anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(v, startLocation);
        final int[] endLocation = new int[2];// 存储动画结束位置的X、Y坐标
        already_selected_text.getLocationInWindow(endLocation);// 动画终点为已选文字

        // 计算位移
        int endX = -startLocation[0] + HealthUtils.dipToPx(mContext, 30);
        // Vertical distance to the target text, raised by 15dp. With a start y of 900px, a target
        // y of 1800px and 15dp = 30px, endY is 870, so the view ends at y 1770.
        int endY = endLocation[1] - startLocation[1] - HealthUtils.dipToPx(mContext, 15);

        // 平移
        TranslateAnimation translateAnimationx = new TranslateAnimation(-HealthUtils.dipToPx(mContext, 10), endX, 0, 0);
        translateAnimationx.setInterpolator(new DecelerateInterpolator());
        translateAnimationx.setRepeatCount(0);
        translateAnimationx.setFillAfter(true);

        // 垂直距离
        TranslateAnimation translateAnimationy = new TranslateAnimation(0, 0, HealthUtils.dipToPx(mContext, 10), endY);
        translateAnimationy.setInterpolator(new AccelerateInterpolator());
        translateAnimationy.setRepeatCount(0);
        translateAnimationy.setFillAfter(true);

        //缩放
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);

        // false keeps each child's own interpolator. A decelerating horizontal move combined with
        // an accelerating vertical move traces a curved drop.
        final AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimationy);
        set.addAnimation(translateAnimationx);

        // The duration set on the AnimationSet applies to all three child animations, so the scale
        // and both moves finish together.
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding the view at the end removes the thumbnail from sight, since the set does
                // not keep its final state.
                v.setVisibility(View.GONE);
                set.cancel();
                animation.cancel();
            }
        });

    }

    private ViewGroup createAnimLayout() {
        // The layer is attached to the window's decor view, so it can draw over the whole screen
        // regardless of the layout's own hierarchy.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * The image must already be in the layer, because its params are replaced with LinearLayout
     * params whose left and top margins are the start coordinates. Inside the full-screen layer,
     * those margins place the image at the start point.
     */
    private View addViewToAnimLayout(final View view, int[] startLocation) {
        int x = startLocation[0];
        int y = startLocation[1];
        // 用于保存view相对于动画层的位置
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(HealthUtils.dipToPx(mContext, 30), HealthUtils.dipToPx(mContext, 30));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

}
