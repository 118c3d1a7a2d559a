/*
 * Inflates the layout a subclass names and then runs three hooks on it in a fixed order: initView,
 * then initListener, then initData. The last two do nothing unless a subclass overrides them.
 */
package com.lorrero.dascom.module_train.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrero.dascom.lib_base.base.BaseFragment;

public abstract class BaseTrainFragment extends BaseFragment {
    public abstract int getContentViewById();

    public abstract void initView(View view);

    public void initListener() {
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, so the fragment host attaches it.
        View mContentView = inflater.inflate(getContentViewById(), container, false);
        initView(mContentView);
        initListener();
        initData();
        return mContentView;
    }
}
