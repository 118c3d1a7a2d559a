/*
 * Turns one scale reading (weight and impedance, plus any figures the device already supplied) and
 * a UserInfo's sex, age, height and activity level into a full set of body-composition figures,
 * all kept as text. The constructor fills each figure from its argument when one is given,
 * otherwise from a formula method. It works in a fixed order because later formulas read earlier
 * results: BMI before fat, fat before muscle, bone, protein, score and type, and BMR before AMR.
 * The GetRange overloads return band boundaries for each measure type. The stateResult overloads
 * place a value into those bands and return a small integer code.
 */
package drarebex.blelib.utils;

import android.content.Context;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;

import drarebex.blelib.model.UserInfo;

public class BodyCompositionData implements Serializable {
    /**
     * Every measure is stored as a String. Most are formatted with one decimal in Locale.ENGLISH,
     * so the decimal point is always '.', which Float.valueOf can parse back. BMR, AMR, body
     * score, visceral fat, body age and body type are whole numbers.
     */
    private String deviceId;
    private String impedance;
    private String weightKg;
    private String bmi;
    private String fat;
    private String fatWeight;
    private String moisture;
    private String muscles;
    private String muscleWeight;
    private String bone;
    private String boneWeight;
    private String bmr;
    private String amr;
    private String subfat;// 皮下脂肪
    private String bodyScore;//身体总分
    private String visceralFat;//内脏脂肪
    private String boneMuscle;//骨骼肌
    private String protein;//蛋白质
    private String bodyAge;// 身体年龄
    private String bodyType;// 身体健康等级
    /**
     * 心跳频率
     */
    private String heartRate;
    /**
     * 拆分值
     */
    private String weightDivision;

    /**
     * @param userInfo
     * @param deviceId       锁定的设备ID
     * @param impedance      阻抗
     * @param weightKg       体重
     * @param bmi            BMI
     * @param fat            脂肪率
     * @param moisture       水分
     * @param muscles        肌肉
     * @param bone           骨量
     * @param bmr            基础代谢
     * @param amr            活动代谢
     * @param bodyScore      身体综合得分
     * @param weightDivision 拆分值
     * @param heartRate      心跳频率
     */
    public BodyCompositionData(
            UserInfo userInfo,
            String deviceId,
            String impedance,
            String weightKg,
            String bmi,
            String fat,
            String moisture,
            String muscles,
            String bone,
            String bmr,
            String amr,
            String bodyScore,
            String weightDivision,
            String heartRate
    ) {
        // The argument order is weight, BMI, fat, and so on. Any of those arguments may be null,
        // which means "compute it here". The division value, heart rate and device ID are stored
        // unchanged.
        this.weightDivision = weightDivision;
        this.heartRate = heartRate;
        this.deviceId = deviceId;
        // A null impedance or weight becomes "0". Later Float.valueOf calls therefore never see
        // null, and a zero makes each formula return 0 instead of dividing by it.
        this.impedance = impedance != null ? impedance : "0";
        this.weightKg = weightKg != null ? weightKg : "0";
        // BMI is derived from the weight already defaulted above, so a missing weight gives BMI 0
        // rather than a parse failure. For example, 70 kg at 175 cm gives "22.9".
        this.bmi = bmi != null ? bmi : String.format(Locale.ENGLISH, "%.1f", CountBmi(this.weightKg, userInfo));
        // Fat needs the BMI from the previous line, which is why BMI is settled first. A zero
        // impedance or BMI makes CountFat return 0, formatted as "0.0". That value then sends the
        // whole constructor into the all-zero branch below.
        this.fat = fat != null ? fat : String.format(Locale.ENGLISH, "%.1f", CountFat(deviceId, this.impedance, this.bmi, weightKg, userInfo));
        //当脂肪率为0是，所有数据为0
        if (this.fat != null && Float.valueOf(this.fat) != 0) {
            // The fat percentage is turned into kilograms. For example, 70 kg at 20.0 % fat gives
            // "14.0".
            this.fatWeight = String.format(Locale.ENGLISH, "%.1f", Float.valueOf(this.weightKg) * Float.valueOf(this.fat) / 100);
            // A device value of "0.0" is treated like a missing one, so moisture is recomputed
            // from impedance, weight and height instead of being stored as zero.
            this.moisture = (moisture == null || moisture.equals("0.0")) ? String.format(Locale.ENGLISH, "%.1f", CountMoisture(deviceId, this.impedance, this.weightKg, userInfo)) : moisture;
            this.muscles = muscles != null ? muscles : String.format(Locale.ENGLISH, "%.1f", CountMuscle(deviceId, this.fat, userInfo));
            // Muscle mass in kilograms uses the muscle percentage settled on the previous line,
            // whether it came from the device or from CountMuscle.
            this.muscleWeight = String.format(Locale.ENGLISH, "%.1f", Float.valueOf(this.weightKg) * Float.valueOf(this.muscles) / 100);
            // Bone, like muscle, is derived from the fat percentage alone. For the default
            // formulas, muscle and bone together make up 100 minus fat.
            this.bone = bone != null ? bone : String.format(Locale.ENGLISH, "%.1f", CountBone(deviceId, this.fat, userInfo));
            this.boneWeight = String.format(Locale.ENGLISH, "%.1f", Float.valueOf(this.weightKg) * Float.valueOf(this.bone) / 100);

            // BMR is stored without decimals, for example "1721". CountAMR parses it back on the
            // next step, so BMR has to be assigned first.
            this.bmr = bmr != null ? bmr : String.valueOf(CountBMR(deviceId, this.weightKg, userInfo));

            this.amr = amr != null ? amr : String.valueOf(CountAMR(deviceId, this.bmr, userInfo));

            // The subcutaneous-fat field has no constructor argument and is still null at this
            // point, so the value always comes from calcSubfat, in kilograms.
            this.subfat = this.subfat != null ? this.subfat :
                    String.format(Locale.ENGLISH,
                            "%.1f",
                            calcSubfat(deviceId, this.weightKg, this.fat, userInfo)
                    );

            //身体总分
            this.bodyScore = bodyScore != null ? bodyScore :
                    String.valueOf(CountBodyScore(deviceId, this.fat, userInfo));

            //骨骼肌
            this.boneMuscle = this.boneMuscle != null ? this.boneMuscle :
                    String.format(Locale.ENGLISH,
                            "%.1f",
                            calcBoneMuscle(deviceId, this.weightKg, this.moisture, this.muscles, userInfo)
                    );

            //内脏脂肪
            this.visceralFat = this.visceralFat != null ? this.visceralFat :
                    String.valueOf(calcVisceralFat(deviceId, this.weightKg, this.impedance, userInfo));

            //蛋白质
            this.protein = this.protein != null ? this.protein :
                    String.format(Locale.ENGLISH,
                            "%.1f",
                            calcProtein(deviceId, this.weightKg, this.impedance, this.fat, this.moisture, this.muscles, this.bone, userInfo)
                    );

            //身体年龄
            this.bodyAge = this.bodyAge != null ? this.bodyAge :
                    String.valueOf(calcBodyAge(deviceId, this.weightKg, this.bmi, this.impedance, this.bmr, userInfo));

            //身体健康等级
            this.bodyType = this.bodyType != null ? this.bodyType :
                    String.valueOf(calcBodyType(deviceId, this.fat, this.muscles, userInfo));

        } else {
            // With a fat percentage of zero, every derived figure is set to "0". Weight,
            // impedance, BMI, fat, heart rate and division keep their values.
            this.fatWeight = "0";
            this.moisture = "0";
            this.muscles = "0";
            this.muscleWeight = "0";
            this.bone = "0";
            this.boneWeight = "0";
            this.bmr = "0";
            this.amr = "0";
            this.subfat = "0";// 皮下脂肪
            this.bodyScore = "0";//身体总分
            this.visceralFat = "0";//内脏脂肪
            this.boneMuscle = "0";//骨骼肌
            this.protein = "0";//蛋白质
            this.bodyAge = "0";
            this.bodyType = "0";
        }
    }

    /**
     * 脂肪率
     */
    public static float CountFat(String deviceId, String zukang, String Bmi, String weight, UserInfo userInfo) {
        // Fat percentage uses sex 1 or 2 and an age band: 16 and over, or 11 to 15. Any other sex
        // or age leaves the result at 0. For example, a man aged 30 at 500 ohms and BMI 22 gives
        // -45.80 + 22.82 + 2.03 + 37.66, which is 16.7. A null or zero impedance or BMI returns 0
        // before any division.
        if (zukang == null || Bmi == null || Float.valueOf(zukang) == 0 || Float.valueOf(Bmi) == 0) {
            return 0;
        }
        float resistance = Float.valueOf(zukang).floatValue();
        float bmi = Float.valueOf(Bmi).floatValue();

        int sex = Integer.valueOf(userInfo.sex).intValue();
        int age = userInfo.getAge();
        float fat = 0.0F;
        // userInfo.sex is parsed with Integer.valueOf, so it must hold a numeric value. A value
        // other than 1 or 2 matches neither case and the method returns 0.
        switch (sex) {
            case 1://男款公式
                if (age >= 16) {
                    fat =
                            new BigDecimal(-503791.0F / resistance / bmi +
                                    11409.0F / resistance +
                                    age * 0.0676 +
                                    37.657).
                                    setScale(1, BigDecimal.ROUND_HALF_UP).
                                    floatValue();
                    // This break leaves the switch so the under-16 formula below is not evaluated
                    // for adults.
                    break;
                }
                if ((age > 10) && (age < 16))
                    fat =
                            new BigDecimal(-506791.0F / resistance / bmi +
                                    12009.0F / resistance -
                                    age * 1.121 + 63.25)
                                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                                    .floatValue();
                break;
            case 2://女款公式
                if (age >= 16) {
                    fat =
                            new BigDecimal(-570021.0F / resistance / bmi +
                                    17987.0F / resistance +
                                    age * 0.0276 +
                                    43.02).
                                    setScale(1, BigDecimal.ROUND_HALF_UP).
                                    floatValue();
                    break;
                }
                if ((age > 10) && (age < 16))
                    fat =
                            new BigDecimal(-556421.0F / resistance / bmi +
                                    17387.0F / resistance +
                                    44.19F).
                                    setScale(1, BigDecimal.ROUND_HALF_UP).
                                    floatValue();
                break;
        }
        return fat;
    }

    /**
     * 水分
     */
    public static float CountMoisture(String deviceId, String zukang, String weight, UserInfo userInfo) {
        // Body water percentage comes from impedance, weight and height, the last converted from
        // centimetres to metres. For example, a man at 500 ohms, 70 kg and 175 cm gives 24.19 +
        // 22.69 - 21.54 + 29.61, which rounds to 55.0. A null or zero impedance or weight returns
        // 0 and avoids the divisions.
        if (zukang == null || weight == null || Float.valueOf(zukang) == 0 || Float.valueOf(weight) == 0) {
            return 0;
        }
        float resistance = Float.valueOf(zukang).floatValue();
        float weight_kg = Float.valueOf(weight).floatValue();
        int sex = Integer.valueOf(userInfo.sex).intValue();
        float height_m = Float.valueOf(userInfo.height) / 100.0F;
        switch (sex) {
            case 1://男款公式
                return
                        new BigDecimal((696819.0F / resistance + 299.43) / weight_kg
                                + 3705.3 * height_m * height_m / resistance
                                - 10770.0F / resistance
                                + 29.61).
                                setScale(1, BigDecimal.ROUND_HALF_UP).
                                floatValue();
            case 2://女款公式
                return
                        new BigDecimal((556707.0F / resistance + 444.93) / weight_kg
                                + 3752.4 * height_m * height_m / resistance
                                - 10276.0F / resistance
                                + 24.305).
                                setScale(1, BigDecimal.ROUND_HALF_UP).
                                floatValue();
        }
        // Reached only for a sex value other than 1 or 2.
        return 0;
    }

    /**
     * 肌肉
     */
    public static float CountMuscle(String deviceId, String fat, UserInfo userInfo) {
        // Muscle percentage is the fat-free share times a sex factor: 0.948 for men and 0.939 for
        // women. For example, a man at 20 % fat gets 80 × 0.948 = 75.84, which rounds to 75.8.
        // Zero or null fat returns 0.
        if (fat == null || Float.valueOf(fat) == 0) {
            return 0;
        }
        float fatva = Float.valueOf(fat).floatValue();

        int sex = Integer.valueOf(userInfo.getSex()).intValue();
        switch (sex) {
            case 1://男款公式
                return new BigDecimal((100.0F - fatva) * 0.948D).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            case 2://女款公式
                return new BigDecimal((100.0F - fatva) * 0.939D).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0;
    }

    /**
     * 骨量
     */
    public static float CountBone(String deviceId, String fat, UserInfo userInfo) {
        // Bone percentage uses the complementary factors, 0.052 and 0.061, so bone plus muscle
        // equals 100 minus fat for each sex. For example, a man at 20 % fat gets 80 × 0.052 =
        // 4.16, which rounds to 4.2.
        if (fat == null || Float.valueOf(fat) == 0) {
            return 0;
        }
        float fatva = Float.valueOf(fat).floatValue();
        int sex = Integer.valueOf(userInfo.getSex()).intValue();
        switch (sex) {
            case 1://男款公式
                return new BigDecimal((100.0F - fatva) * 0.052D).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            case 2://女款公式
                return new BigDecimal((100.0F - fatva) * 0.061D).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return 0;
    }

    /**
     * bmi
     */
    public static float CountBmi(String weight, UserInfo userInfo) {
        // Height is read in centimetres and converted to metres before the zero check, so a zero
        // height returns 0 instead of dividing by zero. BMI is weight divided by height squared,
        // rounded half-up to one decimal.
        float height = Float.valueOf(userInfo.height) / 100.0F;
        if (weight == null || Float.valueOf(weight) == 0 || height == 0) {
            return 0;
        }
        float weight_kg = Float.valueOf(weight).floatValue();
        return new BigDecimal(weight_kg / (height * height)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

    }

    /**
     * 基础代谢bmr
     */
    public static int CountBMR(String deviceId, String weight, UserInfo userInfo) {
        // BMR in kcal uses a sex-specific linear formula in weight (kg), height (cm) and age,
        // rounded half-up to a whole number. For example, a man of 70 kg and 175 cm aged 31 gets
        // 973 + 66 + 892.5 - 210.8 = 1720.7, which rounds to 1721. A sex other than 1 or 2 returns
        // 0.
        if (weight == null || Float.valueOf(weight) == 0) {
            return 0;
        }
        float weight_kg = Float.valueOf(weight).floatValue();
        float height_cm = Float.valueOf(userInfo.getHeight()).floatValue();
        int age = userInfo.getAge();
        int sex = userInfo.getSex();
        int bmr = 0;
        switch (sex) {
            case 1://男
                bmr = new BigDecimal(13.9D * weight_kg + 66.0D + 5.1D * height_cm - 6.8D * age).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                break;
            case 2://女
                bmr = new BigDecimal(9.6D * weight_kg + 665.0D + 1.9D * height_cm - 4.7D * age).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                break;
        }
        return bmr;
    }

    /**
     * amr 活动代谢
     */
    public static int CountAMR(String deviceId, String bmr, UserInfo userInfo) {
        // AMR multiplies BMR by an activity factor. Levels 1 to 5 map to 1.2, 1.375, 1.55, 1.725
        // and 1.9. Any other level falls back to 1.32 for women and 1.54 otherwise. For example,
        // BMR 1721 at level 3 gives 2667.55, which rounds to 2668. A null or zero BMR returns 0.
        if (bmr == null || Float.valueOf(bmr) == 0) {
            return 0;
        }
        float bmr_v = Float.valueOf(bmr).floatValue();

        int activity = userInfo.getActivity();
        int sex = userInfo.getSex();
        int amr = 0;
        switch (activity) {
            case 1:
                amr = new BigDecimal(bmr_v * 1.2D).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                break;
            case 2:
                amr = new BigDecimal(bmr_v * 1.375D).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                break;
            case 3:
                amr = new BigDecimal(bmr_v * 1.55D).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                break;
            case 4:
                amr = new BigDecimal(bmr_v * 1.725D).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                break;
            case 5:
                amr = new BigDecimal(bmr_v * 1.9D).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                break;
            default:
                switch (sex) {
                    case 2:
                        amr = new BigDecimal(bmr_v * 1.32D).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                        break;
                    default:
                        amr = new BigDecimal(bmr_v * 1.54D).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
                }
        }
        return amr;
    }

    /**
     * 蛋白质 的计算公式
     */
    private float calcProtein(String deviceId, String weightKg, String impedance, String fat,
                              String moisture, String muscles, String bone, UserInfo userInfo) {
        // Protein depends only on fat: (100 - fat) × 3 / 16, rounded to one decimal. For example,
        // 20 % fat gives 15.0. The other parameters are not read.
        if (fat == null || Float.valueOf(fat) == 0) return 0;

        float protein;
        float fat1 = Float.valueOf(fat);
        protein = new BigDecimal((100 - fat1) * 3 / 16).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        return protein;
    }

    /**
     * 骨骼肌
     */
    private float calcBoneMuscle(String deviceId, String weightKg, String moisture,
                                 String muscles, UserInfo userInfo) {
        // Skeletal muscle starts as a share of the muscle percentage chosen by activity level:
        // 0.72, 0.74, 0.78 or 0.81 for levels 2 to 5, and 0.7 otherwise. Women have 0.36
        // subtracted. The result is capped at the muscle percentage and then converted to
        // kilograms. For example, a man at level 3 with 75.8 % muscle and 70 kg gets 0.74 × 75.8 =
        // 56.09 %, then × 70 / 100 = 39.3.
        if (muscles == null || weightKg == null || Float.valueOf(muscles) == 0 || Float.valueOf(weightKg) == 0)
            return 0;

        float bm;
        float mt = Float.valueOf(muscles);
        float weight = Float.valueOf(weightKg);
        float SSM;
        if (userInfo.getSex() == 2) {
            switch (userInfo.getActivity()) {
                case 2:
                    SSM = 0.72f * mt - 0.36f;
                    break;
                case 3:
                    SSM = 0.74f * mt - 0.36f;
                    break;
                case 4:
                    SSM = 0.78f * mt - 0.36f;
                    break;
                case 5:
                    SSM = 0.81f * mt - 0.36f;
                    break;
                default:
                    SSM = 0.7f * mt - 0.36f;
                    break;
            }
        } else {
            switch (userInfo.getActivity()) {
                case 2:
                    SSM = 0.72f * mt;
                    break;
                case 3:
                    SSM = 0.74f * mt;
                    break;
                case 4:
                    SSM = 0.78f * mt;
                    break;
                case 5:
                    SSM = 0.81f * mt;
                    break;
                default:
                    SSM = 0.7f * mt;
                    break;
            }
        }
        // Keeps the skeletal-muscle share from exceeding the total muscle percentage it is derived
        // from.
        if (SSM > mt) SSM = mt;
        bm = new BigDecimal(SSM * weight / 100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        return bm;
    }

    /**
     * 皮下脂肪
     */
    private float calcSubfat(String deviceId, String weightKg, String fat,
                             UserInfo userInfo) {
        // Subcutaneous fat is 0.898 × fat for men and 0.876 × fat + 1.66 for women, capped at the
        // total fat percentage, then converted to kilograms. For example, a man at 20 % fat and 70
        // kg gets 17.96 % and 12.6 kg. A woman at 10 % fat would compute 10.42 %, which is capped
        // to 10.
        if (weightKg == null || fat == null || Float.valueOf(weightKg) == 0 || Float.valueOf(fat) == 0)
            return 0;

        float subFat = 0;
        float weight = Float.valueOf(weightKg);
        float fatvious = Float.valueOf(fat);
        if (userInfo.getSex() == 2) {
            subFat = 0.876f * fatvious + 1.66f;
        } else {
            subFat = 0.898f * fatvious;
        }
        if (subFat > fatvious) subFat = fatvious;
        subFat = new BigDecimal(subFat * weight / 100).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        return subFat;
    }

    /**
     * 身体综合得分
     */
    public static int CountBodyScore(String deviceId, String fat, UserInfo userInfo) {
        // The score rises with fat up to a peak: 17.3 for men and 24.4 for women. Beyond the peak
        // it falls. It is clamped to 0 to 100 and truncated, not rounded. For example, a man at 20
        // % fat gets 150.2 - 57.18 = 93.02, which becomes 93. At exactly 17.3 % the formula gives
        // about 101, which the clamp turns into 100.
        if (fat == null || Float.valueOf(fat) == 0) return 0;

        float score = 0;
        float fatvious = Float.valueOf(fat);
        boolean bl = userInfo.getSex() == 2;
        if (!bl) {
            if (fatvious <= 17.3) {
                score = 3.200f * fatvious + 45.6f;
            } else {
                score = 150.2f - 2.859f * fatvious;
            }
        } else {
            if (fatvious <= 24.4) {
                score = 2.257f * fatvious + 42.8f;
            } else {
                score = 144.1f - 1.886f * fatvious;
            }
        }
        if (score > 100) score = 100;
        if (score < 0) score = 0;

        int bodyscore = (int) score;

        return bodyscore;
    }

    /**
     * 内脏脂肪率
     */
    private int calcVisceralFat(String deviceId, String weightKg, String impedance,
                                UserInfo userInfo) {
        // Visceral fat level is a sex-specific linear formula in weight, height in cm and age,
        // truncated toward zero. For example, a man of 70 kg and 175 cm aged 30 gets 15.68 - 44.77
        // + 4.53 + 31.8 = 7.25, so 7. Sex 1 takes the first formula and every other value takes
        // the second.
        if (weightKg == null || Float.valueOf(weightKg) == 0) return 0;

        double vf;
        float weight = Float.valueOf(weightKg).floatValue();
        int sex = userInfo.getSex();
        int age = userInfo.getAge();
        float height = Float.valueOf(userInfo.getHeight());
        if (sex == 1) {
            vf = weight * 0.224D -
                    height * 25.58D / 100.0D +
                    age * 0.151D + 31.8D;
        } else {
            vf = weight * 0.183D -
                    height * 15.34D / 100.0D +
                    age * 0.063D + 16.9D;
        }

        return (int) vf;
    }

    /**
     * 身体年龄
     */
    private int calcBodyAge(String deviceId, String weightKg, String bmi, String impedance,
                            String bmr, UserInfo userInfo) {
        // Body age scales the real age by a factor that is 1 at BMI 21.5 and grows with both age
        // and the BMI gap. For example, age 30 at BMI 22.9 gives 30 × (0.00313 × 30 × 1.4 + 1) =
        // 33.94, truncated to 33. A BMI under 21.5 gives a body age below the real age.
        if (bmi == null || Float.valueOf(bmi) == 0) return 0;

        float bmi2 = Float.valueOf(bmi).floatValue();
        double age = userInfo.getAge();
        return (int) (age * (0.00313d * age * (bmi2 - 21.5d) + 1.0d));
    }

    /**
     * 身体健康等级
     */
    private int calcBodyType(String deviceId, String fat, String muscles, UserInfo userInfo) {
        // Body type is a 1 to 9 grid. A muscle row comes from the type-4 range {10, 20, 56, 100}.
        // A fat column comes from the type-1 fat bands: below fatRang[1], below fatRang[2], or
        // above. Muscle under 10 gives 9/8/7. Muscle from 20 up to 56 gives 6/5/4. Any other
        // muscle value, including 10 to 20 and 56 and up, gives 3/2/1. For example, muscle 75.8
        // with fat 16 for a man of 25 lands in the last row with fat under 20.1, giving 2.
        if (fat == null || muscles == null || Float.valueOf(fat) == 0 || Float.valueOf(muscles) == 0)
            return 0;

        float bt = 0;
        float fat2 = Float.valueOf(fat);
        float muscles2 = Float.valueOf(muscles);
        float[] muRang = GetRange(4, userInfo, deviceId);
        float[] fatRang = GetRange(1, userInfo);
        if (muscles2 < muRang[0]) {
            if (fat2 < fatRang[1]) {
                bt = 9;
            } else if (fat2 >= fatRang[1] && fat2 < fatRang[2]) {
                bt = 8;
            } else {
                bt = 7;
            }
        } else if (muscles2 >= muRang[1] && muscles2 < muRang[2]) {
            if (fat2 < fatRang[1]) {
                bt = 6;
            } else if (fat2 >= fatRang[1] && fat2 < fatRang[2]) {
                bt = 5;
            } else {
                bt = 4;
            }
        } else {
            if (fat2 < fatRang[1]) {
                bt = 3;
            } else if (fat2 >= fatRang[1] && fat2 < fatRang[2]) {
                bt = 2;
            } else {
                bt = 1;
            }
        }
        return (int) bt;
    }

    /**
     * Heart rate is stored exactly as passed to the constructor or setter. Nothing in the class
     * computes it.
     */
    public String getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(String heartRate) {
        this.heartRate = heartRate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns the impedance, which is "0" when the constructor received none.
     */
    public String getZuKang() {
        return impedance;
    }

    public String getWeightKG() {
        return weightKg;
    }

    public String getBmi() {
        return bmi;
    }

    public String getFat() {
        return fat;
    }

    public String getFatWeight() {
        return fatWeight;
    }

    public String getMuscles() {
        return muscles;
    }

    public String getMuscleWeight() {
        return muscleWeight;
    }

    public String getMoisture() {
        return moisture;
    }

    public String getBone() {
        return bone;
    }

    public String getBoneWeight() {
        return boneWeight;
    }

    /**
     * Whole-number kcal string, or "0" when the fat percentage was zero.
     */
    public String getBMR() {
        return bmr;
    }

    public String getAMR() {
        return amr;
    }

    /**
     * 根据人体基础数据获取对应的小块数据
     *
     * @param userInfo
     */
    public static float[] GetRange(int type, UserInfo userInfo) {
        // Delegates with no context, waistline 0 and no device ID. This form suits types 1, 2 and
        // 8, which read the user, and the fixed types 4, 5, 6 and 9.
        return GetRange(null, type, userInfo, 0f, null);
    }

    /**
     * 根据人体基础数据获取对应的小块数据
     *
     * @param deviceId
     * @param userInfo
     */
    public static float[] GetRange(int type, UserInfo userInfo, String deviceId) {
        // The device ID is passed on but not read by any range type, so type 4 returns the same
        // fixed array for every device.
        return GetRange(null, type, userInfo, 0f, deviceId);
    }

    /**
     * 根据人体基础数据获取对应的小块数据
     *
     * @param userInfo
     * @param waistline 腰围
     */
    public static float[] GetRange(int type, UserInfo userInfo, float waistline) {
        // Only type 3 reads the waistline. The other types ignore it.
        return GetRange(null, type, userInfo, waistline, null);
    }

    /**
     * 根据类型获取对应的区间数据
     */
    public static float[] GetRange(Context context, int type) {
        // Needed for type 7, whose BMI bands depend on the context's locale language.
        return GetRange(context, type, null, 0f, null);
    }

    /**
     * 根据类型获取对应的区间数据
     */
    public static float[] GetRange(int type) {
        // Suits only types that read neither user nor context: 4, 5, 6 and 9.
        return GetRange(null, type, null, 0f, null);
    }

    /**
     * 根据人体基础数据获取对应的小块数据
     *
     * @param deviceId
     * @param userInfo
     * @param waistline 腰围
     * @return 未知类型返回null
     */
    public static float[] GetRange(Context context, int type, UserInfo userInfo, float waistline, String deviceId) {
        // Each case returns ascending band boundaries. The first and last elements are the outer
        // limits and the inner ones separate low, normal, high and obese. Types 1, 2, 3 and 8 read
        // userInfo, and type 7 reads context, so those must be non-null for those types. Any type
        // outside 1 to 9 returns null.
        switch (type) {
            case 1:// 脂肪率：偏高 | 正常 | 偏低
                float fat_result[] = new float[5];
                fat_result[0] = 0.0f;
                fat_result[4] = 60.0F;
                // Fat bands move up by 3 points for women and again for anyone over 30. For
                // example, a man of 25 gets {0, 14, 20.1, 25.1, 60}, and a woman of 40 gets {0,
                // 20, 27.1, 33.1, 60}.
                if (userInfo.getSex() == 2) {
                    if (userInfo.getAge() <= 30) {
                        fat_result[1] = 17.0F;
                        fat_result[2] = 24.1F;
                        fat_result[3] = 30.1F;
                    } else {
                        fat_result[1] = 20.0F;
                        fat_result[2] = 27.1F;
                        fat_result[3] = 33.1F;
                    }
                } else {
                    if (userInfo.getAge() <= 30) {
                        fat_result[1] = 14.0F;
                        fat_result[2] = 20.1F;
                        fat_result[3] = 25.1F;
                    } else {
                        fat_result[1] = 17.0F;
                        fat_result[2] = 24.1F;
                        fat_result[3] = 30.1F;
                    }
                }
                return fat_result;
            case 2:
                float[] mus_result = new float[4];
                mus_result[0] = 25.0f;
                mus_result[3] = 100.0f;
                if (userInfo.getSex() == 2) {
                    mus_result[1] = 50.0f;
                    mus_result[2] = 69.6f;
                } else {
                    mus_result[1] = 55.0f;
                    mus_result[2] = 69.6f;
                }
                return mus_result;
            case 3:
                float[] moi_result = new float[4];
                moi_result[0] = 0.0f;
                moi_result[3] = 5.0f;
                if (userInfo.getSex() == 2) {
                    // Moisture-type bands choose their middle pair from the waistline. Women have
                    // one threshold, at 45. Men have two, at 60 and 75. Each step moves the pair
                    // up by 0.4 for women and 0.3 to 0.4 for men.
                    if (waistline < 45) {
                        moi_result[1] = 1.7f;
                        moi_result[2] = 2.0f;
                    } else {
                        moi_result[1] = 2.1f;
                        moi_result[2] = 2.4f;
                    }
                } else {
                    if (waistline < 60) {
                        moi_result[1] = 2.4f;
                        moi_result[2] = 2.7f;
                    } else if (waistline >= 60 && waistline < 75) {
                        moi_result[1] = 2.8f;
                        moi_result[2] = 3.1f;
                    } else {
                        moi_result[1] = 3.1f;
                        moi_result[2] = 3.4f;
                    }
                }
                return moi_result;
            case 4:
                return new float[]{10.0f, 20.0f, 56.0f, 100.0f};
            case 5://内脏脂肪
                return new float[]{0.0f, 10.0f, 16.0f, 30.0f};
            case 6://皮下脂肪
                return new float[]{0.0f, 16.0f, 20.1f, 40.0f};
            case 7://BMI
                float bmi_Result[] = new float[5];
                bmi_Result[0] = 0.0f;
                bmi_Result[4] = 60.0F;
                /**
                 * 如果中文环境，使用中文的区间分类
                 */
                boolean isCh = context.getResources().getConfiguration().locale.getLanguage()
                        .equals("zh");
                if (isCh) {
                    // 正常
                    bmi_Result[1] = 18.5f;
                    bmi_Result[2] = 24.0f;
                    // 偏高区间
                    bmi_Result[3] = 28.0f;
                } else { // 英文区间略有各自，不同于中文
                    // 正常
                    bmi_Result[1] = 18.5F;
                    bmi_Result[2] = 25.0F;
                    // 偏高区间
                    bmi_Result[3] = 30.0F;
                }
                return bmi_Result;
            /**
             * 基础代谢区间范围
             */
            case 8:
                // BMR uses only three values: 0, a low threshold chosen by age band and sex, and
                // 2500. stateResult compares against the middle value only.
                float[] result = new float[3];

                // 区间最小值
                result[0] = 0f;
                // 区间最大值
                result[2] = 2500f;
                // 获取用户年龄和性别,以此来判断对应的范围区间
                int age = userInfo.getAge();
                // 区间低值
                if (age <= 2) {
                    result[1] = userInfo.getSex() == 2 ? 700f : 700f;
                } else if (age > 2 && age <= 5) {
                    result[1] = userInfo.getSex() == 2 ? 860f : 900f;
                } else if (age > 5 && age <= 8) {
                    result[1] = userInfo.getSex() == 2 ? 1000f : 1090f;
                } else if (age > 8 && age <= 11) {
                    result[1] = userInfo.getSex() == 2 ? 1180f : 1290f;
                } else if (age > 11 && age <= 14) {
                    result[1] = userInfo.getSex() == 2 ? 1340f : 1480f;
                } else if (age > 14 && age <= 17) {
                    result[1] = userInfo.getSex() == 2 ? 1300f : 1610f;
                } else if (age > 17 && age <= 29) {
                    result[1] = userInfo.getSex() == 2 ? 1210f : 1550f;
                } else if (age > 29 && age <= 49) {
                    result[1] = userInfo.getSex() == 2 ? 1170f : 1500f;
                } else if (age > 49 && age <= 69) {
                    result[1] = userInfo.getSex() == 2 ? 1110f : 1350f;
                } else {
                    result[1] = userInfo.getSex() == 2 ? 1010f : 1220f;
                }
                return result;

            case 9:// P1-P9 for bodyType

                // Fixed five-point scale used by stateResult type 9, mapping values into codes 3
                // to 6.
                return new float[]{0.0f, 60.0f, 75.0f, 90.0f, 100f};
        }
        return null;
    }

    /**
     * 用于分析并判断人体数据属于 区间中的哪个界限
     *
     * @param type
     * @param data
     * @return
     */
    public static int stateResult(int type, float data) {
        // No context, user or waistline, so this form suits only types 4, 5, 6 and 9.
        return stateResult(null, type, null, null, data, 0f);
    }

    /**
     * 用于分析并判断人体数据属于 区间中的哪个界限
     *
     * @param context        上下文
     * @param type           数值类型
     * @param data           属性值
     * @return 返回值对应的计算
     */
    public static int stateResult(Context context, int type, float data) {
        // Adds the context needed by type 7, BMI.
        return stateResult(context, type, null, null, data, 0f);
    }

    /**
     * 用于分析并判断人体数据属于 区间中的哪个界限
     *
     * @param type     数值类型
     * @param userInfo 用户信息
     * @param data     属性值
     * @return 返回值对应的计算
     */
    public static int stateResult(int type, UserInfo userInfo, float data) {
        // Adds the user needed by types 1, 2 and 8.
        return stateResult(null, type, userInfo, null, data, 0f);
    }

    /**
     * 用于分析并判断人体数据属于 区间中的哪个界限
     *
     * @param type       数值类型
     * @param userInfo   用户信息
     * @param data       属性值
     * @param waistline  腰围
     * @return 返回值对应的计算
     */
    public static int stateResult(int type, UserInfo userInfo, float data, float waistline) {
        // Adds the waistline needed by type 3.
        return stateResult(null, type, userInfo, null, data, waistline);
    }

    /**
     * 用于分析并判断人体数据属于 区间中的哪个界限
     *
     * @param type       数值类型
     * @param userInfo   用户信息
     * @param deviceId   设备ID
     * @param data       属性值
     * @return 返回值对应的计算
     */
    public static int stateResult(int type, UserInfo userInfo, String deviceId, float data) {
        // The device ID is forwarded to the type-4 range lookup.
        return stateResult(null, type, userInfo, deviceId, data, 0f);
    }

    /**
     * 用于分析并判断人体数据属于 区间中的哪个界限
     *
     * @param deviceId       设备ID
     * @param type           数值类型
     * @param data           属性值
     * @param waistline      腰围
     * @return 返回值对应的计算
     */
    public static int stateResult(Context context, int type, UserInfo userInfo,
                                  String deviceId, float data, float waistline) {
        // Most types return -1 for low, 0 for normal, 1 for high and 2 for obese. A value at or
        // below the first bound, or beyond the last, also returns 0, so 0 does not separate
        // "normal" from "out of range". For example, fat 22 for a man of 25 falls in (20.1, 25.1]
        // and returns 1.
        switch (type) {

            case 1:
                //脂肪
                float[] fat = GetRange(type, userInfo);
                // Boundary handling matters here. The normal band includes both ends, the low band
                // excludes its upper bound, and high includes its upper bound.
                if (data <= fat[0]) {	//不用处理  				// 小于第一界限 无效值
                } else if (data > fat[0] && data < fat[1]) {
                    return -1;  //偏低 曲线图
                } else if (data >= fat[1] && data <= fat[2]) {
                    return 0;  //正常 曲线图
                } else if (data > fat[2] && data <= fat[3]) {
                    return 1;  //偏高 曲线图
                } else if (data > fat[3] && data < fat[4]) {
                    return 2;  //肥胖 曲线图
                } else if (data >= fat[4]) {
                    //不用处理
                }
                return 0;
            case 2:
                //肌肉率
                float[] bone = GetRange(type, userInfo);
                if (data <= bone[0]) {
                    //不用处理
                } else if (data > bone[0] && data < bone[1]) {
                    return -1;  //偏低 曲线图
                } else if (data >= bone[1] && data <= bone[2]) {
                    return 0;  //正常 曲线图
                } else if (data > bone[2] && data <= bone[3]) {
                    return 1;  //偏高 曲线图
                }
                return 0;
            case 3:
                //水分
                float[] wet = GetRange(type, userInfo, waistline);
                if (data <= wet[0]) {
                    //不用处理
                } else if (data > wet[0] && data < wet[1]) {
                    return -1;  //偏低 曲线图
                } else if (data >= wet[1] && data <= wet[2]) {
                    return 0;  //正常 曲线图
                } else if (data > wet[2] && data <= wet[3]) {
                    return 1;  //偏高 曲线图
                }
                return 0;
            case 4:
                //油脂率
                float[] fat2 = GetRange(type, userInfo, deviceId);
                if (data <= fat2[0]) {
                    //不用处理
                } else if (data > fat2[0] && data < fat2[1]) {
                    return -1;  //偏低 曲线图
                } else if (data >= fat2[1] && data <= fat2[2]) {
                    return 0;  //正常 曲线图
                } else if (data > fat2[2] && data <= fat2[3]) {
                    return 1;  //偏高 曲线图
                }
                return 0;
            case 5:
                //内脏脂肪
                float[] nei_zhi = GetRange(type);
                // Visceral fat has no "low" code. Values above 0 and under 10 are normal (0), 10
                // to 16 are high (1), and over 16 up to 30 are obese (2).
                if (data <= nei_zhi[0]) {
                    //不用处理
                } else if (data > nei_zhi[0] && data < nei_zhi[1]) {
                    return 0;  //正常 曲线图
                } else if (data >= nei_zhi[1] && data <= nei_zhi[2]) {
                    return 1;  //偏高 曲线图
                } else if (data > nei_zhi[2] && data <= nei_zhi[3]) {
                    return 2;  //肥胖 曲线图
                }
                //小于等于 0%    不用处理
                return 0;
            case 6:
                //皮下脂肪
                float[] pi_fat = GetRange(type);
                if (data <= pi_fat[0]) {
                    //不用处理
                } else if (data > pi_fat[0] && data < pi_fat[1]) {
                    return -1;  //偏低 曲线图
                } else if (data >= pi_fat[1] && data <= pi_fat[2]) {
                    return 0;  //正常 曲线图
                } else if (data > pi_fat[2] && data <= pi_fat[3]) {
                    return 1;  //偏高 曲线图
                }
                return 0;
            case 7:
                //BMI
                float[] BMI = GetRange(context, type);
                if (data <= BMI[0]) {
                    //不用处理
                } else if (data > BMI[0] && data < BMI[1]) {
                    return -1;  //偏低 曲线图
                } else if (data >= BMI[1] && data <= BMI[2]) {
                    return 0;  //正常 曲线图
                } else if (data > BMI[2] && data <= BMI[3]) {
                    return 1;  //偏高 曲线图
                } else if (data > BMI[3] && data < BMI[4]) {
                    return 2;  //肥胖 曲线图
                } else if (data >= BMI[4]) {
                    //不用处理
                }
                return 0;
            case 8:
                //基础代谢率
                float[] BR = GetRange(type, userInfo);
                // BMR uses its own codes: 7 below the age and sex threshold, 0 only at exactly the
                // threshold, and 8 above it. The upper limit of 2500 is not checked.
                if (data <= 0f) {
                    //不用处理
                } else if (data > 0f && data < BR[1]) {
                    return 7;  //偏低 曲线图(对应表格的最左侧即，最低值)
                } else if (data == BR[1]) {
                    return 0;  //正常 曲线图(对应表格的最左侧，最低值)
                } else if (data > BR[1]) {
                    return 8;  //偏高 曲线图(对应表格的最右侧，最高值)
                }
                return 0;
            case 9:
                float[] body_type = GetRange(type);
                // Type 9 uses half-open bands [0,60), [60,75), [75,90) and [90,100), returning 3
                // to 6. Values of 100 and above, and negatives, return 0.
                if (data < body_type[0]) {
                    //不用处理
                } else if (data >= body_type[0] && data < body_type[1]) {
                    return 3;
                } else if (data >= body_type[1] && data < body_type[2]) {
                    return 4;
                } else if (data >= body_type[2] && data < body_type[3]) {
                    return 5;
                } else if (data >= body_type[3] && data < body_type[4]) {
                    return 6;
                }
                return 0;
        }
        return 0;
    }

    /**
     * Subcutaneous fat in kilograms, or "0" when the fat percentage was zero.
     */
    public String getSubfat() {
        return subfat;
    }

    /**
     * Whole-number score from 0 to 100, or "0" when the fat percentage was zero.
     */
    public String getBodyScore() {
        return bodyScore;
    }

    /**
     * Skeletal muscle in kilograms with one decimal.
     */
    public String getBoneMuscle() {
        return boneMuscle;
    }

    /**
     * Whole-number level, truncated by calcVisceralFat.
     */
    public String getVisceralFat() {
        return visceralFat;
    }

    /**
     * Protein percentage with one decimal, derived only from the fat percentage.
     */
    public String getProtein() {
        return protein;
    }

    /**
     * Whole-number age string, or "0" when fat or BMI was zero.
     */
    public String getBodyAge() {
        return bodyAge;
    }


    /**
     * Stored unchanged from the constructor or setter. No figure in the class depends on it.
     */
    public String getWeightDivision() {
        return weightDivision;
    }

    public void setWeightDivision(String weightDivision) {
        this.weightDivision = weightDivision;
    }

    /**
     * Body-type grid code from 1 to 9 as text, or "0" when fat or muscle was zero.
     */
    public String getBodyType() {
        return bodyType;
    }
}
