package com.lorrero.dascom.lib_db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 小时的数据
 */
@Entity
public class HourDataInfo {
    @Id(autoincrement = true)
    private Long id;
    private int state;//0未同步，1同步成功

    private int userId;
    private String deviceSerial;
    private String walkdate;
    private String hour0 = "0,0,0,0";
    private String hour1 = "0,0,0,0";
    private String hour2= "0,0,0,0";
    private String hour3= "0,0,0,0";
    private String hour4= "0,0,0,0";
    private String hour5= "0,0,0,0";
    private String hour6= "0,0,0,0";
    private String hour7= "0,0,0,0";
    private String hour8= "0,0,0,0";
    private String hour9= "0,0,0,0";
    private String hour10= "0,0,0,0";
    private String hour11 = "0,0,0,0";
    private String hour12= "0,0,0,0";
    private String hour13 = "0,0,0,0";
    private String hour14 = "0,0,0,0";
    private String hour15 = "0,0,0,0";
    private String hour16 = "0,0,0,0";
    private String hour17 = "0,0,0,0";
    private String hour18 = "0,0,0,0";
    private String hour19 = "0,0,0,0";
    private String hour20 = "0,0,0,0";
    private String hour21 = "0,0,0,0";
    private String hour22 = "0,0,0,0";
    private String hour23 = "0,0,0,0";
    private String hour24 = "0,0,0,0";
    private String hour25 = "0,0,0,0";

    public String getHour25() {
        return this.hour25;
    }

    public void setHour25(String hour25) {
        this.hour25 = hour25;
    }

    public String getHour24() {
        return this.hour24;
    }

    public void setHour24(String hour24) {
        this.hour24 = hour24;
    }

    public String getHour23() {
        return this.hour23;
    }

    public void setHour23(String hour23) {
        this.hour23 = hour23;
    }

    public String getHour22() {
        return this.hour22;
    }

    public void setHour22(String hour22) {
        this.hour22 = hour22;
    }

    public String getHour21() {
        return this.hour21;
    }

    public void setHour21(String hour21) {
        this.hour21 = hour21;
    }

    public String getHour20() {
        return this.hour20;
    }

    public void setHour20(String hour20) {
        this.hour20 = hour20;
    }

    public String getHour19() {
        return this.hour19;
    }

    public void setHour19(String hour19) {
        this.hour19 = hour19;
    }

    public String getHour18() {
        return this.hour18;
    }

    public void setHour18(String hour18) {
        this.hour18 = hour18;
    }

    public String getHour17() {
        return this.hour17;
    }

    public void setHour17(String hour17) {
        this.hour17 = hour17;
    }

    public String getHour16() {
        return this.hour16;
    }

    public void setHour16(String hour16) {
        this.hour16 = hour16;
    }

    public String getHour15() {
        return this.hour15;
    }

    public void setHour15(String hour15) {
        this.hour15 = hour15;
    }

    public String getHour14() {
        return this.hour14;
    }

    public void setHour14(String hour14) {
        this.hour14 = hour14;
    }

    public String getHour13() {
        return this.hour13;
    }

    public void setHour13(String hour13) {
        this.hour13 = hour13;
    }

    public String getHour12() {
        return this.hour12;
    }

    public void setHour12(String hour12) {
        this.hour12 = hour12;
    }

    public String getHour11() {
        return this.hour11;
    }

    public void setHour11(String hour11) {
        this.hour11 = hour11;
    }

    public String getHour10() {
        return this.hour10;
    }

    public void setHour10(String hour10) {
        this.hour10 = hour10;
    }

    public String getHour9() {
        return this.hour9;
    }

    public void setHour9(String hour9) {
        this.hour9 = hour9;
    }

    public String getHour8() {
        return this.hour8;
    }

    public void setHour8(String hour8) {
        this.hour8 = hour8;
    }

    public String getHour7() {
        return this.hour7;
    }

    public void setHour7(String hour7) {
        this.hour7 = hour7;
    }

    public String getHour6() {
        return this.hour6;
    }

    public void setHour6(String hour6) {
        this.hour6 = hour6;
    }

    public String getHour5() {
        return this.hour5;
    }

    public void setHour5(String hour5) {
        this.hour5 = hour5;
    }

    public String getHour4() {
        return this.hour4;
    }

    public void setHour4(String hour4) {
        this.hour4 = hour4;
    }

    public String getHour3() {
        return this.hour3;
    }

    public void setHour3(String hour3) {
        this.hour3 = hour3;
    }

    public String getHour2() {
        return this.hour2;
    }

    public void setHour2(String hour2) {
        this.hour2 = hour2;
    }

    public String getHour1() {
        return this.hour1;
    }

    public void setHour1(String hour1) {
        this.hour1 = hour1;
    }

    public String getHour0() {
        return this.hour0;
    }

    public void setHour0(String hour0) {
        this.hour0 = hour0;
    }

    public String getWalkdate() {
        return this.walkdate;
    }

    public void setWalkdate(String walkdate) {
        this.walkdate = walkdate;
    }

    public String getDeviceSerial() {
        return this.deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Generated(hash = 1527004768)
    public HourDataInfo(Long id, int state, int userId, String deviceSerial,
            String walkdate, String hour0, String hour1, String hour2,
            String hour3, String hour4, String hour5, String hour6, String hour7,
            String hour8, String hour9, String hour10, String hour11,
            String hour12, String hour13, String hour14, String hour15,
            String hour16, String hour17, String hour18, String hour19,
            String hour20, String hour21, String hour22, String hour23,
            String hour24, String hour25) {
        this.id = id;
        this.state = state;
        this.userId = userId;
        this.deviceSerial = deviceSerial;
        this.walkdate = walkdate;
        this.hour0 = hour0;
        this.hour1 = hour1;
        this.hour2 = hour2;
        this.hour3 = hour3;
        this.hour4 = hour4;
        this.hour5 = hour5;
        this.hour6 = hour6;
        this.hour7 = hour7;
        this.hour8 = hour8;
        this.hour9 = hour9;
        this.hour10 = hour10;
        this.hour11 = hour11;
        this.hour12 = hour12;
        this.hour13 = hour13;
        this.hour14 = hour14;
        this.hour15 = hour15;
        this.hour16 = hour16;
        this.hour17 = hour17;
        this.hour18 = hour18;
        this.hour19 = hour19;
        this.hour20 = hour20;
        this.hour21 = hour21;
        this.hour22 = hour22;
        this.hour23 = hour23;
        this.hour24 = hour24;
        this.hour25 = hour25;
    }

    @Generated(hash = 4713630)
    public HourDataInfo() {
    }

}
