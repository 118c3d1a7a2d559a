/*
 * Names the preference keys used for training data and offers one shared instance whose methods
 * read and write them. Every read and write goes through PreferenceHelper with Utils.getContext()
 * and the same "health_train" file name. A value set through one method is therefore seen by any
 * code that reads that file with the same key. The two answer flags are stored as strings and read
 * back as an empty string when nothing was saved.
 */
package com.lorrero.dascom.lib_base.utils;

/**
 * 存储训练栏目下的一些数据
 */

public class TrainInfoSp {
    /**
     * Created by the first getInstance call and reused afterwards; the field is public and
     * non-final, so other code can also assign it.
     */
    public static TrainInfoSp trainInfoSp;

    /**
     * 是否已开始参加训练营
     */
    public static final String isBeginTrainCamp = "is_begin_train_camp";

    private TrainInfoSp() {
    }

    public static TrainInfoSp getInstance() {
        if (trainInfoSp == null) {
            trainInfoSp = new TrainInfoSp();
        }
        return trainInfoSp;
    }

    public static final String loadNewData = "load_new_data";

    /**
     * 获取训练刷新  刷新数据
     */
    public static final String trainRefreshData = "train_refresh_data";

    /**
     * 获取是否参加训练营   刷新数据
     */
    public static final String isJoinCamp = "is_join_camp";
    /**
     * 获取是否选择了运动测试  或者 练习 刷新数据
     */
    public static final String isAssessmentOrTest = "is_assessment_test";

    /**
     * 获取是否答题了
     */
    public static final String isActionProgress = "is_action_progress";

    /**
     * 录入信息  是否答过了
     */
    public static final String isAnswer_health_assessment = "is_answer_health_assessment";
    /**
     * 录入信息 URL  健康测评url
     */
    public static final String url_health_assessment = "url_health_assessment";


    public void setIsAnswerHealthAssessment(String isAnswer) {
        setTrainSpData(isAnswer_health_assessment, isAnswer);
    }

    /**
     * Returns an empty string when the flag was never saved.
     */
    public String getIsAnswerHealthAssessment() {
        return getTrainSpData(isAnswer_health_assessment, "");
    }

    /**
     * 体测报告 是否答过了
     */
    public static final String isAnswer_sport_test = "is_answer_sport_test";
    /**
     * 体测报告 URL   运动测试url
     */
    public static final String url_sport_test = "url_sport_test";

    public void setIsAnswerSportTest(String isAnswer) {
        setTrainSpData(isAnswer_sport_test, isAnswer);
    }

    /**
     * Reads the sport-test flag stored by setIsAnswerSportTest, defaulting to an empty string.
     */
    public String getIsAnswerSportTest() {
        return getTrainSpData(isAnswer_sport_test, "");
    }


    /**
     * 用于记录训练营加入或者查看详情页面的数据 还有版本号
     */
    public static final String camp_detail = "camp_detail";
    /**
     * 用于记录训练营详情版本号
     */
    public static final String camp_version = "camp_version";

    /**
     * 用于缓存体测报告  构建训练营使用
     */
    public static final String trainTestHtml = "train_test_html";

    /**
     * 用于缓存身体素质  问卷url 实际上是URL
     */
    public static final String TRAIN_BODY_QUES_URL = "train_body_ques_url";

    /**
     * 用于缓存身体素质  报告url
     */
    public static final String TRAIN_BODY_REPORT_URL = "train_body_report_url";

    /**
     * 是否做过身体素质
     */
    public static final String TRAIN_IS_BODY_QUALITY = "train_is_body_quality";


    /**
     * 记录训练进度百分比
     */
    public static final String TRAIN_PERCENT = "train_percent_";

    /**
     * 记录开始训练的时间
     */
    public static final String trainStartTrainTime = "train_start_train_time_";


    /**
     * Writes o under key in the shared "health_train" file; read it back with getTrainSpData,
     * using the same key and a default of the same type.
     */
    public <T> void setTrainSpData(String key, T o) {
        PreferenceHelper.put(Utils.getContext(), "health_train", key, o);
    }

    /**
     * PreferenceHelper.get's cast is unchecked; T must match the stored type or the caller fails
     * with ClassCastException.
     */
    public <T> T getTrainSpData(String key, T defaultObject) {
        return PreferenceHelper.get(Utils.getContext(), "health_train", key, defaultObject);
    }
}
