/*
 * Models a paged task list. The outer object holds a result code and a list of DataBean pages,
 * each with an int page number and a list of InfoBean tasks. InfoBean carries a task's id, name,
 * typeid and itemid, state and status, several time strings, reward details and answer and
 * question counts, all as strings. Its compareTo orders tasks by starttime, so a list of them can
 * be sorted with Collections.sort or kept in a TreeSet. page is a primitive int, so a page number
 * that was never set reads as 0.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The task list of a competition: a result code ("0000" when there are tasks) and one page of tasks.
 */
public class CompeteTaskListResp implements Serializable {
    private String resultCode;
    private ArrayList<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    /**
     * The page number and the info list are set independently, so a page may carry a null or empty
     * info list whatever its number.
     */
    public static class DataBean implements Serializable {
        private int page;
        private ArrayList<InfoBean> info;

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public ArrayList<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(ArrayList<InfoBean> info) {
            this.info = info;
        }

        /** Ordered as the task list shows them: the latest start time first (as lib_http's copy). */
        public static class InfoBean implements Serializable, Comparable<InfoBean> {
            private String taskid;
            private String taskname;
            private String typeid;
            private String itemid;
            private String state;
            private String status;
            private String starttime;
            private String closetime;
            private String finishtime;
            private String gettime;
            /**
             * rewardnum, answernum and questionnum are strings, so any arithmetic on them needs
             * parsing first.
             */
            private String rewardtype;
            private String rewardnum;
            private String answernum;
            private String questionnum;
            private String description;

            public String getTaskid() {
                return taskid;
            }

            public void setTaskid(String taskid) {
                this.taskid = taskid;
            }

            public String getTaskname() {
                return taskname;
            }

            public void setTaskname(String taskname) {
                this.taskname = taskname;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getItemid() {
                return itemid;
            }

            public void setItemid(String itemid) {
                this.itemid = itemid;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            /**
             * Reverses the usual operand order by comparing the other bean's starttime against
             * this one's. For example, with this "19" and other "20", "20".compareTo("19") is
             * greater than 0, so this task sorts after the other one. The comparison is character
             * by character, so the order is chronological only when start times share a
             * fixed-width format; for example, "9" sorts ahead of "10".
             */
            @Override
            public int compareTo(InfoBean infoBean) {
                // A null starttime on either bean throws NullPointerException. Equal start times
                // return 0, so a TreeSet keeps only one of two tasks that start at the same time.
                return infoBean.getStarttime().compareTo(starttime);
            }

            public String getClosetime() {
                return closetime;
            }

            public void setClosetime(String closetime) {
                this.closetime = closetime;
            }

            public String getFinishtime() {
                return finishtime;
            }

            public void setFinishtime(String finishtime) {
                this.finishtime = finishtime;
            }

            public String getGettime() {
                return gettime;
            }

            public void setGettime(String gettime) {
                this.gettime = gettime;
            }

            public String getRewardtype() {
                return rewardtype;
            }

            public void setRewardtype(String rewardtype) {
                this.rewardtype = rewardtype;
            }

            public String getRewardnum() {
                return rewardnum;
            }

            public void setRewardnum(String rewardnum) {
                this.rewardnum = rewardnum;
            }

            public String getAnswernum() {
                return answernum;
            }

            public void setAnswernum(String answernum) {
                this.answernum = answernum;
            }

            public String getQuestionnum() {
                return questionnum;
            }

            public void setQuestionnum(String questionnum) {
                this.questionnum = questionnum;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

        }
    }
}
