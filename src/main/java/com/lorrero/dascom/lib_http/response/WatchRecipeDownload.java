/*
 * Recipe plan downloaded for the watch. The top level holds a list of recipes, popUpFlag, popUpMsg
 * and stopTime. Each recipe has an index, a name, start and end times and a list of tasks. Each
 * task sets a walkTime with heart-rate and step-frequency limits. Data nests from this class to
 * ListBean to TaskListBean, and any list never set reads null.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.List;

/**
 * Data of the answer to Api.syncWatchRecipe.
 */
public class WatchRecipeDownload {
    private List<ListBean> list;
    /**
     * popUpFlag and stopTime are primitive ints that read 0 when absent.
     */
    private int popUpFlag;
    private String popUpMsg;
    private int stopTime;

    public List<ListBean> getList() {
        return list;
    }

    public int getPopUpFlag() {
        return popUpFlag;
    }

    public String getPopUpMsg() {
        return popUpMsg;
    }

    public int getStopTime() {
        return stopTime;
    }

    /**
     * Its recipeIndex, recipeName, startTime and endTime are the same four fields that
     * WatchUploadHealthGoal.TaskListBean sends.
     */
    public static class ListBean {
        private String endTime;
        private int recipeIndex;
        private String recipeName;
        private String startTime;
        private List<TaskListBean> taskList;

        public String getEndTime() {
            return endTime;
        }

        public int getRecipeIndex() {
            return recipeIndex;
        }

        public String getRecipeName() {
            return recipeName;
        }

        public String getStartTime() {
            return startTime;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        public static class TaskListBean {
            private String endTime;
            /**
             * The limits come as Strings in min/max pairs, so parse both before comparing: as text
             * "90" sorts after "120", although 90 is smaller.
             */
            private String maxHeartRate;
            private String maxStepFrequency;
            private String minHeartRate;
            private String minStepFrequency;
            private String startTime;
            private int walkTime;

            public String getEndTime() {
                return endTime;
            }

            public String getMaxHeartRate() {
                return maxHeartRate;
            }

            public String getMaxStepFrequency() {
                return maxStepFrequency;
            }

            public String getMinHeartRate() {
                return minHeartRate;
            }

            public String getMinStepFrequency() {
                return minStepFrequency;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getWalkTime() {
                return walkTime;
            }
        }
    }
}
