/*
 * Holds the answer to Api.getHealthBehaviorIndex in three parts. The first is a HealthindexBean of
 * int scores with a nested CompareBean. The second is a HealthtaskBean with a week score and a
 * list of task entries. The third is a list of ListBean entries with a title, picture URL, time
 * and URL. Each part is reached only through the getters of the level above, so a missing part
 * shows up as null at that level. ListBean is the only type with a constructor that takes values;
 * the other types keep Java defaults for anything absent.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the answer to Api.getHealthBehaviorIndex.
 */
public class HealthBehaviorIndexResponse {
    /**
     * Null when the answer has no index part, and getHealthindex().getCompare() then throws, so
     * each level needs a check.
     */
    private HealthindexBean healthindex;
    private HealthtaskBean healthtask;
    private List<ListBean> list;

    public HealthindexBean getHealthindex() {
        return healthindex;
    }

    public HealthtaskBean getHealthtask() {
        return healthtask;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class HealthindexBean {
        /**
         * One level deeper; its two lists may be null independently of fraction, which reads 0
         * when absent.
         */
        private CompareBean compare;
        private int diet;
        private String evaluate;
        private int healthnum;
        private int jianzou;
        private int pressure;
        private String proposal;
        private int sugar;
        private int train;
        private int weight;

        public CompareBean getCompare() {
            return compare;
        }

        public int getDiet() {
            return diet;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public int getHealthnum() {
            return healthnum;
        }

        public int getJianzou() {
            return jianzou;
        }

        public int getPressure() {
            return pressure;
        }

        public String getProposal() {
            return proposal;
        }

        public int getSugar() {
            return sugar;
        }

        public int getTrain() {
            return train;
        }

        public int getWeight() {
            return weight;
        }

        public static class CompareBean {
            /**
             * Declared as ArrayList rather than List, so whatever fills it has to supply an
             * ArrayList, and callers get that concrete type back.
             */
            private ArrayList<String> decline;
            private int fraction;
            private ArrayList<String> increase;

            public ArrayList<String> getDecline() {
                return decline;
            }

            public int getFraction() {
                return fraction;
            }

            public ArrayList<String> getIncrease() {
                return increase;
            }
        }
    }

    public static class HealthtaskBean {
        private int weekscore;
        /**
         * Null when absent; getData returns this list itself, not a copy.
         */
        private List<DataBean> data;

        public int getWeekscore() {
            return weekscore;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int cfflagsum;
            private String endtime;
            private int taskId;
            private String taskName;
            private int taskStatus;
            /**
             * Unlike cfflagsum, which is an int, tasksum is kept as text, so comparing the two
             * needs a parse first.
             */
            private String tasksum;
            private String tips;

            public int getCfflagsum() {
                return cfflagsum;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getTaskId() {
                return taskId;
            }

            public String getTaskName() {
                return taskName;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTips() {
                return tips;
            }

            public String getTasksum() {
                return tasksum;
            }
        }
    }

    public static class ListBean {
        private String aid;
        private String picurl;
        private String posttime;
        private String title;
        private String url;

        /**
         * Leaves every field null, so a ListBean made this way returns null from each getter.
         */
        public ListBean() {
        }

        /**
         * Argument order is aid, posttime, picurl, title, url, which differs from the field order;
         * swapping the second and third arguments would put picurl's value into posttime.
         */
        public ListBean(String aid, String posttime, String picurl, String title, String url) {
            this.aid = aid;
            this.posttime = posttime;
            this.picurl = picurl;
            this.title = title;
            this.url = url;
        }

        public String getAid() {
            return aid;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getPosttime() {
            return posttime;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
