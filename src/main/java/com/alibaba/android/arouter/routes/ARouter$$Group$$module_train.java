package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Routes of the group "module_train", in the form ARouter's compiler generates from @Route: every path
 * the code builds in this group, mapped to the class the path names. A route can name only a
 * class that is in the build: when a class below moves from src/pending/java to src/main/java (or
 * is written), move its line up into the live ones.
 */
@SuppressWarnings("all")
public class ARouter$$Group$$module_train implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/module_train/activity/CampActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.CampActivity.class, "/module_train/activity/CampActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/ClearVideoResActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.ClearVideoResActivity.class, "/module_train/activity/ClearVideoResActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/CourseIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.CourseIntroduceActivity.class, "/module_train/activity/CourseIntroduceActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/CourseLibActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.CourseLibActivity.class, "/module_train/activity/CourseLibActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/CustomProgramsActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.CustomProgramsActivity.class, "/module_train/activity/CustomProgramsActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/HealthPlanActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.HealthPlanActivity.class, "/module_train/activity/HealthPlanActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/QualityTrainCampActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.QualityTrainCampActivity.class, "/module_train/activity/QualityTrainCampActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/QuestionnaireActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.QuestionnaireActivity.class, "/module_train/activity/QuestionnaireActivity", "module_train", null, -1, -2147483648));
    atlas.put("/module_train/activity/TrainCampIntroduceActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.TrainCampIntroduceActivity.class, "/module_train/activity/TrainCampIntroduceActivity", "module_train", null, -1, -2147483648));
    // Waiting in src/pending/java:
    // atlas.put("/module_train/activity/HealthAssessmentActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.HealthAssessmentActivity.class, "/module_train/activity/HealthAssessmentActivity", "module_train", null, -1, -2147483648));
    // atlas.put("/module_train/activity/InformationActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.InformationActivity.class, "/module_train/activity/InformationActivity", "module_train", null, -1, -2147483648));
    // atlas.put("/module_train/activity/SelectDayActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.SelectDayActivity.class, "/module_train/activity/SelectDayActivity", "module_train", null, -1, -2147483648));
    // atlas.put("/module_train/activity/SelectDayActivity2", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.SelectDayActivity2.class, "/module_train/activity/SelectDayActivity2", "module_train", null, -1, -2147483648));
    // atlas.put("/module_train/activity/TrainActivity", RouteMeta.build(RouteType.ACTIVITY, com.lorrero.dascom.module_train.activity.TrainActivity.class, "/module_train/activity/TrainActivity", "module_train", null, -1, -2147483648));
  }
}
