/*
 * Collects a user's profile and health readings before a training questionnaire and sends them to
 * the server. initData fills gender, birthday, height and weight from LoginInfoSp and leaves the
 * other rows showing only their units. Tapping a row seeds a picker (InfoSelectDialog, or
 * WeightDialog for weight) from that row's current text, and results come back through updateData
 * or updateInfo, which rewrite the row text. The row TextViews are the working state: on submit
 * their unit suffixes are stripped to get the values sent. The submit button's selected state acts
 * as its enabled flag and is recomputed after each updateData; on a successful response the values
 * are saved locally and ARouter opens QuestionnaireActivity.
 */
package com.lorrero.dascom.module_train.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrero.dascom.lib_base.sp.LoginInfoSp;
import com.lorrero.dascom.lib_base.utils.DateUtil;
import com.lorrero.dascom.lib_base.utils.TrainInfoSp;
import com.lorrero.dascom.lib_base.widget.pull2refresh.PullToRefreshScrollView;
import com.lorrero.dascom.lib_http.impl.ApiImpl;
import com.lorrero.dascom.lib_http.response.train.CustomizInfo;
import com.lorrero.dascom.lib_http.result.CallBack;
import com.lorrero.dascom.lib_http.utils.HttpReqParaCommon;
import com.lorrero.dascom.module_mine.widget.WeightDialog;
import com.lorrero.dascom.module_train.R;
import com.lorrero.dascom.module_train.dialog.InfoSelectDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * Title:信息录入页面
 */
public class InformationActivity extends BaseTrainActivity implements View.OnClickListener, InfoSelectDialog.BackData, WeightDialog.sendinfosucess{

    private RelativeLayout rl_genders;
    private RelativeLayout rl_height;
    private RelativeLayout rl_weight;
    private RelativeLayout rl_birthday;
    private RelativeLayout rl_waist;
    private RelativeLayout rl_sbp;
    private RelativeLayout rl_dbp;
    private RelativeLayout rl_fpg;
    private RelativeLayout rl_pbg;
    private TextView tv_gender;
    private TextView tv_height;
    private TextView tv_weight;
    private TextView tv_birthday;
    private TextView tv_waist;
    private TextView tv_sbp;
    private TextView tv_dbp;
    private TextView tv_fpg;
    private TextView tv_pbg;
    private ImageView iv_back;
    private TextView tv_title;
    private PullToRefreshScrollView ptr_train;
    private ScrollView scrollView;
    private WeightDialog dialog_weight;
    private TextView tv_submit;//提交
    /**
     * 再次进入时，显示的值
     */
    private String formatBirthday;
    private String height;
    /**
     * Weight as read from LoginInfoSp; the weight row seeds its picker from this field rather than
     * from tv_weight, and updateInfo refreshes it.
     */
    private String weight;
    private String waist;
    private String sbp;
    private String dbp;
    private String fpg;
    private String pbg;

    private String title = "基本信息确认";
    private InfoSelectDialog mInfoSelectDialog;
    /**
     * Set only in customizInfo from the gender text; a label other than the two mapped ones keeps
     * the earlier value, which starts as null.
     */
    private String sex_value;//性别(1是男 ，2是女)
    /**
     * Milliseconds, from the stored seconds times 1000; used only to build formatBirthday.
     */
    private long birthday;//出生年月日
    /**
     * Seconds since the epoch, parsed from tv_birthday at submit time; this is the birthday that
     * is sent, and it is cast to int when saved.
     */
    private long birthday_value;//年月日
    /**
     * Read from the launching Intent with default 0; decides whether the questionnaire URL comes
     * from the server response or from TrainInfoSp.
     */
    private int isCustomize;//是否是定制,0-不是,1-定制

    /**
     * Picker positions shared by initIndexes, which writes them, and onClick, which passes them to
     * setLastValue; they keep their values between taps.
     */
    private int index1 = 0;//身高第一位体检指标第一位/心率、血压第三位
    private int index2 = 0;//身高第二位体检指标第二位/心率、血压第二位
    private int index3 = 0;//身高第三位体检指标第三位/心率、血压第一位
    private int index4 = 0;//体检指标第三位
    private int index5 = 0;//体检指标第四位


    @Override
    public int getContentViewById() {
        return R.layout.activity_information;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isCustomize = getIntent().getIntExtra("isCustomize",0);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        finishActivity(iv_back);
        tv_title.setText(title);

        ptr_train = (PullToRefreshScrollView) findViewById(R.id.ptr_train);
        // Pull-to-refresh is switched off; the widget serves only as the scroll container for the
        // inflated form.
        ptr_train.setPullRefreshEnabled(false);
        scrollView = ptr_train.getRefreshableView();
        //引入子布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_information,null);
        scrollView.addView(view);
        // The form rows live in layout_information, so they are looked up in the inflated child
        // view rather than in the activity layout.
        rl_genders = (RelativeLayout) view.findViewById(R.id.rl_genders);
        rl_height = (RelativeLayout) view.findViewById(R.id.rl_height);
        rl_weight = (RelativeLayout) view.findViewById(R.id.rl_weight);
        rl_birthday = (RelativeLayout) view.findViewById(R.id.rl_birthday);
        rl_waist = (RelativeLayout) view.findViewById(R.id.rl_waist);
        rl_sbp = (RelativeLayout) view.findViewById(R.id.rl_sbp);
        rl_dbp = (RelativeLayout) view.findViewById(R.id.rl_dbp);
        rl_fpg = (RelativeLayout) view.findViewById(R.id.rl_fpg);
        rl_pbg = (RelativeLayout) view.findViewById(R.id.rl_pbg);

        tv_gender = (TextView) view.findViewById(R.id.tv_gender);
        tv_height = (TextView) view.findViewById(R.id.tv_height);
        tv_weight = (TextView) view.findViewById(R.id.tv_weight);
        tv_birthday = (TextView) view.findViewById(R.id.tv_birthday);
        tv_waist = (TextView) view.findViewById(R.id.tv_waist);
        tv_sbp = (TextView) view.findViewById(R.id.tv_sbp);
        tv_dbp = (TextView) view.findViewById(R.id.tv_dbp);
        tv_fpg = (TextView) view.findViewById(R.id.tv_fpg);
        tv_pbg = (TextView) view.findViewById(R.id.tv_pbg);

        tv_submit = (TextView) view.findViewById(R.id.tv_submit);
    }

    @Override
    public void initListener() {
        super.initListener();
        rl_genders.setOnClickListener(this);
        rl_height.setOnClickListener(this);
        rl_weight.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);
        rl_waist.setOnClickListener(this);
        rl_sbp.setOnClickListener(this);
        rl_dbp.setOnClickListener(this);
        rl_fpg.setOnClickListener(this);
        rl_pbg.setOnClickListener(this);

        // The listener is always installed; onClick checks isSelected before it submits anything.
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Any stored gender code other than 2 is shown as male, so the gender row never starts
        // empty.
        String genders = LoginInfoSp.getInstance(mContext).getGender()==2?"女":"男";
        tv_gender.setText(genders);
        // The stored birthday is in seconds; the 1000L factor makes the product a long in
        // milliseconds, which DateUtil formats as yyyy-MM-dd.
        birthday = LoginInfoSp.getInstance(mContext).getBirthday()*1000L;
        formatBirthday = DateUtil.getDateStr("yyyy-MM-dd",birthday);
        tv_birthday.setText(formatBirthday);
        height = LoginInfoSp.getInstance(mContext).getHeight()+"";
        tv_height.setText(!"".equals(height)?height+"cm":"0cm");
        weight = LoginInfoSp.getInstance(mContext).getWeight()+"";
        tv_weight.setText(!"".equals(weight)?weight+"kg":"0kg");
        //定制没有默认值的
        tv_waist.setText("cm");
        tv_sbp.setText("mmHg");
        tv_dbp.setText("mmHg");
        tv_fpg.setText("mmol/L");
        tv_pbg.setText("mmol/L");

        // The screen size is handed to WeightDialog for its sizing.
        DisplayMetrics dm  = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The activity passes itself to both dialogs as the receiver of their results, matching
        // the updateData and updateInfo overrides below.
        mInfoSelectDialog = new InfoSelectDialog(mActivity);
        mInfoSelectDialog.backData(this);
        dialog_weight = new WeightDialog(mActivity,dm.widthPixels, dm.heightPixels);//调整尺寸
        dialog_weight.setmSInfo(this);
    }

    /**
     * 判断提交按钮是否能点击
     */
    private void isClickSubmit(){
        // The selected state is the only thing onClick checks before submitting; the view itself
        // is never disabled.
        if(checkParams()){
            tv_submit.setSelected(true);
        }else{
            tv_submit.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Each row opens the picker with a type code, and updateData switches on the same codes to
        // decide which row to rewrite.
        if(v.getId() == R.id.rl_genders){
            if(!TextUtils.isEmpty(tv_gender.getText().toString())){
                // Undisclosed and male both select picker position 0 and female selects 1; any
                // other text leaves the dialog's previous position.
                if( "保密".equals(tv_gender.getText().toString()) ){
                    mInfoSelectDialog.setLastSex(0);
                }else if( "男".equals(tv_gender.getText().toString()) ){
                    mInfoSelectDialog.setLastSex(0);
                }else if( "女".equals(tv_gender.getText().toString()) ){
                    mInfoSelectDialog.setLastSex(1);
                }
            }
            // formatBirthday is passed with every show call, whatever the type.
            mInfoSelectDialog.show(formatBirthday,1);
        }else if(v.getId() == R.id.rl_height){
            // A whole-number height is split into digits, e.g. 170cm gives positions 1, 7, 0.
            initIndexes(tv_height.getText().toString());
            mInfoSelectDialog.setLastValue(index1,index2,index3);
            mInfoSelectDialog.show(formatBirthday,2);
        }else if(v.getId() == R.id.rl_weight){
            // These locals shadow the index fields, so the weight picker leaves the shared
            // positions alone. The whole part is offset by 20, e.g. weight 65.5 gives 45 and 5,
            // and 65 gives 45 and 0.
            int index1 = 0;
            int index2 = 0;
            if(weight.contains(".")){
                String[] str = weight.split("\\.");
                index1= (Integer.parseInt(str[0])-20);
                index2 = (Integer.parseInt(str[1]));
            }else if(!TextUtils.isEmpty(weight)){
                index1 = (Integer.parseInt(weight)-20);
                index2 = 0;
            }
            // A weight below 20 would give a negative position, so it is clamped to 0.
            index1 = index1>=0?index1:0;
            // Gravity and animation are set on the dialog window before show so the dialog opens
            // at the bottom with that animation.
            Window window = dialog_weight.getWindow();
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(com.lorrero.dascom.module_mine.R.style.AnimBottom);//动画
            dialog_weight.show(index1,index2);
        }else if(v.getId() == R.id.rl_birthday){
            mInfoSelectDialog.show(formatBirthday,3);
        }else if(v.getId() == R.id.rl_waist){
            initIndexes(tv_waist.getText().toString());
            mInfoSelectDialog.setLastValue(index1,index2,index3);
            mInfoSelectDialog.show(formatBirthday,6);
        }else if(v.getId() == R.id.rl_sbp){
            initIndexes(tv_sbp.getText().toString());
            mInfoSelectDialog.setLastValue(index1,index2,index3);
            mInfoSelectDialog.show(formatBirthday,7);
        }else if(v.getId() == R.id.rl_dbp){
            initIndexes(tv_dbp.getText().toString());
            mInfoSelectDialog.setLastValue(index1,index2,index3);
            mInfoSelectDialog.show(formatBirthday,8);
        }else if(v.getId() == R.id.rl_fpg){
            // Glucose rows use all five positions, e.g. 5.60mmol/L gives 0, 5, 0, 6, 0.
            initIndexes(tv_fpg.getText().toString());
            mInfoSelectDialog.setLastValue(index1,index2,index3,index4,index5);
            mInfoSelectDialog.show(formatBirthday,9);
        }else if(v.getId() == R.id.rl_pbg){
            initIndexes(tv_pbg.getText().toString());
            mInfoSelectDialog.setLastValue(index1,index2,index3,index4,index5);
            mInfoSelectDialog.show(formatBirthday,10);
        }else if(v.getId() == R.id.tv_submit){
            // Taps are ignored until isClickSubmit has marked the button selected.
            if(tv_submit.isSelected()){
                customizInfo();
            }
        }
    }
    /**
     * 提交定制信息
     */
    public void customizInfo() {
        // Gender text maps 男 to 1 and 女 to 2; 保密 or any other text sends the earlier sex_value.
        String genders = tv_gender.getText().toString();
        if(!TextUtils.isEmpty(genders)){
            if( "男".equals(genders) ){
                sex_value = "1";
            }else if( "女".equals(genders) ){
                sex_value = "2";
            }
        }
        String time = tv_birthday.getText().toString();
        // The date is parsed in the device's default time zone, so the seconds value depends on
        // it; a parse failure is only printed, and birthday_value keeps its earlier value, 0 on
        // the first submit.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            birthday_value = sdf.parse(time).getTime()/1000L;
        } catch (ParseException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Each reading is sent as its row text with the unit removed, e.g. 80cm becomes 80, and an
        // untouched fpg row showing only mmol/L becomes an empty string.
        Map<String, Object> params = HttpReqParaCommon.getBasePhpRequest(mContext);
        params.put("sex",sex_value);
        params.put("birthday",birthday_value+"");
        params.put("height",viewToValue(tv_height));
        params.put("weight",viewToValue(tv_weight));
        params.put("waist",viewToValue(tv_waist));
        params.put("sbp",viewToValue(tv_sbp));
        params.put("dbp",viewToValue(tv_dbp));
        params.put("fpg",viewToValue(tv_fpg));
        params.put("pbg",viewToValue(tv_pbg));
        // These are final because the callback reads them; cid is sent only when present, but both
        // are forwarded to the next page as they are.
        final String cid = getIntent().getStringExtra("cid");
        final String type = getIntent().getStringExtra("type");
        if(!TextUtils.isEmpty(cid)){
            params.put("cid",cid);
        }
        new ApiImpl().getCustomizInfo(new CallBack<CustomizInfo>(mActivity) {
            @Override
            public void onNext(CustomizInfo mCustomize) {
                super.onNext(mCustomize);
                // Only a response whose flag equals "1" goes on; anything else, null included,
                // leaves the user on this page.
                if (mCustomize != null && TextUtils.equals(mCustomize.getFlag(), "1")) {
                    try {
                        if (!TextUtils.isEmpty(sex_value)) {
                            // The saves run in order, so a height that is not an integer throws
                            // NumberFormatException after gender and birthday are written; the
                            // catch below prints it and navigation is skipped.
                            LoginInfoSp.getInstance(mContext).saveGender(Integer.parseInt(sex_value));
                        }
                        LoginInfoSp.getInstance(mContext).saveBirthday((int) birthday_value);
                        LoginInfoSp.getInstance(mContext).saveHeight(Integer.parseInt(viewToValue(tv_height)));
                        LoginInfoSp.getInstance(mContext).saveWeight(viewToValue(tv_weight));
                        String trainUrl = mCustomize.getUrl();
                        // A customized session uses the URL from the response; otherwise the
                        // cached train_test_html entry is used.
                        if (isCustomize != 1) {
                            trainUrl = TrainInfoSp.getInstance().getTrainSpData("train_test_html", "");
                        }
                        // An empty URL shows a message and stops before navigating.
                        if (TextUtils.isEmpty(trainUrl)) {
                            showInfoMessage("连接为空");
                            return;
                        }
                        // The questionnaire receives the URL, fromActivity "1", the customize flag
                        // and the cid and type from this page's Intent.
                        ARouter.getInstance().build("/module_train/activity/QuestionnaireActivity")
                                .withString("AdvUrl", trainUrl)
                                .withString("fromActivity","1")
                                .withInt("isCustomize",isCustomize)
                                .withString("cid",cid)
                                .withString("type",type)
                                .navigation();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, params);
    }

    /**
     * Removes every unit suffix whatever the row, e.g. 120mmHg gives 120, and mmHg alone gives an
     * empty string.
     */
    private String viewToValue(TextView tv){
        String content = tv.getText().toString();
        if(!TextUtils.isEmpty(content)){
            content = content.replace("cm","").replace("kg","").replace("mmHg","").replace("mmol/L","");
            return content;
        }else{
            return "";
        }
    }
    /**
     * 校验填写项，腰围、高压、低压、空腹血糖或者餐后血糖
     */
    public boolean checkParams() {

        // Height, weight, gender and birthday are not checked. Waist, sbp and dbp must all be set,
        // plus at least one glucose reading, e.g. fpg 5.60 with pbg unset passes.
        return singleCheck(tv_waist)
                && singleCheck(tv_sbp)
                && singleCheck(tv_dbp)
                && ( singleCheck(tv_fpg) || singleCheck(tv_pbg) );
    }
    /**
     * 校验指标
     */
    public boolean singleCheck(TextView tv){
        String value = tv.getText().toString();
        if(!TextUtils.isEmpty(value)){
            value = value.replace("cm", "").replace("kg", "").replace("mmHg", "").replace("mmol/L", "");
            // Unit-only rows strip to empty and fail, as do 0 and 0.00; any other text passes
            // without being parsed as a number.
            if( "0".equals(value) || "0.00".equals(value) || TextUtils.isEmpty(value) ){
                return false;
            }else{
                 return true;
            }
        }else{
            return false;
        }
    }
    /**
     * 根据显示的值计算选择器的初始索引
     */
    private void initIndexes(String tv_value) {
        if (!TextUtils.isEmpty(tv_value)) {
            String v = tv_value.replace("cm", "").replace("kg", "").replace("mmHg", "").replace("mmol/L", "");
            if (!TextUtils.isEmpty(v)) {
                // Decimal values are read as five characters DD.DD; a four-character value such as
                // 5.60 is padded to 05.60. index3 is set to 0 because position 2 holds the dot.
                if (v.contains(".")) {
                    if( v.length()==4 ){
                        v = "0"+v;
                    }
                    if( v.length()==5 ){
                        index1 = Integer.parseInt(v.charAt(0) + "");
                        index2 = Integer.parseInt(v.charAt(1) + "");
                        index3 = 0;
                        index4 = Integer.parseInt(v.charAt(3) + "");
                        index5 = Integer.parseInt(v.charAt(4) + "");
                    }else{
                        index1 = 0;
                        index2 = 0;
                        index3 = 0;
                        index4 = 0;
                        index5 = 0;
                    }
                } else {
                    // Whole numbers fill only the first three positions by hundreds, tens and
                    // units, e.g. 120 gives 1, 2, 0; index4 and index5 are not touched.
                    index1 = Integer.parseInt(v) / 100;
                    index2 = Integer.parseInt(v) % 100 / 10;
                    index3 = Integer.parseInt(v) % 10;
                }
            }else{
                // Text that is only a unit strips to empty and resets every position.
                index1 = 0;
                index2 = 0;
                index3 = 0;
                index4 = 0;
                index5 = 0;
            }
        }else{
            index1 = 0;
            index2 = 0;
            index3 = 0;
            index4 = 0;
            index5 = 0;
        }
    }

    /**
     * 1:性别 2：身高 3:生日 6:腰围 7:高压 8:低压 9：空腹 10：餐后
     */
    @Override
    public void updateData(Object msg, int index) {
        // Birthday and gender arrive as ready strings; the numeric rows get their unit appended,
        // and the glucose rows pass through fpgAndpbg first.
        if(index==3){
            String birth = (String) msg;
            tv_birthday.setText(birth);
        }else if(index==1){
            String data = (String)msg;
            tv_gender.setText(data);
        }else if(index==2){//身高
            tv_height.setText(msg+"cm");
        }else if(index==6){//腰围
            tv_waist.setText(msg+"cm");
        }else if(index==7){//高压
            tv_sbp.setText(msg+"mmHg");
        }else if(index==8){//低压
            tv_dbp.setText(msg+"mmHg");
        }else if(index==9){//空腹
            tv_fpg.setText(fpgAndpbg((String)msg)+"mmol/L");
        }else if(index==10){//餐后
            tv_pbg.setText(fpgAndpbg((String)msg)+"mmol/L");
        }
        /**
         * 判断能否点击提交按钮
         */
        isClickSubmit();
    }

    @Override
    public void updateInfo() {//体重更新个人信息成功后
        // Weight is read back from LoginInfoSp, so the row shows the saved value, and the weight
        // field that seeds the next weight picker is refreshed; weight is not part of checkParams,
        // so isClickSubmit is not needed here.
        weight = LoginInfoSp.getInstance(mContext).getWeight()+"";
        tv_weight.setText(!"".equals(weight)?weight+"kg":"0kg");
    }
    /**
     * 空腹血糖、餐后血糖
     */
    public String fpgAndpbg(String msg){
        // Drops one leading zero, e.g. 05.60 becomes 5.60 while 12.30 is unchanged; empty input
        // and 0.00 both give 0.00, which singleCheck then rejects.
        if(!TextUtils.isEmpty(msg)){
            String s = "0.00";
            if(TextUtils.equals(s,msg)){
                return "0.00";
            }else{
                String d = msg.charAt(0)+"";
                if("0".equals(d)){
                   return msg.substring(1);
                }else{
                    return msg;
                }
            }
        }else{
            return "0.00";
        }
    }
}
