/*
 * A base for training screens that fixes the order of setup in onCreate: pick the content view,
 * run initBase only for the common frame, then initView, initListener and initData. In the common
 * frame, a back button, title, bottom area and pull-to-refresh scroll view wrap a body layout that
 * the subclass names in getBodyContentViewById. Subclasses give the title and refresh setting
 * through getTopTitle and GetIsRefresh, which are read once, when initBase runs.
 */
package com.lorrero.dascom.module_train.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.module_train.R;

public abstract class BaseTrainActivity extends BaseActivity {
    protected Context mContext;
    protected Activity mActivity;
    private PullToRefreshScrollView ptr_train;
    private TextView tv_title;
    protected View view;
    protected RelativeLayout rl_bottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-zero id means the subclass supplies its whole layout; then initBase is skipped and
        // view, tv_title, rl_bottom and ptr_train stay null.
        if (getContentViewById() != 0) {
            setContentView(getContentViewById());
        } else {
            setContentView(R.layout.activity_common);
        }
        // mContext has to be set before initBase, since the body is inflated with it.
        mActivity = this;
        mContext = this;
        if (getContentViewById() == 0)
            initBase();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public abstract int getContentViewById();

    /**
     * 获取布局的id
     *
     * @return
     */
    public int getBodyContentViewById() {
        // A subclass that uses the common frame must return a real layout id here, since initBase
        // inflates this id.
        return 0;
    }

    public abstract void initView(Bundle savedInstanceState);

    public void initData() {
    }

    public void initListener() {
    }

    public void finishActivity(View view) {
        if (null != view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void showInfoMessage(String message) {
        // Null or empty messages are dropped without showing anything.
        if (!TextUtils.isEmpty(message)) {
            SimpleHUD.showInfoMessage(mActivity, message);
        }
    }

    public void initBase() {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        finishActivity(back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        ptr_train = (PullToRefreshScrollView) findViewById(R.id.ptr_train);
        view = View.inflate(mContext, getBodyContentViewById(), null);
        // The body is added inside the scrollable child, so the whole body scrolls and can be
        // pulled to refresh.
        ptr_train.getRefreshableView().addView(view);
        setTrainTitle();
    }

    /**
     * 设置标题样式
     */

    public void setTrainTitle() {
        // The fields are null unless initBase has run, so these checks keep a call from a custom
        // layout from failing.
        if (null != tv_title) {
            tv_title.setText(getTopTitle());
        }
        if (null != ptr_train) {//锁定是否下拉刷新
            ptr_train.setPullRefreshEnabled(GetIsRefresh());
        }
    }

    public boolean GetIsRefresh() {
        return true;
    }

    /**
     * 设置标题
     *
     * @return
     */
    public String getTopTitle() {
        return "";

    }
}
