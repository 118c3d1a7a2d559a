/*
 * Holds a list of questions, each with answer and select lists, a title, a type and a list of
 * OptionsBean objects. Unlike ShortQuestionNewResponse, it has no timer and no status.
 */
package com.lorrero.dascom.lib_http.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * Data of the answer to Api.shortSeeQuestionShow.
 */
public class ShortSeeQuestionShowResponse {
    private List<QuestionBean> question;

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public static class QuestionBean {
        private ArrayList<String> answer;
        private String examid;
        /**
         * Each option is an object, not a string, and exposes only one value, the one read from
         * the key "1".
         */
        private List<OptionsBean> options;
        private ArrayList<String> select;
        private String title;
        private String type;

        public ArrayList<String> getAnswer() {
            return answer;
        }

        public String getExamid() {
            return examid;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public ArrayList<String> getSelect() {
            return select;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public static class OptionsBean {
            /**
             * Gson maps the key "1" onto this field, since no Java field can be named 1; any other
             * key in an option object is skipped, as Gson ignores unknown keys.
             */
            @SerializedName("1")
            private String _$1;

            public String get_$1() {
                return _$1;
            }
        }
    }
}
