/*
 * Models a nested questionnaire response. The outer object holds a result code and a list of
 * DataBean entries, each holding a list of QuestionBean entries. Unlike CompeteTaskListBaikeResp
 * there is no timer. Each question also keeps its options in a list of any length and carries a
 * tihao string next to its examid. Every level stays null until set, so readers check each
 * getter's result before iterating.
 */
package com.lorrero.dascom.entity.resp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeSet;

/**
 * The questions of a questionnaire task: a result code ("0000" on success) and the questions.
 */
public class QuestionnaireTaskResp implements Serializable {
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

    public static class DataBean implements Serializable {
        private ArrayList<QuestionBean> question;

        public ArrayList<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(ArrayList<QuestionBean> question) {
            this.question = question;
        }

        /**
         * Each question carries three collections: options in display order, answer as a sorted
         * set and select as an ordered list.
         */
        public static class QuestionBean implements Serializable {
            private String examid;
            private String tihao;
            private String title;
            private String type;
            private String status;
            private ArrayList<String> options;
            /**
             * answer is a TreeSet, so it stays in natural string order and drops duplicates; for
             * example, adding "B", "A", "B" iterates as "A", "B". Adding null throws
             * NullPointerException, because natural ordering calls compareTo on each element.
             */
            private TreeSet<String> answer;
            /**
             * select is an ArrayList, so it keeps its order and any duplicates. Checking it
             * against answer therefore means copying it into a TreeSet, or sorting and
             * deduplicating it first.
             */
            private ArrayList<String> select;

            public String getExamid() {
                return examid;
            }

            public void setExamid(String examid) {
                this.examid = examid;
            }

            public String getTihao() {
                return tihao;
            }

            public void setTihao(String tihao) {
                this.tihao = tihao;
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

            public ArrayList<String> getOptions() {
                return options;
            }

            public void setOptions(ArrayList<String> options) {
                this.options = options;
            }

            public TreeSet<String> getAnswer() {
                return answer;
            }

            public void setAnswer(TreeSet<String> answer) {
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
