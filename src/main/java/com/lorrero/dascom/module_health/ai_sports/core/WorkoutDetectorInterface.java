package com.lorrero.dascom.module_health.ai_sports.core;

import com.google.mlkit.vision.pose.Pose;

/**
 * 运动检测器接口
 * 所有运动类型都需要实现这个接口
 */
public interface WorkoutDetectorInterface {

    /**
     * 处理每一帧的人体姿态数据
     *
     * @param pose ML Kit 提取的人体姿态数据（包含所有 33 个特征点）
     * @param timestamp 当前帧的时间戳
     * @return 检测结果，包含计数、状态、反馈等信息
     */
    WorkoutDetectionResult processBodyPose(Pose pose, long timestamp);

    /**
     * 重置检测器状态
     */
    void reset();

    /**
     * 获取运动类型名称
     */
    String getWorkoutType();

    /**
     * 获取当前运动计数
     */
    int getCount();
}
