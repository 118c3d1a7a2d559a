/*
 * Holds one weight in kilograms, pounds, and stone plus pounds, filled by a constructor and
 * rounded with BigDecimal half-up. The three-argument float constructor converts with 2.2046 at a
 * caller-chosen scale. The two-argument one converts kilograms with 2.2046225 and pounds with
 * 2.2046, to one decimal. Setters change single fields without recomputing the others, and
 * getLbWeight is a separate static formatter.
 */
package drarebex.blelib.utils;

import android.util.Log;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 不同单位之前的重量转换
 */
public class UnitUtils implements Serializable {

    public static final String UNIT_KG = "KG";
    public static final String UNIT_LB = "LB";
    public static final String UNIT_STLB = "STLB";

    private float kgWeight;//公斤
    private float lbWeight;//磅
    private int stWeight;//（石+磅）石
    private float stlbWeight;//（石+磅）磅


    public float getKgWeight() {
        return kgWeight;
    }

    public float getLbWeight() {
        return lbWeight;
    }

    public int getStWeight() {
        return stWeight;
    }


    public float getStlbWeight() {
        return stlbWeight;
    }

    /**
     * 根据重量单位和体重计算其他单位的重量
     *
     * @param weight 重量
     * @param type   单位 KG 或 LB
     * @param f      保留的小数位数
     */
    public UnitUtils(float weight, String type, int f) {
        // A type other than KG or LB leaves every field at 0, and a null type throws
        // NullPointerException from the switch.
        switch (type) {
            case UNIT_KG:
                // Kilograms keep four decimals regardless of f. The cast binds before the
                // division, so whole pounds are divided by 14. With 70 kg and f = 1: 70 * 2.2046 =
                // 154.322 gives 154.3 lb, 154 / 14 gives 11 st, and 154.3 - 154 gives 0.3 lb.
                this.kgWeight = new BigDecimal(weight).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
                BigDecimal bLB = new BigDecimal(kgWeight * 10 * 2.2046 / 10).setScale(f, BigDecimal.ROUND_HALF_UP);
                this.lbWeight = bLB.floatValue();

                this.stWeight = (int) lbWeight / 14;
                BigDecimal bStLb = new BigDecimal(lbWeight - stWeight * 14).setScale(f, BigDecimal.ROUND_HALF_UP);
                this.stlbWeight = bStLb.floatValue();
                break;
            case UNIT_LB:
                this.lbWeight = new BigDecimal(weight).setScale(f, BigDecimal.ROUND_HALF_UP).floatValue();
                // Kilograms pass through the rounded BigDecimal's string back to float. The
                // remaining pounds are left unrounded, unlike in the KG branch.
                this.kgWeight = Float.valueOf(String.valueOf(new BigDecimal(this.lbWeight / 2.2046).setScale(f, BigDecimal.ROUND_HALF_UP)));
                this.stWeight = (int) lbWeight / 14;
                this.stlbWeight = lbWeight - stWeight * 14;
                Log.i("wwwwwwwww", stWeight + "CountWeight: 计算出来的st是?" + stlbWeight);
                break;
        }
    }

    /**
     * Rounds to the nearest even pound for "%.0f", and otherwise to the nearest 0.2 lb as a plain
     * float string. For 70 kg (154.32 lb): 154.32 / 2 = 77.16 → 77 → "154", and 1543.2 / 2 = 771.6
     * → 772 → 77.2 * 2 = "154.4".
     */
    public static String getLbWeight(String decialFormat, float kgWeight) {
        float lb = new BigDecimal(kgWeight * 2.2046225f).floatValue();
        float libra;
        if (decialFormat.equals("%.0f")) {
            libra = new BigDecimal(lb / 2.0f).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue() * 2;
            return String.format(decialFormat, libra);
        } else {
            libra = new BigDecimal(lb * 10 / 2.0f).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue() / 10f * 2;
        }

        return String.valueOf(libra);

    }


    public UnitUtils(float weight, String type) {
        switch (type) {
            case UNIT_KG:
                this.kgWeight = new BigDecimal(weight).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                // Pounds come from the unrounded input: 70 kg gives 154.32 → 154.3 lb, 11 st and
                // 0.3 lb.
                BigDecimal bLB = new BigDecimal(weight * 2.2046225f).setScale(1, BigDecimal.ROUND_HALF_UP);
                this.lbWeight = bLB.floatValue();

                this.stWeight = (int) lbWeight / 14;
                BigDecimal bStLb = new BigDecimal(lbWeight - stWeight * 14).setScale(1, BigDecimal.ROUND_HALF_UP);
                this.stlbWeight = bStLb.floatValue();

                break;
            case UNIT_LB:
                this.lbWeight = new BigDecimal(weight).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                this.kgWeight = Float.valueOf(String.valueOf(new BigDecimal(this.lbWeight / 2.2046).setScale(1, BigDecimal.ROUND_HALF_UP)));
                this.stWeight = (int) lbWeight / 14;
                this.stlbWeight = lbWeight - stWeight * 14;
                break;
        }
    }

    /**
     * Stone and pounds are kept as given, and kilograms are derived from the total: 11 st 4 lb is
     * 158 lb, and 158 / 2.2046 = 71.67 → 71.7 kg. Any type other than STLB leaves all fields at 0.
     */
    public UnitUtils(int st, int lb, String type) {
        switch (type) {
            case UNIT_STLB:
                this.stWeight = st;
                this.stlbWeight = lb;
                this.lbWeight = st * 14 + lb;
                String Weight = String.valueOf(new BigDecimal(lbWeight / 2.2046).setScale(1, BigDecimal.ROUND_HALF_UP));
                this.kgWeight = Float.valueOf(Weight);
                break;
        }
    }

    /**
     * Each setter overwrites one unit only; the other units keep their previous values.
     */
    public void setStlbWeight(float stlbWeight) {
        this.stlbWeight = stlbWeight;
    }

    public void setKgWeight(float kgWeight) {
        this.kgWeight = kgWeight;
    }

    public void setLbWeight(float lbWeight) {
        this.lbWeight = lbWeight;
    }

    public void setStWeight(int stWeight) {
        this.stWeight = stWeight;
    }
}
