// Stand-in for XXPermissions (com.hjq.permissions, v13+ API), which the registry does not serve:
// a fragment without a view that asks for permissions (special ones through their settings page
// first, then the others through the system dialog) and reports the outcome to the interceptor.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class PermissionFragment extends Fragment {
    /**
     * The library picks an unused random request code for each request; this stub always uses
     * these two fixed codes.
     */
    private static final int REQUEST_SETTINGS = 1024;
    private static final int REQUEST_PERMISSIONS = 1025;

    private ArrayList<String> mPermissions;
    private IPermissionInterceptor mInterceptor;
    private OnPermissionCallback mCallback;
    private OnPermissionPageCallback mPageCallback;
    private boolean mStarted;
    /** Special permissions whose settings page was already opened in this request. */
    private final List<String> mAskedSpecial = new ArrayList<>();

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor,
                              OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mInterceptor = interceptor;
        fragment.mCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static void openSettings(Activity activity, ArrayList<String> permissions, OnPermissionPageCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mPageCallback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (mPageCallback != null) {
            startSettings(XXPermissions.settingsIntent(getActivity(), mPermissions));
        } else {
            requestNext();
        }
    }

    private void startSettings(Intent intent) {
        try {
            startActivityForResult(intent, REQUEST_SETTINGS);
        } catch (ActivityNotFoundException e) {
            onActivityResult(REQUEST_SETTINGS, Activity.RESULT_CANCELED, null);
        }
    }

    /** Opens the page of the first special permission still denied, else asks for the others. */
    private void requestNext() {
        Activity activity = getActivity();
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)
                    && !mAskedSpecial.contains(permission)) {
                mAskedSpecial.add(permission);
                List<String> one = new ArrayList<>();
                one.add(permission);
                startSettings(XXPermissions.settingsIntent(activity, one));
                return;
            }
        }
        List<String> normal = new ArrayList<>();
        for (String permission : mPermissions) {
            if (!XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(activity, permission)) {
                normal.add(permission);
            }
        }
        if (normal.isEmpty()) {
            finishRequest();
        } else {
            requestPermissions(normal.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SETTINGS) {
            return;
        }
        if (mPageCallback != null) {
            boolean granted = XXPermissions.getDenied(getActivity(), mPermissions).isEmpty();
            OnPermissionPageCallback callback = mPageCallback;
            remove();
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
            return;
        }
        requestNext();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            finishRequest();
        }
    }

    /**
     * Tells the interceptor which permissions are granted and which denied. A denial is final
     * (doNotAskAgain) when the system will not ask again or only a settings page can grant it.
     */
    private void finishRequest() {
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : mPermissions) {
            if (XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                doNotAskAgain |= XXPermissions.isSpecial(permission)
                        || !shouldShowRequestPermissionRationale(permission);
            }
        }
        remove();
        if (mInterceptor == null) {
            return;
        }
        if (denied.isEmpty()) {
            mInterceptor.grantedPermissionRequest(activity, mPermissions, granted, true, mCallback);
        } else {
            if (!granted.isEmpty()) {
                mInterceptor.grantedPermissionRequest(activity, mPermissions, granted, false, mCallback);
            }
            mInterceptor.deniedPermissionRequest(activity, mPermissions, denied, doNotAskAgain, mCallback);
        }
        mInterceptor.finishPermissionRequest(activity, mPermissions, false, mCallback);
    }

    private void remove() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
