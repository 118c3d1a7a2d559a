/*
 * Holds a task list answer: a result code and a list of pages, each with a page number and a list
 * of task entries. Each task entry keeps all its values as text, among them ids, names, counts,
 * reward details, notice texts, a video URL and several times. Task entries implement Comparable
 * on starttime, so a list of them can be sorted with Collections.sort, and every class is
 * Serializable.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompeteTaskListResp implements Serializable {
    /**
     * Declared as List, unlike the ArrayList inside each page.
     */
    private List<DataBean> data;
    private String resultCode;

    public List<DataBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    public static class DataBean implements Serializable {
        private ArrayList<InfoBean> info;
        /**
         * page is an int, the only value in the tree that is not text.
         */
        private int page;

        public ArrayList<InfoBean> getInfo() {
            return info;
        }

        public int getPage() {
            return page;
        }

        public static class InfoBean implements Serializable, Comparable<InfoBean> {
            /**
             * Counts such as answernum, donenum, questionnum and rewardnum are strings, so parse
             * them before doing arithmetic.
             */
            private String answernum;
            private String closetime;
            private String completion;
            private String description;
            /**
             * donedate and donenum have setters but no getters, so they can be written but not
             * read back through this class.
             */
            private String donedate;
            private String donenum;
            /**
             * finishtime, itemid, lottshow, lotturl, notice, noticetitle and videoUrl have getters
             * only.
             */
            private String finishtime;
            private String gettime;
            private String ison;
            private String itemid;
            private String lottshow;
            private String lotturl;
            private String notice;
            private String noticetitle;
            private String questionnum;
            private String rewardnum;
            private String rewardtype;
            /**
             * starttasktime is separate from starttime and plays no part in compareTo.
             */
            private String starttasktime;
            private String starttime;
            /**
             * state and status are separate fields, and neither affects the ordering.
             */
            private String state;
            private String status;
            private String taskid;
            private String taskname;
            private String typeid;
            private String videoUrl;

            /** Tasks that start later sort first. */
            @Override
            public int compareTo(InfoBean infoBean) {
                // Compares the argument's starttime to this one's, the reverse of natural String
                // order: with starttimes "b" and "a", a sort places "b" first. The comparison goes
                // character by character, so the times must share one fixed-width format to sort
                // by time, and starttime must be set on both objects.
                return infoBean.getStarttime().compareTo(starttime);
            }

            public String getAnswernum() {
                return answernum;
            }

            public void setAnswernum(String answernum) {
                this.answernum = answernum;
            }

            public String getClosetime() {
                return closetime;
            }

            public void setClosetime(String closetime) {
                this.closetime = closetime;
            }

            public String getCompletion() {
                return completion;
            }

            public void setCompletion(String completion) {
                this.completion = completion;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDonedate(String donedate) {
                this.donedate = donedate;
            }

            public void setDonenum(String donenum) {
                this.donenum = donenum;
            }

            public String getFinishtime() {
                return finishtime;
            }

            public String getGettime() {
                return gettime;
            }

            public void setGettime(String gettime) {
                this.gettime = gettime;
            }

            public String getIson() {
                return ison;
            }

            public void setIson(String ison) {
                this.ison = ison;
            }

            public String getItemid() {
                return itemid;
            }

            public String getLottshow() {
                return lottshow;
            }

            public String getLotturl() {
                return lotturl;
            }

            public String getNotice() {
                return notice;
            }

            public String getNoticetitle() {
                return noticetitle;
            }

            public String getQuestionnum() {
                return questionnum;
            }

            public void setQuestionnum(String questionnum) {
                this.questionnum = questionnum;
            }

            public String getRewardnum() {
                return rewardnum;
            }

            public void setRewardnum(String rewardnum) {
                this.rewardnum = rewardnum;
            }

            public String getRewardtype() {
                return rewardtype;
            }

            public void setRewardtype(String rewardtype) {
                this.rewardtype = rewardtype;
            }

            public String getStarttasktime() {
                return starttasktime;
            }

            public void setStarttasktime(String starttasktime) {
                this.starttasktime = starttasktime;
            }

            public String getStarttime() {
                return starttime;
            }

            /**
             * Changing starttime after a sort leaves the list out of order until it is sorted
             * again.
             */
            public void setStarttime(String starttime) {
                this.starttime = starttime;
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

            /**
             * typeid is text, like every id in this class.
             */
            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
