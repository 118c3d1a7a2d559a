/*
 * Models a nested response in three levels. The top level holds a result code and a list of
 * DataBean entries. Each DataBean holds a timer string and a list of QuestionBean entries, and
 * each QuestionBean holds one question with four fixed option slots and lists for answer and
 * select. A reader walks data, then question, then the option and answer fields, and any level
 * stays null until it is set, so each getter's result needs a null check before iteration. All
 * nested beans implement Serializable, which serializing the outer object requires because it
 * holds lists of them.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The questions of an encyclopedia task: a result code ("0000" on success), the answer time and the questions.
 */
public class CompeteTaskListBaikeResp implements Serializable {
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
     * timer is a string, so any numeric use of it needs parsing by the caller.
     */
    public static class DataBean implements Serializable {
        private String timer;
        private ArrayList<QuestionBean> question;

        public String getTimer() {
            return timer;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public ArrayList<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(ArrayList<QuestionBean> question) {
            this.question = question;
        }

        /**
         * Options are four separate fields, optiona to optiond, so a question here holds at most
         * four options. QuestionnaireTaskResp keeps its options in a list of any length instead.
         */
        public static class QuestionBean implements Serializable {
            private String examid;
            private String title;
            private String type;
            private String status;
            private String optiona;
            private String optionb;
            private String optionc;
            private String optiond;
            /**
             * answer and select are both ArrayLists, so they keep insertion order and allow
             * duplicates. Treating them as sets means the caller sorts or deduplicates them first.
             */
            private ArrayList<String> answer;
            private ArrayList<String> select;

            public String getExamid() {
                return examid;
            }

            public void setExamid(String examid) {
                this.examid = examid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOptiona() {
                return optiona;
            }

            public void setOptiona(String optiona) {
                this.optiona = optiona;
            }

            public String getOptionb() {
                return optionb;
            }

            public void setOptionb(String optionb) {
                this.optionb = optionb;
            }

            public String getOptionc() {
                return optionc;
            }

            public void setOptionc(String optionc) {
                this.optionc = optionc;
            }

            public String getOptiond() {
                return optiond;
            }

            public void setOptiond(String optiond) {
                this.optiond = optiond;
            }

            public ArrayList<String> getAnswer() {
                return answer;
            }

            public void setAnswer(ArrayList<String> answer) {
                this.answer = answer;
            }

            public ArrayList<String> getSelect() {
                return select;
            }

            public void setSelect(ArrayList<String> select) {
                this.select = select;
            }

        }
    }
}
