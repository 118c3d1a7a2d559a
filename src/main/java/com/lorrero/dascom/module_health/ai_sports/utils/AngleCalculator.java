package com.lorrero.dascom.module_health.ai_sports.utils;

import android.graphics.PointF;

import com.google.mlkit.vision.pose.PoseLandmark;

/**
 * 角度计算工具类
 */
public class AngleCalculator {
    
    /**
     * 计算三个关键点之间的角度
     * @param pointA 第一个点
     * @param pointB 中心点（顶点）
     * @param pointC 第三个点
     * @return 角度（度）
     */
    public static float calculateAngle(PoseLandmark pointA, PoseLandmark pointB, PoseLandmark pointC) {
        // A missing landmark yields 0 degrees, the same value as a collapsed vector, so callers
        // cannot tell "no data" from a real 0.
        if (pointA == null || pointB == null || pointC == null) {
            return 0f;
        }
        
        return calculateAngle(pointA.getPosition(), pointB.getPosition(), pointC.getPosition());
    }
    
    /**
     * 计算三点之间的角度
     * @param a 第一个点
     * @param b 中心点（顶点）
     * @param c 第三个点
     * @return 角度（度）
     */
    public static float calculateAngle(PointF a, PointF b, PointF c) {
        // 计算向量BA和BC
        float bax = a.x - b.x;
        // Both vectors start at the vertex b, so the result is the interior angle at b, between 0
        // and 180 degrees.
        float bay = a.y - b.y;
        float bcx = c.x - b.x;
        float bcy = c.y - b.y;
        
        // 计算点积
        float dotProduct = bax * bcx + bay * bcy;
        
        // 计算向量长度
        float magnitudeBA = (float) Math.sqrt(bax * bax + bay * bay);
        // If a or c coincides with b, that vector has zero length and the cosine is undefined,
        // hence the early 0 below.
        float magnitudeBC = (float) Math.sqrt(bcx * bcx + bcy * bcy);
        
        // 避免除零错误
        if (magnitudeBA == 0 || magnitudeBC == 0) {
            // Float rounding can push the ratio just past 1, for example 1.0000001, where acos
            // would give NaN; the clamp keeps the result finite.
            return 0f;
        }
        
        // 计算余弦值
        float cosTheta = dotProduct / (magnitudeBA * magnitudeBC);
        
        // 限制余弦值在[-1, 1]范围内，避免Math.acos返回NaN
        cosTheta = Math.max(-1f, Math.min(1f, cosTheta));
        
        // 计算角度（弧度转角度）
        float angle = (float) Math.toDegrees((float) Math.acos(cosTheta));
        
        // Example: a(1,0), b(0,0), c(0,1) gives dot 0, cos 0 and 90 degrees.
        return angle;
    }
    
    /**
     * 计算两个点之间的距离
     * @param pointA 第一个点
     * @param pointB 第二个点
     * @return 距离
     */
    public static float calculateDistance(PoseLandmark pointA, PoseLandmark pointB) {
        // Null input gives distance 0, which cannot be told apart from two coincident points.
        if (pointA == null || pointB == null) {
            return 0f;
        }
        
        return calculateDistance(pointA.getPosition(), pointB.getPosition());
    }
    
    /**
     * 计算两点之间的距离
     * @param a 第一个点
     * @param b 第二个点
     * @return 距离
     */
    public static float calculateDistance(PointF a, PointF b) {
        float dx = a.x - b.x;
        float dy = a.y - b.y;
        
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
    
    /**
     * 计算两个关键点的中点
     * @param pointA 第一个点
     * @param pointB 第二个点
     * @return 中点坐标
     */
    public static PointF calculateMidpoint(PoseLandmark pointA, PoseLandmark pointB) {
        if (pointA == null || pointB == null) {
            // A null landmark gives the image origin, not a point between the inputs.
            return new PointF(0f, 0f);
        }
        
        PointF a = pointA.getPosition();
        PointF b = pointB.getPosition();
        
        return new PointF((a.x + b.x) / 2f, (a.y + b.y) / 2f);
    }
    
    /**
     * 计算点与地面的垂直距离（假设Y轴向下为正）
     * @param point 关键点
     * @param groundPoint 地面参考点
     * @return 垂直距离
     */
    public static float calculateVerticalDistance(PoseLandmark point, PoseLandmark groundPoint) {
        // The result is positive when the point lies above the ground point in image coordinates,
        // where y grows downward; a ground point at y 400 and a point at y 150 give 250.
        if (point == null || groundPoint == null) {
            return 0f;
        }
        
        return groundPoint.getPosition().y - point.getPosition().y;
    }
    
    /**
     * 计算点在水平方向的位移
     * @param startPoint 起始点
     * @param endPoint 结束点
     * @return 水平方向位移
     */
    public static float calculateHorizontalDistance(PoseLandmark startPoint, PoseLandmark endPoint) {
        // The result is signed: positive when the end point lies to the right of the start point.
        if (startPoint == null || endPoint == null) {
            return 0f;
        }
        
        return endPoint.getPosition().x - startPoint.getPosition().x;
    }
    
    /**
     * 计算两个角度的平均值
     */
    public static float averageAngles(float angle1, float angle2) {
        // This is a plain arithmetic mean; averaging 10 and 170 gives 90 with no wrap-around.
        return (angle1 + angle2) / 2f;
    }
}
