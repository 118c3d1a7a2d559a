/*
 * Holds one weight reading: kg and lb values, unit, division, a stability flag and impedance. It
 * also carries a data-type tag and an optional SSFatBean. The division getters pass the stored
 * division and weight to WeightConverter, which builds the display string.
 */
package drarebex.blelib.model;

import drarebex.blelib.device.SSFatBean;
import drarebex.blelib.utils.WeightConverter;

public class WeightBean {

    float weightKG;        //体重-公斤

    int unit;

    int division;

    float weightLB;     // 体重-磅

    boolean isStable;  //是否稳定

    int zuKang;     //阻抗

    /**
     * Each constant carries a numeric code (0, 1, 6), so codes 2 to 5 correspond to no constant.
     */
    public enum  WeightDataType{    // 体参测量的数据类型，不是实际体参数据
        SSDataTypeWeigh(0),     // 仅体重
        SSDataTypeTestFat(1),   // 体脂阻抗测量完成
        SSDataTypeTestFatError(6);    // 测量体参异常,重新测量

        /**
         * The code is package-private and has no getter, so only code in this package can read it.
         */
        int code;
        WeightDataType(int code){
            this.code = code;
        }
    }

    /**
     * These private constants equal the codes of SSDataTypeWeigh and SSDataTypeTestFat.
     */
    private final int typeWeigh = 0;
    private final int typeTestFat = 1;

    WeightDataType dataType;

    SSFatBean ssFatBean;

    /**
     * The no-argument constructor leaves the numbers at zero, isStable false, and dataType and
     * ssFatBean null.
     */
    public WeightBean(){

    }

    /**
     * Takes whole-number kg and lb values and widens them to float, so a fractional reading cannot
     * pass through this constructor. dataType and ssFatBean stay null.
     */
    public WeightBean(int kgWeight,int unit, int division , int lbWeight, int zukang, boolean isStable){
        this.weightKG = kgWeight;
        this.unit = unit;
        this.division = division;
        this.weightLB = lbWeight;
        this.zuKang = zukang;
        this.isStable = isStable;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getDivision() {
        return division;
    }

    public void setDivision(int division) {
        this.division = division;
    }

    public float getWeightKG() {
        return weightKG;
    }

    public void setWeightKG(float weightKG) {
        this.weightKG = weightKG;
    }

    public float getWeightLB() {
        return weightLB;
    }

    public void setWeightLB(float weightLB) {
        this.weightLB = weightLB;
    }

    public boolean isStable() {
        return isStable;
    }

    public void setStable(boolean stable) {
        isStable = stable;
    }

    public int getZuKang() {
        return zuKang;
    }

    public void setZuKang(int zuKang) {
        this.zuKang = zuKang;
    }

    /**
     * The kg and lb strings are both formatted with the same stored division value, so changing
     * division changes both.
     */
    public String getDivisionWeightKG(){
        return WeightConverter.getWeightByDivision(division,weightKG);
    }

    public String getDivisionWeightLB() {
        return WeightConverter.getWeightByDivisionLB(division,weightLB);
    }

    public WeightDataType getDataType() {
        return dataType;
    }

    public void setDataType(WeightDataType dataType) {
        this.dataType = dataType;
    }

    public SSFatBean getSsFatBean() {
        return ssFatBean;
    }

    public void setSsFatBean(SSFatBean ssFatBean) {
        this.ssFatBean = ssFatBean;
    }
}
