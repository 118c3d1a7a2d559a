/*
 * Base for the add-food tabs: a single-choice list of groups beside a paged list of foods. A
 * subclass supplies the layout ids and implements loadTables and loadFoods, then reports back
 * through showTables, showFoods or loadFailed. table and page hold the current group and the last
 * requested page. Picking a group or receiving the groups resets page to 0, pull-up increments it,
 * and a failure rolls it back. Each food is kept as a map built from its bean.
 */
package com.lorrero.dascom.module_health.diet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshBase;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshListView;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.adapter.AddFoodRecordAdapter;
import com.lorrero.dascom.module_health.diet.widget.AddFoodDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The two tabs of the add-food screen ("I have eaten", "common foods"): a table of groups on the
 * left, the chosen group's foods on the right, 15 a page; "record" on a food opens the add-food
 * dialog, which puts it on the plate.
 */
abstract class FoodTableFragment extends BaseFragment {
    /**
     * Used only to decide whether pull-up stays enabled: a page of 15 or more foods means another
     * page may follow.
     */
    static final int PAGE_SIZE = 15;

    private final int layoutId;
    private final int tableId;
    private final int emptyTextId;
    private PullToRefreshListView mPullListView;
    private TextView emptyText;
    private ListView tableList;
    private ArrayAdapter<String> tableAdapter;
    private AddFoodRecordAdapter foodAdapter;
    private final ArrayList<Map<String, Object>> foodList = new ArrayList<>();
    /**
     * Index of the selected group in tableAdapter, handed to loadFoods.
     */
    private int table;
    /**
     * Last requested page, 0-based; showFoods replaces the list when it is 0 and appends
     * otherwise.
     */
    private int page;

    FoodTableFragment(int layoutId, int tableId, int emptyTextId) {
        this.layoutId = layoutId;
        this.tableId = tableId;
        this.emptyTextId = emptyTextId;
    }

    /** Asks for the groups; the answer goes to showTables. */
    abstract void loadTables();

    /** Asks for a page of the foods of group table; the answer goes to showFoods. */
    abstract void loadFoods(int table, int page);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        emptyText = view.findViewById(emptyTextId);
        tableList = view.findViewById(tableId);
        // The activated item layout together with single-choice mode keeps the checked group
        // highlighted.
        tableAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_activated_1, new ArrayList<>());
        tableList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        tableList.setAdapter(tableAdapter);
        tableList.setOnItemClickListener((parent, v, position, id) -> {
            table = position;
            page = 0;
            loadFoods(table, page);
        });

        mPullListView = view.findViewById(R.id.pull_2refresh);
        // Both pulls start disabled; showFoods turns pull-up on once a full page arrives.
        mPullListView.setPullRefreshEnabled(false);
        mPullListView.setPullLoadEnabled(false);
        mPullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPullListView.onPullDownRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pre-increments so the request is for the next page; after page 0 this asks for
                // page 1, and loadFailed sets it back to 0.
                loadFoods(table, ++page);
            }
        });
        ListView foods = mPullListView.getRefreshableView();
        foods.setDivider(null);
        foodAdapter = new AddFoodRecordAdapter(mActivity, foodList);
        foodAdapter.setClickItemPosition((v, position) -> {
            int[] location = new int[2];
            // The tapped view's window location goes to the dialog, unlike the record list, which
            // passes null.
            v.getLocationInWindow(location);
            new AddFoodDialog(mActivity, foodList.get(position), position, R.style.BottomMenu, "AddFoodRecordActivity", location).show();
        });
        foods.setAdapter(foodAdapter);
        loadTables();
        return view;
    }

    void showTables(List<String> names) {
        tableAdapter.clear();
        tableAdapter.addAll(names);
        // The first group is checked and its foods requested at once; with no groups, only the
        // empty text shows and no food request is made.
        if (!names.isEmpty()) {
            tableList.setItemChecked(0, true);
            table = 0;
            page = 0;
            loadFoods(table, page);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /** A page of foods (beans whose fields are the add-food dialog's keys). */
    void showFoods(List<?> foods) {
        mPullListView.onPullUpRefreshComplete();
        // Page 0 means a new group or a first load, so old foods are dropped; later pages append.
        // For example, 15 then 7 gives 22 foods and disables pull-up.
        if (page == 0) {
            foodList.clear();
        }
        if (foods != null) {
            for (Object food : foods) {
                // Each bean is serialized to JSON and read back as a map, so the map keys are the
                // bean's serialized field names.
                Map<String, Object> map = JsonUtil.GsonToMap(JsonUtil.GsonString(food));
                foodList.add(map);
            }
        }
        mPullListView.setPullLoadEnabled(foods != null && foods.size() >= PAGE_SIZE);
        emptyText.setVisibility(foodList.isEmpty() ? View.VISIBLE : View.GONE);
        foodAdapter.refresh(foodList);
    }

    void loadFailed() {
        mPullListView.onPullUpRefreshComplete();
        // Undoes the pull-up's pre-increment so the next pull asks for the failed page again; a
        // failed page 0 stays at 0.
        if (page > 0) {
            page--;
        }
    }
}
