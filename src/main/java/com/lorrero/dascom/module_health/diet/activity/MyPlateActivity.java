/*
 * Shows the foods chosen for one meal, lets the user attach photos, and saves both to the server.
 * Foods arrive as a JSON list in the add_food_list extra and live in addListTemp. Photo paths live
 * in the static Bimp lists, which the photo grid adapter and the picture viewer also use. The
 * current meal and the repeat-check data come from the PlateFoodListUtil singleton. Saving first
 * posts the food records through upLoadFood, then on success uploads the pictures one at a time,
 * with mPlateHandler message 1021 chaining each upload to the next; after the last one the shared
 * lists are cleared and FoodRecordActivity is started.
 */
package com.lorrero.dascom.module_health.diet.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrero.dascom.lib_base.base.BaseActivity;
import com.lorrero.dascom.lib_base.base.ViewManager;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.Bimp;
import com.lorrero.dascom.lib_base.utils.FileUtils;
import com.lorrero.dascom.lib_base.utils.JsonUtil;
import com.lorrero.dascom.lib_base.utils.PermissionUtils;
import com.lorrero.dascom.lib_base.utils.PictureUtil;
import com.lorrero.dascom.lib_base.utils.PreferenceHelper;
import com.lorrero.dascom.lib_base.utils.StringUtils;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.utils.VariableUtil;
import com.lorrero.dascom.lib_base.widget.BottomMenuDialog;
import com.lorrero.dascom.lib_base.widget.MyGridView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_base.widget.prefecture.util.ImageMainActivity;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.PlateUpLoadFoodBean;
import com.lorrero.dascom.lib_http.response.SingleFoodAddBean;
import com.lorrero.dascom.lib_http.response.UpLoadFoodsRecResponse;
import com.lorrero.dascom.lib_http.response.UploadFoodPicResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.adapter.FoodPhotoAdapter;
import com.lorrero.dascom.module_health.diet.adapter.PlateFoodAdapter;
import com.lorrero.dascom.module_health.diet.utils.GsonUtil;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPlateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate before initView, so initData and the upload callbacks can
     * use it as a Context.
     */
    private MyPlateActivity mContext;
    /**
     * Whether the camera and storage permissions are granted; set by the permission callbacks
     * below and read when the add-photo tile is tapped. Below API 23 the tap sets it to true
     * directly.
     */
    private boolean hasPermission = false;
    private int userId;
    private ImageView iv_plate_back;
    private RelativeLayout rl_add_data, rl_no_add_data;
    private TextView go_add_food, continue_add_food, save_plate, total_heat_num, eating_time;
    private TextView selected_plate_food_num, repeat_text;
    /**
     * Foods on the plate, parsed from the intent extra; the same list object is handed to
     * PlateFoodAdapter and is re-read by mPlateHandler message 1.
     */
    public ArrayList<SingleFoodAddBean> addListTemp = new ArrayList<>();
    private ListView plate_food_listview;
    private PlateFoodAdapter plateFoodAdapter;
    //热量
    private int totalKcal;
    /**
     * Meal date copied from FoodRecordActivity.currentDate in initData and sent with every picture
     * upload.
     */
    private String foodDate;
    /**
     * Meal code for the server: currentMeal plus one, so meal "0" becomes "1" and "3" becomes "4";
     * stays null when currentMeal is null.
     */
    private String foodMeal;
    private MyGridView food_icon_grid_view;
    private FoodPhotoAdapter foodPhotoAdapter;
    /**
     * Meal label chosen in setEatingTime, forwarded to FoodPictureActivity when a picture is
     * opened.
     */
    private String foodName;
    private ArrayList<PlateUpLoadFoodBean> plateUpLoad;
    private BottomMenuDialog bottomMenuDialog;
    /**
     * Cap on queued pictures: camera and picker results are only appended while Bimp.drr holds
     * fewer than this many.
     */
    public static int MAX_UPLOAD_NUM = 9;
    /**
     * Request code for the camera intent; also matched in onActivityResult to clean up an
     * unfinished capture.
     */
    private final int CAMERA_WITH_DATA = 3;
    private String path;
    /**
     * MediaStore row created by startCapture for the camera to write into; used as the result when
     * the camera returns no data Uri.
     */
    private Uri photoUri;
    private File file;
    /**
     * Request code for the multi-picture picker ImageMainActivity.
     */
    private static final int PHOTO_PICKED_WITH_DATA = 3021;

    /**
     * Bottom sheet callbacks. Each one dismisses and drops the dialog first, so the next tap on
     * the add tile builds a fresh one with this listener.
     */
    private final BottomMenuDialog.CoverListener listener = new BottomMenuDialog.CoverListener() {

        @Override
        public void photoCallBack() {
            DialogDismis();
            Intent intent = new Intent(MyPlateActivity.this, ImageMainActivity.class);
            intent.putExtra("action-original", true);
            intent.putExtra("fromWhere", "ClubBroadcastDetailActivity");
            // The picker returns its choices as a Uri list under the result extra, read in
            // onActivityResult.
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);

        }

        @Override
        public void cancle() {
            DialogDismis();
        }

        @Override
        public void cameraCallBack() {
            DialogDismis();
            startCapture();
        }

        @Override
        public void keyBack() {
            DialogDismis();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plate);
        mContext = this;
        // initView must follow the mContext assignment, since it calls initData, which reads login
        // info through mContext.
        initView();
    }



    private void initView() {
        setStatusBarColor(R.id.tv_status_bar, Color.TRANSPARENT);
        ViewManager.getInstance().addDietActivity(this);
        iv_plate_back = (ImageView) findViewById(R.id.iv_plate_back);
        rl_add_data = (RelativeLayout) findViewById(R.id.rl_add_data);
        rl_no_add_data = (RelativeLayout) findViewById(R.id.rl_no_add_data);
        go_add_food = (TextView) findViewById(R.id.go_add_food);
        eating_time = (TextView) findViewById(R.id.eating_time);
        plate_food_listview = (ListView) findViewById(R.id.plate_food_listview);
        continue_add_food = (TextView) findViewById(R.id.continue_add_food);
        food_icon_grid_view = (MyGridView) findViewById(R.id.food_icon_grid_view);
        selected_plate_food_num = (TextView) findViewById(R.id.selected_plate_food_num);
        save_plate = (TextView) findViewById(R.id.save_plate);
        total_heat_num = (TextView) findViewById(R.id.total_heat_num);
        repeat_text = (TextView) findViewById(R.id.repeat_text);
        // Data setup runs only after every view is looked up, since it fills and toggles them.
        initData();
    }

    private void initData() {
        userId = LoginInfoSp.getInstance(mContext).getUserId();
        foodDate = FoodRecordActivity.currentDate;
        if (PlateFoodListUtil.getInstance().currentMeal != null) {
            foodMeal = String.valueOf(Integer.parseInt(PlateFoodListUtil.getInstance().currentMeal) + 1);
        }
        String add_food_list = getIntent().getStringExtra("add_food_list");

        // With no extra or an empty one, the list stays empty, the layouts keep their layout-file
        // state and no list adapter is attached.
        if (add_food_list == null || StringUtils.isEmpty(add_food_list)) {
        } else {
            Type userListType = new TypeToken<ArrayList<SingleFoodAddBean>>() {
            }.getType();
            Gson gson = new Gson();
            // Gson needs the TypeToken to rebuild SingleFoodAddBean elements rather than generic
            // maps.
            addListTemp = gson.fromJson(add_food_list, userListType);
            //判断集合是否为空
            if (!addListTemp.isEmpty()) {
                rl_add_data.setVisibility(View.VISIBLE);
                rl_no_add_data.setVisibility(View.GONE);
                // An orange save button marks that there is something to save; grey marks that
                // there is nothing.
                save_plate.setBackgroundColor(getResources().getColor(R.color.color_f58c28));
                selected_plate_food_num.setText(String.valueOf(addListTemp.size()));
                // totalKcal is still 0 here, so this sum starts from zero.
                setTotalKcal();
                plateFoodAdapter = new PlateFoodAdapter(this, addListTemp, rl_add_data, rl_no_add_data, save_plate);
                plate_food_listview.setAdapter(plateFoodAdapter);
                // Shows the repeat warning when this plate matches the foods already recorded for
                // the meal.
                sameJudgment(foodMeal);
            } else {
                rl_add_data.setVisibility(View.GONE);
                rl_no_add_data.setVisibility(View.VISIBLE);
                // Grey only when no picture is queued either, since pictures alone can still be
                // saved.
                if (Bimp.bmp.size() == 0) {
                    save_plate.setBackgroundColor(getResources().getColor(R.color.color_999999));
                }
            }
        }
        setEatingTime();
        iv_plate_back.setOnClickListener(this);
        continue_add_food.setOnClickListener(this);
        go_add_food.setOnClickListener(this);
        save_plate.setOnClickListener(this);

        foodPhotoAdapter = new FoodPhotoAdapter(this);
        food_icon_grid_view.setAdapter(foodPhotoAdapter);
        food_icon_grid_view.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // A position equal to Bimp.bmp.size(), one past the last picture, opens the add menu; any
        // other position opens that picture in the viewer.
        food_icon_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == Bimp.bmp.size()) {
                    // From API 23 permissions are checked through initPermission; earlier versions
                    // grant them at install, so the flag is simply set.
                    if (Build.VERSION.SDK_INT >= 23) {
                        initPermission(mContext);
                    } else {
                        hasPermission = true;
                    }
                    // Without permission the tap does nothing more.
                    if (hasPermission) {
                        if (bottomMenuDialog == null) {
                            bottomMenuDialog = new BottomMenuDialog(MyPlateActivity.this, R.style.BottomMenu, 0);
                            bottomMenuDialog.setListener(listener);
                        }
                        bottomMenuDialog.show();
                    }
                } else {
                    // Builds the viewer's list the same way sendPhotoData does: each queued path
                    // is mapped to a JPEG of the same base name under FileUtils.FILEPATH and kept
                    // only if PictureUtil.getImageSize reports under 8 * 1024.
                    List<String> mStrings = new ArrayList<>();
                    for (int j = 0; j < Bimp.drr.size(); j++) {
                        // For a path /x/y/dish.jpg this takes dish, the text between the last
                        // slash and the last dot.
                        String photoNames = Bimp.drr.get(j).substring(Bimp.drr.get(j).lastIndexOf("/") + 1, Bimp.drr.get(j).lastIndexOf("."));
                        long ImageSize = PictureUtil.getImageSize(FileUtils.FILEPATH + photoNames + ".JPEG");
                        if (ImageSize < 8 * 1024) {
                            mStrings.add(FileUtils.FILEPATH + photoNames + ".JPEG");
                        }
                    }
                    String mGsonString = GsonUtil.GsonString(mStrings);
                    // The list goes to the viewer through preferences, under a per-user key of
                    // PictureData: plus the user id, not in the intent.
                    PreferenceHelper.put(MyPlateActivity.this, "food_diet", "PictureData:" + LoginInfoSp.getInstance(MyPlateActivity.this).getUserId(), mGsonString);
                    // Request 1203 comes back with select and deletePos when the viewer deletes a
                    // picture.
                    MyPlateActivity.this.startActivityForResult(new Intent(MyPlateActivity.this, FoodPictureActivity.class).putExtra("fromWhere", "CheckInActivity").putExtra("photoPosition", position).putExtra("photoSum", "" + Bimp.bmp.size()).putExtra("foodName", foodName), 1203);
                }
            }
        });
    }

    /**
     * Maps currentMeal codes "0" to "3" to the breakfast, lunch, dinner and snack labels; any
     * other code leaves both the label and foodName unchanged.
     */
    private void setEatingTime() {
        switch (PlateFoodListUtil.getInstance().currentMeal) {
            case "0":
                eating_time.setText(getResources().getString(R.string.food_table_morning));
                foodName = getResources().getString(R.string.food_table_morning);
                break;
            case "1":
                eating_time.setText(getResources().getString(R.string.food_table_lunch));
                foodName = getResources().getString(R.string.food_table_lunch);
                break;
            case "2":
                eating_time.setText(getResources().getString(R.string.food_table_dinner));
                foodName = getResources().getString(R.string.food_table_dinner);
                break;
            case "3":
                eating_time.setText(getResources().getString(R.string.food_table_snack));
                foodName = getResources().getString(R.string.food_table_snack);
                break;
        }
    }

    /**
     * Adds each food's getFinalCal, parsed as an int, onto totalKcal and shows it with the
     * kilocalorie unit; an empty list sets it to 0. Example: foods of 120 and 80 starting from 0
     * show 200.
     */
    private void setTotalKcal() {
        if (addListTemp.size() > 0) {
            for (int i = 0; i < addListTemp.size(); i++) {
                int calKcal = Integer.parseInt(addListTemp.get(i).getFinalCal());
                totalKcal += calKcal;
            }
        } else {
            totalKcal = 0;
        }
        total_heat_num.setText(totalKcal + "千卡");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back, continue adding and go-add all just finish this screen.
        if (id == R.id.iv_plate_back) {
            finish();
        } else if (id == R.id.continue_add_food) {
            finish();
        } else if (id == R.id.save_plate) {
            // Nothing is saved when there are no foods and no pictures.
            if (addListTemp.size() == 0 && Bimp.bmp.size() == 0) {
                return;
            }
            // With pictures only, the food record is skipped and the pictures are uploaded. With
            // foods, upLoadFood runs first and starts the picture upload once the server answers
            // res 1.
            if (addListTemp.size() == 0 && Bimp.bmp.size() != 0) {
                sendPhotoData();

            } else {
                upLoadFood();
            }

        } else if (id == R.id.go_add_food) {
            finish();
        }
    }

    /**
     * Index into mStrings of the picture being uploaded; reset in sendPhotoData and advanced by
     * message 1021.
     */
    private int mUpload = 0;

    /**
     * Sends the plate as one request: each food becomes a PlateUpLoadFoodBean of food id, final
     * weight, final calories and the iscustomize flag, serialized to JSON under foodsData.
     */
    private void upLoadFood() {
        plateUpLoad = new ArrayList<>();
        for (int i = 0; i < addListTemp.size(); i++) {
            String foodId = (String) addListTemp.get(i).getAddFoodData().get("foodId");
            String iscustomize = (String) addListTemp.get(i).getAddFoodData().get("iscustomize");
            String finalWeight = addListTemp.get(i).getFinalWeight();
            String finalCal = addListTemp.get(i).getFinalCal();
            // A food map without iscustomize is sent as "0".
            if (iscustomize != null) {
                plateUpLoad.add(new PlateUpLoadFoodBean(foodId, finalWeight, finalCal, iscustomize));
            } else {
                plateUpLoad.add(new PlateUpLoadFoodBean(foodId, finalWeight, finalCal, "0"));
            }
        }
        String upLoadFoodsData = JsonUtil.GsonString(plateUpLoad);
        Map<String, Object> basePhpRequest = HttpReqParaCommon.getBasePhpRequest(mContext);
        basePhpRequest.put("userid", userId);
        // The date is read from FoodRecordActivity at send time, while picture uploads use
        // foodDate captured in initData.
        basePhpRequest.put("foodDate", FoodRecordActivity.currentDate);
        basePhpRequest.put("foodMeal", foodMeal);
        basePhpRequest.put("foodsData", upLoadFoodsData);
        Log.e("上传食物参数  ", userId + "");
        Log.e("上传食物参数  ", FoodRecordActivity.currentDate + "");
        Log.e("上传食物参数  ", foodMeal + "");
        Log.e("上传食物参数  ", upLoadFoodsData + "");

        new ApiImpl().upLoadFoodRec(new BaseCallBack<UpLoadFoodsRecResponse>(mContext) {
            @Override
            public void onSuccess(UpLoadFoodsRecResponse response) {
                Log.e("上传餐盘   ", "上传成功");
                // Pictures are only uploaded after the server reports res 1; otherwise the screen
                // stays open and nothing more happens.
                if (response.getRes() == 1) {
                    sendPhotoData();
                }
            }
        }, basePhpRequest);
    }

    /**
     * Result of the last sameJudgment loop; true only when every plate food id was found in the
     * meal's recorded ids.
     */
    private boolean isFoodIdSame = false;

    /**
     * Shows a repeat warning when the plate holds exactly PlateFoodListUtil.mealFoodNum foods,
     * every food id is contained in mealFoodIdString and mealChenckRepeat is set. Meal "4", the
     * snack, is never checked, and only codes "0" to "2" have a warning text.
     */
    public void sameJudgment(String foodMeal) {
        if (!"4".equals(foodMeal)) {
            if (addListTemp.size() == PlateFoodListUtil.getInstance().mealFoodNum) {
                for (int i = 0; i < addListTemp.size(); i++) {
                    String foodId = (String) addListTemp.get(i).getAddFoodData().get("foodId");
                    // The loop stops at the first id not found, leaving the flag false.
                    if (PlateFoodListUtil.getInstance().mealFoodIdString.contains(foodId)) {
                        isFoodIdSame = true;
                    } else {
                        isFoodIdSame = false;
                        break;
                    }
                }
            } else {
                isFoodIdSame = false;
            }
            Log.e("上传食物参数sameJudgment  ", PlateFoodListUtil.getInstance().mealChenckRepeat + "  ");
            // The warning is only shown here; message 1 of mPlateHandler hides it before checking
            // again.
            if (PlateFoodListUtil.getInstance().mealChenckRepeat && isFoodIdSame) {
                repeat_text.setVisibility(View.VISIBLE);
                switch (PlateFoodListUtil.getInstance().currentMeal) {
                    case "0":
                        repeat_text.setText(getResources().getString(R.string.check_repeat_morning));
                        break;
                    case "1":
                        repeat_text.setText(getResources().getString(R.string.check_repeat_lunch));
                        break;
                    case "2":
                        repeat_text.setText(getResources().getString(R.string.check_repeat_dinner));
                        break;
                }
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        foodPhotoAdapter.update();
        if (Bimp.bmp.size() > 0 || Bimp.drr.size() > 0) {
            save_plate.setBackgroundColor(getResources().getColor(R.color.color_f58c28));
        } else {
            // Grey only when both the plate and the picture lists are empty; with foods but no
            // pictures the colour is left as it is.
            if (addListTemp.size() == 0 && Bimp.bmp.size() == 0) {
                save_plate.setBackgroundColor(getResources().getColor(R.color.color_999999));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("ActivityResult返回   ", resultCode + " ");
        // The row inserted for a capture that did not finish is removed.
        if (requestCode == CAMERA_WITH_DATA && resultCode != RESULT_OK && photoUri != null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
        }
        // For the camera, the Uri the camera returned is used, else the MediaStore row from
        // startCapture, else nothing is done.
        switch (requestCode) {
            case CAMERA_WITH_DATA:
                Uri uri;
                if (data != null && data.getData() != null) {
                    uri = data.getData();
                } else {
                    if (photoUri != null) {
                        uri = photoUri;
                    } else {
                        // Reached when the capture failed and its row was already deleted above.
                        return;
                    }
                }
                path = PictureUtil.getPath(this, uri);
                if (path == null) {
                    return;
                }
                // Pictures beyond MAX_UPLOAD_NUM are dropped. A resultCode other than
                // RESULT_OK means no new picture was taken.
                if (Bimp.drr.size() < MAX_UPLOAD_NUM) {
                    if (resultCode != RESULT_OK) { // 得到新图片
                        return;
                    }
                    // A leading slash is added to the resolved path before it is queued.
                    path = "/" + path;
                    Log.v("TAG", "path:" + path);
                    Bimp.drr.add(path);
                }
                break;
            case PHOTO_PICKED_WITH_DATA:
                // A cancelled pick returns no data. Each returned Uri's path is appended until
                // MAX_UPLOAD_NUM is reached, and the rest are ignored.
                if (data != null) {
                    ArrayList<Uri> list = data.getParcelableArrayListExtra("result");
                    for (int i = 0; i < list.size(); i++) {
                        if (Bimp.drr.size() < MAX_UPLOAD_NUM) {
                            Log.v("TAG", "paths:" + list.get(i).getPath());
                            Bimp.drr.add(list.get(i).getPath());
                        }
                    }
                }
                break;
            // Result of FoodPictureActivity; only a delete is acted on.
            case 1203:
                if (data == null) {
                    return;
                }
                String sele = data.getStringExtra("select");
                String deletePos = data.getStringExtra("deletePos");
                if ("delete".equals(sele) && data != null) {//删除选中照片地址
                    // deletePos is a decimal index; the same index is removed from both picture
                    // lists so they stay aligned, and Bimp.max is lowered by one.
                    Bimp.bmp.remove(Integer.parseInt(deletePos));
                    Bimp.drr.remove(Integer.parseInt(deletePos));
                    Bimp.max--;
                    // A new adapter is set so the grid redraws without the removed picture.
                    foodPhotoAdapter = new FoodPhotoAdapter(this);
                    food_icon_grid_view.setAdapter(foodPhotoAdapter);
                    foodPhotoAdapter.update();
                    if (Bimp.bmp.size() == 0 && addListTemp.size() == 0) {
                        save_plate.setBackgroundColor(getResources().getColor(R.color.color_999999));
                    } else if (Bimp.bmp.size() > 0) {
                        save_plate.setBackgroundColor(getResources().getColor(R.color.color_f58c28));
                    }
                }
                break;
        }
    }

    /**
     * Does nothing when no dialog exists; nulling it makes the next add tap create a new one.
     */
    private void DialogDismis() {
        if (bottomMenuDialog != null) {
            bottomMenuDialog.dismiss();
            bottomMenuDialog = null;
        }
    }

    /**
     * Creates an empty MediaStore image row titled by getPhotoFileName and asks the camera to
     * write into it; the row's Uri is kept in photoUri for onActivityResult. Without mounted
     * external storage only a toast is shown.
     */
    public void startCapture() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // check sdcard.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, getPhotoFileName());
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } else {
            ToastUtils.showShortToast("手机没有sd卡");
        }
    }

    /**
     * Gives IMG_ followed by the date as yyyyMMdd, an underscore, the time as HHmmss and .jpg; the
     * quotes keep IMG literal in the pattern.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Ensures the directory exists through makeFileDirectory, then returns a File for path plus
     * fileName; path must end with a separator because the two are joined directly.
     */
    public File getFilePath(String path, String fileName) {
        File file = null;
        makeFileDirectory(path);
        try {
            file = new File(path + fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * File.mkdir creates only the last directory level, so a missing parent leaves it uncreated;
     * any exception is ignored.
     */
    public void makeFileDirectory(String path) {
        try {
            File file = null;
            file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Local JPEG paths chosen for upload by sendPhotoData and walked in order by message 1021.
     */
    private List<String> mStrings = new ArrayList<>();

    /**
     * Resets upload progress, rebuilds mStrings from Bimp.drr with the same size filter as the
     * grid click, then starts the first upload. The second argument of uploadFoodPic is "1" when
     * that upload is the last, so a single picture finishes at once.
     */
    private void sendPhotoData() {
        mStrings.clear();
        mUpload = 0;
        picUrl = "";
        for (int i = 0; i < Bimp.drr.size(); i++) {
            String photoNames = Bimp.drr.get(i).substring(Bimp.drr.get(i).lastIndexOf("/") + 1, Bimp.drr.get(i).lastIndexOf("."));
            long ImageSize = PictureUtil.getImageSize(FileUtils.FILEPATH + photoNames + ".JPEG");
            if (ImageSize < 8 * 1024) {
                mStrings.add(FileUtils.FILEPATH + photoNames + ".JPEG");
            }
        }
        // When no picture passes the filter, the save is treated as complete: the shared meal
        // state is cleared and the record screen opened.
        if (mStrings.size() == 0) {
            Intent intent = new Intent("Food:CheckInActivity");
            sendBroadcast(intent);
            PlateFoodListUtil.getInstance().addList.clear();
            finish();
            SimpleHUD.showSuccessMessage(MyPlateActivity.this, "添加成功");
            Bimp.drr.clear();
            Bimp.bmp.clear();
            Bimp.max = 0;
            PlateFoodListUtil.getInstance().positionList.clear();
            PlateFoodListUtil.getInstance().mealFoodIdString = null;
            PlateFoodListUtil.getInstance().mealFoodNum = 0;
            PlateFoodListUtil.getInstance().mealChenckRepeat = false;
            startActivity(new Intent(this, FoodRecordActivity.class));
        } else if (mStrings.size() == 1) {
            SimpleHUD.showUploadMessage(MyPlateActivity.this, "上传中", true);
            uploadFoodPic(mStrings.get(mUpload), "1", "");
        } else {
            SimpleHUD.showUploadMessage(MyPlateActivity.this, "上传中", true);
            uploadFoodPic(mStrings.get(mUpload), "0", "");
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity, the main thread, so messages
     * sent from upload callbacks update views there.
     */
    public Handler mPlateHandler = new Handler(Looper.myLooper()) {
        // 1: plate contents changed; 1021: one picture uploaded, continue with the next
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (repeat_text.getVisibility() == View.VISIBLE) {
                        repeat_text.setVisibility(View.GONE);
                    }
                    sameJudgment(foodMeal);
                    plateFoodAdapter.notifyDataSetChanged();
                    selected_plate_food_num.setText(String.valueOf(addListTemp.size()));
                    // setTotalKcal adds onto totalKcal, so it is zeroed before the recount.
                    totalKcal = 0;
                    setTotalKcal();
                    // Passes the change on to AddFoodRecordActivity through its static mContext
                    // handler as message 1.
                    AddFoodRecordActivity.mContext.handler.sendEmptyMessage(1);
                    break;
                case 1021:
                    // Example with three pictures A, B, C: A is sent with status 0. Its url a
                    // gives mUpload 1, which is not the last, so picUrl becomes "a;" and B goes
                    // with status 0. B's url b gives mUpload 2, the last, so picUrl becomes "a;b"
                    // and C goes with status 1 and that picUrl. With two pictures, url a gives
                    // mUpload 1, so B goes with status 1 and picUrl "a".
                    mUpload++;
                    if (mStrings.size() >= 2) {
                        if (mUpload == mStrings.size() - 1) {
                            picStatus = "1";
                            picUrl += msg.getData().get("picurl");
                            uploadFoodPic(mStrings.get(mUpload), picStatus, picUrl);
                        } else {
                            picStatus = "0";
                            picUrl = msg.getData().get("picurl") + ";" + picUrl;
                            uploadFoodPic(mStrings.get(mUpload), picStatus, "");
                        }
                    } else {
                        SimpleHUD.showSuccessMessage(MyPlateActivity.this, "添加成功");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent("Food:CheckInActivity");
                                mContext.sendBroadcast(intent);
                                PlateFoodListUtil.getInstance().addList.clear();
                                finish();
                                Bimp.drr.clear();
                                Bimp.bmp.clear();
                                Bimp.max = 0;
                                startActivity(new Intent(MyPlateActivity.this, FoodRecordActivity.class));
                            }
                        }, 1000);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Status sent with the current upload: "1" for the last picture, "0" before it.
     */
    private String picStatus;
    /**
     * Urls of earlier pictures, joined by ; and sent with the last upload.
     */
    private String picUrl = "";

    /**
     * Decodes the file, rotates it by the degree PictureUtil reads from it, compresses it to a
     * file with the 3 * 1024 setting and posts it with the meal date and code. mCyclShow "1" marks
     * the last picture, whose completion ends the flow; any other value makes completion post
     * message 1021 with the returned picurl.
     */
    public void uploadFoodPic(String path, String mCyclShow, String picUrl) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            int degree = PictureUtil.readPictureDegree(path);
            bitmap = PictureUtil.rotaingImageView(degree, bitmap);
            file = PictureUtil.compressImage2File(bitmap, 3 * 1024);
        } else {
            SimpleHUD.dismiss();
            return;
        }
        // The key joins the field name foodPic and a quoted filename attribute holding the
        // original file name.
        String sub_key = "foodPic\";" + " filename=\"" + new File(path).getName();
        HashMap<String, Object> fileParams = new HashMap<>();
        fileParams.put(sub_key, file);
        fileParams.put("foodDate", foodDate);
        fileParams.put("foodMeal", foodMeal);
        fileParams.put("foodDes", "");
        fileParams.put("picStatus", mCyclShow);
        fileParams.put("picUrl", picUrl);
        new ApiImpl().uploadFoodPic(new CallBack<UploadFoodPicResponse>(this) {
            // Response from onNext serialized back to JSON, read in onComplete to get picurl.
            private String json;

            @Override
            public void onError(Throwable e) {
                Log.e("投稿  ", e + "  ");
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                // The one-second delay lets the success message show before the screen closes and
                // the shared meal state is reset.
                if ("1".equals(mCyclShow)) {
                    SimpleHUD.dismiss();
                    SimpleHUD.showSuccessMessage(MyPlateActivity.this, "添加成功");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent("Food:CheckInActivity");
                            mContext.sendBroadcast(intent);
                            PlateFoodListUtil.getInstance().addList.clear();
                            finish();
                            Bimp.drr.clear();
                            Bimp.bmp.clear();
                            Bimp.max = 0;
                            PlateFoodListUtil.getInstance().positionList.clear();
                            PlateFoodListUtil.getInstance().mealFoodIdString = null;
                            PlateFoodListUtil.getInstance().mealFoodNum = 0;
                            PlateFoodListUtil.getInstance().mealChenckRepeat = false;
                            startActivity(new Intent(MyPlateActivity.this, FoodRecordActivity.class));
                        }
                    }, 1000);

                } else {
                    if (!"".equals(json)) {
                        Map<String, Object> stringObjectMap = JsonUtil.GsonToMap(json);
                        String picurl = (String) stringObjectMap.get("picurl");

                        Message message = new Message();
                        message.what = 1021;
                        Bundle bundle = new Bundle();
                        bundle.putString("picurl", picurl);
                        message.setData(bundle);
                        mPlateHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onNext(UploadFoodPicResponse response) {
                json = JsonUtil.GsonString(response);
            }
        }, mContext, fileParams);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 100 on API 33 and above, indices 1, 4 and 5 of request13Permissions must all
        // be granted; below that, indices 1 and 4 of requestPermissions.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[1]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[4]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, PermissionUtils.request13Permissions[5]) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    //权限没有被允许
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[1]) && ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[4]) && ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.request13Permissions[5]))) {
                        //权限被禁止弹窗
                        if (VariableUtil.getInstance().refusePermission) {
                            PermissionUtils.getInstance().showMessageOKCancel(this, this.getResources().getString(R.string.permission_save_pic));
                        }
                        VariableUtil.getInstance().refusePermission = true;
                    }
                } else {
                    hasPermission = true;
                }
            } else {
                if (ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[1]) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, PermissionUtils.requestPermissions[4]) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    PermissionUtils.getInstance().showMessageOKCancel(this, this.getResources().getString(R.string.permission_save_camera));
                } else {
                    hasPermission = true;
                }
            }
        }
    }

    @Override
    public void openPermission(List<String> permissions) {
        if (permissions.size() > 0) {
            boolean b = true;
            for (String string : permissions) {
                if (PermissionUtils.requestPermissions[1].equals(string) || permissions.contains(PermissionUtils.requestPermissions[4])) {
                    b = false;
                }
            }
            if (b) {
                hasPermission = true;
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[1]) && !ActivityCompat.shouldShowRequestPermissionRationale(this, PermissionUtils.requestPermissions[4])) {
                    PermissionUtils.getInstance().showMessageOKCancel(this, this.getResources().getString(R.string.permission_save_camera));
                } else {
                    PermissionUtils.requestPermission(this, 1);
                    PermissionUtils.requestPermission(this, 4);
                }
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    public void openPermissionAndroid13(List<String> permissions) {
        if (permissions.size() > 0) {
            boolean b = true;
            for (String string : permissions) {
                if (PermissionUtils.request13Permissions[1].equals(string) || permissions.contains(PermissionUtils.request13Permissions[4]) || permissions.contains(PermissionUtils.request13Permissions[5])) {
                    b = false;
                }
            }
            if (b) {
                hasPermission = true;
            } else {
                List<String> mDeniedPermissions = new ArrayList<>();
                mDeniedPermissions.add(PermissionUtils.request13Permissions[1]);
                mDeniedPermissions.add(PermissionUtils.request13Permissions[4]);
                mDeniedPermissions.add(PermissionUtils.request13Permissions[5]);
                PermissionUtils.requestSomePermissions(this, mDeniedPermissions);
            }
        } else {
            hasPermission = true;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending handler messages so that a late 1021 does not start another upload after
        // the activity is gone.
        mPlateHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
