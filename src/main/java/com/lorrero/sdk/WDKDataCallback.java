package com.lorrero.sdk;

import android.os.Bundle;

import com.lorrero.dascom.lib_base.constant.BleConstant;
import com.lorrero.sdk.common.usermanager.WDKEnumManger;

import java.util.List;
import java.util.Map;

/**
 * 回调类
 */
public abstract class WDKDataCallback {


    /**
     * 连接设备
     * param state := 0;连接中,1;连接成功;2;断开连接;3;配对码不匹配;4;连接失败 5正在同步数据
     * 6;连接成功-设备重新启动(握手成功且设备收到同步命令)
     */
     public void onConnectDevice(int state) {

     }


    /**
     * 连接设备 事件 索九 企业版健康手表
     * param state := 0;连接中,1;连接成功;2;断开连接;3;配对码不匹配;4;连接失败; 10== 设备主动向SDK发送时间请求，SDK同步手机时间，并给设备发送应答
     *
     * @param InstructionDetail     信令详情，当主动设备向SDK发送的时候，才有些个状态
     *                              0:SDK端应答设备：设备同步SDK时间成功
     */
    public void onConnectDevice_XS(int state, int InstructionDetail) {

     }


    /**
     * 超时，标记设备未连接
     */
    public void onOvertimeAlert() {
        // Default overrides clear the shared connection flag; subclasses that override these
        // methods must clear it themselves or call super.
        BleConstant.isDeviceConnected = false;
    }

    /**
     * 断开设备
     */
    public void onDisconnect(int reason) {
        BleConstant.isDeviceConnected = false;
    }

    /**
     * 获取设备时间
     * param time 设备时间(yyyy-MM-dd HH:mm:ss)
     */
    public void onDeviceTime(String time) {

    }

    /**
     * 获取上次同步包id
     * param info。key := packageId，PKG_ID最后一次同步包id,0表示无记录
     * {@link  com.lorrero.dascom.lib_base.constant.DataConstant}
     * 永久存的当前时间
     * key := serverTime, PKG_CURRENTTIME 时间戳
     */
    public void onCurrPackageId(Map<String, Object> info) {

    }


    /**
     * 保存同步数据
     * param flag 0x02:正常保存,0x00:无需保存  0x03:出现断包情况
     * type:  0x00:小时数据;0x01:运动数据;0x02:睡眠数据...
     */
    public void onSaveData(int flag, int type) {

    }

    /**
     * 获取小时数据(Hour)
     * param info key := timeStr 时间(yyyy-MM-dd)
     * calory 卡路里(安卓单位：大卡,IOS单位：千卡)
     * steps 步数
     * distance 公里数
     * hourArr 小时数据
     * HOUR_TIME 时间
     * HOUR_STEPS 步数
     * HOUR_DISTANCE_KM 距离
     * HOUR_CALORY 大卡
     * examples：[{"HOUR_TIME":1,"HOUR_STEPS":22,"HOUR_DISTANCE_KM":32,"HOUR_CALORY":2},,......,,{"HOUR_TIME":23,"HOUR_STEPS":232,"HOUR_DISTANCE_KM":56,"HOUR_CALORY":43}]
     */
    public void onHourData(Map<String, List<Map<String, Object>>> info) {

    }

    /**
     * 设置用户属性
     * param result := 0x0a;0x00:设置成功,0x01设置失败
     */
    public void onModifyUserProperty(int result) {

    }

    /**
     * 设置设备时间
     * param result := 0x0c;0x00:设置成功,0x01设置失败
     */
    public void onModifyDeviceTime(int result) {

    }


    /**
     * 修改设备名
     * param result := 0x16;0x00:设置成功,0x01设置失败
     */
    public void onModifyDeviceName(int result) {

    }

    /**
     * 修改设备名配置
     */
    public void onModifyDeviceNameConfig(int result) {

    }


    /**
     * 获取设备序列号
     * param serial 设备序列号
     */
    public void onDeviceSerial(String serial) {

    }

    /**
     * 获取设备版本
     * param version 设备版本
     */
    public void onDeviceVersion(String version) {

    }

    /**
     * 获取设备状态
     */
    public void onDeviceState(Map<String, Object> info) {

    }

    /**
     * 获取设备类型
     * param type 1=  //* 血压仪ESPL-B06;///* 上海UT36血糖仪;\2=  //* 美国拜尔CONTOUR 血糖仪;3=  //* 绿米-智能温湿度计;4=  //* 美国拜尔CONTOUR 胆固醇仪(cholestech)
     * param model 设备型号 WS09:该型号的设备走SDK免手写,目前只有WS09
     */
    public void onDeviceTypeAndModel(int type, String model) {

    }

    /**
     * 实时血压
     * param info := key              bloodPress 血压, bloodOxygen 血氧(%),bloodOxygenz状态(0正常 1过低),pulse脉搏(次/分)
     */
    public void onHeartData(List<Map<String, Object>> info) {

    }

    /**
     * 蓝牙循环接收血压数据
     * param info := key              bloodPress 血压, bloodOxygen 血氧(%),bloodOxygenz状态(0正常 1过低),pulse脉搏(次/分)
     */
    public void onBloodData(List<Map<String, Object>> info) {

    }

    /**
     * 血压数据存储信息
     */
    public void onBloodMemoryInfo(Map<String, Object> info) {

    }


    /**
     * 血糖仪
     * param info key := addTime插入时间 recordTime 测量时间recordNum测量序号rcrType测量类型0:空腹，1:餐后，2:早餐前，3:早餐后，4:午餐前，5:午餐后，6，晚餐前，7，晚餐后，8:睡前，9:凌晨，10:溶液测试 CONTROL
     * 11:未知recoValue测量值offDev偏差小于15% 0:无,1:偏差>15%offCgm血糖仪与CGM差异>20% 0:无,1:差异>2
     */
    public void onGlucoseData(List<Map<String, Object>> info) {

    }

    /**
     * 设置血糖仪测量单位和语音开关
     * param result := 0x38;0x00:同步数据,0x01成功,0x02失败,0x03侦模式
     */
    public void onSetGlucoseUnitAndBeep(int result) {

    }

    /**
     * 获取血糖仪测量单位和语音开关
     * param info key := ps: mmol/L和mg/dL的对应关系:1.0mmol/L=18mg/dL
     * glucoseUnit 测量单位 0:mmol/L  1:mg/dL  2:新SDK 4:检测过低
     * beep 语音开关 0:打开     1:关闭    2:同步数据标志位   3:无效校准码
     */
    public void onReadGlucoseUnitAndBeep(int glucoseUnit, int beep) {

    }

    /**
     * 获取血糖仪中的模式和选项
     * 102-没有绑定设备 101-没有选择血糖仪(警示)  0x00-未检测过血糖检模式  0x01-空腹模式(默认) 0x02-餐前模式(默认) 0x03-餐后模式(默认)  0x04-早餐后模式  0x05-早餐前模式  0x06-午餐前模式  0x07-午餐后模式
     * 0x08-晚餐前模式  0x09-晚餐后模式  0x0A-睡前模式 0x0B-凌晨模式  0x0C-检测溶液 0xff-没有值
     */
    public void onQueryWorkMode(int model) {

    }

    /**
     * param := value     1:正常，2:晚餐前过度低血糖，3:日常过低血糖
     * 0*14:睡眠状态 --> value 状态(1正常2过低3过高)
     */
    public void onReadGlucoseAlarm(List<Map<String, Object>> values) {

    }

    /**
     * 1:正常，2:晚餐前过度低血糖，3:日常过低血糖
     */
    public void onSetGlucoseAlarm(int result) {

    }

    /**
     * 血糖仪新选择模式的回调
     * param result 0:失败   1:成功   2:没有绑定设备(警示)   3:没有选择血糖仪(警示)   4:其它(警示)
     */
    public void onSettingWorkMode(int result) {

    }

    /**
     * 血糖仪 设置校准码回调
     * param result := key              code 1校准码正确  0校准码错误
     */
    public void onSetRemindState(int result, int code) {

    }

    /**
     * 血糖仪 获取提醒设置回调
     * param values :=  key             HSGL-过低血糖提醒   BXZ-保险柜  CGM模式    REMIND-设备分钟提醒
     * 0代表关闭，1代表打开,保险柜和CGM模式只有一个是打开的.设备提醒是5分钟.
     */
    public void onReadRemindState(int HSGL, int BXZ, int CGM, int REMIND) {

    }

    /**
     * 血糖仪 获取用户设置的high和low返回
     * time:= LowValue-低值(单位:mmol/L)     HighValue高值(单位:mmol/L)
     */
    public void onReadAlarm(List<Map<String, Object>> values) {

    }

    /**
     * 血糖仪 设置设置high和low返回
     * alarm 0-设置成功    1-成功检模式   2-无绑定血糖仪
     */
    public void onSetAlarm(int alarm) {

    }

     /**
      * Empty default body, like the other callbacks: a subclass overrides only the events it
      * needs.
      */
     public void onModifyRecipeConfig(WDKEnumManger.RecipeConfigFrame what, int result) {

    }

    /**
     * 详见RECIPE_SWITCH常量
     */
    public void onModifyRecipeSwitch(int type) {

    }

    /**
     *
     * @param recipe 早餐：Y-早餐习惯1   W-早餐习惯2
     *               午餐：Y-午餐习惯1   W-午餐习惯2
     *               晚餐：Y-晚餐习惯1   W-晚餐习惯2
     *               日常：Y-日常饮食规律1  W-日常饮食规律2  FT-用药习惯1及是否用药：有分隔符   ST-用药习惯2及是否用药  FTSJ-用药1的时间  STSJ-用药2的时间
     *
     */
    public void onRecipeConfig(Map<String, Object> recipe) {

    }

    /**
     * 获取习惯开关状态
     * @param state 详见RECIPE_SWITCH常量
     */
    public void onRecipeSwitch(int state) {

    }


    /**温度计开启测量
     *param time --> time 时间
     */
    public void onHeartMeasureBegin(int time) {

    }

    /**
     * 温度计测量结果
     * [type] :1体温--> value 体温结果
     * :11脉搏--> value 脉搏结果
     */
    public void onHeartMeasureEnd(Map<String, Object> info) {

    }


    /**
     * 体脂仪获取基本体征数据等
     * IR 体重 --> v weight(体重 kg), bi imppendence(阻抗 ohms), status unuse(状态),wcmIsRMD isRMD(是否为RMD)
     */
    public void onWeightData(Map<String, Object> info) {
    }


    /**
     * 体脂仪,传送体脂用户属性到SDK
     * param age 年龄
     * param gender M 男  F女
     * param height 身高
     * param type 是否需要上传  0需要上传的到服务器，1不需要上传的到服务器
     */
    public void onUserProperty(Map<String, Object> infoUser) {

    }


    /**
     * 工作模式
     */
    public void onMasterMode(int model) {

    }


    /**
     * 血糖五合一 开机预升温
     * status := 0-预升温成功 1-低电量禁止预升温 2-卡盒禁止预升温 3-低电量和卡盒禁止预升温
     *
     * @param status
     */
    public void onPreUpgrade(int status) {

    }


    /**
     * 获取血糖更新升级进度
     */
    public void onUpdateProgress(int progress) {

    }


    /**
     * 开启特殊模式
     */
    public void onModifyZhaosanMusi(int result) {

    }

    /**
     * 开启特殊模式
     *
     */
    public void onZhaosanMusi(Map<String, Object> map) {

    }

    /**
     * setXSSitLongRemind 索九企业版手表 设置久坐提醒回调
     * @param result 0,success
     */
    public void onSetSitLongRemindDuration(int result) {

    }

    /**
     * readPhysical 索九企业版手表 获取久坐提醒
     *
     * @param minute
     *    精确到秒
     */
    public void onReadSitLongRemind(int minute) {

    }

    /**
     * 获取检测状态 readXSSleepDetectState
     * @param state 0，
     */
    public void onReadSleepDetectState(int state) {

    }

    /**
     * 设置检测状态 set
     *
     * @param error    错误吗： 0成功 1失败
     *
     */
    public void onSetSleepDetectState(int error) {

    }


    /**
     *   设置休眠检测设置 setXSSleepDetect
     *
     * @param result 值参考
     */
    public void onSetSleepDetect(int result) {

    }

    /**
     *  读取XS辅助字段  readXSAssistInterface
     *
     * @param count 数量
     * @param listLinshi   临时数据list。
     */
    public void onReadAssistInterface(int count, List<Integer> listLinshi) {

    }

    /**
     *  设置XS辅助字段
     */
    public void onSetAssistInterface(int result) {

    }


    /**
     *   readXSSleepDetect 获取休眠检测设置
     *
     * @param result  参考值
     * @param count
     */
    public void onReadSleepDetect(int result, int count) {

    }


    /**
     * 索九提升的灯光亮度
     * param level
     */
    public void onReadRaiseLight(int level) {

    }

    /**
     * 索九设置提升的灯光亮度
     * @param result 1表示成功
     */
    public void onSetRaiseLight(int result) {

    }

    /**
     * 索九企业版API 1.0   读取手环的传感器灵敏度
     * @param sensitivity
     */
    public void onReadSensorSensitivity(int sensitivity) {

    }

    /**
     * 设置返回
     * @param result  1表示设置成功
     */
    public void onSetSensorSensitivity(int result) {

    }


    /**
     * 索九 血压仪
     * 索九 中医体检 体质测试  中医脉搏 ---MedicineData
     * 索九 中医呼吸 肺部测息 呼吸数据 ---lungData 弃用
     * @param map 中医脉搏参考：      test_over // 中医脉搏测试结束
     *      xcl smoothCurrData 平滑后的数据,给app显示 gl 血氧 xyl 血压脉率 ts 血糖   result 测量的数据类型
     * 索九 中医呼吸 肺部测息 呼吸数据 ---lungData
     * 索九 通血校压 通血校压 ---TwoBloodData start_z 2 开始 1结束 result 0 1 2 成功 失败 繁忙
     * 索九 血压仪  static_value（单位：mmHg）  两者异常判断：异常
     * @param map  static_value_sign 正常高压、低压所在区间： [0]< 90 （低），[0]>139（高） [1]判断 < 60（低）, >89（高） dynamic_value_sign([0]<90低 [0]>139高 [1]<60高 [1]>89高)
     */


    public void onDataCallBack(Bundle map) {

    }

    /**
     *
     * 索九 健康手表
     * 针对每个指令先或者的值
     * @param data -->参考XS基础类
     *
     * 企业 XSS.BP:duration 间隔总次数；count 总时间，seconds，dynamic_value，slowState快速恢复标识,over标记
     * 企业 XSS.RH.count,respiratory_rate 相当于附件的旧版本
     * 企业 -readPhysical 中医体质测试开始   预测结果 @param result  参考值
     * 企业 -readPhysical 中医体质数据
     */


    public void onDataCallBack(Object data) {

    }


    public void onRecipeData(List<Map<String,Object>> data) {

    }


    public void onSleepData(List<Map<String,Object>> data) {

    }

    public void onSportData(List<Map<String,Object>> data) {

    }


    public void onDayData(List<Map<String,Object>> data) {

    }


}
