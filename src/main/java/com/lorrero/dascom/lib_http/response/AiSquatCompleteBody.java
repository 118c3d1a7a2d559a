/*
 * Immutable payload with two constructors and no accessors; the short constructor leaves three int
 * fields at 0.
 */
package com.lorrero.dascom.lib_http.response;

/**
 * Request body of Api.aiSquatComplete, Api.aiSquatUpdateGoal.
 */
public class AiSquatCompleteBody {
    private int groupSquats;
    private int totalGroups;
    private int totalSquats;
    private int totalTime;
    private int userId;
    private int totalScore;
    private int nodelType;

    /**
     * Sets all seven fields in parameter order; because the arguments are all int, swapping two of
     * them still compiles, so check the order carefully.
     */
    public AiSquatCompleteBody(int groupSquats, int totalGroups, int totalSquats, int totalTime, int userId, int totalScore, int nodelType) {
        this.groupSquats = groupSquats;
        this.totalGroups = totalGroups;
        this.totalSquats = totalSquats;
        this.totalTime = totalTime;
        this.userId = userId;
        this.totalScore = totalScore;
        this.nodelType = nodelType;
    }

    /**
     * totalSquats, totalTime and totalScore stay 0 here, since int fields default to zero, not
     * null, so a reader of the body cannot tell an unset value from a real zero.
     */
    public AiSquatCompleteBody(int groupSquats, int totalGroups, int userId, int nodelType) {
        this.groupSquats = groupSquats;
        this.totalGroups = totalGroups;
        this.userId = userId;
        this.nodelType = nodelType;
    }
}
