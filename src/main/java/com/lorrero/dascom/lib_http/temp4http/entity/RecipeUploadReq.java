/*
 * Carries a prescription upload or fetch request: client, device and user identification, a
 * command string, a service number, and a list of RecipeDatas entries. Each entry holds one task
 * with an optional Details block of walking figures, so the data nests as request, then
 * RecipeDatas, then Details. At each level equals and hashCode cover every field and delegate
 * downward, so two requests are equal only when all nested entries match in order. The top-level
 * toString leaves the list out, while the nested levels print all their fields.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * content: 处方上传:获取当前任务（剩余任务）日期，进行中处方。（对应http）http请求传参
 */
public class RecipeUploadReq implements Serializable {
    /**
     * Explicit serialization versions here and in both nested classes keep Java-serialized forms
     * compatible when fields change compatibly.
     */
    private static final long serialVersionUID = 2149435595782889038L;

    private String clientlanguage;//客户端的系统语言
    private String commond;//比如：WRITEPEDOMETERRECEIPE（写入处方）；GETPEDOMETERRECEIPE （获取处方）
    /**
     * Boxed Integer, unlike the int in the other request types here, so it can be null; equals and
     * hashCode handle that, but unboxing an unset value throws NullPointerException.
     */
    private Integer reqservicetype;//2 计步服务
    /**
     * Stored and returned by reference with no default, so it is null until set, and changing the
     * list after the request is put into a hash-based collection alters its hashCode.
     */
    private List<RecipeDatas> recipeDatas;
    private String clientvison;//客户端软件版本号
    private String deviceserial;//设备ID号
    private String deviceType;//ANDROID(安卓)；IOS(苹果)
    private String sequenceID;//用户id

    private String userid;

    public String getClientlanguage() {
        return clientlanguage;
    }

    public void setClientlanguage(String clientlanguage) {
        this.clientlanguage = clientlanguage;
    }

    public String getCommond() {
        return commond;
    }

    public void setCommond(String commond) {
        this.commond = commond;
    }

    public Integer getReqservicetype() {
        return reqservicetype;
    }

    public void setReqservicetype(Integer reqservicetype) {
        this.reqservicetype = reqservicetype;
    }

    public String getClientvison() {
        return clientvison;
    }

    public void setClientvison(String clientvison) {
        this.clientvison = clientvison;
    }

    public String getDeviceserial() {
        return deviceserial;
    }

    public void setDeviceserial(String deviceserial) {
        this.deviceserial = deviceserial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getSequenceID() {
        return sequenceID;
    }

    public void setSequenceID(String sequenceID) {
        this.sequenceID = sequenceID;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    @Override
    public String toString() {
        // Prints eight scalar fields but not recipeDatas, so task contents never appear in this
        // output.
        return "RecipeUploadReq{" +
                "clientvison='" + clientvison + '\'' +
                ", deviceserial='" + deviceserial + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", sequenceID='" + sequenceID + '\'' +
                ", reqservicetype=" + reqservicetype +
                ", commond='" + commond + '\'' +
                ", clientlanguage='" + clientlanguage + '\'' +
                ", userid='" + userid + '\'' +
                '}';
    }

    public List<RecipeDatas> getRecipeDatas() {
        return recipeDatas;
    }

    public void setRecipeDatas(List<RecipeDatas> recipeDatas) {
        this.recipeDatas = recipeDatas;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain RecipeUploadReq.
        if (o == null || getClass() != o.getClass()) return false;
        RecipeUploadReq that = (RecipeUploadReq) o;
        // Compares all nine fields with Objects.equals, so null matches null; the list comparison
        // is order-sensitive, so entries [A, B] against [B, A] make two requests unequal.
        return Objects.equals(clientvison, that.clientvison) && Objects.equals(deviceserial, that.deviceserial) && Objects.equals(deviceType, that.deviceType) && Objects.equals(sequenceID, that.sequenceID) && Objects.equals(reqservicetype, that.reqservicetype) && Objects.equals(commond, that.commond) && Objects.equals(clientlanguage, that.clientlanguage) && Objects.equals(userid, that.userid) && Objects.equals(recipeDatas, that.recipeDatas);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal requests always get equal
        // hashes.
        return Objects.hash(clientvison, deviceserial, deviceType, sequenceID, reqservicetype, commond, clientlanguage, userid, recipeDatas);
    }

    /**
     * Static nested entry for one task; it is Serializable so that a list of these can be part of
     * the request's serialized form.
     */
    public static class RecipeDatas implements Serializable {
        private static final long serialVersionUID = 7050874615700744898L;
        /**
         * May be null; equals, hashCode and toString all tolerate that through Objects methods and
         * string concatenation.
         */
        private Details details;
        /**
         * The primitive ints taskNum, taskState and taskTotal read 0 until set.
         */
        private int taskNum;// 任务序号
        private String isClock; // 任务快到时是否提醒 1 为开启 0 为关闭
        private String recipeNum; // 处方编号
        private int taskState; // 任务是否完成 0 否  1 是
        private int taskTotal;
        private String walkDate; // 任务创建日期

        public String getIsClock() {
            return isClock;
        }

        public void setIsClock(String isClock) {
            this.isClock = isClock;
        }

        public String getWalkDate() {
            return walkDate;
        }

        public void setWalkDate(String walkDate) {
            this.walkDate = walkDate;
        }

        public String getRecipeNum() {
            return recipeNum;
        }

        public void setRecipeNum(String recipeNum) {
            this.recipeNum = recipeNum;
        }

        public int getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(int taskNum) {
            this.taskNum = taskNum;
        }

        public int getTaskState() {
            return taskState;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }

        public int getTaskTotal() {
            return taskTotal;
        }

        public void setTaskTotal(int taskTotal) {
            this.taskTotal = taskTotal;
        }

        public Details getDetails() {
            return details;
        }

        public void setDetails(Details details) {
            this.details = details;
        }

        @Override
        public String toString() {
            // The label reads RecipeData and embeds details through Details.toString, e.g.
            // details=Details{eSteps='…'}, or details=null when absent.
            return "RecipeData{" +
                    "walkDate='" + walkDate + '\'' +
                    ", recipeNum='" + recipeNum + '\'' +
                    ", isClock='" + isClock + '\'' +
                    ", taskNum=" + taskNum +
                    ", taskState=" + taskState +
                    ", taskTotal=" + taskTotal +
                    ", details=" + details +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RecipeDatas that = (RecipeDatas) o;
            // Primitives are compared with ==, references with Objects.equals; details delegates
            // to Details.equals, so a difference in any walking figure makes two entries unequal.
            return taskNum == that.taskNum && taskState == that.taskState && taskTotal == that.taskTotal && Objects.equals(details, that.details) && Objects.equals(isClock, that.isClock) && Objects.equals(recipeNum, that.recipeNum) && Objects.equals(walkDate, that.walkDate);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields as equals, with the ints boxed by Objects.hash.
            return Objects.hash(details, taskNum, isClock, recipeNum, taskState, taskTotal, walkDate);
        }

        /**
         * Six string figures for one task; all stay null until set and are compared and hashed as
         * text, so "100" and "0100" count as different.
         */
        public static class Details implements Serializable {
            private static final long serialVersionUID = -823542719629618312L;
            private String eSteps;//步数
            private String taskTime;//任务目标时间
            private String useTime;//行走时长
            private String taskSpeed;//步速
            private String avgSteps;//平均步速
            private String cdDetails;

            public String getCdDetails() {
                return cdDetails;
            }

            public void setCdDetails(String cdDetails) {
                this.cdDetails = cdDetails;
            }

            /**
             * The accessor names keep the field's lower-case e; under JavaBeans naming geteSteps
             * maps to property eSteps, while getESteps would map to ESteps.
             */
            public String geteSteps() {
                return eSteps;
            }

            public void seteSteps(String eSteps) {
                this.eSteps = eSteps;
            }

            public String getTaskTime() {
                return taskTime;
            }

            public void setTaskTime(String taskTime) {
                this.taskTime = taskTime;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getTaskSpeed() {
                return taskSpeed;
            }

            public void setTaskSpeed(String taskSpeed) {
                this.taskSpeed = taskSpeed;
            }

            public String getAvgSteps() {
                return avgSteps;
            }

            public void setAvgSteps(String avgSteps) {
                this.avgSteps = avgSteps;
            }

            @Override
            public String toString() {
                // Prints all six fields, null ones as the text null.
                return "Details{" +
                        "eSteps='" + eSteps + '\'' +
                        ", taskTime='" + taskTime + '\'' +
                        ", useTime='" + useTime + '\'' +
                        ", taskSpeed='" + taskSpeed + '\'' +
                        ", avgSteps='" + avgSteps + '\'' +
                        ", cdDetails='" + cdDetails + '\'' +
                        '}';
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Details details = (Details) o;
                // Compares all six strings with Objects.equals, after the same exact-class check
                // as the outer types.
                return Objects.equals(eSteps, details.eSteps) && Objects.equals(taskTime, details.taskTime) && Objects.equals(useTime, details.useTime) && Objects.equals(taskSpeed, details.taskSpeed) && Objects.equals(avgSteps, details.avgSteps) && Objects.equals(cdDetails, details.cdDetails);
            }

            @Override
            public int hashCode() {
                // Hashes the six fields compared in equals.
                return Objects.hash(eSteps, taskTime, useTime, taskSpeed, avgSteps, cdDetails);
            }
        }
    }
}
