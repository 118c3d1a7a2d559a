/*
 * Holds one camp's introduction: figures kept as text (average days, joined count, total time,
 * training days), a titled description, a plain desc string, a detail section and a list of joined
 * users' pictures. The detail nests two levels of lists: sections, each with a time and a title,
 * and inside each section a list of items, each with a name and a time. Every class has getters
 * only, and the list getters return the stored lists themselves.
 */
package com.lorrero.dascom.lib_http.response.train;

import java.util.List;

/**
 * Data of the answer to Api.getCampIntroduction.
 */
public class CampIntroduction {
    /**
     * The whole payload sits under this one field, which stays null until something fills it,
     * since no code here sets it.
     */
    private ListDataBean listData;

    public ListDataBean getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String averageDay;
        /**
         * Title and body text of the description, kept apart from the plain desc string below.
         */
        private CDescBean CDesc;
        /**
         * Wraps the section list; reach the items through getCDetail().getC_list() and then
         * getA_list() on each section.
         */
        private CDetailBean CDetail;
        private String desc;
        private List<HListBean> h_list;
        private String imgUrl;
        /**
         * The joined count is text, so parse it before doing arithmetic with it.
         */
        private String joinNum;
        private String totalTime;
        private String trainDays;

        public String getAverageDay() {
            return averageDay;
        }

        public CDescBean getCDesc() {
            return CDesc;
        }

        public CDetailBean getCDetail() {
            return CDetail;
        }

        public String getDesc() {
            return desc;
        }

        public List<HListBean> getH_list() {
            return h_list;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJoinNum() {
            return joinNum;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getTrainDays() {
            return trainDays;
        }

        public static class CDescBean {
            private String content;
            private String title;

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class CDetailBean {
            private List<CListBean> c_list;

            public List<CListBean> getC_list() {
                return c_list;
            }

            public static class CListBean {
                /**
                 * Items of this section, in the order the list holds them.
                 */
                private List<AListBean> a_list;
                private String time;
                private String title;

                public List<AListBean> getA_list() {
                    return a_list;
                }

                public String getTime() {
                    return time;
                }

                public String getTitle() {
                    return title;
                }

                public static class AListBean {
                    private String a_name;
                    private String a_time;

                    public String getA_name() {
                        return a_name;
                    }

                    public String getA_time() {
                        return a_time;
                    }
                }
            }
        }

        public static class HListBean {
            /** 已参加用户的头像 */
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
