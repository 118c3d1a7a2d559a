/*
 * Static helpers that check and measure ML Kit pose landmarks before a pose is used: confidence
 * checks on one landmark or an array of them, lookup and presence checks by landmark type,
 * conversion of a landmark position to fractions of the image size, and whole-body framing checks
 * for vertical coverage and horizontal centering. The methods keep no state and do not call each
 * other except where the array check reuses the single-landmark check. A null pose or landmark and
 * a zero image size yield false, null, 0 or (0, 0). Confidence here always means the landmark's
 * in-frame likelihood.
 */
package com.lorrero.dascom.module_health.ai_sports.utils;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.Pose;
import com.google.mlkit.vision.pose.PoseLandmark;

/**
 * 姿势检测工具类
 */
public class PoseUtils {

    /**
     * 检查关键点是否有效（在画面内且可见）
     */
    public static boolean isJointValid(PoseLandmark landmark, float confidenceThreshold) {
        // The comparison is strict, so a likelihood exactly equal to the threshold counts as
        // invalid, and a null landmark is invalid.
        return landmark != null && landmark.getInFrameLikelihood() > confidenceThreshold;
    }

    /**
     * 检查多个关键点是否都有效
     */
    public static boolean areJointsValid(PoseLandmark[] landmarks, float confidenceThreshold) {
        // A null or empty array counts as not valid, unlike hasRequiredLandmarks, which passes an
        // empty type list.
        if (landmarks == null || landmarks.length == 0) {
            return false;
        }

        // Stops at the first landmark that is null or not above the threshold.
        for (PoseLandmark landmark : landmarks) {
            if (!isJointValid(landmark, confidenceThreshold)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 将图像坐标转换为归一化坐标
     */
    public static PointF normalizePoint(PoseLandmark landmark, int imageWidth, int imageHeight) {
        if (landmark == null || imageWidth == 0 || imageHeight == 0) {
            return new PointF(0, 0);
        }

        // Example: position (320, 240) in a 640x480 image gives (0.5, 0.5); results stay within
        // 0..1 only when the point lies inside the image.
        PointF position = landmark.getPosition();
        return new PointF(
            position.x / imageWidth,
            position.y / imageHeight
        );
    }

    /**
     * 获取姿态对象中特定关键点的位置
     */
    public static PoseLandmark getLandmark(Pose pose, int landmarkType) {
        if (pose == null) {
            return null;
        }
        return pose.getPoseLandmark(landmarkType);
    }

    /**
     * 检查姿态是否包含完整的关键点集合
     */
    public static boolean hasRequiredLandmarks(Pose pose, int[] requiredTypes) {
        if (pose == null || requiredTypes == null) {
            return false;
        }

        // An empty type array skips the loop and returns true.
        for (int type : requiredTypes) {
            if (pose.getPoseLandmark(type) == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * 计算身体占据画面的比例（基于头和脚的位置）
     */
    public static float calculateBodyHeightRatio(Pose pose, int imageHeight) {
        if (pose == null || imageHeight == 0) {
            return 0f;
        }

        PoseLandmark nose = pose.getPoseLandmark(PoseLandmark.NOSE);
        PoseLandmark leftShoulder = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER);
        PoseLandmark rightShoulder = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER);
        PoseLandmark leftAnkle = pose.getPoseLandmark(PoseLandmark.LEFT_ANKLE);
        PoseLandmark rightAnkle = pose.getPoseLandmark(PoseLandmark.RIGHT_ANKLE);

        // 找到头部最高点
        float topY = Float.MAX_VALUE;
        // The top is the smallest y among the nose and both shoulders, because image y grows
        // downward; missing landmarks are skipped.
        if (nose != null) topY = Math.min(topY, nose.getPosition().y);
        if (leftShoulder != null) topY = Math.min(topY, leftShoulder.getPosition().y);
        if (rightShoulder != null) topY = Math.min(topY, rightShoulder.getPosition().y);

        // 找到脚部最低点
        float bottomY = 0f;
        // The bottom is the largest ankle y; it stays 0 if neither ankle is present.
        if (leftAnkle != null) bottomY = Math.max(bottomY, leftAnkle.getPosition().y);
        if (rightAnkle != null) bottomY = Math.max(bottomY, rightAnkle.getPosition().y);

        // 计算身体占据的高度比例
        if (topY == Float.MAX_VALUE || bottomY == 0f) {
            // Returns 0 when none of the top landmarks was found or no ankle gave a positive y.
            return 0f;
        }

        // Example: topY 100 and bottomY 900 in a 1000-pixel-tall image give a ratio of 0.8.
        float bodyHeight = bottomY - topY;
        return bodyHeight / imageHeight;
    }

    /**
     * 检查关键点是否在画面中心区域（水平方向）
     */
    public static boolean isBodyCentered(Pose pose, int imageWidth, float tolerance) {
        if (pose == null || imageWidth == 0) {
            return false;
        }

        // 计算躯干中心点（肩膀和臀部的平均位置）
        PoseLandmark leftShoulder = pose.getPoseLandmark(PoseLandmark.LEFT_SHOULDER);
        PoseLandmark rightShoulder = pose.getPoseLandmark(PoseLandmark.RIGHT_SHOULDER);
        PoseLandmark leftHip = pose.getPoseLandmark(PoseLandmark.LEFT_HIP);
        PoseLandmark rightHip = pose.getPoseLandmark(PoseLandmark.RIGHT_HIP);

        // All four torso landmarks are needed; with any one missing the body counts as not
        // centered.
        if (leftShoulder == null || rightShoulder == null || leftHip == null || rightHip == null) {
            return false;
        }

        float centerX = (leftHip.getPosition().x + rightHip.getPosition().x +
                         leftShoulder.getPosition().x + rightShoulder.getPosition().x) / 4;

        // 计算画面中心点
        float screenCenterX = imageWidth / 2f;

        // 计算偏差
        float deviation = Math.abs(centerX - screenCenterX);
        // The deviation is taken as a fraction of the full width. Example: width 1000 and torso
        // centre x 600 give deviation 100 and ratio 0.1, which passes a tolerance of 0.15.
        float deviationRatio = deviation / imageWidth;

        // 检查是否在容忍范围内
        return deviationRatio <= tolerance;
    }

    /**
     * 获取姿态关键点的平均置信度
     */
    public static float getAverageConfidence(Pose pose) {
        if (pose == null || pose.getAllPoseLandmarks().isEmpty()) {
            return 0f;
        }

        float sum = 0f;
        int count = 0;

        for (PoseLandmark landmark : pose.getAllPoseLandmarks()) {
            // Sums the in-frame likelihood of every landmark the pose returns, so the result is
            // their plain mean.
            sum += landmark.getInFrameLikelihood();
            count++;
        }

        return count > 0 ? sum / count : 0f;
    }
}
