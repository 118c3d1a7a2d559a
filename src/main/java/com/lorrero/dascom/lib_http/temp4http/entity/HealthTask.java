/*
 * Holds a task's duration, standard, state and time, all as read-only text; turning them into
 * numbers is left to callers.
 */
package com.lorrero.dascom.lib_http.temp4http.entity;

public class HealthTask {
    private String duration;
    private String standard;
    private String taskstate;
    private String time;

    public String getDuration() {
        return duration;
    }

    public String getStandard() {
        return standard;
    }

    public String getTaskstate() {
        return taskstate;
    }

    public String getTime() {
        return time;
    }
}
