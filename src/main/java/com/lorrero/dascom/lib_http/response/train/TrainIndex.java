/*
 * Holds one module of a training index response: an id and title as strings, plus a list of
 * ModularDataBean entries that each carry their own list of TaskDataBean items, giving three
 * nested levels. Every value is kept as a String, even the ids and flags the sample JSON shows as
 * numbers, except ModularDataBean.conduct, which is an int. The methods only store and return
 * references through getters and setters, with no validation, copying or conversion. Lists stay
 * null until a setter runs and are shared with whoever passed them in. Each level's toString calls
 * the level below, so printing a TrainIndex prints the whole tree.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

public class TrainIndex {

    /**
     * modularID : 1
     * modularTitle : 进行中的营养训练营
     * modularData : [{"accessId":"","accessName":"","accessUrl":"","isAnswer":"1","imgUrl":"","programmeId":"","status":"1","tips":"","canAdd":"1","url":"","type":"1","camid":"11","dietText":"rice","taskID":"10","taskName":"早餐一","campid":"1","isJoin":"1","courseid":"1","coursename":"一天12杯水","taskData":[{"isClock":"1","walkName":"","cfDetails":"","cfId":"","imgUrl":"","progress":"","type":"1","videoId":"","videoName":""}]}]
     */

    private String modularID;
    private String modularTitle;
    /**
     * Null until setModularData runs, so callers that iterate this list need a null check first.
     */
    private List<ModularDataBean> modularData;

    public String getModularID() {
        return modularID;
    }

    public void setModularID(String modularID) {
        this.modularID = modularID;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are visible to this
     * object and to anyone else holding the same list.
     */
    public List<ModularDataBean> getModularData() {
        return modularData;
    }

    public void setModularData(List<ModularDataBean> modularData) {
        this.modularData = modularData;
    }

    @Override
    public String toString() {
        // String concatenation turns unset fields into the text null, so this does not throw when
        // fields are missing. The list part uses the list's own toString, which calls
        // ModularDataBean.toString on each entry.
        return "TrainIndex{" +
                "modularID='" + modularID + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", modularData=" + modularData +
                '}';
    }

    /**
     * One entry of modularData, mixing ids, URLs, display text and flags. In the sample, flags
     * such as isAnswer, status, canAdd and isJoin hold the string "1", so comparisons against them
     * must be string comparisons, e.g. "1".equals(getIsJoin()), not numeric or boolean checks.
     */
    public static class ModularDataBean {
        /**
         * accessId :
         * accessName :
         * accessUrl :
         * isAnswer : 1
         * imgUrl :
         * programmeId :
         * status : 1
         * tips :
         * canAdd : 1
         * url :
         * type : 1
         * camid : 11
         * dietText : rice
         * taskID : 10
         * taskName : 早餐一
         * campid : 1
         * isJoin : 1
         * courseid : 1
         * coursename : 一天12杯水
         * taskData : [{"isClock":"1","walkName":"","cfDetails":"","cfId":"","imgUrl":"","progress":"","type":"1","videoId":"","videoName":""}]
         */

        private String accessId;
        private String accessName;
        private String accessUrl;

        //upCF 是不是刚报名，显示数字
        private String isUpCf;

        public int getConduct() {
            return conduct;
        }

        public void setConduct(int conduct) {
            this.conduct = conduct;
        }

        /**
         * The only int in this class; as a primitive it reads 0 whenever nothing assigns it, so a
         * value of 0 cannot be told apart from an absent one. Its declaration sitting after its
         * accessors has no effect in Java.
         */
        private int conduct;

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getAccessId() {
            return accessId;
        }

        public void setAccessId(String accessId) {
            this.accessId = accessId;
        }

        public String getAccessName() {
            return accessName;
        }

        public String getIsUpCf() {
            return isUpCf;
        }

        public void setIsUpCf(String isUpCf) {
            this.isUpCf = isUpCf;
        }

        public void setAccessName(String accessName) {
            this.accessName = accessName;
        }

        public String getAccessUrl() {
            return accessUrl;
        }

        public void setAccessUrl(String accessUrl) {
            this.accessUrl = accessUrl;
        }

        public String getIsAnswer() {
            return isAnswer;
        }

        public void setIsAnswer(String isAnswer) {
            this.isAnswer = isAnswer;
        }

        /**
         * quesUrl, reportUrl, addTips, isUpCf and conduct do not appear in the sample JSON above.
         * A response without them leaves the strings null and conduct at 0.
         */
        public String getQuesUrl() {
            return quesUrl;
        }

        public void setQuesUrl(String quesUrl) {
            this.quesUrl = quesUrl;
        }

        public String getReportUrl() {
            return reportUrl;
        }

        public void setReportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
        }

        private String isAnswer;

        private String quesUrl;
        private String reportUrl;



        private String imgUrl;
        private String programmeId;
        private String status;
        private String tips;
        private String addTips;
        private String canAdd;
        private String url;
        private String type;
        /**
         * camid and campid are separate fields with separate accessors, and the sample gives them
         * different values ("11" and "1"). Reading one in place of the other gives a different
         * result.
         */
        private String camid;
        private String dietText;
        /**
         * Accessor names follow the field spellings exactly, so callers use getTaskID but
         * getCourseid and getCampid.
         */
        private String taskID;
        private String taskName;
        private String campid;
        private String isJoin;
        private String courseid;
        private String coursename;
        /**
         * Each entry owns its own task list; it is null until setTaskData runs, and the getter
         * hands back the same list instance.
         */
        private List<TaskDataBean> taskData;

        public List<TaskDataBean> getTaskData() {
            return taskData;
        }

        public void setTaskData(List<TaskDataBean> taskData) {
            this.taskData = taskData;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getProgrammeId() {
            return programmeId;
        }

        public void setProgrammeId(String programmeId) {
            this.programmeId = programmeId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getAddTips() {
            return addTips;
        }

        public void setAddTips(String addTips) {
            this.addTips = addTips;
        }

        public String getCanAdd() {
            return canAdd;
        }

        public void setCanAdd(String canAdd) {
            this.canAdd = canAdd;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCamid() {
            return camid;
        }

        public void setCamid(String camid) {
            this.camid = camid;
        }

        public String getDietText() {
            return dietText;
        }

        public void setDietText(String dietText) {
            this.dietText = dietText;
        }

        public String getTaskID() {
            return taskID;
        }

        public void setTaskID(String taskID) {
            this.taskID = taskID;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getCampid() {
            return campid;
        }

        public void setCampid(String campid) {
            this.campid = campid;
        }

        public String getIsJoin() {
            return isJoin;
        }

        public void setIsJoin(String isJoin) {
            this.isJoin = isJoin;
        }

        public String getCourseid() {
            return courseid;
        }

        public void setCourseid(String courseid) {
            this.courseid = courseid;
        }

        @Override
        public String toString() {
            // Prints only some of the fields: isUpCf, conduct, quesUrl, reportUrl, addTips, url,
            // type and camid are not included, so log output built from this method never shows
            // them.
            return "ModularDataBean{" +
                    "accessId='" + accessId + '\'' +
                    ", accessName='" + accessName + '\'' +
                    ", accessUrl='" + accessUrl + '\'' +
                    ", isAnswer='" + isAnswer + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", programmeId='" + programmeId + '\'' +
                    ", status='" + status + '\'' +
                    ", tips='" + tips + '\'' +
                    ", canAdd='" + canAdd + '\'' +
                    ", dietText='" + dietText + '\'' +
                    ", taskID='" + taskID + '\'' +
                    ", taskName='" + taskName + '\'' +
                    ", campid='" + campid + '\'' +
                    ", isJoin='" + isJoin + '\'' +
                    ", courseid='" + courseid + '\'' +
                    ", coursename='" + coursename + '\'' +
                    ", taskData=" + taskData +
                    '}';
        }

        /**
         * One item inside a ModularDataBean's taskData list, holding strings only. The comments on
         * its fields note which values the response always or sometimes fills.
         */
        public static class TaskDataBean {
            /**
             * isClock : 1
             * walkName :
             * cfDetails :
             * cfId :
             * imgUrl :
             * progress :
             * type : 1
             * videoId :
             * videoName :
             */

            private String campid;
            //	useTime		有值，饮食任务时间对比
            private String useTime;
            //	avgSteps		有值，运动建议时间对比
            private String avgSteps;
            //	eSteps		有值，运动建议热量对比
            private String eSteps;
            //taskTime//必有值，
            private String taskTime;
//	"1"出现“休息”方块以下其他正常
//"2"“早餐”处添加“打卡”
//"3"“早餐”处添加”休息“
//"4"“早餐”和搜索添加”休息“
            private String isClock;

            /**
             * This campid is separate from the parent entry's campid. Nothing here copies one into
             * the other, so each is filled only through its own setter.
             */
            public String getCampid() {
                return campid;
            }

            public void setCampid(String campid) {
                this.campid = campid;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getAvgSteps() {
                return avgSteps;
            }

            public void setAvgSteps(String avgSteps) {
                this.avgSteps = avgSteps;
            }

            /**
             * The name keeps the lower-case e of the field eSteps, so callers must use geteSteps
             * and seteSteps exactly as spelled.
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

            /**
             * Returns the raw string code unchanged. The meanings of its values are listed beside
             * the field, and nothing in this class maps them to behaviour.
             */
            public String getIsClock() {
                return isClock;
            }

            public void setIsClock(String isClock) {
                this.isClock = isClock;
            }

            public String getWalkName() {
                return walkName;
            }

            public void setWalkName(String walkName) {
                this.walkName = walkName;
            }

            public String getCfDetails() {
                return cfDetails;
            }

            public void setCfDetails(String cfDetails) {
                this.cfDetails = cfDetails;
            }

            public String getCfId() {
                return cfId;
            }

            public void setCfId(String cfId) {
                this.cfId = cfId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getProgress() {
                return progress;
            }

            public void setProgress(String progress) {
                this.progress = progress;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getVideoName() {
                return videoName;
            }

            public void setVideoName(String videoName) {
                this.videoName = videoName;
            }

            /**
             * These fields are declared after their accessors, which Java permits; their position
             * has no effect on how the accessors behave.
             */
            private String walkName;
            private String cfDetails;
            private String cfId;
            private String imgUrl;
            private String progress;
            private String type;
            private String videoId;
            private String videoName;

            @Override
            public String toString() {
                // Prints only the nine fields from the sample. campid, useTime, avgSteps, eSteps
                // and taskTime are not included, so they never appear in this output.
                return "TaskDataBean{" +
                        "isClock='" + isClock + '\'' +
                        ", walkName='" + walkName + '\'' +
                        ", cfDetails='" + cfDetails + '\'' +
                        ", cfId='" + cfId + '\'' +
                        ", imgUrl='" + imgUrl + '\'' +
                        ", progress='" + progress + '\'' +
                        ", type='" + type + '\'' +
                        ", videoId='" + videoId + '\'' +
                        ", videoName='" + videoName + '\'' +
                        '}';
            }
        }
    }
}
