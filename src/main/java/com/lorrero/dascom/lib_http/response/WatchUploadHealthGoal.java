/*
 * Request body built through setters, carrying source, userId and a taskList. Each taskList entry
 * carries a recipe's index, name, start and end times, which are the same four fields a
 * WatchRecipeDownload.ListBean holds, without its task list.
 */
package com.lorrero.dascom.lib_http.response;

import java.util.ArrayList;

/**
 * Request body of Api.syncWatchRecipe.
 */
public class WatchUploadHealthGoal {
    private int source;
    /**
     * setTaskList stores the caller's ArrayList itself, so changes the caller makes to that list
     * before the body is sent show up in it.
     */
    private ArrayList<TaskListBean> taskList;
    private int userId;

    public void setSource(int source) {
        this.source = source;
    }

    public void setTaskList(ArrayList<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public static class TaskListBean {
        private String endTime;
        private int recipeIndex;
        private String recipeName;
        private String startTime;

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setRecipeIndex(int recipeIndex) {
            this.recipeIndex = recipeIndex;
        }

        public void setRecipeName(String recipeName) {
            this.recipeName = recipeName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
