/*
 * Shows a bottom-sheet dialog in which the user picks an amount of one food and turns it into a
 * diet entry. Three wheels cover three kinds of unit: fists, the food's main unit, and the other
 * units the server returns. Each wheel's listener works out the same trio of values, finalWeight,
 * finalCal and finalFist, and the unit list's click handler decides which wheel is visible. When
 * the add button is pressed, the result is routed by the caller tag given to the constructor. It
 * may replace an entry in the plate activity's list, edit a saved record on the server, or be
 * merged into the shared add list of the add-record screen. Each route caps the stored weight at
 * 5000 and, when capping, sets the calories to the factor times 5000.
 */
package com.lorrero.dascom.module_health.diet.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrero.dascom.lib_base.glideutils.GlideUtils;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.ToastUtils;
import com.lorrero.dascom.lib_base.widget.PingFangSCTextView;
import com.lorrero.dascom.lib_base.widget.SimpleHUD;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.AddFoodDialogBean;
import com.lorrero.dascom.lib_http.response.FoodUnitsResponse;
import com.lorrero.dascom.lib_http.response.SetFoodRecordDataResponse;
import com.lorrero.dascom.lib_http.response.SingleFoodAddBean;
import com.lorrero.dascom.lib_http.response.UploadCustomFoodResponse;
import com.lorrero.dascom.lib_http.response.UploadFoodRecordDataResponse;
import com.lorrero.dascom.lib_http.result.BaseCallBack;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.DataParseUtil;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_health.R;
import com.lorrero.dascom.module_health.diet.activity.AddFoodRecordActivity;
import com.lorrero.dascom.module_health.diet.activity.CheckInActivity;
import com.lorrero.dascom.module_health.diet.activity.FoodRecordActivity;
import com.lorrero.dascom.module_health.diet.activity.MyPlateActivity;
import com.lorrero.dascom.module_health.diet.adapter.UnitSelectAdapter;
import com.lorrero.dascom.module_health.diet.utils.PlateFoodListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFoodDialog extends Dialog implements View.OnClickListener{
    /**
     * Fist wheel position in tenths of a fist, derived from a weight so the fist wheel can be
     * re-centred.
     */
    private int changeWeight;
    /**
     * Whole-unit total from the fist wheel: the wheel value times unitWeight, rounded.
     */
    private int totalWeight;
    private final WeightWheelView wwv_mater;
    private final WeightWheelStyle2View wwv_mater_style2;
    private final WeightWheelStyle3View wwv_mater_style3;
    private final Context mContext;
    private final Map<String, Object> mFoodData;
    private final String mFromWhere;
    private final TextView add_food_table,tv_total_cal;
    private final PingFangSCTextView tv_food_weight;
    /**
     * Rounded calories for the current selection; it stays null until a wheel listener runs.
     */
    private String finalCal;
    /**
     * Stays at "0" until a wheel reports, and onClick treats "0" together with finalFist "0.0" as
     * nothing chosen.
     */
    private String finalWeight="0";
    private String finalFist="0.0";
    /**
     * Backing list shared with listAdapter; each bean's status 1 marks the selected unit and 0 the
     * rest.
     */
    private final ArrayList<AddFoodDialogBean> unitList;
    private UnitSelectAdapter listAdapter;
    private String chooseWeight;
    private String foodUnit;//"类似：斤"、"克"、"升"、"杯"
    private FoodUnitsResponse foodUnits;
    /**
     * Read once here from the meal that FoodRecordActivity currently holds, so later changes there
     * do not affect this dialog.
     */
    private final String foodMeal;
    private final int userId;
    public FoodCalChangeListener listener;
    /**
     * Only the value "1" is treated as a custom food, which has no unit list from the server.
     */
    private String isCustomize="";//自定义食物标志（0为非自定义，1为自定义）
    /**
     * Index in MyPlateActivity.addListTemp that is replaced when the dialog was opened from the
     * plate screen.
     */
    private final int positon;
    /**
     * Set when the picked food's foodId matches an entry already in the shared add list, so the
     * entry is merged instead of appended.
     */
    private boolean isSame = false;
    /**
     * Screen coordinates passed on to the add-record screen to start its flying-food animation;
     * null skips that animation.
     */
    private final int[] startLocation;


    public void setListener(FoodCalChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the whole view at once, and the order of steps matters: the adapter must exist before
     * the item-click listener and the caller-specific branches below use it.
     */
    public  AddFoodDialog(Context mContext, Map<String,Object> foodData, int positon, int mThemeResId, String fromWhere, int []startLocation) {
        super(mContext, mThemeResId);
        // The window is fetched before setContentView and is styled at the end of the constructor.
        Window window = getWindow();

        this.mContext=mContext;
        this.mFoodData=foodData;
        this.positon = positon;
        this.mFromWhere = fromWhere;
        this.startLocation = startLocation;
        View view= LayoutInflater.from(mContext).inflate(R.layout.bottom_add_food,null);
        tv_total_cal=view.findViewById(R.id.tv_total_cal);
        TextView tv_food_name=view.findViewById(R.id.tv_food_name);
        add_food_table=view.findViewById(R.id.add_food_table);
        tv_food_weight=view.findViewById(R.id.tv_food_weight);
        ImageView iv_food_photo=view.findViewById(R.id.iv_food_photo);
        RecyclerView unit_recyclerView=view.findViewById(R.id.unit_recyclerView);
        wwv_mater=view.findViewById(R.id.wwv_mater);
        wwv_mater_style2=view.findViewById(R.id.wwv_mater_style2);
        wwv_mater_style3=view.findViewById(R.id.wwv_mater_style3);
        unitList=new ArrayList<>();
        foodMeal= FoodRecordActivity.currentMeal;//直接获取进来时选择的当前餐
        userId= LoginInfoSp.getInstance(mContext).getUserId();
        if(mFoodData!=null){
            tv_food_name.setText((String)mFoodData.get("foodName"));
            String foodId= (String) mFoodData.get("foodId");
            isCustomize= (String) mFoodData.get("iscustomize");
            foodUnit= (String) mFoodData.get("foodUnit");
            // A missing or empty unit falls back to grams, so later text and list entries always
            // have a unit name.
            if(foodUnit==null || "".equals(foodUnit)){
                foodUnit="克";
            }
            Log.e("添加食物00   ",isCustomize+" ");
            // The server lookup of units is asynchronous, and its callback fills unitList through
            // listAdapter, which is assigned a few lines below.
            if(isCustomize==null || !"1".equals(isCustomize)){//自定义食物没有计量单位信息
                getFoodUnitsType(foodId);
            }

            //1.实例化LinearLayoutManager
            LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
            //2.设置布局管理器
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            unit_recyclerView.setLayoutManager(linearLayoutManager);
            listAdapter=new UnitSelectAdapter(mContext,unitList);
            unit_recyclerView.setAdapter(listAdapter);

            // Initial hint line, which hard-codes grams; the wheel listeners later rewrite it with
            // foodUnit.
            tv_food_weight.setText("1拳 (可食用部分) 约"+mFoodData.get("unitWeight")+"克");//1拳 (可食用部分) 约1.5 克

            //Glide加载图片
            String food_pic_url= (String) mFoodData.get("foodPicUrl");//食物图片链接
            // Falls back to the foodImage key when foodPicUrl is absent; a null result still
            // reaches Glide, which shows the default icon.
            if(food_pic_url==null){
                food_pic_url=(String) mFoodData.get("foodImage");//没有时取foodImage
            }
            GlideUtils.displayCustomIcon(mContext,iv_food_photo, food_pic_url,R.drawable.icon_food_default);
        }

        //拳头标尺
        wwv_mater.setOnWeightWheelChangedListener(new WeightWheelView.OnWeightWheelChangedListener() {
            @Override
            public void weightWheelChanged(int newWeightWheel) {
                // Each listener acts only while its own wheel is visible, so a wheel that is
                // hidden but still centred cannot overwrite the shared results.
                if(wwv_mater.getVisibility()==View.VISIBLE){
                    // Splits tenths into a decimal string, for example 15 becomes "1.5" and 7
                    // becomes "0.7".
                    chooseWeight=newWeightWheel/10+"."+newWeightWheel%10;
                    finalFist=chooseWeight;
                    float cal_num=Float.parseFloat((String)mFoodData.get("unitKgKcal"));//kcal数/kg
                    int unit_weight=Integer.parseInt((String)mFoodData.get("unitWeight"));
                    // For example "1.5" fists with unitWeight 50 gives round(75.0), which is 75; a
                    // factor of 1.2 then gives round(90.0), which is 90 kcal.
                    totalWeight= Math.round(unit_weight*Float.parseFloat(chooseWeight));//总克数
                    finalWeight = totalWeight +"";
                    int cal= Math.round(cal_num*(totalWeight));
                    finalCal=cal+"";
                    String total=chooseWeight+"拳≈ "+ totalWeight +foodUnit+"≈"+cal+"千卡";
                    tv_total_cal.setText(total);
                    tv_food_weight.setVisibility(View.VISIBLE);
                    tv_food_weight.setText("1拳 (可食用部分) 约"+mFoodData.get("unitWeight")+foodUnit);//1拳 (可食用部分) 约50克
                }
            }
        });
        //主计量单位标尺，直接取选中值算cal
        wwv_mater_style2.setOnWeightWheelChangedListener(new WeightWheelStyle2View.OnWeightWheelChangedListener() {
            @Override
            public void weightWheelChanged(int newWeightWheelStyle2, String unit) {
                // This wheel reports the amount directly in the main unit, so the value is the
                // weight.
                if(wwv_mater_style2.getVisibility()==View.VISIBLE){
                    finalWeight=newWeightWheelStyle2 +"";
                    Log.e("yushan",newWeightWheelStyle2 +":changeWeight:"+finalWeight);
                    tv_food_weight.setVisibility(View.GONE);
                    // Custom foods only need calories here; finalFist is left unchanged, so the
                    // onClick guard relies on finalWeight for them.
                    if("CustomFoodFragment".equals(mFromWhere) || "1".equals(isCustomize)){
                        float cal_num=Float.parseFloat((String)mFoodData.get("unitKgKcal"));//kcal数/kg
                        int cal= Math.round(cal_num*(newWeightWheelStyle2));
                        finalCal=cal+"";
                        String total=newWeightWheelStyle2+unit+"≈"+cal+"千卡";
                        tv_total_cal.setText(total);
                    }else{
                        float cal_num=Float.parseFloat((String)mFoodData.get("unitKgKcal"));//kcal数/kg
                        int unit_weight=Integer.parseInt((String)mFoodData.get("unitWeight"));
                        // Keeps the fist equivalent in step, for example a weight of 120 with
                        // unitWeight 50 gives round(24.0), which is 24, so finalFist becomes
                        // "2.4".
                        changeWeight = Math.round(10f*newWeightWheelStyle2 /unit_weight);
                        finalFist=changeWeight/10f+"";
                        int cal= Math.round(cal_num* newWeightWheelStyle2);
                        finalCal=cal+"";
                        String total=newWeightWheelStyle2+unit+"≈"+cal+"千卡";
                        tv_total_cal.setText(total);
                    }
                }
            }
        });
        //其他计量单位标尺，按每单位克数算cal
        wwv_mater_style3.setOnWeightWheelChangedListener(new WeightWheelStyle3View.OnWeightWheelChangedListener() {
            @Override
            public void weightWheelChanged(int newWeightWheelStyle3, String unit, String strUnitNum) {
                if(wwv_mater_style3.getVisibility()==View.VISIBLE){
                    // Tenths of the chosen unit as a decimal string, for example 25 becomes "2.5".
                    String changeWeight = newWeightWheelStyle3 /10+"."+newWeightWheelStyle3 %10;
                    float cal_num = Float.parseFloat((String) mFoodData.get("unitKgKcal"));//kcal数/kg
                    // strUnitNum is the weight of one such unit; "2.5" times 46 gives
                    // round(115.0), so the total weight is 115.
                    int unit_weight = DataParseUtil.StringToIntRound(strUnitNum);
                    int totalWeight = Math.round(Float.parseFloat(changeWeight) * unit_weight);//总克数
                    finalWeight = totalWeight + "";
                    int cal = Math.round(totalWeight * cal_num);
                    finalCal = cal + "";
                    String total = changeWeight + unit + "≈ " + totalWeight + foodUnit + "≈" + cal + "千卡";
                    tv_total_cal.setText(total);
                    tv_food_weight.setVisibility(View.VISIBLE);
                    tv_food_weight.setText("1" + unit + "约等于" + strUnitNum + foodUnit);//1口约等于46g
                }
            }
        });

        TextView tv_add_record=view.findViewById(R.id.tv_add_record);
        tv_add_record.setOnClickListener(this);
        // Marks only the clicked unit as selected, shows the matching wheel and centres it on the
        // current finalWeight, so switching units keeps the amount.
        listAdapter.setOnItemClickListener(new UnitSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, AddFoodDialogBean addFoodDialogBean) {
                for (int i=0;i<unitList.size();i++){
                    if(i==position){
                        unitList.get(i).setStatus(1);
                        // The fist unit is recognised by its literal name, and its wheel is
                        // centred on finalWeight converted to tenths of a fist, for example 120
                        // with unitWeight 50 gives 24.
                        if("拳头".equals(unitList.get(i).getUnit_name())){
                            wwv_mater.setVisibility(View.VISIBLE);
                            int unit_weight=Integer.parseInt((String)mFoodData.get("unitWeight"));
                            changeWeight = Math.round(10*Float.parseFloat(finalWeight) /unit_weight);
                            wwv_mater.setCenterPosition(changeWeight);
                            wwv_mater_style2.setVisibility(View.GONE);
                            wwv_mater_style3.setVisibility(View.GONE);
                        }else if(foodUnit.equals(unitList.get(i).getUnit_name())){
                            wwv_mater.setVisibility(View.GONE);
                            wwv_mater_style2.setVisibility(View.VISIBLE);
                            wwv_mater_style2.setCenterPosition(Integer.parseInt(finalWeight));
                            wwv_mater_style2.setUnit(unitList.get(i).getUnit_name());
                            wwv_mater_style3.setVisibility(View.GONE);
                        }else{
                            wwv_mater.setVisibility(View.GONE);
                            wwv_mater_style2.setVisibility(View.GONE);
                            wwv_mater_style3.setVisibility(View.VISIBLE);
                            wwv_mater_style3.setUnit(unitList.get(i).getUnit_name(),unitList.get(i).getNuit_num());
                            // Other units always restart at 10, which is 1.0 unit, instead of
                            // converting the current weight.
                            wwv_mater_style3.setCenterPosition(10);
                        }

                    }else{
                        unitList.get(i).setStatus(0);
                    }
                }
                // Full refresh, because two rows change state on each click: the old selection and
                // the new one.
                listAdapter.notifyDataSetChanged();
            }
        });

        // Custom foods from that fragment get a single selected gram unit, the main-unit wheel and
        // no description label.
        if("CustomFoodFragment".equals(fromWhere)){//自定义食物
            unitList.clear();
            add_food_table.setVisibility(View.GONE);
            unitList.add(new AddFoodDialogBean("克",1,""));
            listAdapter.upData(unitList);
            wwv_mater.setVisibility(View.GONE);
            wwv_mater_style2.setVisibility(View.VISIBLE);
            wwv_mater_style3.setVisibility(View.GONE);
        }else if("FoodRecordFragment".equals(fromWhere) || "MyPlateActivity".equals(fromWhere)){//饮食记录&盘子,编辑记录
            tv_add_record.setText("修改记录");
            if(isCustomize!=null && "1".equals(isCustomize)){
                unitList.clear();
                add_food_table.setVisibility(View.GONE);
                unitList.add(new AddFoodDialogBean("克",1,""));
                listAdapter.upData(unitList);
                wwv_mater.setVisibility(View.GONE);
                wwv_mater_style2.setVisibility(View.VISIBLE);
                wwv_mater_style3.setVisibility(View.GONE);
            }
        }

        super.setContentView(view);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The width is full-screen here, and the height set by this call is then overridden to
        // WRAP_CONTENT by the attributes below.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams lp = super.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        super.getWindow().setAttributes(lp);
        // Anchors the sheet to the bottom of the screen and applies the slide animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomMenuAnim);

    }

    //获取食物的可用计量单位
    private void  getFoodUnitsType(String foodId) {
        // Starts from the shared base parameters, then adds the user and the food.
        Map<String, Object> requestBody = HttpReqParaCommon.getBasePhpRequest(mContext);
        requestBody.put("userid", userId);
        requestBody.put("foodId", foodId);
        new ApiImpl().getFoodUnitsType(new BaseCallBack<FoodUnitsResponse>(mContext) {
            @Override
            public void onSuccess(FoodUnitsResponse response) {
                foodUnits=response;
                refreshFoodUnits();
            }
        }, requestBody);
    }

    //刷新计量单位
    private void refreshFoodUnits() {
        String foodType=foodUnits.getFoodType();
        List<FoodUnitsResponse.OtherUnitBean> otherUnit=foodUnits.getOtherUnit();
        if(foodType!=null && !"".equals(foodType)){
            add_food_table.setVisibility(View.VISIBLE);
            add_food_table.setText(foodType);//可食用部分说明
        }else {
            add_food_table.setVisibility(View.GONE);
        }
        // Fist is added first with status 1, so it stays the selection when the server sends no
        // other units; wheel visibility is then left as the layout set it.
        unitList.add(new AddFoodDialogBean("拳头",1,(String)mFoodData.get("unitWeight")));
        if(foodUnit!=null && !"".equals(foodUnit)){
            unitList.add(new AddFoodDialogBean(foodUnit,0,""));
        }else{
            unitList.add(new AddFoodDialogBean("克",0,""));
        }

        if(otherUnit!=null && otherUnit.size()>0){
            for (int i=0;i<otherUnit.size();i++){
                String unit_name=otherUnit.get(i).getUnit_name();
                String nuit_num=otherUnit.get(i).getUnit_num();
                unitList.add(new AddFoodDialogBean(unit_name,0,nuit_num));
            }
            Log.e("计量单位  ",""+unitList.size());
            // Index 2 is the first server-supplied unit, because fist and main unit occupy indexes
            // 0 and 1.
            for (int i=0;i<unitList.size();i++){//默认取unitList第3个值
                if(i==2){
                    unitList.get(i).setStatus(1);
                    wwv_mater.setVisibility(View.GONE);
                    wwv_mater_style2.setVisibility(View.GONE);
                    wwv_mater_style3.setVisibility(View.VISIBLE);
                    wwv_mater_style3.setUnit(unitList.get(i).getUnit_name(),(unitList.get(i).getNuit_num()));
                    wwv_mater_style3.setCenterPosition(10);
                }else{
                    unitList.get(i).setStatus(0);
                }
            }
        }

        listAdapter.upData(unitList);
    }

    /**
     * 按键点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_add_record) {
            // Both values still at their initial strings means no wheel has reported, so nothing
            // is saved and a toast asks the user to move the ruler.
            if ("0.0".equals(finalFist) && "0".equals(finalWeight)) {
                ToastUtils.showToastCentre(mContext,
                        "请滑动标尺选择食物大小。");
            } else {//添加
                // Plate edit: replaces the entry at positon with a capped copy, then tells the
                // plate screen's handler with message 1 to redraw.
                if ("MyPlateActivity".equals(mFromWhere)) {//饮食记录-我的盘子
                    MyPlateActivity myPlateActivity = (MyPlateActivity) mContext;
                    // Calorie value for the cap, for example a factor of 1.2 gives round(6000.0),
                    // which is 6000.
                    int maxCal = Math.round(Float.parseFloat((String) mFoodData.get("unitKgKcal")) * 5000);
                    String maxWeight = String.valueOf(5000);
                    String maxCalorie = String.valueOf(maxCal);
                    // finalWeight must parse as an integer here; the wheel listeners always store
                    // rounded whole numbers.
                    if (Integer.parseInt(finalWeight) <= 5000) {
                        myPlateActivity.addListTemp.set(positon, new SingleFoodAddBean(mFoodData, finalWeight, finalCal));
                    } else {
                        SimpleHUD.showInfoMessage2(mContext,"食物重量不能超出5千克/5L");
                        myPlateActivity.addListTemp.set(positon, new SingleFoodAddBean(mFoodData, maxWeight, maxCalorie));
                    }

                    myPlateActivity.mPlateHandler.sendEmptyMessage(1);
                    dismiss();
                } else if ("FoodRecordFragment".equals(mFromWhere)){
                    int maxCal = Math.round(Float.parseFloat((String) mFoodData.get("unitKgKcal")) * 5000);
                    String maxWeight = String.valueOf(5000);
                    String maxCalorie = String.valueOf(maxCal);
                    if (Integer.parseInt(finalWeight) <= 5000) {
                        setFoodRecordData(finalWeight,finalCal);
                    } else {
                        setFoodRecordData(maxWeight,maxCalorie);
                    }
                } else {
                    // Add flow: works on the list held by PlateFoodListUtil and notifies the
                    // add-record screen through its static instance.
                    AddFoodRecordActivity context = AddFoodRecordActivity.mContext;
                    String foodIdNew = (String) mFoodData.get("foodId");
                    if (PlateFoodListUtil.getInstance().addList.size() > 0) {
                        for (int i = 0; i < PlateFoodListUtil.getInstance().addList.size(); i++) {
                            String foodIdTemp = (String) PlateFoodListUtil.getInstance().addList.get(i).getAddFoodData().get("foodId");
                            // Merges with an entry that has the same foodId. For example 3000
                            // existing plus 2500 new is 5500, which is over 5000, so the entry is
                            // set to 5000 and the factor times 5000.
                            if (foodIdNew.equals(foodIdTemp)) {
                                isSame = true;
                                String mFinalWeight = PlateFoodListUtil.getInstance().addList.get(i).getFinalWeight();
                                String mFinalCal = PlateFoodListUtil.getInstance().addList.get(i).getFinalCal();
                                int totalWeight = Integer.parseInt(mFinalWeight) + Integer.parseInt(finalWeight);
                                int totalCal = Integer.parseInt(mFinalCal) + Integer.parseInt(finalCal);
                                if (totalWeight <= 5000) {
                                    PlateFoodListUtil.getInstance().addList.get(i).setFinalWeight(String.valueOf(totalWeight));
                                    PlateFoodListUtil.getInstance().addList.get(i).setFinalCal(String.valueOf(totalCal));
                                } else {
                                    SimpleHUD.showInfoMessage2(mContext,"食物重量不能超出5千克/5L");
                                    int maxCal = Math.round(Float.parseFloat((String) mFoodData.get("unitKgKcal")) * 5000);
                                    String maxWeight = String.valueOf(5000);
                                    String maxCalorie = String.valueOf(maxCal);
                                    PlateFoodListUtil.getInstance().addList.get(i).setFinalWeight(maxWeight);
                                    PlateFoodListUtil.getInstance().addList.get(i).setFinalCal(maxCalorie);
                                }
                                // Runs inside the loop, once for each matching entry.
                                setDialogDismiss(context);
                            }
                        }
                        // No matching entry, so the food is appended as a new capped entry.
                        if (!isSame) {
                            if (Integer.parseInt(finalWeight) <= 5000) {
                                PlateFoodListUtil.getInstance().addList.add(new SingleFoodAddBean(mFoodData, finalWeight, finalCal));
                            } else {
                                SimpleHUD.showInfoMessage2(mContext,"食物重量不能超出5千克/5L");
                                int maxCal = Math.round(Float.parseFloat((String) mFoodData.get("unitKgKcal")) * 5000);
                                String maxWeight = String.valueOf(5000);
                                String maxCalorie = String.valueOf(maxCal);
                                PlateFoodListUtil.getInstance().addList.add(new SingleFoodAddBean(mFoodData, maxWeight, maxCalorie));
                            }

                            setDialogDismiss(context);
                        }
                    } else {
                        if (Integer.parseInt(finalWeight) <= 5000) {
                            PlateFoodListUtil.getInstance().addList.add(new SingleFoodAddBean(mFoodData, finalWeight, finalCal));
                        } else {
                            SimpleHUD.showInfoMessage2(mContext,"食物重量不能超出5千克/5L");
                            int maxCal = Math.round(Float.parseFloat((String) mFoodData.get("unitKgKcal")) * 5000);
                            String maxWeight = String.valueOf(5000);
                            String maxCalorie = String.valueOf(maxCal);
                            PlateFoodListUtil.getInstance().addList.add(new SingleFoodAddBean(mFoodData, maxWeight, maxCalorie));
                        }
                        setDialogDismiss(context);
                    }
                    //展示抛物线
                    if(startLocation != null){
                        Message msg = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("location",startLocation);
                        bundle.putString("picUrl", (String) mFoodData.get("foodPicUrl"));
                        msg.setData(bundle);
                        msg.what = 2;
                        AddFoodRecordActivity.mContext.handler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * Sends message 1 to refresh the add-record screen. For the add-record and custom-food callers
     * it also reopens AddFoodRecordActivity after dismissing; every other caller just dismisses.
     */
    private void setDialogDismiss(AddFoodRecordActivity context) {
        context.handler.sendEmptyMessage(1);
        if ("AddFoodRecordActivity".equals(mFromWhere) || "CustomFoodFragment".equals(mFromWhere)) {
            dismiss();
            Intent intent = new Intent(mContext, AddFoodRecordActivity.class);
            mContext.startActivity(intent);
        } else {
            dismiss();
        }
    }

    //生成食物记录
    public void uploadFoodRecordData(){
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        Map<String, Object> requestBody = HttpReqParaCommon.getBasePhpRequest(mContext);
        requestBody.put("foodDate", FoodRecordActivity.currentDate);
        requestBody.put("foodMeal", foodMeal);
        requestBody.put("foodId", (String)mFoodData.get("foodId"));
        requestBody.put("num", finalWeight);
        new ApiImpl().uploadFoodRecordData(new CallBack<UploadFoodRecordDataResponse>(mContext) {
            @Override
            public void onNext(UploadFoodRecordDataResponse response) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                dismiss();
                Intent intent = new Intent(mContext, CheckInActivity.class);
                intent.putExtra("foodDate", FoodRecordActivity.currentDate);
                intent.putExtra("foodMeal", foodMeal);
                intent.putExtra("foodName", (String) mFoodData.get("foodName"));
                mContext.startActivity(intent);
            }
        }, requestBody);
    }

    //自定义食物
    public void addCustomFoodData(){
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        Map<String, Object> requestBody=new HashMap<>();
        requestBody.put("date", FoodRecordActivity.currentDate);
        requestBody.put("fid",(String) mFoodData.get("foodId"));
        requestBody.put("num",finalWeight);
        requestBody.put("kcal",finalCal);
        requestBody.put("meal",foodMeal);
        new ApiImpl().addCustomFoodData(new CallBack<UploadCustomFoodResponse>(mContext) {
            @Override
            public void onNext(UploadCustomFoodResponse response) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                dismiss();
                Intent intent = new Intent(mContext, CheckInActivity.class);
                intent.putExtra("foodDate", FoodRecordActivity.currentDate);
                intent.putExtra("foodMeal", foodMeal);
                intent.putExtra("foodName", (String) mFoodData.get("foodName"));
                mContext.startActivity(intent);
            }
        }, mContext,requestBody);

    }

    //修改食物补录记录接口
    public void setFoodRecordData(String num,String kcal){
        SimpleHUD.showLoadingMessage(mContext, "加载中...", true);
        Map<String, Object> requestBody = HttpReqParaCommon.getBasePhpRequest(mContext);
        requestBody.put("foodDate", FoodRecordActivity.currentDate);
        requestBody.put("num", num);
        requestBody.put("kcal", kcal);
        requestBody.put("foodRecordId", (String)mFoodData.get("foodRecordId"));

        new ApiImpl().setFoodRecordData(new CallBack<SetFoodRecordDataResponse>(mContext) {
            @Override
            public void onNext(SetFoodRecordDataResponse response) {

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                SimpleHUD.dismiss();
            }

            @Override
            public void onComplete() {
                SimpleHUD.dismiss();
                dismiss();
                Intent intent=new Intent("Food:CheckInActivity");
                mContext.sendBroadcast(intent);
            }
        }, requestBody);
    }

    /**
     * The first back press dismisses the dialog and consumes the event; repeats and other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int repeatCount=event.getRepeatCount();
        if(keyCode==KeyEvent.KEYCODE_BACK && repeatCount==0){
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Callback pair for a calorie value and a back press, attached through setListener or the
     * public field.
     */
    public interface FoodCalChangeListener {
        void foodData(String carbohydrate);
        void keyBack();
    }

}
