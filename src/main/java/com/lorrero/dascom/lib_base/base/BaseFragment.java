/*
 * Base fragment that stores its host activity as a BaseActivity when attached and forwards add,
 * replace, hide, show, remove and pop requests for child fragments to that activity, each checked
 * first with Utils.checkNotNull. It implements the permission, permission-result and option
 * callback interfaces with empty methods that subclasses override. checkPermiss chooses which
 * PermissionUtils request to run based on the device API level.
 */
package com.lorrero.dascom.lib_base.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrero.dascom.lib_base.basecallback.OptionCallBack;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.Utils;

import java.util.List;

public abstract class BaseFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback, PermissionUtils.OpenPermissionListener, OptionCallBack, PermissionUtils.OpenPermissionListenerAndroid13 {
    public BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity. This class assigns
        // mActivity only here and never resets it, unlike getLifecycleActivity, which returns null
        // after detach.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holding BaseActivity
     *
     * @return BaseActivity
     */
    protected BaseActivity getHoldingActivity() {
        return mActivity;
    }

    /**
     * The activity this fragment is attached to; null once it is detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * add fragment to Activity of container
     *
     * @param fragment child fragment of BaseFragment
     * @param containerViewId
     */
    protected void addFragment(BaseFragment fragment, int containerViewId) {
        Utils.checkNotNull(fragment);
        // getHoldingActivity returns mActivity, so calling any of these helpers before onAttach
        // causes a NullPointerException here.
        getHoldingActivity().addFragment(fragment, containerViewId);
    }

    /**
     * replace fragment to Activity of container
     *
     * @param fragment
     * @param containerViewId
     */
    protected void replaceFragment(BaseFragment fragment, int containerViewId) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().replaceFragment(fragment, containerViewId);
    }

    /**
     * hide the given fragment
     *
     * @param fragment
     */
    protected void hideFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().hideFragment(fragment);
    }

    /**
     * show the given fragment
     *
     * @param fragment
     */
    protected void showFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().showFragment(fragment);
    }

    /**
     * remove the given fragment
     *
     * @param fragment
     */
    protected void removeFragment(BaseFragment fragment) {
        Utils.checkNotNull(fragment);
        getHoldingActivity().removeFragment(fragment);
    }

    /**
     * finish current fragment
     */
    protected void popFragment() {
        getHoldingActivity().popFragment();
    }

    /**
     * Empty OptionCallBack hook; subclasses override it to react to the visibility value.
     */
    @Override
    public void CallBack(int visibility) {

    }

    public void checkPermiss() {
        // API 23 to 32 uses the general request path and API 33 and above uses the Android 13
        // path. Below API 23 nothing is requested. In both branches the fragment registers itself
        // as the listener on the shared PermissionUtils instance before it starts the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.getInstance().setOpenPermission(this);
            PermissionUtils.requestMultiPermissions(mActivity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtils.getInstance().setOpenPermissionAndroid13(this);
            PermissionUtils.getInstance().requestMultiPermissionsAndroid13(mActivity);
        }
    }


    /**
     * Empty listener hooks, one for each request path chosen in checkPermiss; subclasses override
     * the one that matches.
     */
    @Override
    public void openPermission(List<String> permission) {

    }

    @Override
    public void openPermissionAndroid13(List<String> permission) {

    }
}
