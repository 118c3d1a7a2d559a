/*
 * Positions a marker ImageView along a segmented horizontal bar by setting its left margin from a
 * reading, with one method per reading kind, reached through a lazily created singleton. Each
 * method finds the segment the reading falls in, interpolates linearly inside it, and writes the
 * margin back with setLayoutParams. Readings past the last breakpoint pin the marker to the bar's
 * end. Three of the methods size their segments from the current widths of two line ImageViews, so
 * they must run after those views are laid out; before layout the widths read as zero and the
 * margins shrink to multiples of the 2dp gap.
 */
package com.lorrero.dascom.lib_base.widget.healthdata;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrero.dascom.lib_base.utils.Utils;

public class HealthIndexUtils {

    /**
     * Holder idiom: the JVM initializes this nested class, and so builds the instance, only on the
     * first getInstance call.
     */
    private static class SingleHealthIndexUtils {
        private static final HealthIndexUtils instance = new HealthIndexUtils();
    }

    private HealthIndexUtils() {
        // While the holder is being initialized the field is still null, so this check passes; any
        // later construction, for example by reflection, throws.
        if (SingleHealthIndexUtils.instance != null) {
            throw new RuntimeException("Use getInstance() to get the singleton instance.");
        }
    }

    public static HealthIndexUtils getInstance() {
        return HealthIndexUtils.SingleHealthIndexUtils.instance;
    }

    protected Object readResolve() {
        return getInstance();
    }

    /**
     * Two equal 48dp segments with a 2dp gap between them, each spanning 518 units of value. At or
     * below 0 the marker sits at 0, and from 1036 up it is pinned at 95dp. Example at density 2:
     * maxWidth is 96px and margin is 4px, so a value of 777 gives 4 + 96 + 259*96/518 = 148.
     */
    public void BloodFatCustom(ImageView ivPercentNew, double value) {
        int maxWidth = dp2Px(48);
        int margin = dp2Px(2);
        ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) ivPercentNew.getLayoutParams();
        if (value <= 0.00){
            params0.leftMargin = 0;
        } else if(value < 518.00){

            params0.leftMargin = (int)(value*maxWidth/518);

        }else if (value < 1036.00){

            params0.leftMargin = (int)(margin+maxWidth+(value-518)*maxWidth/518);
        }else {

            params0.leftMargin = dp2Px(95);
        }
        ivPercentNew.setLayoutParams(params0);
    }

    /**
     * Three segments laid out as left width, right width, left width, with a 2dp gap between each.
     * sex selects the breakpoints. Any other sex value leaves all three at 0, so every positive
     * reading falls through to the end cap.
     */
    public void UricAcidCustom(ImageView ivPercentNew, ImageView lineLeft, ImageView lineRight, int uric, int sex) {
        int max= 0;
        int middle= 0;
        int min = 0;
        if (sex == 1) {

            max = 565;
            middle =416;
            min = 149;
        } else if(sex == 2) {
            max = 446;
            middle = 357;
            min = 89;
        }
        int leftLineW = lineLeft.getWidth();
        int rightLineW = lineRight.getWidth();
        int margin = dp2Px(2);
        ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) ivPercentNew.getLayoutParams();
        if (uric <= 0){
            params0.leftMargin = 0;
        } else if(uric < min){

            // Integer arithmetic multiplies before it divides, so the fraction is not truncated to
            // zero first. Example: min 149, leftLineW 100 and uric 74 give 7400/149 = 49.
            params0.leftMargin = uric*leftLineW/min;

        }else if (uric <= middle){

            // Example with sex 1, leftLineW 100, rightLineW 150, margin 4 and uric 300: 4 + 100 +
            // 151*150/267 = 4 + 100 + 84 = 188.
            params0.leftMargin = margin+leftLineW+(uric-min)*rightLineW/(middle-min);
        }else if (uric < max){

            params0.leftMargin = 2*margin+leftLineW+rightLineW+(uric-middle)*leftLineW/(max-middle);
        }else {

            params0.leftMargin = 2*leftLineW+2*margin+rightLineW;
        }
        ivPercentNew.setLayoutParams(params0);
    }

    /**
     * Same three-segment layout as UricAcidCustom, except that the first segment starts at min
     * rather than 0, so readings at or below min sit at 0. The double result of each branch is
     * truncated to whole pixels.
     */
    public void BloodSugarCustom(ImageView bloodSugar, ImageView lineLeft, ImageView lineRight, String isUnit, double bloodSugarMgVa,
                                 int isHasMeal) {
        int leftLineW = lineLeft.getWidth();
        int rightLineW = lineRight.getWidth();
        int margin = dp2Px(2);
        double max,middle,min,scoreAverage;
        // isHasMeal only matters for the mmol/L unit. Any other unit string, including null, takes
        // the second set of breakpoints.
        if ("mmol/L".equals(isUnit)) {
            min = 20;
            if(isHasMeal== 2){
                scoreAverage = 61;
            }else{
                scoreAverage = 78;
            }
            middle = 39;
            max = 105;
        } else {
            min = 30;
            scoreAverage = 60;
            middle = 40;
            max = 80;
        }
        ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) bloodSugar.getLayoutParams();
        if (bloodSugarMgVa <= min){
            params0.leftMargin = 0;
        } else if(bloodSugarMgVa < middle){

            params0.leftMargin = (int) ((bloodSugarMgVa-min)*leftLineW/(middle-min));

        }else if (bloodSugarMgVa <= scoreAverage){

            // Example: mmol/L, isHasMeal 2, reading 50, leftLineW 100, rightLineW 150, margin 4
            // gives 4 + 100 + 11*150/22 = 179.
            params0.leftMargin = (int) (margin+leftLineW+(bloodSugarMgVa-middle)*rightLineW/(scoreAverage-middle));
        }else if (bloodSugarMgVa < max){

            params0.leftMargin = (int) (2*margin+leftLineW+rightLineW+(bloodSugarMgVa-scoreAverage)*leftLineW/(max-scoreAverage));
        }else {

            params0.leftMargin = 2*leftLineW+2*margin+rightLineW;
        }
        bloodSugar.setLayoutParams(params0);
    }

    /**
     * Four segments of widths left, right, right, left, separated by 2dp gaps, ending at 2*left +
     * 2*right + 3 gaps. systolic is checked first. joglePressure can still push the marker into
     * the last segment or the end cap even when systolic alone would place it further left.
     */
    public void BloodPressureCustom(ImageView ivPercent,ImageView lineLeft,ImageView lineRight,int systolic,int joglePressure) {
        int leftLineW = lineLeft.getWidth();
        int rightLineW = lineRight.getWidth();
        int margin = dp2Px(2);
        ViewGroup.MarginLayoutParams params0 = (ViewGroup.MarginLayoutParams) ivPercent.getLayoutParams();
        //按高压与低压确定指示图标的位置
        if(systolic >= 140){
            if(systolic >= 180){
                params0.leftMargin = 2*leftLineW+3*margin+2*rightLineW;
            }else{
                // Example: systolic 150 with left 100, right 150, margin 4 gives 12 + 100 + 300 +
                // 10*100/40 = 437.
                params0.leftMargin = 3*margin +leftLineW+2*rightLineW + (systolic-140)*leftLineW/40;
            }
        }else if(systolic >=120 ){
            if(joglePressure >=90){
                if(joglePressure >= 110){
                    params0.leftMargin = 2*leftLineW+3*margin+2*rightLineW;
                }else{
                    params0.leftMargin = 3*margin + leftLineW+2*rightLineW + (joglePressure-90)*leftLineW/20;
                }
            }else{
                // With systolic from 120 to 139 and joglePressure below 90, the third segment is
                // interpolated by systolic over its 20-unit span.
                params0.leftMargin = (systolic-120)*rightLineW/20 + 2*margin + leftLineW+ rightLineW;
            }
        }else{
            if(systolic < 90){
                //高压 < 90
                if(joglePressure >= 90){
                    if(joglePressure >= 110){
                        params0.leftMargin = 2*leftLineW+3*margin+2*rightLineW;
                    }else{
                        params0.leftMargin = 3*margin + leftLineW+2*rightLineW + (joglePressure-90)*leftLineW/20;
                    }
                }else if(joglePressure >= 80){
                    //高压< 90/ 低压 80~89
                    params0.leftMargin = 2*margin + leftLineW+ rightLineW + (joglePressure-80)*rightLineW/10;
                }else {
                    if(systolic <=0){
                        params0.leftMargin = 0;
                    }else{
                        //低压 <80
                        params0.leftMargin = (systolic)*leftLineW/90;
                    }
                }
            } else if(systolic < 120){
                if(joglePressure <=0){
                    params0.leftMargin = 0;
                }else if(joglePressure < 60){
                    params0.leftMargin = (joglePressure)*leftLineW/60;
                }else if(joglePressure < 80){
                    // In this band the second segment is located by systolic over 90 to 119, not
                    // by joglePressure.
                    params0.leftMargin = leftLineW + margin + (systolic-90)*rightLineW/30;
                }else if(joglePressure < 90){
                    params0.leftMargin = 2*margin + leftLineW+ rightLineW + (joglePressure-80)*rightLineW/10;
                }else if(joglePressure < 110){
                    params0.leftMargin = 3*margin + leftLineW+2*rightLineW + (joglePressure-90)*leftLineW/20;
                }else {
                    params0.leftMargin = 2*leftLineW+3*margin+2*rightLineW;
                }
            }
        }
        ivPercent.setLayoutParams(params0);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 2dp at density 1.5
     * gives 3.
     */
    public int dp2Px(float dpValue) {
        final float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
