/*
 * Models a questionnaire-task answer as nested beans. The top level holds a data list and a
 * resultCode list, each DataBean holds a list of QuestionBean, and each QuestionBean holds one
 * question's title, type, options and state. All three classes implement Serializable. Within a
 * question, only answer, select and status have setters; the other fields can only be read.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class QuestionnaireTaskResp implements Serializable {
    private List<DataBean> data;
    private ArrayList<String> resultCode;

    public List<DataBean> getData() {
        return data;
    }

    public ArrayList<String> getResultCode() {
        return resultCode;
    }

    public static class DataBean implements Serializable {
        private ArrayList<QuestionBean> question;

        public ArrayList<QuestionBean> getQuestion() {
            return question;
        }

        public static class QuestionBean implements Serializable {
            /**
             * A TreeSet keeps answer entries in natural String order and drops duplicates, so
             * adding "B", then "A", then "B" leaves [A, B].
             */
            private TreeSet<String> answer;
            private String examid;
            private List<String> options;
            private ArrayList<String> select;
            private String status;
            private String tihao;
            private String title;
            private String type;

            public TreeSet<String> getAnswer() {
                return answer;
            }

            public void setAnswer(TreeSet<String> answer) {
                this.answer = answer;
            }

            public String getExamid() {
                return examid;
            }

            public List<String> getOptions() {
                return options;
            }

            public ArrayList<String> getSelect() {
                return select;
            }

            public void setSelect(ArrayList<String> select) {
                this.select = select;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTihao() {
                return tihao;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }
        }
    }
}
