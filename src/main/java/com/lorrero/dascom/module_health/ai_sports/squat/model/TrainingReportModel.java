package com.lorrero.dascom.module_health.ai_sports.squat.model;

/**
 * 训练报告: one finished AI squat training as the report page shows and shares it: its date and
 * time, which training of the day it was, reps done, score, duration, calories, health coins
 * earned, rank and the days trained in a row.
 */
public class TrainingReportModel {
    private String trainingDate;
    private int trainingIndex;
    private int score;
    private int completedCount;
    private String duration;
    private float calories;
    private int coin;
    private int rank;
    private String trainingTime;
    private int days;

    public String getTrainingDate() { return trainingDate; }
    public void setTrainingDate(String trainingDate) { this.trainingDate = trainingDate; }
    public int getTrainingIndex() { return trainingIndex; }
    public void setTrainingIndex(int trainingIndex) { this.trainingIndex = trainingIndex; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
    public int getCompletedCount() { return completedCount; }
    public void setCompletedCount(int completedCount) { this.completedCount = completedCount; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public float getCalories() { return calories; }
    public void setCalories(float calories) { this.calories = calories; }
    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public void setRank(int rank) { this.rank = rank; }
    public String getTrainingTime() { return trainingTime; }
    public void setTrainingTime(String trainingTime) { this.trainingTime = trainingTime; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
}
