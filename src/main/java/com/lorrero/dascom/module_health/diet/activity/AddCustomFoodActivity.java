/*
 * Runs the screen where the user enters a custom food (name, weight in grams, calories and an
 * optional photo) and uploads it as a record for the meal and date held in FoodRecordActivity's
 * static fields. A tap on the photo opens a bottom menu only after the permission callbacks have
 * set hasPermission. The album or camera result flows through onActivityResult into dealPic, which
 * rotates and compresses the picture into the shared file and picPath fields. The OK button
 * validates the three fields in a fixed order and then calls addCustomFoodData, which reads those
 * fields. On success it hands the food to PlateFoodListUtil, notifies AddFoodRecordActivity,
 * finishes and reopens that screen.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.CustomFoodBean;
import com.lorrero.dascom.lib_http.response.SingleFoodAddBean;
import com.lorrero.dascom.lib_http.response.UploadCustomFoodResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 自定义食物
 */
public class AddCustomFoodActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView ll_head_photo;
    private EditText et_food_name,et_food_weight,et_food_cal;
    private ImageView iv_food_photo;
    /**
     * Fallback URI for an album result whose intent carries no data; while it is null, such a
     * result is ignored.
     */
    private Uri photoUri;
    private Bitmap pic;
    /**
     * Path of the picked or captured picture; addCustomFoodData uses its last path segment as the
     * upload file name.
     */
    private String picPath;
    /**
     * Picture that gets uploaded; dealPic replaces it with the compressed copy, and
     * addCustomFoodData attaches it only when it exists.
     */
    private File file = new File("");
    /**
     * Gates the photo menu in onClick; it is set only by the SDK check in onCreate and by the
     * permission callbacks.
     */
    private boolean hasPermission;
    /**
     * Request codes that onActivityResult uses to tell album results from camera results.
     */
    private final int START_ALBUM_REQUEST_CODE = 0x02;
    private final int CAMERA_WITH_DATA = 0x03;
    private final int CROP_RESULT_CODE = 0x04;
    private final int NICKNAME_RESULT = 0x05;
    /**
     * Localized meal label chosen in initView from FoodRecordActivity.currentMeal and sent as the
     * "meal" field.
     */
    private String foodMeal;
    /**
     * Camera output file name in the external storage root; startCapture sets it and the camera
     * result rebuilds the path from it.
     */
    public String TMP_PATH = "";
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Size of the picked picture in KB, rounded to two decimals, used to choose the compression
     * branch in dealPic.
     */
    private double picSize;
    /**
     * Message code sent to AddFoodRecordActivity's handler after a successful upload.
     */
    public static final int REFRESH_HEAD_UPLOAD = 1;
    private TextView tv_ok;
    /**
     * Whole-string match of one or more CJK ideographs, Latin letters or digits; for example
     * "apple2" passes and "apple pie" fails because of the space.
     */
    public static final String REG_ACCOUNT = "\\b^[\\u4E00-\\u9FA5A-Za-z0-9]+$\\b";
    /**
     * Digits only; "250" passes and "2.5" fails.
     */
    public static final String REG_WEIGHT = "\\b^[0-9]*$\\b";
    /**
     * Unit selectors that pick the divisor in FormetFileSize.
     */
    private final int SIZETYPE_B = 1;//获取文件大小单位为B的double值
    private final int SIZETYPE_KB = 2;//获取文件大小单位为KB的double值
    private final int SIZETYPE_MB = 3;//获取文件大小单位为MB的double值
    private final int SIZETYPE_GB = 4;//获取文件大小单位为GB的double值

    private TextView vReference[];
    /**
     * Lets only the keys 0 to 9 be typed while asking for a phone-style keypad; it is attached to
     * the weight and calorie fields, so signs and decimal points cannot be keyed in.
     */
    KeyListener keyListener = new NumberKeyListener() {
        @Override
        protected char[] getAcceptedChars() {
            char[] numberChars={'0','1','2','3','4','5','6','7','8','9'};
            return numberChars;
        }
        @Override
        public int getInputType() {
            return InputType.TYPE_CLASS_PHONE;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initView, because initView looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_custom_food);
        setStatusBarColor(R.id.tv_status_bar, 0);
        ViewManager.getInstance().addDietActivity(this);
        initView();
        //7.0版本的适配
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }else if(Build.VERSION.SDK_INT<23){
            // Below API 23 permissions are granted at install time, so the photo menu is enabled
            // at once; on newer systems it stays off until a permission callback sets the flag.
            hasPermission = true;
        }
        // Focuses the name field and shows the keyboard one second after creation.
        new Handler().postDelayed(new Runnable(){
                public void run() {
                    showInput(et_food_name);
                }
            }, 1000);
        initPermission(this);
    }

    private void initView() {
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        et_food_name =findViewById(R.id.et_food_name);
        et_food_weight =findViewById(R.id.et_food_weight);
        et_food_cal=findViewById(R.id.et_food_cal);

        ll_head_photo=findViewById(R.id.ll_head_photo);
        // On next, send or search with an empty name, returning true consumes the action so focus
        // stays put; otherwise the weight field's hint is cleared and false lets the default
        // action move focus on.
        et_food_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(et_food_name.getText().toString()) || et_food_name.getText().toString() == null) {
                        return true;
                    } else {
                        et_food_weight.setFocusable(true);
                        et_food_weight.setHint("");
                    }
                }
                return false;
            }
        });
        // The calorie field below follows the same pattern, except that it has no next field to
        // prepare.
        et_food_weight.setKeyListener(keyListener);
        et_food_weight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(et_food_weight.getText().toString()) || et_food_weight.getText().toString() == null) {
                        return true;
                    } else {
                        et_food_cal.setFocusable(true);
                        et_food_cal.setHint("");
                    }
                }
                return false;
            }
        });
        et_food_cal.setKeyListener(keyListener);
        et_food_cal.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if ("".equals(et_food_cal.getText().toString()) || et_food_cal.getText().toString() == null) {
                        return true;
                    }
                }
                return false;
            }
        });

        // Maps "0" to "3" onto the breakfast, lunch, dinner and snack strings; any other value
        // leaves foodMeal null and the header text unchanged.
        switch (FoodRecordActivity.currentMeal) {
            case "0":
                ll_head_photo.setText(getResources().getString(R.string.food_table_morning));
                foodMeal = getResources().getString(R.string.food_table_morning);
                break;
            case "1":
                ll_head_photo.setText(getResources().getString(R.string.food_table_lunch));
                foodMeal = getResources().getString(R.string.food_table_lunch);
                break;
            case "2":
                ll_head_photo.setText(getResources().getString(R.string.food_table_dinner));
                foodMeal = getResources().getString(R.string.food_table_dinner);
                break;
            case "3":
                ll_head_photo.setText(getResources().getString(R.string.food_table_snack));
                foodMeal = getResources().getString(R.string.food_table_snack);
                break;
        }

        iv_food_photo = findViewById(R.id.iv_food_photo);
        iv_food_photo.setOnClickListener(this);

        tv_ok=findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }
    /**
     * 调起输入法
     */
    public void showInput(EditText et) {
        // Focus is requested first so that the soft keyboard attaches to this field.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 隐藏输入法
     */
    public void hideKey(EditText et) {
        // Uses the field's window token, so any of the screen's fields would close the keyboard.
        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard opened on the name field before the screen closes.
        super.onBackPressed();
        hideKey(et_food_name);
        finish();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            hideKey(et_food_name);
            finish();
        } else if (id == R.id.iv_food_photo) {
            // checkPs runs before the flag is read; the menu is built lazily and set up with the
            // shared listener, and DialogDismiss clears it, so the next tap builds a new one.
            checkPs(this);
            if(hasPermission) {
                if (bottomMenuDialog == null) {
                    bottomMenuDialog = new BottomMenuDialog(this, R.style.BottomMenu, 0);
                    bottomMenuDialog.setListener(listener);
                }
                bottomMenuDialog.show();
            }
        } else if (id == R.id.tv_ok) {
            // Checks run in a fixed order and the first failure shows a toast and stops: name
            // present, at most 20 characters, allowed characters, weight and calories present,
            // numeric ranges, then digit-only patterns. For example, name "apple", weight "6000"
            // and calories "300" stop at the weight range.
            String food_name = et_food_name.getText().toString().trim();
            char[] charFoodName = food_name.toCharArray();
            String food_weight = et_food_weight.getText().toString().trim();
            String food_cal = et_food_cal.getText().toString().trim();

            if (food_name!=null && !"".equals(food_name)){
                // Counts UTF-16 chars, so a 20-character name passes and a 21-character one is
                // rejected.
                if (charFoodName.length > 20){
                    ToastUtils.showShortToast("食物名称长度小于20个字符");
                    return;
                }else if(!Pattern.matches(REG_ACCOUNT, food_name)){
                    ToastUtils.showShortToast("仅支持中英文、数字");
                    return;
                }

                if (food_weight==null || "".equals(food_weight)){
                    ToastUtils.showShortToast("请输入重量");
                    return;
                }

                if (food_cal==null || "".equals(food_cal)){
                    ToastUtils.showShortToast("请输入热量");
                    return;
                }

                // The key listener accepts only digits, so weight ranges over 0 to 5000 inclusive.
                // A very long digit string is reported as out of range.
                try {
                    if (Integer.parseInt(et_food_weight.getText().toString())<0 || 5000<Integer.parseInt(et_food_weight.getText().toString())){
                        ToastUtils.showShortToast("超出食物克数（0-5千克）");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("超出食物克数（0-5千克）");
                    return;
                }

                // Calories must lie between 0 and 10000 inclusive; "10001" is rejected, and a
                // digit string too long for an int fails to parse and shows the same toast.
                try {
                    if (Integer.parseInt(et_food_cal.getText().toString())<0 || 10000<Integer.parseInt(et_food_cal.getText().toString())){
                        ToastUtils.showShortToast("超出热量范围（0-10000千卡）");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("超出热量范围（0-10000千卡）");
                    return;
                }

                // Runs on the trimmed text after the range checks have already parsed the raw
                // text.
                if(!Pattern.matches(REG_WEIGHT, food_weight)){
                    ToastUtils.showShortToast("重量仅支持数字");
                    return;
                }

                if(!Pattern.matches(REG_WEIGHT, food_cal)){
                    ToastUtils.showShortToast("热量仅支持数字");
                    return;
                }

                // Reached only when every check passed, which addCustomFoodData depends on for its
                // integer parsing.
                addCustomFoodData();
            } else{
                ToastUtils.showShortToast("请输入食物名称");
            }
        }
    }

    /**
     * Each menu action first closes the menu, which also clears bottomMenuDialog, and then starts
     * the album or the camera.
     */
    private BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

        @Override
        public void photoCallBack() {
            DialogDismiss();
            startAlbum();
        }

        @Override
        public void keyBack() {
            DialogDismiss();
        }

        @Override
        public void cancle() {
            DialogDismiss();
        }

        // Declared on the listener object and never assigned in this listener.
        private File capturefile;

        @Override
        public void cameraCallBack() {
            DialogDismiss();
            startCapture();
        }
    };
    private void startAlbum() {
        // Tries ACTION_GET_CONTENT for any image first and falls back to ACTION_PICK on the
        // external image store when no app handles it; both deliver their result under
        // START_ALBUM_REQUEST_CODE.
        try {
            Intent intentFromAlbum = new Intent(Intent.ACTION_GET_CONTENT, null);
            intentFromAlbum.setType("image/*");
            startActivityForResult(intentFromAlbum, START_ALBUM_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intentFromAlbum = new Intent(Intent.ACTION_PICK, null);
                intentFromAlbum.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentFromAlbum, START_ALBUM_REQUEST_CODE);
            } catch (Exception acfe) {
                e.printStackTrace();
            }
        }
    }
    private void startCapture() {
        // Names the file "img_" plus the current millisecond count plus ".jpg", so each capture
        // gets a new file.
        TMP_PATH = "img_" + System.currentTimeMillis() + ".jpg";
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file instead of returning it in the result
        // intent, so onActivityResult reads it back from the same path.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TMP_PATH)));
        startActivityForResult(cameraIntent, CAMERA_WITH_DATA);
    }
    /**
     * Dismisses the menu and drops the reference, which is safe to call when no menu exists.
     */
    private void DialogDismiss() {
        if(bottomMenuDialog!=null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }
    //创建照片的名称
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // The quoted 'IMG' is literal text, so names take the form IMG_yyyyMMdd_HHmmss.jpg.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 创建文件
     *
     * @param parentPath
     * @param filename
     * @return
     */
    public File getFilePath(String parentPath, String filename) {

        // Joins the two strings without a separator, so parentPath must end in "/", as in "/dir/"
        // plus "a.jpg".
        makeFileDirectory(parentPath);
        File path = null;
        try {
            path = new File(parentPath + filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;

    }

    /**
     * 创建文件路径
     *
     * @param filepath
     */
    public static void makeFileDirectory(String filepath) {
        // mkdir creates only the last directory level, and any failure is swallowed.
        try {
            File file = new File(filepath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks and captures leave the current photo and file unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri;
        switch (requestCode) {
            case START_ALBUM_REQUEST_CODE://从相册取
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else {
                    if (photoUri == null) {
                        return;
                    }
                    uri = photoUri;
                }

                // Resolves the content URI to a file path through PictureUtil, because dealPic and
                // the upload work on paths.
                picPath = PictureUtil.getPath(AddCustomFoodActivity.this, uri);
                pic = PictureUtil.decodeFile(new File(picPath));
                dealPic(picPath);
                Log.e("yushan","START_ALBUM_REQUEST_CODE");
                break;
            case CAMERA_WITH_DATA://从相机取
                // Rebuilds the same path that startCapture gave the camera, which works only if
                // TMP_PATH has not changed since the capture.
                picPath = Environment.getExternalStorageDirectory() + "/" + TMP_PATH;
                pic = PictureUtil.decodeFile(new File(picPath));
                dealPic(picPath);
                Log.e("yushan","CAMERA_WITH_DATA");
                break;
        }
    }
    /**
     * Decodes the picture again; if it cannot be decoded, the view and the upload file keep their
     * previous values.
     */
    public void dealPic(String path) {
        Bitmap bt = BitmapFactory.decodeFile(path);
        if (null != bt) {
            //处理照片被旋转
            int digree = PictureUtil.readPictureDegree(path);
            Bitmap rotated = PictureUtil.rotaingImageView(digree, bt);
            iv_food_photo.setImageBitmap(rotated);
            try {
                // Size is measured on the original file, not on the rotated bitmap; for example
                // 51200 bytes gives 50.00 KB, which takes the smaller branch, and 122880 bytes
                // gives 120.00 KB and is recompressed.
                picSize = FormetFileSize(getFileSize(new File(path)),SIZETYPE_KB);
                Log.e("yushan","picSize" + 1 + ":" + picSize);
                // Pictures over 50 KB are recompressed. Smaller ones are written to a new file in
                // the cache folder after the rotation.
                if (picSize > 50) {
                    file = PictureUtil.compressImage2File(rotated, 50);
                } else {
                    file = PictureUtil.saveCompressFile(rotated, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 100; from API 33 on, three entries of request13Permissions
        // must all be granted, and below that two entries of requestPermissions.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[1]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[4]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[5]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                    // When any of the three may no longer show a rationale, the
                    // permission_save_pic message appears only from the second such denial on,
                    // because VariableUtil's refusePermission flag is set after the first.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[1]) || !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[4]) || !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[5])) {
                        if (VariableUtil.getInstance().refusePermission) {
                            PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_pic));
                        }
                        VariableUtil.getInstance().refusePermission = true;
                    }
                }
            } else {
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[1]) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[4]) == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    hasPermission = false;
                }
            }
        }
    }

    @Override
    public void openPermission(List<String> permissions) {
        // An empty list enables the photo menu at once.
        boolean hasSomePermission = permissions.size() > 0 ? false : true;
        if (!hasSomePermission) {
            // A list holding neither entry 1 nor entry 4 also enables it; otherwise a message is
            // shown when neither may show a rationale, and the two permissions are requested one
            // by one when they can.
            hasSomePermission = !permissions.contains(PermissionUtils.requestPermissions[1]) && !permissions.contains(PermissionUtils.requestPermissions[4]);
            if (!hasSomePermission) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[1]) && !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[4])) {
                    PermissionUtils.getInstance().showMessageOKCancel(this, getResources().getString(R.string.permission_save_camera));
                } else {
                    PermissionUtils.requestPermission(this, 1);
                    PermissionUtils.requestPermission(this, 4);
                }
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> permissions) {
        boolean hasSomePermission = permissions.size() > 0 ? false : true;
        if (!hasSomePermission) {
            // Any of entries 1, 4, 5 or 6 in the list leads to a single request for entries 1, 4
            // and 5 together; a list with none of them enables the photo menu.
            hasSomePermission = !(permissions.contains(PermissionUtils.request13Permissions[1])
                    || permissions.contains(PermissionUtils.request13Permissions[4])
                    || permissions.contains(PermissionUtils.request13Permissions[5])
                    || permissions.contains(PermissionUtils.request13Permissions[6])
            );
            if (!hasSomePermission) {
                List<String> permissionsRequstList = new ArrayList<String>();
                permissionsRequstList.add(PermissionUtils.request13Permissions[1]);
                permissionsRequstList.add(PermissionUtils.request13Permissions[4]);
                permissionsRequstList.add(PermissionUtils.request13Permissions[5]);
                PermissionUtils.requestSomePermissions(this, permissionsRequstList);
            } else {
                hasPermission = true;
            }
        } else {
            hasPermission = true;
        }
    }
    //添加自定义食物数据
    public void addCustomFoodData () {
        // Re-reads the fields instead of receiving them from onClick, so it must only run after
        // onClick's validation, or parseInt can throw.
        final String food_name =et_food_name.getText().toString().trim();
        final String food_weight =et_food_weight.getText().toString().trim();
        final String food_cal =et_food_cal.getText().toString().trim();
        final int weight = Integer.parseInt(food_weight);
        // 重量为0时无法计算单位热量
        final String value_num = weight == 0 ? "0" : String.valueOf((float) Integer.parseInt(food_cal) / weight);

        Map<String, Object> map = new HashMap<>();
        if (file != null && file.exists()) {
            // The part key places a quoted filename parameter after the foodPic field name, taken
            // from the original picture path and not from the compressed file.
            map.put("foodPic\"; filename=\"" + new File(picPath).getName(), file);
        }
        // Date and meal come from FoodRecordActivity's static state, so that screen must have set
        // them.
        map.put("date",FoodRecordActivity.currentDate);
        map.put("name",food_name);
        map.put("num",food_weight);
        map.put("kcal",food_cal);
        map.put("meal",foodMeal);
        map.put("addRecord","2");

        ApiImpl api = new ApiImpl();
        api.addCustomFoodData(new BaseCallBack<UploadCustomFoodResponse>(this) {
            @Override
            public void onSuccess(UploadCustomFoodResponse uploadCustomFoodResponse) {
                // Server ID and image path of the new food go into the local bean, so the plate
                // list refers to the uploaded record.
                String fid=uploadCustomFoodResponse.getFid();
                String imgpath=uploadCustomFoodResponse.getImgpath();
                Log.e("自定义食物   ",fid+"  "+imgpath);
                // Builds a CustomFoodBean, round-trips it through Gson into a map and wraps it
                // with weight and calories in a SingleFoodAddBean on the shared add list.
                Map<String, Object> mapEnd = JsonUtil.GsonToMap(JsonUtil.GsonString(
                        new CustomFoodBean(fid,food_name,imgpath,"","",food_cal,food_weight,value_num,"1")));
                PlateFoodListUtil.getInstance().addList.add(new SingleFoodAddBean(mapEnd,food_weight,food_cal));

                // Depends on AddFoodRecordActivity having set its static mContext before this
                // screen uploads.
                AddFoodRecordActivity.mContext.handler.sendEmptyMessage(AddCustomFoodActivity.REFRESH_HEAD_UPLOAD);
                SimpleHUD.dismiss();

                // Broadcasts the "Food:CheckInActivity" action, then finishes this screen and
                // starts AddFoodRecordActivity again.
                Intent intent = new Intent("Food:CheckInActivity");
                sendBroadcast(intent);
                finish();
                Intent intent1 = new Intent(AddCustomFoodActivity.this,AddFoodRecordActivity.class);
                startActivity(intent1);
            }
        }, this, map);



    }

    /**
     * 使用给文件的总大小，转换为其他单位的大小
     *
     * @param size 字节大小
     * @param sizeType 转换的单位
     * @return double值的size，不足1为0.00
     **/
    private double FormetFileSize(long size, int sizeType) {
        // US symbols keep '.' as the decimal separator, so Double.valueOf can parse the text in
        // any locale; for example 1536 bytes in KB gives "1.50", which becomes 1.5, and 512 bytes
        // gives ".50", which becomes 0.5.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        double fileSizeLong = 0;
        switch (sizeType) {
            case SIZETYPE_B:
                fileSizeLong = Double.valueOf(df.format((double) size));
                break;
            case SIZETYPE_KB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1024));
                break;
            case SIZETYPE_MB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1048576));
                break;
            case SIZETYPE_GB:
                fileSizeLong = Double.valueOf(df.format((double) size / 1073741824));
                break;
        }
        // An unknown sizeType falls through the switch and returns 0.
        return fileSizeLong;
    }
    /**
     * 获取文件的大小（字节），文件不存在时创建并返回0
     *
     * @param file     文件
     * @return 文件字节数
     **/
    private static long getFileSize(File file) throws Exception {
        long size;
        // A missing file is created empty and 0 is returned; if creation fails, the exception
        // reaches the caller, and dealPic catches it.
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                // The size is taken from available() on a fresh stream, which is read as the byte
                // count.
                size = fis.available();
            }
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
            return 0;
        }
        return size;
    }
}
