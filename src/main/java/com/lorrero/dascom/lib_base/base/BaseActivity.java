package com.lorrero.dascom.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.StatusBarCompat;

import java.util.List;

/**
 * Base of the app's screens: an AndroidX activity that keeps itself in mActivity, swaps the
 * fragments of its content container and sizes the status-bar placeholder of its layout.
 */
public class BaseActivity extends AppCompatActivity {

    public BaseActivity mActivity;
    /** The fragment that switchContent shows now. */
    public Fragment mCurrFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // kept in ViewManager's stack, so that a logout can finish every screen
        ViewManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        ViewManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * findViewById with the view's own type.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    /**
     * Lays the page under a status bar of the given colour and gives the placeholder view of the
     * layout (viewId) the height of the status bar.
     */
    public void setStatusBarColor(int viewId, int color) {
        StatusBarCompat.compat(this, color);
        View statusView = findViewById(viewId);
        if (statusView != null) {
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            params.height = StatusBarCompat.getStatusBarHeight(this);
            statusView.setLayoutParams(params);
        }
    }

    /**
     * Transparent status bar over the page; tvStatus stands in for its height.
     */
    public void initStatus(TextView tvStatus) {
        StatusBarCompat.compat(this, Color.TRANSPARENT);
        if (tvStatus != null) {
            ViewGroup.LayoutParams params = tvStatus.getLayoutParams();
            params.height = StatusBarCompat.getStatusBarHeight(this);
            tvStatus.setLayoutParams(params);
        }
    }

    /**
     * Back in a web page: the previous page when there is one, else the screen closes.
     */
    public void webViewCanGoBack(WebView webView, String url) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * The closing animation of a screen left with back.
     */
    public void pushToBack() {
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Shows the fragment "to" in the container: the current one is hidden, "to" is added the first
     * time and shown afterwards.
     */
    public void switchContent(Fragment to, int containerViewId) {
        if (to == null || mCurrFragment == to) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrFragment != null) {
            transaction.hide(mCurrFragment);
        }
        if (!to.isAdded()) {
            transaction.add(containerViewId, to);
        } else {
            transaction.show(to);
        }
        transaction.commitAllowingStateLoss();
        mCurrFragment = to;
    }

    /**
     * Adds a fragment to the container and to the back stack.
     */
    public void addFragment(Fragment fragment, int containerViewId) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(containerViewId, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Puts the fragment in the container in place of what it holds.
     */
    public void replaceFragment(Fragment fragment, int containerViewId) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment, fragment.getClass().getSimpleName())
                    .addToBackStack(fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    public void hideFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
    }

    public void removeFragment(Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Leaves the top fragment of the back stack; with none left the screen closes.
     */
    public void popFragment() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    /**
     * Hands the permissions this app asks for that are still missing to openPermission (below
     * Android 13) or openPermissionAndroid13 of this screen, which decides what to request.
     */
    public void initPermission(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        PermissionUtils.getInstance().setOpenPermission(this::openPermission);
        PermissionUtils.getInstance().setOpenPermissionAndroid13(this::openPermissionAndroid13);
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionUtils.requestMultiPermissionsAndroid13((Activity) context);
        } else {
            PermissionUtils.requestMultiPermissions((Activity) context);
        }
    }

    /**
     * Checks the permissions again before a picture is taken or picked: as initPermission.
     */
    public void checkPs(Activity activity) {
        initPermission(activity);
    }

    /**
     * The permissions still missing (below Android 13); a screen that asks for them overrides it.
     */
    public void openPermission(List<String> permission) {
    }

    /**
     * The permissions still missing on Android 13 and later; a screen that asks for them overrides it.
     */
    public void openPermissionAndroid13(List<String> permission) {
    }

    /**
     * A screen's step after its permission request (requestCode) was answered; the base does
     * nothing.
     */
    protected void onPermissionsCallback(int requestCode) {
    }
}
