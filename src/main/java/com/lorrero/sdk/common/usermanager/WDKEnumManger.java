/*
 * Collects the enums that map SDK options to integer or string codes, plus a decoder that turns a
 * numeric command status code into a message. Most enums keep their code in a constructor field
 * and return it through getValue, and the code often differs from ordinal(): RemindType starts at
 * 1, WorkMode uses 0x01, 0x02 and 0x08, and DeviceType jumps from 8 to 101.
 * ErrorCode.getErrorInfoByCodeHex formats the number, maps it to a constant through
 * getThisByCodeHex, folds the 240–255 range onto CODE_F0H and appends a fixed text.
 */
package com.lorrero.sdk.common.usermanager;

/**
 * A holder for nested enums only, with no fields or methods of its own.
 */
public class WDKEnumManger {
    /**
     * 功能描述：血糖仪单位
     */
    public enum GlucoseUnit {
        MMOL_L(0), MG_DL(1);

        private int mValue;

        private GlucoseUnit(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


    /**
     * 功能描述：血糖仪 Alarm beep
     */
    public enum GlucoseBeep {
        /**
         * Here OPEN is 0 and CLOSE is 1, the reverse of SportModelSwitch, RaiseWristSwitch and
         * SwitchState, so these constants cannot be swapped for one another by value.
         */
        OPEN(0), CLOSE(1);

        private int mValue;

        private GlucoseBeep(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


    /**
     * 功能描述：运动模式开关
     */
    public enum SportModelSwitch {
        CLOSE(0), OPEN(1);

        private int mValue;

        private SportModelSwitch(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


    /**
     * 功能描述：抬腕
     */
    public enum RaiseWristSwitch {
        CLOSE(0), OPEN(1);

        private int mValue;

        private RaiseWristSwitch(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


    /**
     * 功能描述：初始化接口SDK的目的
     */
    public static enum InitSDKPurpose {
        /**
         * Codes 0 to 4 equal the ordinals at present, but getValue is the value to send, since
         * inserting a constant would shift ordinal() and not the codes.
         */
        FOR_UPLOAD(0), FOR_BIND(1), FOR_JUST_INIT(2),FOR_SCAN(3), FOR_FIND_DEVICE(4);
        private int mValue;

        InitSDKPurpose(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


    /**
     * 功能描述：屏幕方向
     */
    public enum ScreenOrientation {
        HORIZONTAL(0), VERTICAL(1);

        private int mValue;

        private ScreenOrientation(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }

    /**
     * 功能描述：开关状态
     */
    public enum SwitchState {
        CLOSE(0), OPEN(1);

        private int mValue;

        private SwitchState(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * 功能描述：提醒类型
     */
    public enum RemindType {
        /**
         * Codes start at 1, so getValue is ordinal() + 1 for every constant; for example WE_CHAT
         * has ordinal 2 and value 3.
         */
        SMS(1), INCOMING_TELEGRAM(2), WE_CHAT(3), SIT_LONG(4), ALARM_CLOCK(5);


        private int mValue;

        private RemindType(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }


    /**
     * 功能描述：工作方式
     */
    public enum WorkMode {
        /**
         * The values are distinct powers of two (1, 2, 8); 4 is not used by any constant.
         */
        NORMAL_MODE(0x01), BOOT_MODE(0x02), EXERCISE_MODE(0x08);

        private int mValue;

        private WorkMode(int value) {
            this.mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


    /**
     * Carries no code, so its only identity is name() and ordinal(); reordering the constants
     * changes ordinal().
     */
    public enum PackageType {
        //天包
        DAY_PACKAGE,
        //小时包
        HOUR_PACKAGE,
        //食谱包
        RECIPE_PACKAGE,
        //心率包
        PACKAGE_HEART,
        //睡眠包
        PACKAGE_SLEEP,
        //运动包
        PACKAGE_SPORT
    }


    /**
     * Codes 1 to 3, each one above the constant's ordinal.
     */
    public enum SaveDataType {
        SAVE_HOUR_DATA(1),
        SAVE_DAY_DATA(2),
        SAVE_RECIPE_DATA(3);
        private int mValue;

        SaveDataType(int mValue) {
            this.mValue = mValue;
        }

        public int getValue() {
            return mValue;
        }
    }




    //食谱配置数据的配置帧帧号,只用于高级手表
    public enum RecipeConfigFrame {
        FRAME_1(1),
        FRAME_2(2),
        FRAME_3(3),
        FRAME_4(4);
        private int mValue;

        RecipeConfigFrame(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }


    public enum ConfigType {
        /**
         * RECIPE_SWITCH here is an enum constant with code 3, distinct from the string key
         * WDKFieldManager.RECIPE_SWITCH that WDKDataManager seeds with 1.
         */
        ZHAOSAN_MUSI(1), RECIPE_CONFIG(2), RECIPE_SWITCH(3);

        private int mValue;

        private ConfigType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }


    /**
     * 功能描述：设备类型
     */
    public enum DeviceType {
        /**
         * Codes are sparse: 1 to 8, then 101 to 103, 106, and 10000 for ALL; unlike ErrorCode,
         * this enum has no lookup from code back to constant.
         */
        PEDO(1),//计步计时器
        HEART(2),//心跳计时器
        TEMPERATURE(3),//温度计
        WEIGHT(4),//体重计
        BLOOD(5),//血压计
        GLUCOSE(6),//血糖仪
        MM1200(7),//1200毫秒运动计
        WATCH(8),//超竞手环(03)
        NGSP(101),//糖化仪
        PILLOW(102),//枕边宝
        EA18(103),//超竞手环（03）
        HEIGHT(106),//身高仪
        ALL(10000);//所有设备


        private int mValue;

        private DeviceType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

    }


    /**
     * 设备后台标识的串<br/>
     * 例：
     * <ul>
     * <li>TW --- 血压计</li>
     * <li>PW --- 老人机血压计</li>
     * <li>SW --- 血糖仪</li>
     * <li>BW --- 体重计</li>
     * <li>HEART --- 心率测试仪/血氧仪</li>
     * <li>NEW_TW --- 括扩胸血压计</li>
     * </ul>
     */
    public enum DeviceSign {
        /**
         * Every sign string equals its constant's name, so DeviceSign.valueOf(sign) recovers the
         * constant, and the toString override below returns the same text as name().
         */
        TW("TW"), PW("PW"), SW("SW"), BW("BW"), HEART("HEART"), NEW_TW("NEW_TW"), XS_WEIGHT("XS_WEIGHT"), HW("HW"), NGSP("NGSP"),
        PILLOW("PILLOW"), BLE_GULP("BLE_GULP"), BLE_WATCH("BLE_WATCH"), MM1200("MM1200");

        private String mSign;

        DeviceSign(String sign) {
            this.mSign = sign;
        }

        public String getSign() {
            return mSign;
        }

        @Override
        public String toString() {
            return mSign;
        }
    }


    /**
     * 命令解析状态码
     */
    public enum ErrorCode {
        /**
         * Names spell the code in hex while the values are decimal: CODE_10H is 16 (0x10) and
         * CODE_F0H is 240 (0xF0); CODE_NULL with -1 stands for a code that has no match.
         */
        CODE_NULL(-1),
        CODE_01H(1),
        CODE_02H(2),
        CODE_03H(3),
        CODE_04H(4),
        CODE_05H(5),
        CODE_06H(6),
        CODE_07H(7),
        CODE_08H(8),
        CODE_09H(9),
        CODE_10H(16),
        CODE_F0H(240);

        private int mValue;

        private ErrorCode(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Linear scan over values(); any code without its own constant, such as 10 or 241, yields
         * CODE_NULL.
         */
        private static ErrorCode getThisByCodeHex(int codeHex) {
            ErrorCode[] errorCodes = values();
            for (ErrorCode errorCode : errorCodes) {
                if (errorCode.getValue() == codeHex) {
                    return errorCode;
                }
            }
            return CODE_NULL;
        }

        /**
         * 功能描述：根据解析结果获取错误信息
         */
        public static String getErrorInfoByCodeHex(int codeHex) {
            String errorMsg = "";
            // Positive codes get an uppercase hex prefix padded to two digits: 5 becomes "05H：",
            // 16 becomes "10H：" and 250 becomes "FAH："; zero and negatives are written in decimal,
            // so -1 becomes "-1（十进制）".
            if (codeHex > 0) {
                String codeHexStr = Integer.toHexString(codeHex).toUpperCase();
                if (codeHexStr.length() < 2) {
                    codeHexStr = "0" + codeHexStr;
                }
                errorMsg = codeHexStr + "H：";
            } else {
                errorMsg = codeHex + "（十进制）";
            }
            ErrorCode errorCode = getThisByCodeHex(codeHex);
            //F0~FF命令执行失败汇总
            if (codeHex >= 240 && codeHex <= 255) {
                errorCode = CODE_F0H;
            }
            // CODE_NULL falls to default: 10 yields "0AH：无此错误码" and 0 yields "0（十进制）无此错误码", so the
            // result is never null or empty.
            switch (errorCode) {
                case CODE_01H:
                    errorMsg += "不支持的命令";
                    break;
                case CODE_02H:
                    errorMsg += "校验和不匹配";
                    break;
                case CODE_03H:
                    errorMsg += "设备尚未连接";
                    break;
                case CODE_04H:
                    errorMsg += "参数错误";
                    break;
                case CODE_05H:
                    errorMsg += "数据长度错误";
                    break;
                case CODE_06H:
                    errorMsg += "设备中的用户数已满";
                    break;
                case CODE_07H:
                    errorMsg += "设备中该用户不存在";
                    break;
                case CODE_08H:
                    errorMsg += "获取的内容为空或不存在（型号、序列号、标定值等未设置）";
                    break;
                case CODE_09H:
                    errorMsg += "读取错误";
                    break;
                case CODE_10H:
                    errorMsg += "写入错误";
                    break;
                case CODE_F0H:
                    errorMsg += "F0~FFH 命令执行失败";
                    break;
                default:
                    errorMsg += "无此错误码";
                    break;

            }
            return errorMsg;
        }
    }

}
