/*
 * Holds ARouter path strings for the training screens, so navigation code builds routes from
 * shared constants instead of literals. RecipeQuestionUtil opens the questionnaire through
 * train_QuestionnaireActivity.
 */
package com.lorrero.dascom.lib_base.utils;

/*
 * 关于跳转路由工具类
 * */
public class RouteUtil {

    //训练
    public static final String train_TrainCampIntroduceActivity = "/module_train/activity/TrainCampIntroduceActivity"; //训练营介绍
    public static final String train_QualityTrainCampActivity = "/module_train/activity/QualityTrainCampActivity";//优选训练营列表页面
    public static final String train_CourseLibActivity = "/module_train/activity/CourseLibActivity"; //(单项)运动教学
    public static final String train_CourseIntroduceActivity = "/module_train/activity/CourseIntroduceActivity";//(单项)运动训练
    public static final String train_CampActivity = "/module_train/activity/CampActivity"; //运动训练首页
    public static final String train_HealthAssessmentActivity = "/module_train/activity/HealthAssessmentActivity"; //健康评估
    public static final String train_HealthPlanActivity = "/module_train/activity/HealthPlanActivity";//健康方案
    /**
     * This path is in the /module_health group, unlike the other constants here.
     */
    public static final String train_AdvertisePagerActivity = "/module_health/AdvertisePagerActivity"; //广告页
    public static final String train_InformationActivity = "/module_train/activity/InformationActivity"; //资讯页面
    public static final String train_SelectDayActivity = "/module_train/activity/SelectDayActivity"; //设置福运到家
    public static final String train_SelectDayActivity2 = "/module_train/activity/SelectDayActivity2"; //设置福运到家
    public static final String train_CustomProgramsActivity = "/module_train/activity/CustomProgramsActivity"; //定制详情
    /**
     * Opened by RecipeQuestionUtil.startQuestionnaireActivity with the extras AdvUrl,
     * fromActivity, cid and type.
     */
    public static final String train_QuestionnaireActivity = "/module_train/activity/QuestionnaireActivity"; //定制问卷

}
