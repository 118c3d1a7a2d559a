/*
 * Holds a list of questions and a timer string. Each question keeps answer and select as
 * ArrayLists, options as a list of string lists, and status, title and type as text.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the answer to Api.shortQuestionNew.
 */
public class ShortQuestionNewResponse {
    private List<QuestionBean> question;
    /**
     * The timer is a string; parse it before counting with it.
     */
    private String timer;

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public String getTimer() {
        return timer;
    }

    public static class QuestionBean {
        /**
         * Declared as ArrayList rather than List, so callers can use ArrayList methods on the
         * result without a cast.
         */
        private ArrayList<String> answer;
        private String examid;
        /**
         * A list of string lists, unlike ShortSeeQuestionShowResponse, whose options are
         * OptionsBean objects; code for one cannot read the other's options without converting.
         */
        private List<List<String>> options;
        private ArrayList<String> select;
        private String status;
        private String title;
        private String type;

        public ArrayList<String> getAnswer() {
            return answer;
        }

        public String getExamid() {
            return examid;
        }

        public List<List<String>> getOptions() {
            return options;
        }

        public ArrayList<String> getSelect() {
            return select;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
