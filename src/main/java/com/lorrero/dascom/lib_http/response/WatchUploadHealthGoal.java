package com.lorrero.dascom.lib_http.response;

import java.util.ArrayList;

/**
 * Request body of Api.syncWatchRecipe.
 */
public class WatchUploadHealthGoal {
    private int source;
    private ArrayList<TaskListBean> taskList;

    public void setSource(int source) {
        this.source = source;
    }

    public void setTaskList(ArrayList<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean {
    }
}
