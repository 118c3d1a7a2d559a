/*
 * Holds a quiz answer: a result code and a list of entries, each with a timer and a list of
 * questions. A question carries an id, a title with an optional picture, four option texts with
 * matching pictures, an answer list, a select list, a status and a type. Every class is
 * Serializable and the nested lists are ArrayList, so the whole tree can be written with Java
 * serialization.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CompeteTaskListBaikeResp implements Serializable {
    private ArrayList<DataBean> data;
    private String resultCode;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * The timer is text, so parse it before using it as a number.
     */
    public static class DataBean implements Serializable {
        private ArrayList<QuestionBean> question;
        private String timer;

        public ArrayList<QuestionBean> getQuestion() {
            return question;
        }

        public void setQuestion(ArrayList<QuestionBean> question) {
            this.question = question;
        }

        public String getTimer() {
            return timer;
        }

        public void setTimer(String timer) {
            this.timer = timer;
        }

        public static class QuestionBean implements Serializable {
            /**
             * Answer and select are both lists of strings, so a question can hold several of each;
             * comparing them is left to the caller.
             */
            private ArrayList<String> answer;
            private String examid;
            /**
             * The four option pictures have getters only, while the four option texts also have
             * setters.
             */
            private String opapic;
            private String opbpic;
            private String opcpic;
            private String opdpic;
            private String optiona;
            private String optionb;
            private String optionc;
            private String optiond;
            private ArrayList<String> select;
            private String status;
            private String title;
            /**
             * titlepic is read-only, unlike title, which has a setter.
             */
            private String titlepic;
            private String type;

            public ArrayList<String> getAnswer() {
                return answer;
            }

            public void setAnswer(ArrayList<String> answer) {
                this.answer = answer;
            }

            public String getExamid() {
                return examid;
            }

            public void setExamid(String examid) {
                this.examid = examid;
            }

            public String getOpapic() {
                return opapic;
            }

            public String getOpbpic() {
                return opbpic;
            }

            public String getOpcpic() {
                return opcpic;
            }

            public String getOpdpic() {
                return opdpic;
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

            public ArrayList<String> getSelect() {
                return select;
            }

            /**
             * Stores the given list itself, so later changes to that list show through getSelect.
             */
            public void setSelect(ArrayList<String> select) {
                this.select = select;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
