/*
 * SNDevice maps an integer device type to a fixed profile: display name, description, machine
 * code, Bluetooth nickname, connection kind and, for some types, a pairing PIN. The type-taking
 * constructors store the type (and optionally the MAC and a nickname), then call initSnDevice.
 * initSnDevice switches on the type and calls one of two init overloads; only the six-argument one
 * writes bondPin. Instances cross Android component boundaries as Parcelables, so writeToParcel
 * and the Parcel constructor must keep the same field order. isOpenProcessData is not parcelled,
 * so a copy read from a Parcel always starts with it false.
 */
package com.dortano.multicriteriasdk.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description: 设备信息类,初始化信息
 * 根据设备类型初始化设备名称，设备描述，昵称，蓝牙PIN号，连接方式，机器码
 */
public class SNDevice implements Parcelable {

    /**
     * Equals the largest sequential type value, DEVICE_SHANGHE_BMI (60), but not
     * DEVICE_DORTANO_BLUETOOTH (999).
     */
    public static final int SIZE = 60;
    /**
     * Type codes are not contiguous: 20, 22, 27, 38 to 41 and 45 have no constant, and any
     * unmatched value gets the empty default profile in initSnDevice.
     */
    public static final int DEVICE_EA_12 = 1;
    public static final int DEVICE_KA_11 = 2;
    public static final int DEVICE_CARDIO_CBEK = 3;
    public static final int DEVICE_PCH_100 = 4;
    public static final int DEVICE_BLOOD_PRESSURE_MBB_BP_BLE = 5;
    public static final int DEVICE_BLOOD_PRESSURE_MBB_BLE = 6;
    public static final int DEVICE_BLOOD_PRESSURE_YK = 7;
    public static final int DEVICE_WL_ONE = 8;
    public static final int DEVICE_GOLD_AQ = 9;
    public static final int DEVICE_ID_CARD = 10;
    public static final int DEVICE_GPRINT = 11;
    public static final int DEVICE_TEMP = 12;
    public static final int DEVICE_SLX = 13;
    public static final int DEVICE_PABA = 14;
    public static final int DEVICE_URIT = 15;
    public static final int DEVICE_BMI = 16;
    public static final int DEVICE_SPO = 17;
    public static final int DEVICE_HXJ = 18;
    public static final int DEVICE_FER = 19;
    /*未知型号的蓝牙设备，昵称优先使用传入的昵称*/
    public static final int DEVICE_DORTANO_BLUETOOTH = 999;
    /**
     * No case in initSnDevice matches 21, so this type gets the default profile: empty name,
     * description, machine code and nickname, with a low-energy Bluetooth label.
     */
    public static final int DEVICE_A4_PRINTER = 21;
    public static final int DEVICE_EMP_UI = 23;
    public static final int DEVICE_EMP_UI_10C = 24;
    public static final int DEVICE_ANWEN_AIR = 25;
    public static final int DEVICE_UG_11 = 26;
    public static final int DEVICE_AILIKANG_FOND_THERMOMETER = 28;
    public static final int DEVICE_ICARE = 29;
    public static final int DEVICE_ZHEN_RUI = 30;
    public static final int DEVICE_EA_18 = 31;
    public static final int DEVICE_GOLD_AQ_AIR = 33;///<金准+air血糖仪
    /**
     * Declaration order has no effect. The switch matches on value, so 32 being listed after 33
     * changes nothing.
     */
    public static final int DEVICE_BLOOD_PRESSURE_MBB_BLE_9804 = 32; /** 9804脉搏波血压计 */
    public static final int DEVICE_PCH_100_BLE = 34;/** 内置蓝牙糖化血红蛋白仪 低功耗 */
    public static final int DEVICE_QIN_ZHI = 35;/// 亲智血糖计gprs
    public static final int DEVICE_WL_TWO = 36;/// wl_2 型血糖仪
    public static final int DEVICE_BLOOD_PRESSURE_URION = 37; /** 优瑞恩血压计 */
    public static final int DEVICE_WEIXIN_WL_ONE = 42; /// 微信版wl1血糖仪
    public static final int DEVICE_MEDXING_OXIMETER = 43;//美的心血氧仪
    public static final int DEVICE_WL_ONE_JYZY = 44;// WL-1型教育专员版血糖仪
    public static final int DEVICE_YUNKANGBAO_BMI = 46;
    public static final int DEVICE_MEDXING_THERMOMETER = 47;// 美的心体温计
    public static final int DEVICE_GOLD_JW_AIR = 48;///<金稳+air血糖仪
    public static final int DEVICE_UG_11_AIR = 49;//UG_11_air系列血糖血尿酸仪
    public static final int DEVICE_UG_11_CODE = 50;//UG_11_code系列血糖血尿酸仪
    public static final int DEVICE_PCH_50_BLE = 51;// 糖化血红蛋白仪PCH50-内置蓝牙
    public static final int DEVICE_HPALC = 52;//hpalc血糖、尿酸、血红蛋白仪
    public static final int DEVICE_LEFUHENGQI_BMI = 53;//乐福恒奇体重秤（BMI秤）
    public static final int DEVICE_LEFUHENGQI_BODY_FAT_BMI = 54;//乐福恒奇体脂秤（BODY-FAT-BMI）
    public static final int DEVICE_HPALC_UA = 55;//hpalc尿酸仪
    public static final int DEVICE_BLOOD_PRESSURE_YK_806 = 56;//安诺心臂式血压计
    public static final int DEVICE_QN_TAPE = 57;//qn电子健康尺蓝牙
    public static final int DEVICE_AILIKANG_DIGITAL_THERMOMETER = 58;/**爱立康电子体温计蓝牙**/
    public static final int DEVICE_HD_ID_CARD = 59;//身份证读卡器
    public static final int DEVICE_SHANGHE_BMI = 60;//上禾伟业体重称（BMI）

    /**
     * Chooses the profile only when initSnDevice runs. Changing it later through setType leaves
     * the descriptive fields describing the old type until initSnDevice is called again.
     */
    public int type; //设备类型

    public String deviceName;
    public String desc;
    public String nickName; //设备昵称
    public String mac;
    /**
     * Written only by the six-argument init, so it stays null for types that use the five-argument
     * form. If initSnDevice is re-run after a type change, a stale PIN survives. For example,
     * PCH_100 sets "0000", then setType(DEVICE_EA_12) plus initSnDevice still leaves "0000".
     */
    public String bondPin;
    public SnBoothType snBoothType;
    /**
     * Carried through the Parcel, unlike isOpenProcessData below.
     */
    public int stateTemp;//临时状态
    /**
     * Not written by writeToParcel, so it is lost whenever the device is parcelled.
     */
    public boolean isOpenProcessData;//是否开启process回调
    public String sn;
    /**
     * Filled by init from the profile table. Several types share a code, such as "000A" for EA_12
     * and EA_18, and "0004" for the WL-1 and WL-2 variants. Many profiles use an empty string.
     */
    public String machineCode;

    /**
     * Kept only in source, with no elements. Nothing shown here applies it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SNDeviceEnum {
    }

    /**
     * 根据type类型初始化设备名称 描述等信息
     */
    public void initSnDevice() {

        // Each case supplies name, description, machine code, nickname and connection label.
        // Classic-Bluetooth profiles mostly also pass a PIN through the six-argument init.
        switch (this.type) {
            case DEVICE_EA_12:
                // The nickname comes from the BluetoothNickName enum, not from the constructor
                // argument, so a caller-supplied nickname is replaced here.
                init("EA_12", "EA_12系列血糖血尿酸仪", "000A",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_KA_11:
                init("KA_11", "KA_11系列血糖血酮测试仪", "0006",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_CARDIO_CBEK:
                init("CardioChek", "卡迪克血脂仪",
                        "",BluetoothNickName.CardioChek.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_PCH_100:
                // The six-argument form is used, so bondPin becomes "0000" for this
                // classic-Bluetooth type.
                init("PCH_100", "便携式糖化血红蛋白分析仪", "0064",
                        BluetoothNickName.OSTRAN.getNickName(),new SnBoothType("经典蓝牙"),"0000");
                break;
            case DEVICE_BLOOD_PRESSURE_MBB_BP_BLE:
                init("Maibobo", "脉搏波血压计",
                        "",BluetoothNickName.BP.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_BLOOD_PRESSURE_MBB_BLE:
                init("Maibobo", "臂式血压计",
                        "",BluetoothNickName.RBP.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_BLOOD_PRESSURE_MBB_BLE_9804:
                // The brand comparison is exact and case-sensitive. On a matching brand, this type
                // takes the classic-Bluetooth profile with PIN "0000" and the plain pulse-wave
                // description. Elsewhere it uses low energy and the 9804 description, with no PIN
                // written.
                if ("SouLycin".equals(Build.BRAND)) {
                    init("Maibobo", "脉搏波血压计",
                            "",BluetoothNickName.BP.getNickName(),new SnBoothType("经典蓝牙"),"0000");
                } else {
                    init("Maibobo", "脉搏波9804血压计",
                            "",BluetoothNickName.BP.getNickName(),new SnBoothType("低功耗蓝牙"));
                }
                break;
            // Both YUKANG blood-pressure types share the name and nickname and differ only in
            // description.
            case DEVICE_BLOOD_PRESSURE_YK:
                init("YUKANG", "安诺心诺凡蓝牙血压计",
                        "",BluetoothNickName.ClinkBlood.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_BLOOD_PRESSURE_YK_806:
                init("YUKANG", "安诺心诺凡臂式血压计",
                        "",BluetoothNickName.ClinkBlood.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_WL_ONE:
                init("WlOne", "WL-1型蓝牙血糖仪", "0004",
                        BluetoothNickName.DORTANO.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            // The nickname matches the EA and UG families, so devices of these types cannot be
            // told apart by nickname alone. The machine code differs.
            case DEVICE_GOLD_AQ:
                init("GoldAq", "金准+血糖仪", "0009",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_ICARE:
                init("ICare", "ICare",
                        "",BluetoothNickName.ICARE2000.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_ZHEN_RUI:
                init("ZHEN_RUI", "二代真睿血糖仪", "0022",
                        BluetoothNickName.TMX2.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_EA_18:
                init("EA_18", "EA_18系列血糖血尿酸仪", "000A",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_GPRINT:
                // The printer is classic Bluetooth with the common "0000" PIN.
                init("print", "标签打印机",
                        "",BluetoothNickName.RINTER.getNickName(),new SnBoothType("经典蓝牙"),"0000");
                break;
            case DEVICE_ID_CARD:
                // "其他集成" marks a connection kind that is neither classic nor low-energy Bluetooth.
                // The PIN "0000" is still stored.
                init("IdCard", "HD-100身份证读卡器",
                        "",BluetoothNickName.HD.getNickName(),new SnBoothType("其他集成"),"0000");
                break;
            case DEVICE_TEMP:
                init("TEMP", "医用红外体温计",
                        "",BluetoothNickName.TEMP.getNickName(),new SnBoothType("经典蓝牙"),"0000");
                break;
            case DEVICE_SLX:
                init("SLX120", "掌越血脂血糖仪", "0018",
                        BluetoothNickName.SLX120.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_PABA:
                // Shares the OSTRAN nickname and classic-with-"0000" setup with PCH_100. The name
                // here is a placeholder string.
                init("xxx待定", "便携式全自动生化分析仪",
                        "",BluetoothNickName.OSTRAN.getNickName(),new SnBoothType("经典蓝牙"),"0000");
                break;
            case DEVICE_URIT:
                init("u31", "URIT便携式尿液分析仪",
                        "",BluetoothNickName.U31.getNickName(),new SnBoothType("经典蓝牙"),"1234");
                break;
            case DEVICE_BMI:
                init("BMI", "体重秤",
                        "",BluetoothNickName.AVD.getNickName(),new SnBoothType("无需连接的低功耗蓝牙"));
                break;
            case DEVICE_SPO:
                init("SpO", "康泰血氧仪",
                        "",BluetoothNickName.SpO.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_HXJ:
                init("HXJ", "手持肺功能仪",
                        "",BluetoothNickName.B.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_FER:
                init("CH", "GT2016铁蛋白分析仪",
                        "",BluetoothNickName.HC05.getNickName(),new SnBoothType("经典蓝牙"),"0000");
                break;
            case DEVICE_EMP_UI:
                init("EMB-Ui", "Ui掌上尿液分析仪",
                        "",BluetoothNickName.BLEEMPUi.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_EMP_UI_10C:
                init("EMP-Ui-10C", "Ui-10C掌上尿液分析仪",
                        "",BluetoothNickName.BLEEMPUi.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_AILIKANG_FOND_THERMOMETER:
                init("FOND-TEMP", "红外额温计",
                        "",BluetoothNickName.GYYT.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_ANWEN_AIR:
                init("ANWEN_AIR", "安稳+Air血糖仪", "0012",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_UG_11:
                init("UG_11", "UG_11系列血糖血尿酸仪", "0024",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_UG_11_AIR:
                init("UG_11_air", "UG_11_air系列血糖血尿酸仪", "0020",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_UG_11_CODE:
                init("UG_11_code", "UG_11_code系列血糖血尿酸仪", "0024",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_GOLD_AQ_AIR:
                init("GoldAq_Air", "金准+Air血糖仪", "001C",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_PCH_100_BLE:
                init("PCH_100_Ble", "糖化血红蛋白仪-内置蓝牙", "0064",
                        BluetoothNickName.BDE_WEIXIN_TTM.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            // Labelled classic Bluetooth but set through the five-argument init, so unlike the
            // other classic types no PIN is written and bondPin keeps whatever it held.
            case DEVICE_WEIXIN_WL_ONE:
                init("Wx_WlOne", "微信版WL-1型蓝牙血糖仪", "0004",
                        BluetoothNickName.DORTANO_WX.getNickName(),new SnBoothType("经典蓝牙"));
                break;
            case DEVICE_WL_TWO:
                init("WlTwo", "WL-2型蓝牙血糖仪", "0004",
                        BluetoothNickName.DORTANO.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_QIN_ZHI:
                init("QinZhi", "亲智血糖仪",
                        "","",new SnBoothType("gprs"));
                break;
            case DEVICE_BLOOD_PRESSURE_URION:
                init("URION", "优瑞恩血压计",
                        "",BluetoothNickName.BLUETOOTH_BP.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_YUNKANGBAO_BMI:
                init("QN-HS", "身高体重测量仪",
                        "",BluetoothNickName.YUNKANGBAO_BMI.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;

            case DEVICE_MEDXING_OXIMETER:
                init("MEDXING", "美的心血氧仪",
                        "",BluetoothNickName.MEDXING_OXIMETER.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_MEDXING_THERMOMETER:
                init("MEDXING", "美的心体温计",
                        "",BluetoothNickName.MEDXING_THERMOMETER.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_WL_ONE_JYZY:
                init("WL_ONE_JYZY", "WL-1型教育专员版血糖仪", "0004",
                        BluetoothNickName.DORTANO_WX.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_GOLD_JW_AIR:
                init("GoldJw_Air", "金稳+Air血糖仪", "001B",
                        BluetoothNickName.JW_AIR.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_PCH_50_BLE:
                init("PCH_50_Ble", "糖化血红蛋白仪PCH50-内置蓝牙", "0029",
                        BluetoothNickName.PCH50.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_HPALC:
                // HPALC and HPALC_UA share name "SN-", machine code "2000" and nickname. Only the
                // description tells them apart.
                init("SN-", "hpalc血糖、尿酸、血红蛋仪", "2000",
                        BluetoothNickName.DEVICE_HPALC.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_LEFUHENGQI_BMI:
                init("Weight_Scale", "安诺心体重秤", "",
                        BluetoothNickName.DEVICE_LEFUHENGQI_BMI.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_LEFUHENGQI_BODY_FAT_BMI:
                init("BodyFat Scale", "安诺心体脂秤", "", BluetoothNickName.DEVICE_LEFUHENGQI_BODY_FAT_BMI.getNickName(), new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_HPALC_UA:
                init("SN-", "hpalc尿酸仪", "2000",
                        BluetoothNickName.DEVICE_HPALC.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_QN_TAPE:
                init("QN-Tape", "QN电子健康尺", "",
                        BluetoothNickName.DEVICE_QN_TAPE.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_AILIKANG_DIGITAL_THERMOMETER:
                init("AET", "爱立康电子体温计", "",
                        BluetoothNickName.DEVICE_ALK_TAPE.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;

            // Same name, connection label and PIN as DEVICE_ID_CARD. The description and nickname
            // differ.
            case DEVICE_HD_ID_CARD:
                init("IdCard", "SW100-D21身份证读卡器",
                        "",BluetoothNickName.HC.getNickName(),new SnBoothType("其他集成"),"0000");
                break;
            case DEVICE_SHANGHE_BMI:
                init("SH-eScale", "智能互联身高体重秤串", "",
                        BluetoothNickName.DEVICE_SHANGHE_BMI.getNickName(),new SnBoothType("低功耗蓝牙"));
                break;
            case DEVICE_DORTANO_BLUETOOTH:
                String nickreal;
                // A caller nickname is kept only if non-null and non-empty. For example, new
                // SNDevice(999, mac, "") falls back to BluetoothNickName.UNKNOWN, while "MyMeter"
                // is kept.
                if (this.nickName != null && !this.nickName.isEmpty()) {
                    nickreal = this.nickName;
                } else {
                    nickreal = BluetoothNickName.UNKNOWN.getNickName();
                }
                init("unknown", "unknown", "",
                        nickreal,new SnBoothType("低功耗蓝牙"));
                break;
            default:
                // Reached by any type without a case, including 21 and 0. Every string field
                // becomes empty, the connection label is low energy, and bondPin is left as it
                // was.
                init("", "", "",
                        "",new SnBoothType("低功耗蓝牙"));
                break;

        }
    }

    /**
     * Runs no initialisation. All fields stay null, zero or false until the caller sets a type and
     * calls initSnDevice itself.
     */
    public SNDevice() {
    }

    /**
     * Builds the full profile at once. mac stays null.
     */
    public SNDevice(int type) {
        this.type = type;
        initSnDevice();
    }

    public SNDevice(int type, String mac) {
        this.type = type;
        this.mac = mac;//蓝牙设备地址
        initSnDevice();
    }


    /**
     * nickName is assigned before initSnDevice so the DEVICE_DORTANO_BLUETOOTH branch can keep
     * it. For every other type it is overwritten.
     */
    public SNDevice(int type, String mac, String nickName) {
        this.type = type;
        this.mac = mac;//蓝牙设备地址
        this.nickName = nickName;
        initSnDevice();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value, because Parcel reads are positional.
     */
    public SNDevice(Parcel in) {
        type = in.readInt();
        deviceName = in.readString();
        desc = in.readString();
        nickName = in.readString();
        machineCode = in.readString();
        mac = in.readString();
        bondPin = in.readString();
        // SnBoothType's class loader is passed so the nested Parcelable can be rebuilt from the
        // class name written by writeParcelable.
        snBoothType = in.readParcelable(SnBoothType.class.getClassLoader());
        stateTemp = in.readInt();
        sn = in.readString();
    }

    /**
     * Android finds this static field by reflection when unmarshalling, so its name and its public
     * static final modifiers are required.
     */
    public static final Creator<SNDevice> CREATOR = new Creator<SNDevice>() {
        @Override
        public SNDevice createFromParcel(Parcel in) {
            return new SNDevice(in);
        }

        @Override
        public SNDevice[] newArray(int size) {
            return new SNDevice[size];
        }
    };

    /**
     * Overwrites every descriptive field, including nickName. A nickname passed to a constructor
     * therefore survives only where initSnDevice hands it back, which happens only for
     * DEVICE_DORTANO_BLUETOOTH.
     */
    public void init(String deviceName, String desc, String machineCode, String nickName, SnBoothType snBoothType, String bondPin) {
        this.deviceName = deviceName;
        this.desc = desc;
        this.nickName = nickName;
        this.snBoothType = snBoothType;
        this.bondPin = bondPin;
        this.machineCode = machineCode;

    }


    /**
     * Leaves bondPin untouched, so a PIN from an earlier profile or from setBondPin remains.
     */
    public void init(String deviceName, String desc, String machineCode, String nickName, SnBoothType snBoothType) {
        this.deviceName = deviceName;
        this.desc = desc;
        this.nickName = nickName;
        this.snBoothType = snBoothType;
        this.machineCode = machineCode;

    }


    /**
     * Uses full-width commas as separators. For example, a BMI scale with no MAC gives "
     * {体重秤，null，16 }".
     */
    public String toSimpleString() {
        return " {" +
                desc +
                "，" + mac +
                "，" + type +
                " }";
    }

    @Override
    public String toString() {
        // Lists every field except isOpenProcessData. Null strings print as null inside the
        // quotes.
        return "SNDevice{" +
                "type=" + type +
                ", deviceName='" + deviceName + '\'' +
                ", desc='" + desc + '\'' +
                ", nickName='" + nickName + '\'' +
                ", mac='" + mac + '\'' +
                ", bondPin='" + bondPin + '\'' +
                ", snBoothType=" + snBoothType +
                ", stateTemp=" + stateTemp +
                ", sn='" + sn + '\'' +
                ", machineCode='" + machineCode + '\'' +
                '}';
    }

    public int getType() {
        return type;
    }

    /**
     * Only stores the value. Call initSnDevice afterwards if the descriptive fields must match the
     * new type.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDesc() {
        return desc;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMac() {
        return mac;
    }

    public String getBondPin() {
        return bondPin;
    }

    /**
     * Overrides the profile PIN, but a later initSnDevice for a six-argument profile writes its
     * own PIN over it.
     */
    public void setBondPin(String bondPin) {
        this.bondPin = bondPin;
    }

    public SnBoothType getSnBoothType() {
        return snBoothType;
    }

    public int getStateTemp() {
        return stateTemp;
    }

    public void setStateTemp(int stateTemp) {
        this.stateTemp = stateTemp;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are carried in the flattened form.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reading constructor. isOpenProcessData is deliberately
        // absent from both.
        dest.writeInt(type);
        dest.writeString(deviceName);
        dest.writeString(desc);
        dest.writeString(nickName);
        dest.writeString(machineCode);
        dest.writeString(mac);
        dest.writeString(bondPin);
        // The flags are passed through to SnBoothType. A null snBoothType is written as null and
        // read back as null.
        dest.writeParcelable(snBoothType, flags);
        dest.writeInt(stateTemp);
        dest.writeString(sn);

    }

    /**
     * Affects only this instance. Parcelled copies will not carry the setting.
     */
    public void setOpenProcessData(boolean openProcessData) {
        isOpenProcessData = openProcessData;
    }

    public boolean isOpenProcessData() {
        return isOpenProcessData;
    }

    public String getSn() {
        return sn;
    }

    /**
     * Parcelled last, after stateTemp, so it survives transfer.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * initSnDevice replaces this value with the profile's machine code, so set it after any
     * re-initialisation.
     */
    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getMachineCode() {
        return machineCode;
    }
}
