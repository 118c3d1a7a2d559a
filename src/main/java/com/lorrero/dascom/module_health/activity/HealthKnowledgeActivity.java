/*
 * Displays three article-reading fragments in one container and switches between them with a radio
 * group. initView builds the fragment list in the order walking, preservation, info, and
 * findOrCreate reuses any instance the fragment manager already holds. It then checks the first
 * radio button, which fires onCheckedChanged. That handler maps the checked button to an index
 * into the list, and addCuurentFragment hides the shown fragment and then adds or shows the chosen
 * one. Fragments are tagged with their class name, which is the tag findOrCreate looks them up by,
 * and tempfragment always holds the fragment currently visible.
 */
package com.lorrero.dascom.module_health.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.BaseFragment;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.fragment.read.ReadHealthInfoFragment;
import com.lorrero.dascom.module_health.fragment.read.ReadHealthPreservationFragment;
import com.lorrero.dascom.module_health.fragment.read.ReadHealthWalkingFragment;

import java.util.ArrayList;

/**
 * 健康知识-文章阅读
 */
public class HealthKnowledgeActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private Context mContext;
    private ImageView ivBack;
    private TextView tvTitle;

    /**
     * Indexed by position, so the add order in initView must match the index mapping in
     * onCheckedChanged (0 walking, 1 preservation, 2 info).
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Index into fragments, 0 to 2. An unmatched checked id, such as -1 when the group is cleared,
     * leaves the last value, so the same fragment stays shown.
     */
    private int position;
    /**
     * Fragment currently visible; null until the first selection, so the first switch has nothing
     * to hide.
     */
    private BaseFragment tempfragment;
    private RadioGroup radio_group;
    private RadioButton health_walking, health_preservation, health_info;
    private FrameLayout fl_fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_knowledge);
        mContext = this;
        fragments = new ArrayList<>();

        initView();
    }


    private void initView() {
        //沉浸式代码设置开始
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        StatusBarCompat.setStatusTextColor(true, this);

        // Sizes the spacer view to the status bar height so the content starts below the
        // transparent status bar; the cast requires the spacer's parent to be a LinearLayout.
        TextView tv_status_bar = findViewById(R.id.tv_status_bar);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_status_bar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(this);
        layoutParams.height = statusBarHeight;
        tv_status_bar.setLayoutParams(layoutParams);
        //沉浸式代码设置结束

        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        radio_group = findViewById(R.id.radio_group);
        health_walking = findViewById(R.id.health_walking);
        health_preservation = findViewById(R.id.health_preservation);
        health_info = findViewById(R.id.health_info);
        fl_fragment = findViewById(R.id.fl_fragment);

        ivBack.setOnClickListener(this);
        //添加fragment
        fragments.add(findOrCreate(new ReadHealthWalkingFragment()));
        fragments.add(findOrCreate(new ReadHealthPreservationFragment()));
        fragments.add(findOrCreate(new ReadHealthInfoFragment()));

        // The listener must be set before check(), otherwise the initial selection would show no
        // fragment.
        radio_group.setOnCheckedChangeListener(this);
        radio_group.check(R.id.health_walking);
    }


    /**
     * Returns the fragment the manager already has under this class's name, for example after the
     * activity is recreated, or else the new instance. A restored one is hidden here because
     * tempfragment starts null again, so addCuurentFragment would not hide it and it could stay
     * visible under the selected fragment.
     */
    private BaseFragment findOrCreate(BaseFragment created) {
        String tag = created.getClass().getName();
        BaseFragment restored = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (restored == null) {
            return created;
        }
        getSupportFragmentManager().beginTransaction().hide(restored).commit();
        return restored;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.health_walking) {
            position = 0;
        } else if (checkedId == R.id.health_preservation) {
            position = 1;
        } else if (checkedId == R.id.health_info) {
            position = 2;
        }
        // With an id that matches no button, position keeps its last value, and the call below
        // does nothing because that fragment is already shown.
        BaseFragment to = fragments.get(position);
        //显示碎片
        addCuurentFragment(to);
    }

    private void addCuurentFragment(BaseFragment to) {
        // Reselecting the shown fragment does nothing, which avoids an empty transaction.
        if (tempfragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // On first use the fragment is added with its class name as tag, the same tag
            // findOrCreate searches. Later switches only show it, so its view and state are kept.
            if (!to.isAdded()) { // 先判断是否被add过
                if (tempfragment != null) {
                    transaction.hide(tempfragment); // 隐藏当前的fragment
                }
                transaction.add(R.id.fl_fragment, to, to.getClass().getName()); // add下一个到Activity中
            } else {
                if (tempfragment != null) {
                    transaction.hide(tempfragment); // 隐藏当前的fragment
                }
                transaction.show(to); // 显示下一个
            }
            transaction.commit();
            // Recorded as shown so the next switch hides it.
            tempfragment = to;
        }
    }

}
