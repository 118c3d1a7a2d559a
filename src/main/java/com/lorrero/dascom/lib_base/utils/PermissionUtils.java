/*
 * Wraps Android runtime permission checks and requests around two fixed lists: requestPermissions
 * for older releases, and request13Permissions for Android 13 and later, which has media and
 * notification permissions. A single request maps an integer code to an index in one list, while a
 * batch uses CODE_MULTI_PERMISSION. The missing-permission scans hand their list to a static
 * listener, which decides what to request. The caller then passes the platform's result to
 * requestPermissionsResult, which shows a CommonDialog leading to the app's settings page on
 * denial. LogConfigUtil.configure is called whenever the storage permissions are found granted.
 */
package com.lorrero.dascom.lib_base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lorrero.dascom.lib_base.R;
import com.lorrero.dascom.lib_base.widget.CommonDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限工具类
 */
public class PermissionUtils {

    //请求状态码
    /**
     * Audio and accounts have no entry in either array, so their codes lie outside the index range
     * and requestPermission ignores them rather than asking for another permission.
     */
    public static final int CODE_RECORD_AUDIO = 102;
    public static final int CODE_GET_ACCOUNTS = 103;
    /**
     * Each code below is the index of its permission in requestPermissions (and of its tip in
     * R.array.permissions), so changing a value or reordering the array shifts which permission a
     * code requests; request13Permissions agrees only for codes 0 to 3.
     */
    public static final int CODE_READ_PHONE_STATE = 0;
    /**
     * In request13Permissions index 7 is POST_NOTIFICATIONS, so
     * requestPermissionAndroid13(activity, CODE_CALL_PHONE) asks for notifications rather than
     * calls.
     */
    public static final int CODE_CALL_PHONE = 7;

    public static final int CODE_CAMERA = 1;
    public static final int CODE_ACCESS_FINE_LOCATION = 2;
    public static final int CODE_ACCESS_COARSE_LOCATION = 3;
    /**
     * Codes 4 to 6 hit the storage and background-location entries only in requestPermissions; in
     * request13Permissions the same indexes are the three READ_MEDIA permissions.
     */
    public static final int CODE_READ_EXTERNAL_STORAGE = 4;
    public static final int CODE_WRITE_EXTERNAL_STORAGE = 5;
    public static final int CODE_ACCESS_BACKGROUND_LOCATION = 6;
    /**
     * 100 lies outside the single-permission index range, so requestPermissionsResult never treats
     * it as an index; it goes to the multi-result branch instead.
     */
    public static final int CODE_MULTI_PERMISSION = 100;

    /**
     * Aliases of the Manifest names, so callers can build lists for requestSomePermissions without
     * importing Manifest.
     */
    public static final String PERMISSION_CALL_PHONE = Manifest.permission.CALL_PHONE;
    //定位权限
    public static final String PERMISSION_ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;
    public static final String PERMISSION_ACCESS_BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
    public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String PERMISSION_RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    public static final String PERMISSION_GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;
    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    public static final String PERMISSION_READ_CONTACTS = Manifest.permission.READ_CONTACTS;
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    //android 13+
    public static final String PERMISSION_READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES;//读取相册
    public static final String PERMISSION_READ_MEDIA_VIDEO = Manifest.permission.READ_MEDIA_VIDEO;//读取相册
    public static final String PERMISSION_READ_MEDIA_AUDIO = Manifest.permission.READ_MEDIA_AUDIO;//读取音频
    public static final String PERMISSION_POST_NOTIFICATIONS = Manifest.permission.POST_NOTIFICATIONS;//显示通知
    private static final String TAG = "PermissionUtils";

    /**
     * Nine entries; READ_CONTACTS at index 8 has no CODE constant. Index 5,
     * WRITE_EXTERNAL_STORAGE, is the storage check used before LogConfigUtil.configure.
     */
    public static final String [] requestPermissions = new String[]{
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_CAMERA,
            PERMISSION_ACCESS_FINE_LOCATION,
            PERMISSION_ACCESS_COARSE_LOCATION,
            PERMISSION_READ_EXTERNAL_STORAGE,
            PERMISSION_WRITE_EXTERNAL_STORAGE,
            PERMISSION_ACCESS_BACKGROUND_LOCATION,
            PERMISSION_CALL_PHONE,
            PERMISSION_READ_CONTACTS
    };
    /**
     * Ten entries; indexes 4 to 6 (images, video, audio) must all be granted to count as storage
     * granted on Android 13 and later.
     */
    public static final String [] request13Permissions = new String[]{
            PERMISSION_READ_PHONE_STATE,
            PERMISSION_CAMERA,
            PERMISSION_ACCESS_FINE_LOCATION,
            PERMISSION_ACCESS_COARSE_LOCATION,
            PERMISSION_READ_MEDIA_IMAGES,//读取相册
            PERMISSION_READ_MEDIA_VIDEO,//读取相册
            PERMISSION_READ_MEDIA_AUDIO,//读取音频
            PERMISSION_POST_NOTIFICATIONS,//显示通知
            PERMISSION_CALL_PHONE,
            PERMISSION_READ_CONTACTS};

    /**
     * Static, so the listener set through any instance from getInstance replaces the one every
     * caller sees until it is set again.
     */
    public static OpenPermissionListener mListener;
    public static OpenPermissionListenerAndroid13 mListenerAndroid13;
    /**
     * Per instance: it holds the dialog built by the latest showMessageOKCancel call so the button
     * callbacks can dismiss it.
     */
    private CommonDialog resultDialog;

    public interface OpenPermissionListener{
        /**
         * May receive an empty list when everything is granted, or null when a permission check
         * threw during the scan.
         */
        void openPermission(List<String> Permissions);
    }
    public interface OpenPermissionListenerAndroid13{
        void openPermissionAndroid13(List<String> Permissions);
    }

    /**
     * Returns a fresh object each call; only the listeners are shared, so a dialog shown by one
     * instance is not reachable from another.
     */
    public static PermissionUtils getInstance(){
        return new PermissionUtils();
    }

    public void setOpenPermission(OpenPermissionListener listener){
        mListener = listener;
    }
    public void setOpenPermissionAndroid13(OpenPermissionListenerAndroid13 listener){
        mListenerAndroid13 = listener;
    }

    /**
     * 申请单个权限
     */
    public static void requestPermission(Activity activity,final int requestCode){
        // The result arrives in the Activity's onRequestPermissionsResult with the same
        // requestCode and must be forwarded to requestPermissionsResult for the denial dialog to
        // appear.
        if (activity == null){
            return;
        }
        // Codes outside the array bounds, including 100, 102 and 103, are silently ignored.
        if (requestCode >=0 && requestCode< requestPermissions.length){
            String permission = requestPermissions[requestCode];
            // A RuntimeException from the check is treated as nothing to do, so no request is
            // made.
            try {
                if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {//已申请获得权限
                    return;
                }
            } catch (RuntimeException e) {
                return;
            }
            // Both branches end in the same request call, because shouldShowRationale asks
            // directly without showing an explanation.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                //拒绝过
                shouldShowRationale(activity,requestCode,permission);
            } else {
                //没有拒绝过直接申请
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
        }
    }

    /**
     * 申请单个权限android 13
     */
    public static void requestPermissionAndroid13(Activity activity,final int requestCode){
        // Takes no account of the SDK level; the caller chooses this variant. For example code 4
        // asks for READ_MEDIA_IMAGES here but READ_EXTERNAL_STORAGE in requestPermission.
        if (activity == null){
            return;
        }
        if (requestCode >=0 && requestCode< request13Permissions.length){
            String permission = request13Permissions[requestCode];
            try {
                if (ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {//已申请获得权限
                    return;
                }
            } catch (RuntimeException e) {
                return;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                //拒绝过
                shouldShowRationale(activity,requestCode,permission);
            } else {
                //没有拒绝过直接申请
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
        }
    }

    /**
     * 申请某几个权限
     */
    public static void requestSomePermissions(Activity activity, List<String> requestPerssions){
        // An empty list makes no request and a null list throws NullPointerException, so a null
        // result from a scan must be checked first.
        if (requestPerssions.size()>0){
            ActivityCompat.requestPermissions(activity, requestPerssions.toArray(new String[requestPerssions.size()]), CODE_MULTI_PERMISSION);
        }
    }

    public static void requestFragmentSomePermissions(Fragment fragment, List<String> requestPerssions){
        if (requestPerssions.size()>0){
            // Uses the Fragment's own request, so the result with code 100 is delivered to that
            // Fragment's onRequestPermissionsResult, not the Activity's.
            fragment.requestPermissions(requestPerssions.toArray(new String[requestPerssions.size()]), CODE_MULTI_PERMISSION);
        }
    }

    /**
     * 将未获得的权限交给监听处理
     * @param activity
     */
    public static void requestMultiPermissions(Activity activity){
        //增加配置文件
        if (ActivityCompat.checkSelfPermission(activity, requestPermissions[5]) == PackageManager.PERMISSION_GRANTED){
            // Runs before the listener, so configuration depends on the grant state at the time of
            // this call, not on the outcome of any request the listener makes.
            LogConfigUtil.configure();
        }
        //未获得的权限
        ArrayList<String> requestCodes = getNoGrantedPermission(activity,0);
        // Mode 0 yields every permission not yet granted. Nothing is requested when no listener is
        // set.
        if (mListener != null){
            mListener.openPermission(requestCodes);
        }
    }

    /**
     * 将未获得的权限交给监听处理 android 13
     */
    public static void requestMultiPermissionsAndroid13(Activity activity){
        //增加配置文件
        if (ActivityCompat.checkSelfPermission(activity, request13Permissions[4]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, request13Permissions[5]) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, request13Permissions[6]) == PackageManager.PERMISSION_GRANTED){
            // Needs all three media permissions; if any one is missing, configure is not called
            // here.
            LogConfigUtil.configure();
        }
        //未获得的权限
        ArrayList<String> requestCodes = getNoGrantedPermissionAndroid13(activity,0);
        if (mListenerAndroid13 != null){
            mListenerAndroid13.openPermissionAndroid13(requestCodes);
        }
    }

    /**
     * Same behaviour as requestSomePermissions but as an instance method; the result also comes
     * back under code 100.
     */
    public void openUnRationalePermissions(Activity activity,List<String> requestPerssions){
        if (requestPerssions.size()>0){
            ActivityCompat.requestPermissions(activity, requestPerssions.toArray(new String[requestPerssions.size()]), CODE_MULTI_PERMISSION);
        }
    }

    /**
     * 拒绝过
     * 说明应用被拒绝过但是没有选择不在提醒，所以再给用户解释和机会
     * @activity 此时界面
     * @resuqstCode 申请状态码
     * @permission 权限
     */
    private static void shouldShowRationale(final Activity activity, final int resuqstCode, final String permission) {
        // Requests the single permission with the caller's code, exactly as the no-rationale
        // branch does.
        ActivityCompat.requestPermissions(activity,new String[]{permission},resuqstCode);
    }

    /**
     * Reached only through requestPermissionsResult for code 100.
     */
    private void requestMultiResult(Activity activity, String[] permissions, int[] grantResults){
        if (activity == null){
            return;
        }
        Map<String ,Integer> perms = new HashMap<String ,Integer >();
        ArrayList<String > notGranted = new ArrayList<>();
        //增加配置文件
        boolean storageGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? ActivityCompat.checkSelfPermission(activity, request13Permissions[4]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(activity, request13Permissions[5]) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(activity, request13Permissions[6]) == PackageManager.PERMISSION_GRANTED
                : ActivityCompat.checkSelfPermission(activity, requestPermissions[5]) == PackageManager.PERMISSION_GRANTED;
        // Storage is checked against live grant state, choosing the list by SDK level, so
        // configure runs even when the storage permission was not part of this batch.
        if (storageGranted){
            LogConfigUtil.configure();
        }

        // Assumes permissions and grantResults have equal length. Empty arrays, as from an
        // interrupted request, show no dialog.
        for (int i=0;i<permissions.length;i++){
            perms.put(permissions[i],grantResults[i]);
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                notGranted.add(permissions[i]);
            }
        }
        // One generic message is shown whether one or several permissions were denied.
        if (notGranted.size()!=0){
            showMessageOKCancel(activity,"请提供本应用所必须的权限");
        }
    }

    /**
     * 点击不在询问后弹窗提示
     */
    public void showMessageOKCancel(final Context mContext, String msg) {
        // The "open_permission" string is passed through to CommonDialog as given; a new dialog is
        // built on every call.
        resultDialog = new CommonDialog(mContext, "open_permission");
        resultDialog.tv_result_hint.setText(msg);
        resultDialog.tv_start.setText("去设置");
        resultDialog.tv_start.setTextColor(mContext.getResources().getColor(R.color.yellow));
        resultDialog.tv_end.setText("取消");
        resultDialog.setOnClickOutside(false);
        resultDialog.setListener(new CommonDialog.CallBackListener() {
            @Override
            public void cancleListener() {
                resultDialog.dismiss();
            }
            @Override
            public void confirmListener(String cityId) {
                // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI opens this app's detail
                // page, where the user can grant permissions the system no longer prompts for.
                Intent intent = new Intent();

                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                Uri uri = Uri.fromParts("package",mContext.getPackageName(), null);

                intent.setData(uri);

                mContext.startActivity(intent);
                resultDialog.dismiss();
            }
        });
        if(!resultDialog.isShowing()){
            resultDialog.show();
        }
    }

    /**
     * 申请结果回调
     */
    public void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Forward every onRequestPermissionsResult call here; codes outside both handled ranges,
        // such as 102 or 103, are ignored.
        if (activity == null){
            return;
        }
        if (requestCode == CODE_MULTI_PERMISSION){
            //多权限分别处理
            requestMultiResult(activity,permissions,grantResults);
            return;
        }
        // The valid range follows the SDK level: 10 codes on Android 13 and later, 9 before, so
        // code 9 is handled only on newer releases.
        int singleCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? request13Permissions.length : requestPermissions.length;
        if (requestCode >=0 && requestCode< singleCount){
            boolean granted = true;
            // Granted only when exactly one result is present and it is granted; an empty result
            // array counts as a denial and shows the dialog.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }else {
                granted = false;
            }
            if (!granted){
                //失败
                String[] tips = activity.getResources().getStringArray(R.array.permissions);
                // The tip is taken from R.array.permissions at the request code's position; when
                // the array is shorter, the generic message is used.
                String tip = requestCode < tips.length ? tips[requestCode] : "请提供本应用所必须的权限";
                showMessageOKCancel(activity,tip);
            }
        }
    }

    /**
     * 获得没有申请的权限
     * @return
     */
    public static ArrayList<String> getNoGrantedPermission(Activity activity,int mode){
        // Mode 0 collects every ungranted permission; mode 1 only those for which the platform
        // would show a rationale; mode 2 only those for which it would not. Any other mode returns
        // an empty list. Example: CAMERA denied once and CALL_PHONE never asked gives mode 1
        // [CAMERA], mode 2 [CALL_PHONE], mode 0 both.
        ArrayList<String> requestPerssions = new ArrayList<>();
        for (int i=0;i<requestPermissions.length;i++){
            String permission = requestPermissions[i];
            int hasPermission = PackageManager.PERMISSION_DENIED;
            try {
                hasPermission = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                // A failing check discards the partly built list and returns null for the whole
                // scan.
                return null;
            }
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                //没有同意
                if (mode == 0){
                    //全部需要
                    //所有未申请的权限全部当做要申请
                    requestPerssions.add(permission);
                } else {
                    //申请并解释
                    //拒绝过
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        if (mode == 1){
                            requestPerssions.add(permission);
                        }
                    }else {
                        //没有拒绝过直接申请
                        if (mode == 2) {
                            requestPerssions.add(permission);
                        }
                    }
                }
            }
        }
        return requestPerssions;
    }

    /**
     * 获得没有申请的权限-android 13
     * @return
     */
    public static ArrayList<String> getNoGrantedPermissionAndroid13(Activity activity,int mode){
        // Same mode rules as getNoGrantedPermission, applied to the ten-entry Android 13 list.
        ArrayList<String> requestPerssions = new ArrayList<>();
        for (int i=0;i<request13Permissions.length;i++){
            String permission = request13Permissions[i];
            int hasPermission = PackageManager.PERMISSION_DENIED;
            try {
                hasPermission = ActivityCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                return null;
            }
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                //没有同意
                if (mode == 0){
                    //全部需要
                    //所有未申请的权限全部当做要申请
                    requestPerssions.add(permission);
                } else {
                    //申请并解释
                    //拒绝过
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        if (mode == 1){
                            requestPerssions.add(permission);
                        }
                    }else {
                        //没有拒绝过直接申请
                        if (mode == 2) {
                            requestPerssions.add(permission);
                        }
                    }
                }
            }
        }
        return requestPerssions;
    }

    /**
     * Scans the pre-13 list with the same modes; the rationale check still uses the Activity,
     * since no Fragment is passed in.
     */
    public static ArrayList<String> getFragmentPermission(Activity activity, int mode){
        ArrayList<String> requestPerssions = new ArrayList<>();
        for (int i=0;i<requestPermissions.length;i++){
            String permission = requestPermissions[i];
            int hasPermission = PackageManager.PERMISSION_DENIED;
            try {
                hasPermission = ContextCompat.checkSelfPermission(activity, permission);
            } catch (RuntimeException e) {
                return null;
            }
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                //没有同意
                if (mode == 0){
                    //全部需要
                    //所有未申请的权限全部当做要申请
                    requestPerssions.add(permission);
                } else {
                    //申请并解释
                    //拒绝过
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        if (mode == 1){
                            requestPerssions.add(permission);
                        }
                    }else {
                        //没有拒绝过直接申请
                        if (mode == 2) {
                            requestPerssions.add(permission);
                        }
                    }
                }
            }
        }
        return requestPerssions;
    }
}
