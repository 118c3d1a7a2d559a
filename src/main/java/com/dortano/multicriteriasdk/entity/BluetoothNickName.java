package com.dortano.multicriteriasdk.entity;

/**
 * Maps an advertised Bluetooth device name to a numeric device type. Two constants may share a
 * nickName, as DORTANO and DORTANO_WX both use "Dortano".
 */
public enum BluetoothNickName {
    BDE_WEIXIN_TTM("BDE_WEIXIN_TTM", 26),
    CardioChek("CardioChek", 3),
    OSTRAN("OSTRAN",34),
    BP("BP",5),
    RBP("RBP",6),
    ClinkBlood("ClinkBlood",7),
    DORTANO("Dortano",8),
    DORTANO_WX("Dortano",42),
    HD("HD",10),
    HC("HC",59),
    PCH50("PCH50",51),
    RINTER("RINTER",11),
    TEMP("TEMP",12),
    SpO("SpO",17),
    SLX120("SLX120",13),
    U31("U31",15),
    HC05("HC-05", 19),
    B("B", 18),
    AVD("AVD", 16),
    BLEEMPUi("BLE-EMP-Ui", 23),
    GYYT("GYY-T", 28),
    ICARE2000("icare2000", 29),
    TMX2("TMX2", 30),
    BLUETOOTH_BP("Bluetooth BP", 37),
    UG_11_CODE_NEW("UG11 Code", 50),
    UG_11_AIR_NEW("UG11 Air", 49),
    GOLD_AQ_AIR("JZ+Air", 33),
    JW_AIR("JW+AIR", 48),
    ANWEN_AIR("AW+Air", 25),
    MEDXING_OXIMETER("MEDXING",43),
    YUNKANGBAO_BMI("QN-HS",46),
    MEDXING_THERMOMETER("MEDXING-IRT",47),
    DEVICE_HPALC("SN-",52),
    DEVICE_LEFUHENGQI_BMI("Weight_Scale",53),
    DEVICE_LEFUHENGQI_BODY_FAT_BMI("BodyFat Scale",54),
    DEVICE_QN_TAPE("QN-Tape",57),
    DEVICE_ALK_TAPE("AET-R",58),
    DEVICE_SHANGHE_BMI("SH-eScale",60),
    UNKNOWN("unknown", 999);

    public final String nickName;
    public final int deviceType;


    BluetoothNickName(String nickName, int type) {
        this.nickName = nickName;
        this.deviceType = type;
    }

    /**
     * Matches by substring and returns the constant with the longest matching nickname; among equal
     * lengths the first in declaration order wins. "DORTANO_WX" can never be returned, because
     * DORTANO comes first with the same text. Short names like "B" or "BP" match any name containing
     * them unless a longer nickname also matches. A null argument throws NullPointerException.
     */
    public static int getTypeByNickName(String deviceNickName) {
        BluetoothNickName[] values = values();
        BluetoothNickName best = null;
        for (BluetoothNickName value : values) {
            if (deviceNickName.contains(value.getNickName())
                    && (best == null || value.getNickName().length() > best.getNickName().length())) {
                best = value;
            }
        }
        if (best != null) {
            return best.getDeviceType();
        }
        // Reached only when no nickname is a substring of the input, giving 999.
        return BluetoothNickName.UNKNOWN.getDeviceType();
    }


    public int getDeviceType() {
        return deviceType;
    }

    public String getNickName() {
        return nickName;
    }


}
